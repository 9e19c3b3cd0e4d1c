@file:JvmName("ComposeInterop")

package com.telnovan.huangmei.ui.opera

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs composable [content] in its compiled form, (composer, changed): how the lambda classes
 * that decompiled screen bodies build (dialog buttons, titles) hand over their content.
 */
@Suppress("UNCHECKED_CAST")
internal fun runComposable(content: @Composable () -> Unit, composer: Composer, changed: Int) {
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}
