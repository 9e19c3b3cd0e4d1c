package com.telnovan.huangmei.ui.user

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** PswScreen's effect keyed on Unit, under its compiled name: focuses the PIN field once. */
internal class `PswActivityKt$PswScreen$1$1`(
    private val focusRequester: FocusRequester,
    c: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = focusRequester.requestFocus()
}
