package com.telnovan.huangmei.ui.search

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import unnamed.ResPageScrollCollector

internal class ListScrollStateEffect(
    private val listState: LazyListState,
    private val onScrollStateChange: (Boolean) -> Unit
) {

    suspend operator fun invoke() {

        val listState = listState
        val onScrollStateChange = onScrollStateChange

        // snapshotFlow emits only when the result changes, so the collector sees each reach or
        // leave of the top.
        snapshotFlow { isScrolledToStart(listState) }.collect(
            ResPageScrollCollector(
                onScrollStateChange = onScrollStateChange,
                listMode = true
            )
        )
    }

    private fun isScrolledToStart(listState: LazyListState): Boolean {

        val listState = listState

        // Index 0 alone is not enough: a partly scrolled first item has a nonzero offset.
        return listState.firstVisibleItemIndex == 0 &&
            listState.firstVisibleItemScrollOffset == 0
    }
}
