package com.telnovan.huangmei.ui.opera

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.snapshotFlow

suspend fun LazyGridState.trackLoadMore(hasMore: Boolean, displayItems: List<OperaDisplayItem>, onLoadMore: () -> Unit) {
    snapshotFlow { layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1 }
        .collect { lastIdx ->
            val adIdx = displayItems.indexOfFirst { it.type == ITEM_TYPE_AD }
            val shouldLoad =
                if (adIdx >= 0) lastIdx in (adIdx - 3)..adIdx
                else lastIdx in (displayItems.size - 3)..displayItems.lastIndex
            if (shouldLoad && hasMore) {
                onLoadMore()
            }
        }
}
