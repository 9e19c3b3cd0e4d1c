/*
 * Waits a second, marks the cover as fading, then hides it a second later.
 */
package com.telnovan.huangmei.ui.focus

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun runCoverFade(
    coverFading: MutableState<Boolean>,
    coverVisible: MutableState<Boolean>,
) {
    delay(1_000)
    coverFading.value = true
    delay(1_000)
    coverVisible.value = false
}
