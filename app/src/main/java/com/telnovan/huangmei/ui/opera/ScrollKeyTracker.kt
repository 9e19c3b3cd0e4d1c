/*
 * Reports on each scroll change whether the grid moved down, by comparing a combined
 * index-and-offset key with the previous one.
 */
package com.telnovan.huangmei.ui.opera

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.snapshotFlow

suspend fun LazyGridState.trackScrollKey(onToolbarHiddenChanged: (Boolean) -> Unit) {
    var prevKey = firstVisibleItemIndex * 100000L + firstVisibleItemScrollOffset
    // Index times 100000 plus offset orders scroll positions, e.g. item 2 at offset 40 gives
    // 200040.
    snapshotFlow { firstVisibleItemIndex * 100000L + firstVisibleItemScrollOffset }
        .collect { key ->
            val isScrollingDown = key > prevKey
            prevKey = key
            // The first emission matches the starting key, so the first call passes false.
            onToolbarHiddenChanged(isScrollingDown)
        }
}
