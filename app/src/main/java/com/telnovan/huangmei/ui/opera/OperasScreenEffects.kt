package com.telnovan.huangmei.ui.opera

import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** OperasScreen's effect that hides the overlay while the grid scrolls down (trackScrollKey). */
internal class `OperasActivityKt$OperasScreen$1$1`(
    private val gridState: LazyGridState,
    private val onToolbarHiddenChanged: (Any?) -> Any?,
    c: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        gridState.trackScrollKey { onToolbarHiddenChanged(it) }
    }

    companion object {
        /** The grid's scroll key: first visible index times 100000 plus its offset. */
        @JvmStatic
        fun readGridState(state: LazyGridState): Long =
            state.firstVisibleItemIndex * 100000L + state.firstVisibleItemScrollOffset
    }
}

/** OperasScreen's effect that asks for the next page near the end of the grid (trackLoadMore). */
internal class `OperasActivityKt$OperasScreen$2$1`(
    private val gridState: LazyGridState,
    private val hasMore: Boolean,
    private val items: List<Any>,
    private val onLoadMore: () -> Any?,
    c: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        gridState.trackLoadMore(hasMore, items) { onLoadMore() }
    }

    companion object {
        /** The index of the last visible grid item, -1 when none is laid out. */
        @JvmStatic
        fun readGridState(state: LazyGridState): Int = state.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
    }
}
