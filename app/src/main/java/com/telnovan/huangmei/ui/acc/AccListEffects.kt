package com.telnovan.huangmei.ui.acc

import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** AccListScreen's effect that hides the overlay once the grid leaves its top (trackScrollKey). */
internal class `AccListActivityKt$AccListScreen$1$1`(
    private val gridState: LazyGridState,
    private val onToolbarHiddenChanged: (Any?) -> Any?,
    c: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        trackScrollKey(gridState) { onToolbarHiddenChanged(it) }
    }

    companion object {
        /** The grid's scroll key: first visible index times 100000 plus its offset. */
        @JvmStatic
        fun fromGridState(state: LazyGridState): Long = state.firstVisibleItemIndex * 100000L + state.firstVisibleItemScrollOffset
    }
}

/** AccListScreen's effect that asks for the next page at the end of the grid (loadMoreWhenNearEnd). */
internal class `AccListActivityKt$AccListScreen$2$1`(
    private val gridState: LazyGridState,
    private val hasMore: Boolean,
    private val items: List<Any>,
    private val onLoadMore: () -> Any?,
    c: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadMoreWhenNearEnd(gridState, hasMore, items) { onLoadMore() }
    }

    companion object {
        /** The index of the last visible grid item, -1 when none is laid out. */
        @JvmStatic
        fun fromGridState(state: LazyGridState): Int = state.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
    }
}
