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

        // snapshotFlow emits only when the first visible index changes, not on every scroll frame.
        snapshotFlow { firstVisibleIndex(gridState) }.collect(
            ResPageIndexCollector(
                viewModel = viewModel,
                state = stateDelegate,
                listMode = false
            )
        )
    }

    private fun firstVisibleIndex(gridState: LazyStaggeredGridState): Int {

        val gridState = gridState

        // Gives -1 when nothing is laid out, such as an empty grid.
        return gridState.layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: -1
    }
}
