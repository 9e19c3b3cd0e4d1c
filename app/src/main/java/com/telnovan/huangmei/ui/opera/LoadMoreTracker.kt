/*
 * Calls onLoadMore, when hasMore is true, each time the last visible grid index lands near the
 * list's end or near its first Ad.
 */
package com.telnovan.huangmei.ui.opera

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.snapshotFlow
import com.telnovan.huangmei.data.model.Ad

suspend fun LazyGridState.trackLoadMore(hasMore: Boolean, displayItems: List<Any>, onLoadMore: () -> Unit) {
    snapshotFlow { layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1 }
        .collect { lastIdx ->
            val adIdx = displayItems.indexOfFirst { it is Ad }
            // For example, with 20 items and no Ad, indices 17 to 19 trigger a load; with an Ad at
            // index 8, indices 5 to 8 do.
            val shouldLoad =
                if (adIdx >= 0) lastIdx in (adIdx - 3)..adIdx
                else lastIdx in (displayItems.size - 3)..displayItems.lastIndex
            if (shouldLoad && hasMore) {
                onLoadMore()
            }
        }
}
