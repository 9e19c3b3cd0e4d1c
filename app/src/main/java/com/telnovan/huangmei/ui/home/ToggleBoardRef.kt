/*
 * Flips the board's expanded flag in the view model and, when the board is being opened, requests
 * its operas from the comma-separated id list. Does nothing when no board is set.
 */
package com.telnovan.huangmei.ui.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ToggleBoardRef(private val receiver: HomeMainViewModel) : () -> Unit {
    override fun invoke() {
        val uiState = receiver.uiState
        val board = uiState.value.board ?: return
        // This holds the value from before the toggle, so !expanded below means the board is being
        // opened.
        val expanded = uiState.value.expanded
        uiState.update { it.copy(expanded = !expanded) }

        // Board operas are loaded on the first expand only
        if (!expanded && uiState.value.boardOperas.isEmpty() && board.operaString.isNotEmpty()) {
            // Reads the board again from the updated state; for example, "12,34" gives the ids
            // "12" and "34".
            uiState.value.board?.operaString
                ?.split(",")?.toTypedArray()?.takeIf { it.isNotEmpty() }?.let { ids ->
                    receiver.loadBoardOperas(ids)
                }
        }
    }
}
