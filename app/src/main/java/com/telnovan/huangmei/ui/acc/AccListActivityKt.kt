/*
 * Two scroll observers for the accompaniment grid, each suspending while it collects a
 * snapshotFlow over LazyGridState.
 */
package com.telnovan.huangmei.ui.acc

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.snapshotFlow

internal suspend fun trackScrollKey(
    listState: LazyGridState,
    onToolbarHiddenChanged: (Boolean) -> Unit
) {
    var lastKey = -1L
    // Index 2 at offset 350 gives key 200350, which hides the toolbar; only index 0 at offset 0
    // gives key 0 and shows it.
    snapshotFlow {
        val index = listState.firstVisibleItemIndex
        val offset = listState.firstVisibleItemScrollOffset
        // 把首个可见项索引和滚动偏移合成一个值
        index * 100000L + offset
    }.collect { key ->
        if (key != lastKey) {
            lastKey = key
            val firstIndex = key / 100000L
            onToolbarHiddenChanged(firstIndex > 0 || key > 0)
        }
    }
}

internal suspend fun loadMoreWhenNearEnd(
    listState: LazyGridState,
    hasMore: Boolean,
    displayItems: List<Any>,
    onLoadMore: () -> Unit
) {
    // hasMore and displayItems are fixed at call time; for example, 30 items with last visible
    // index 29 calls onLoadMore.
    snapshotFlow {
        listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
    }.collect { lastVisible ->
        if (hasMore && lastVisible >= displayItems.size - 1) {
            onLoadMore()
        }
    }
}
