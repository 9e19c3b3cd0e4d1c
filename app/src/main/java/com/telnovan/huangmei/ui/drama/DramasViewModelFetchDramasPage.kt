/*
 * Loads one page of 20 dramas for a category and folds the result into DramasViewModel's UI state,
 * as the body of the coroutine that fetchDramas launches.
 */
package com.telnovan.huangmei.ui.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive

private suspend fun DramasViewModel.fetchDramasPage(
        scope: CoroutineScope,
        targetPage: Int,
        categoryScope: Int?,
    ) {
        val result = repository.fetchDramaList(targetPage, 20, categoryScope)
        result.onSuccess { list ->
            if (!scope.isActive) return
            page = targetPage
            uiState.update {
                // Page 0 replaces the list and later pages append to it. A full page of 20 means
                // more may follow, while 13 items, for example, sets hasMore to false. tabIndex
                // rises on every success.
                it.copy(
                    items = if (targetPage == 0) list else it.items + list,
                    pageItems = list,
                    isLoading = false,
                    hasMore = list.size >= 20,
                    errorShown = false,
                    tabIndex = it.tabIndex + 1,
                )
            }
        }.onFailure {
            if (!scope.isActive) return
            uiState.update {
                // Only a failed first page sets errorShown; a failed later page just stops loading
                // and keeps the existing items.
                it.copy(
                    isLoading = false,
                    errorShown = targetPage == 0,
                )
            }
        }
    }

/** The coroutine DramasViewModel.fetchDramas launches: one page of the category. */
internal class `DramasViewModel$fetchDramas$2`(
    private val vm: DramasViewModel,
    private val page: Int,
    private val category: Int?,
    c: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.fetchDramasPage(scope, page, category)
}
