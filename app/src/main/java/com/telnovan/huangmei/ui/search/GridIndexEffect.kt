/*
 * Watches which item is first visible in a staggered grid. It passes each new index to a
 * ResPageIndexCollector in grid mode, along with the view model and an Int state holder.
 * `ResPageKt$ResPage$2$2$1` starts this effect with a fresh holder that begins at -1.
 */
package com.telnovan.huangmei.ui.search

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import unnamed.ResPageIndexCollector

internal class GridIndexEffect(
    private val gridState: LazyStaggeredGridState,
    private val viewModel: ResViewModel,
    private val stateDelegate: MutableState<Int>
) {

    suspend operator fun invoke() {

        val gridState = gridState
        val viewModel = viewModel
        val stateDelegate = stateDelegate

        // snapshotFlow emits only when the computed index changes, and collect does not return
        // until the coroutine is cancelled.
        snapshotFlow { firstVisibleIndex(gridState) }.collect(
            ResPageIndexCollector(
                viewModel = viewModel,
                state = stateDelegate,
                listMode = false
            )
        )
    }

    internal fun firstVisibleIndex(gridState: LazyStaggeredGridState): Int {

        val gridState = gridState

        // Gives -1 when nothing is visible, as with an empty grid or before the first layout.
        return gridState.layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: -1
    }
}

/** ResPage's grid effect asking for the next page as the end comes near. */
internal class `ResPageKt$ResPage$2$2$1`(
    private val gridState: LazyStaggeredGridState,
    private val viewModel: ResViewModel,
    private val state: androidx.compose.runtime.State<*>,
    c: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        GridIndexEffect(gridState, viewModel, androidx.compose.runtime.mutableIntStateOf(-1))()

    companion object {
        @JvmStatic
        fun firstVisibleIndex(gridState: LazyStaggeredGridState): Int =
            gridState.layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: -1
    }
}
