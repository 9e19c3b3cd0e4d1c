/*
 * Watches the list's scroll position and asks for the next page once the end of the loaded items
 * is visible.
 */
package com.telnovan.huangmei.ui.focus

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import com.telnovan.huangmei.data.model.FocusNews

internal suspend fun observeListEnd(
    listState: LazyListState,
    hasMore: Boolean,
    focuses: List<FocusNews>,
    onLoadMore: () -> Unit,
) {
    // snapshotFlow emits only when the index changes, and an empty layout gives -1; hasMore and
    // focuses keep the values passed in. With 20 items, index 19 triggers a load.
    snapshotFlow { lastVisibleItemIndex(listState) }
        .collect { lastIndex ->
            // Ask for the next page once the last loaded item is on screen.
            if (hasMore && focuses.isNotEmpty() && lastIndex >= focuses.size - 1) {
                onLoadMore()
            }
        }
}

private fun lastVisibleItemIndex(listState: LazyListState): Int =
    listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
