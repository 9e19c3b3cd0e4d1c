/*
 * Watches the grid's last visible index and calls onLoadMore once it is within four positions of
 * the end of displayItems. It runs as the coroutine body of DramasScreen's effect, and hasMore is
 * fixed for that effect's lifetime.
 */
package com.telnovan.huangmei.ui.drama

import androidx.compose.runtime.snapshotFlow

private suspend fun androidx.compose.foundation.lazy.grid.LazyGridState.loadMoreWhenNearEnd(
    hasMore: Boolean,
    displayItems: List<Any>,
    onLoadMore: () -> Unit,
) {
    // Gives -1 when nothing is visible. With 20 items, indexes 16 and above trigger a load, and an
    // empty list triggers one at once while hasMore holds.
    snapshotFlow { layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1 }
        .collect { lastVisibleIndex ->
            if (hasMore && lastVisibleIndex >= displayItems.size - 4) {
                onLoadMore()
            }
        }
}

/** DramasScreen's effect that asks for the next page near the end of the grid. */
internal class `DramasActivityKt$DramasScreen$1$1`(
    private val gridState: androidx.compose.foundation.lazy.grid.LazyGridState,
    private val hasMore: Boolean,
    private val displayItems: List<Any>,
    private val onLoadMore: () -> Any?,
    c: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        gridState.loadMoreWhenNearEnd(hasMore, displayItems) { onLoadMore() }
    }
}
