package com.telnovan.huangmei.ui.home

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.update
import unnamed.messageAnchor
import unnamed.showMessage

fun checkServerError(
    fragment: HomeMainFragment,
    serverErrorMessage: String,
    uiState: State<HomeMainUiState>,
) {
    // Tell the user only after more than five failures, then reset the counter
    if (uiState.value.errorCount > 5) {
        val activity = fragment.requireBaseActivity()
        showMessage(activity, serverErrorMessage, messageAnchor(activity))
        // The check is strictly greater than five, so after this reset six more failures are
        // needed before the message shows again.
        fragment.viewModel.uiState.update { uiState ->
            uiState.copy(errorCount = 0)
        }
    }
}
