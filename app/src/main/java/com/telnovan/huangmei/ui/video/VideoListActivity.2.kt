package com.telnovan.huangmei.ui.video

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import com.telnovan.huangmei.data.model.HmVideo

private suspend fun observeToolbarVisibility(listState: LazyListState, onToolbarHiddenChanged: (Boolean) -> Unit) {
    var lastScrollPosition = -1L
    snapshotFlow { packScrollPosition(listState) }.collect { scrollPosition ->
        if (scrollPosition == lastScrollPosition) return@collect

        lastScrollPosition = scrollPosition
        onToolbarHiddenChanged(scrollPosition > 0)
    }
}

private suspend fun observeLoadMore(
    listState: LazyListState,
    hasMore: Boolean,
    videos: List<HmVideo>,
    onLoadMore: () -> Unit,
) {
    // Fires once the last visible row is within four of the end: with 10 videos, index 5 or higher
    // triggers.
    snapshotFlow { listState.lastVisibleIndex() }.collect { lastVisibleIndex ->
        if (hasMore && videos.isNotEmpty() && lastVisibleIndex >= videos.lastIndex - 4) {
            onLoadMore()
        }
    }
}

// Combines the first visible index and its scroll offset into one comparable value.
private fun packScrollPosition(listState: LazyListState): Long {
    // Assumes offsets stay below 100_000 so indices don't collide; index 2 with offset 150 packs
    // to 200_150.
    return listState.firstVisibleItemIndex.toLong() * 100_000L + listState.firstVisibleItemScrollOffset.toLong()
}

private fun LazyListState.lastVisibleIndex(): Int = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
