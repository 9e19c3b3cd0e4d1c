/*
 * Asks for more news as the list scrolls near its end. A snapshot flow of the last visible item
 * index is collected. Each new index within the last four items of the news list calls onLoadMore;
 * that list is the one in the ui state given at construction.
 */
package com.telnovan.huangmei.ui.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import unnamed.HomeUiState as HomeMainUiState

internal class NewsLoadMoreEffect(
    private val listState: LazyListState,
    private val uiState: HomeMainUiState,
    private val onLoadMore: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        run(scope)
    }

    suspend fun run(scope: CoroutineScope) {
        // snapshotFlow emits only when the index changes, so onLoadMore may run once per new index
        // while the tail stays in view.
        snapshotFlow { lastVisibleIndex(listState) }.collect { last ->
            if (last == -1) {
                return@collect
            }
            val data = uiState.news
            if (data.isEmpty()) {
                return@collect
            }
            // Triggers once the last visible index reaches the final four items, for example index
            // 46 or higher of 50.
            if (last >= data.size - 4) {
                onLoadMore.invoke()
            }
        }
    }

    companion object {
        fun lastVisibleIndex(listState: LazyListState): Int {
            return listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
        }
    }
}
