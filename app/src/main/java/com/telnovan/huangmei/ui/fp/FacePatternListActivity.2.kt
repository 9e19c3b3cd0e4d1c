package com.telnovan.huangmei.ui.fp

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import com.telnovan.huangmei.data.model.FacePattern

@Composable
private fun trackScrollPosition(
    gridState: LazyGridState,
    onToolbarHiddenChanged: (Boolean) -> Unit
) {
    LaunchedEffect(gridState) {
        // Last seen scroll position, local to this effect
        var previousHidden = -1L
        snapshotFlow {
            // Packs index and offset into one Long so that a change in either emits a new value,
            // e.g. index 2, offset 350 gives 200350.
            gridState.firstVisibleItemIndex * 100_000L + gridState.firstVisibleItemScrollOffset
        }.collect { value ->
            if (previousHidden != value) {
                previousHidden = value
                // True whenever the grid is off its very top, i.e. index or offset is above zero.
                onToolbarHiddenChanged(value > 0)
            }
        }
    }
}

@Composable
private fun scrollToSearchResult(
    gridState: LazyGridState,
    searchScrollTick: Int
) {
    LaunchedEffect(searchScrollTick) {
        // Tick 0 is the initial value, so the first composition does not scroll; each later
        // increment restarts the effect and scrolls.
        if (searchScrollTick > 0) {
            gridState.animateScrollToItem(0)
        }
    }
}

@Composable
private fun loadMoreWhenNearEnd(
    gridState: LazyGridState,
    hasMore: Boolean,
    facePatterns: List<FacePattern>,
    onLoadMore: () -> Unit
) {
    // Restarts when a page arrives or hasMore flips, so the end check runs again against the new
    // size.
    LaunchedEffect(gridState, hasMore, facePatterns.size) {
        snapshotFlow {
            // -1 when nothing is laid out yet.
            gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
        }.collect { lastVisibleIndex ->
            if (hasMore && lastVisibleIndex >= facePatterns.size - 1) {
                onLoadMore()
            }
        }
    }
}
