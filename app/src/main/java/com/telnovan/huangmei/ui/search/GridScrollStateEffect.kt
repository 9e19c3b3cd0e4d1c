/*
 * Turns a staggered grid's scroll position into a stream of at-start Booleans. These go to a
 * ResPageScrollCollector in grid mode together with the onScrollStateChange callback.
 */
package com.telnovan.huangmei.ui.search

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.snapshotFlow
import unnamed.ResPageScrollCollector

internal class GridScrollStateEffect(
    private val gridState: LazyStaggeredGridState,
    private val onScrollStateChange: (Boolean) -> Unit
) {

    suspend operator fun invoke() {

        val gridState = gridState
        val onScrollStateChange = onScrollStateChange

        // Both grid fields are read again on each change, but a value is emitted only when the
        // Boolean flips. The collector therefore sees transitions rather than every scroll frame.
        // collect runs until cancellation.
        snapshotFlow { isScrolledToStart(gridState) }.collect(
            ResPageScrollCollector(
                onScrollStateChange = onScrollStateChange,
                listMode = false
            )
        )
    }

    internal fun isScrolledToStart(gridState: LazyStaggeredGridState): Boolean {

        val gridState = gridState

        // Both must be zero: index 0 with offset 12 is partly scrolled and gives false.
        return gridState.firstVisibleItemIndex == 0 &&
            gridState.firstVisibleItemScrollOffset == 0
    }
}

/** ResPage's grid effect reporting whether the grid is at its start. */
internal class `ResPageKt$ResPage$2$1$1`(
    private val gridState: LazyStaggeredGridState,
    private val onScrollStateChange: (Boolean) -> Unit,
    c: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        GridScrollStateEffect(gridState, onScrollStateChange)()

    companion object {
        @JvmStatic
        fun isScrolledToStart(gridState: LazyStaggeredGridState): Boolean =
            GridScrollStateEffect(gridState) {}.isScrolledToStart(gridState)
    }
}
