package com.telnovan.huangmei.ui.artist

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.snapshotFlow

private suspend fun artistListTrackScroll(
    listState: LazyGridState,
    onToolbarHiddenChanged: (Boolean) -> Unit
) {
    var lastPos = -1L
    snapshotFlow {
        // Index and offset fold into one ordered number (item 3 at offset 250 gives 300250), which
        // holds while offsets stay below 100000.
        listState.firstVisibleItemIndex.toLong() * 100000 + listState.firstVisibleItemScrollOffset
    }.collect { pos ->
        if (lastPos == -1L) {
            lastPos = pos
            return@collect
        }
        // lastPos moves every emission, so the 20 threshold applies per step, not cumulatively.
        if (pos > lastPos + 20) onToolbarHiddenChanged(true)
        else if (pos < lastPos - 20) onToolbarHiddenChanged(false)
        lastPos = pos
    }
}

private suspend fun artistListScrollToTop(listState: LazyGridState, listScrollTick: Int) {
    // Tick 0 means no scroll request.
    if (listScrollTick > 0) listState.scrollToItem(0)
}

private suspend fun artistListLoadMore(
    listState: LazyGridState,
    hasMore: Boolean,
    displayItems: List<Any>,
    onLoadMore: () -> Unit
) {
    snapshotFlow {
        listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
    }
        .collect { lastVisibleIndex ->
            if (hasMore &&
                displayItems.size > 0 &&
                lastVisibleIndex >= displayItems.size - 1
            ) {
                // hasMore and displayItems are fixed for this collection, and this can fire
                // repeatedly while the end stays visible.
                onLoadMore()
            }
        }
}
