/*
 * Loads pages of 40 news items from the repository into a StateFlow. refresh resets to page 0.
 * Callers may set page, keyword and currentSort before fetchFocuses, which marks loading, launches
 * the request and then replaces, appends or keeps the list by page number.
 */
package com.telnovan.huangmei.ui.focus

import com.telnovan.huangmei.data.repository.FocusNewsBmobRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

class FocusListViewModel(
    private val repository: FocusNewsBmobRepository,
    var defaultSort: String
) : ViewModel() {
    private val initState = FocusListUiState()
    val focusState = MutableStateFlow(initState)
    var page = 0
    var keyword = ""
    var currentSort: String = defaultSort

    fun refresh() {
        page = 0
        fetchFocuses()
    }

    fun fetchFocuses() {
        // Page and sort are captured now, so changes made while the request runs don't alter this
        // request or how its result merges.
        val requestedPage = page
        val requestedType = currentSort
        focusState.update { it.copy(loading = true, refreshing = requestedPage == 0) }
        viewModelScope.launch {
            repository.fetchFocusNews(requestedPage, 40, requestedType, keyword)
                .onSuccess { focuses ->
                    focusState.update { currentState ->
                        currentState.copy(
                            focuses = when {
                                // An empty later page keeps the current list; an empty page 0 empties it.
                                focuses.isEmpty() && requestedPage > 0 -> currentState.focuses

                                requestedPage == 0 -> focuses
                                else -> currentState.focuses + focuses
                            },
                            loading = false,
                            loaded = true,
                            isEnd = focuses.size < 40
                        )
                    }
                }.onFailure {
                    // Failure keeps the current items and isEnd, clearing only loading and loaded.
                    focusState.update { currentState ->
                        currentState.copy(
                            loading = false,
                            loaded = false
                        )
                    }
                }
        }
    }
}
