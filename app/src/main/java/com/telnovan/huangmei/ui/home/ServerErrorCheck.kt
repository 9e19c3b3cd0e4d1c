/*
 * Reports a server error based on the retry count in the home UI state and clears that count in
 * the fragment's view model once the message has been shown.
 */
package com.telnovan.huangmei.ui.home

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.update
import androidx.core.content.ContextCompat.getMainExecutor as messageAnchor
import unnamed.HomeUiState as HomeMainUiState
import unnamed.TextBuilder.showMessage

fun checkServerError(
    fragment: HomeMainFragment,
    serverErrorMessage: String,
    uiState: State<HomeMainUiState>,
) {
    // Tell the user only after more than five failures, then reset the counter
    if (uiState.value.retryCount > 5) {
        val activity = fragment.requireBaseActivity()
        // The message gets the activity's main-thread executor, which comes from
        // ContextCompat.getMainExecutor imported under an alias.
        showMessage(activity, serverErrorMessage, messageAnchor(activity))
        fragment.viewModel.uiState.update { uiState ->
            uiState.copy(retryCount = 0)
        }
    }
}
