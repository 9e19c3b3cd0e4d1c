/*
 * Fetches one page of special focus news, 20 at a time, and folds it into the view model's UI
 * state, marking as selected the item whose id equals the current keyword. The wrapper class below
 * runs this fetch for a given page number; success stores the page and merges the list, while
 * failure only clears loading and sets the error flag.
 */
package com.telnovan.huangmei.ui.focus

import com.telnovan.huangmei.ui.focus.fetchFocuses as fetchFocusPage
import kotlinx.coroutines.flow.update

private suspend fun FocusSpecialYfyViewModel.fetchFocuses(requestedPage: Int) {
    repository.fetchSpecialFocusNews(
        page = requestedPage,
        pageSize = 20,
        title = "并非传奇的传奇",
        order = "sortOrder",
    )
        .onSuccess { list ->
            val keyword = uiState.value.keyword
            list.forEach { it.selected = it.objectId == keyword }
            // The page number is stored only after success, so a failed fetch leaves the previous
            // page in place.
            page = requestedPage
            uiState.update { current ->
                current.copy(
                    // An empty later page keeps what is already shown; page 0 replaces it.
                    focuses = when {
                        list.isEmpty() && requestedPage > 0 -> current.focuses
                        requestedPage == 0 -> list
                        else -> current.focuses + list
                    },
                    loading = false,
                    hasMore = list.isNotEmpty() && list.size % 20 == 0,
                    hasError = false,
                )
            }
        }
        .onFailure {
            uiState.update { current -> current.copy(loading = false, hasError = true) }
        }
}

/** The page fetch FocusSpecialYfyViewModel.fetchFocuses starts. */
internal class `FocusSpecialYfyViewModel$fetchFocuses$2`(
    private val vm: FocusSpecialYfyViewModel,
    private val requestedPage: Int,
    c: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    // the page fetch above (the view model's own fetchFocuses starts this class)
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = vm.fetchFocusPage(requestedPage)
}
