package com.telnovan.huangmei.ui.user

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.focus.FocusRequester

// Requests focus for the PIN input once it enters the composition
@Composable
internal fun focusOnLaunch(
    focusRequester: FocusRequester,
) {
    // Keyed on the requester, so recomposition does not refocus; only a different requester runs
    // it again.
    LaunchedEffect(
        focusRequester
    ) {
        focusRequester.requestFocus()
    }
}
