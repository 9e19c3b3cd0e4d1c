/*
 * Suspend helpers for the focus screens, run in the caller's coroutine. One waits and then fades
 * and hides a cover in two timed steps. The other watches a grid's scroll position and asks for
 * more items near the end.
 */
package com.telnovan.huangmei.ui.focus

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.telnovan.huangmei.data.model.FocusNews
import kotlinx.coroutines.delay

// Keeps the cover for a second, then fades it out and hides it a second later
internal suspend fun runCoverFade(
    coverFading: MutableState<Boolean>,
    coverVisible: MutableState<Boolean>,
) {
    delay(1000)
    coverFading.value = true
    delay(1000)
    coverVisible.value = false
}

internal suspend fun observeGridLoadMore(
    gridState: LazyGridState,
    hasMore: Boolean,
    focuses: List<FocusNews>,
    onLoadMore: () -> Unit,
) {
    fun firstVisibleItemIndex() = gridState.layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: -1

    // snapshotFlow emits only when the index changes. With 30 focuses (lastIndex 29), onLoadMore
    // fires once the first visible index reaches 23.
    snapshotFlow { firstVisibleItemIndex() }
        .collect { index ->
            if (hasMore && focuses.isNotEmpty() && index >= focuses.lastIndex - 6) {
                onLoadMore()
            }
        }
}
