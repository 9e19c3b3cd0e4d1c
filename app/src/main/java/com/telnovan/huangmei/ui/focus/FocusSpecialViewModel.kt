/*
 * Loads focus news for one fixed title in pages of 30, newest update first, and exposes the result
 * as a StateFlow. Each request first marks the state as loading. On success it strips the title
 * prefix from every item, records the page and merges the result into the list. On failure it
 * keeps the list and sets hasError. Page 0 replaces the list and is the only request that shows
 * the full loading indicator.
 */
package com.telnovan.huangmei.ui.focus

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnovan.huangmei.data.repository.FocusNewsBmobRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FocusSpecialViewModel(
    private val repository: FocusNewsBmobRepository,
) : ViewModel() {
    private val _uiState = MutableStateFlow(FocusSpecialUiState())
    val uiState: StateFlow<FocusSpecialUiState>
        get() = _uiState

    /**
     * The last page that loaded successfully. It is unchanged after a failure, so a retry with the
     * default argument asks for the same page again.
     */
    var page = 0
        private set

    init {
        fetchFocuses(0)
    }

    fun fetchFocuses(requestedPage: Int = if (_uiState.value.focuses.isEmpty()) 0 else page + 1) {
        _uiState.update { it.copy(loading = true, showLoading = requestedPage == 0) }
        viewModelScope.launch {
            repository.fetchSpecialFocusNews(
                page = requestedPage,
                pageSize = 30,
                title = "秦腔新势力",
                order = "-updatedAt",
            ).onSuccess { result ->
                result.forEach { news ->
                    news.title = news.title
                        .replace("秦腔新势力 | ", "")
                        .replace("秦腔新势力｜", "")
                }
                // Set even when a later page comes back empty.
                page = requestedPage
                _uiState.update { state ->
                    state.copy(
                        focuses = when {
                            // An empty later page keeps the existing list instead of clearing it.
                            // For example, 30 results give hasMore true, while 29 or 0 give false.
                            result.isEmpty() && requestedPage > 0 -> state.focuses
                            requestedPage == 0 -> result
                            else -> state.focuses + result
                        },
                        loading = false,
                        // Only a full page may be followed by another one
                        hasMore = result.isNotEmpty() && result.size % 30 == 0,
                        hasError = false,
                    )
                }
            }.onFailure {
                // The list and page stay as they were, so the screen can show the error beside the
                // old items.
                _uiState.update { state -> state.copy(loading = false, hasError = true) }
            }
        }
    }

}
