/*
 * Loads one page of accompaniments of a type into the view model's UI state; page 0 replaces the
 * list, later pages append.
 */
package com.telnovan.huangmei.ui.acc

import com.telnovan.huangmei.data.source.local.AppPreferences
import kotlinx.coroutines.flow.update
import unnamed.LocalKeys

/**
 * 伴奏列表页 ViewModel 的取数：一页伴奏。
 */
suspend fun AccListViewModel.fetchAccList(requestedPage: Int, requestedType: Int) {
        accRepository.fetchAccs(requestedPage, PAGE_SIZE, requestedType)
            .onSuccess { page ->
                if (requestedType == 0 && page.isNotEmpty()) {
                    AppPreferences[LocalKeys.ACC_ORDER] = page[0].order
                }
                // hasMore needs a non-empty page whose size is a multiple of 24: 24 items keep
                // paging, 10 stop it.
                _uiState.update {
                    it.copy(
                        items = if (requestedPage == 0) page else it.items + page,
                        adSource = page,
                        loading = false,
                        hasMore = page.isNotEmpty() && page.size % PAGE_SIZE == 0
                    )
                }
            }
            .onFailure {
                // A failed load keeps the items already shown, but empties adSource and stops
                // further paging.
                _uiState.update {
                    it.copy(
                        adSource = emptyList(),
                        loading = false,
                        hasMore = false
                    )
                }
            }
}

private const val PAGE_SIZE = 24
