package com.telnovan.huangmei.ui.fp

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The effect blocks that FacePatternListActivityKt.FacePatternListScreen launches, under their
// compiled names; FacePatternPageFactory reads the grid through their evaluate functions.

/**
 * Keyed on the grid: reports whether the grid is off its very top (index or offset above zero)
 * each time the scroll position changes.
 */
internal class `FacePatternListActivityKt$FacePatternListScreen$1$1`(
    private val gridState: LazyGridState,
    private val onToolbarHiddenChanged: (Boolean) -> Unit,
    c: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var previousHidden = -1L
        val position = FacePatternPageFactory(gridState, 0)
        snapshotFlow { position.invoke() as Long }.collect { value ->
            if (previousHidden != value) {
                previousHidden = value
                onToolbarHiddenChanged(value > 0)
            }
        }
    }

    companion object {
        /** Index and offset packed into one Long, e.g. index 2, offset 350 gives 200350. */
        @JvmStatic
        fun evaluate(state: LazyGridState): Long = state.firstVisibleItemIndex * 100_000L + state.firstVisibleItemScrollOffset
    }
}

/** Keyed on the search tick: a tick above 0 (a search was made) scrolls the grid to its top. */
internal class `FacePatternListActivityKt$FacePatternListScreen$2$1`(
    private val searchScrollTick: Int,
    private val gridState: LazyGridState,
    c: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (searchScrollTick > 0) {
            gridState.animateScrollToItem(0)
        }
    }
}

/** Keyed on the grid, hasMore and the item count: loads more once the last item shows. */
internal class `FacePatternListActivityKt$FacePatternListScreen$3$1`(
    private val gridState: LazyGridState,
    private val hasMore: Boolean,
    private val items: List<*>,
    private val onLoadMore: () -> Unit,
    c: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val lastVisible = FacePatternPageFactory(gridState, 1)
        snapshotFlow { lastVisible.invoke() as Int }.collect { lastVisibleIndex ->
            if (hasMore && lastVisibleIndex >= items.size - 1) {
                onLoadMore()
            }
        }
    }

    companion object {
        /** The index of the last visible item, -1 when nothing is laid out yet. */
        @JvmStatic
        fun evaluate(state: LazyGridState): Int = state.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
    }
}
