package com.telnovan.huangmei.ui.genre

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.snapshotFlow

internal suspend fun GenreListScreenEffect(
    gridState: LazyGridState,
    onToolbarHiddenChanged: (Boolean) -> Unit,
) {
    // -1 means no previous position, so the first value is only recorded.
    var lastHiddenState = -1L
    // Index and offset folded into one number so that it grows while scrolling down.
    snapshotFlow {
        gridState.firstVisibleItemIndex * 100000L + gridState.firstVisibleItemScrollOffset
    }.collect { shouldHide ->
        if (shouldHide != lastHiddenState) {
            if (lastHiddenState != -1L) {
                // A larger value means scrolling down, which hides the toolbar; 200030 after
                // 200010 hides it.
                onToolbarHiddenChanged(shouldHide > lastHiddenState)
            }
            lastHiddenState = shouldHide
        }
    }
}
