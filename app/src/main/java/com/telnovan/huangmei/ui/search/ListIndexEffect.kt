package com.telnovan.huangmei.ui.search

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import unnamed.ResPageIndexCollector

internal class ListIndexEffect(
    private val listState: LazyListState,
    private val viewModel: ResViewModel,
    private val stateDelegate: MutableState<Int>
) {

    suspend operator fun invoke() {

        val listState = listState
        val viewModel = viewModel
        val stateDelegate = stateDelegate

        // snapshotFlow emits only when the first visible index changes, not on every scroll frame.
        snapshotFlow { firstVisibleIndex(listState) }.collect(
            ResPageIndexCollector(
                viewModel = viewModel,
                state = stateDelegate,
                listMode = true
            )
        )
    }

    private fun firstVisibleIndex(listState: LazyListState): Int {

        val listState = listState

        // Gives -1 when nothing is laid out, such as an empty list.
        return listState.layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: -1
    }
}
