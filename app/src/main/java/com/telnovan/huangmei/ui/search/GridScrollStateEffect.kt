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

        // snapshotFlow emits only when the result changes, so the collector sees each reach or
        // leave of the top.
        snapshotFlow { isScrolledToStart(gridState) }.collect(
            ResPageScrollCollector(
                onScrollStateChange = onScrollStateChange,
                listMode = false
            )
        )
    }

    private fun isScrolledToStart(gridState: LazyStaggeredGridState): Boolean {

        val gridState = gridState

        // Index 0 alone is not enough: a partly scrolled first item has a nonzero offset.
        return gridState.firstVisibleItemIndex == 0 &&
            gridState.firstVisibleItemScrollOffset == 0
    }
}
