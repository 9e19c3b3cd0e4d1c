/*
 * Tracks the index of the first visible row in a LazyColumn-style list. Each new value goes to a
 * ResPageIndexCollector in list mode, with the view model and an Int holder.
 * `ResPageKt$ResPage$2$6$1` launches it with a new holder that starts at -1.
 */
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

        // An emission happens only when the first visible index changes. Collection suspends until
        // the surrounding coroutine is cancelled.
        snapshotFlow { firstVisibleIndex(listState) }.collect(
            ResPageIndexCollector(
                viewModel = viewModel,
                state = stateDelegate,
                listMode = true
            )
        )
    }

    internal fun firstVisibleIndex(listState: LazyListState): Int {

        val listState = listState

        // With no visible rows, for example an empty list or one not yet laid out, this yields -1.
        return listState.layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: -1
    }
}

/** ResPage's list effect asking for the next page as the end comes near. */
internal class `ResPageKt$ResPage$2$6$1`(
    private val listState: LazyListState,
    private val viewModel: ResViewModel,
    private val state: androidx.compose.runtime.State<*>,
    c: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        ListIndexEffect(listState, viewModel, androidx.compose.runtime.mutableIntStateOf(-1))()

    companion object {
        @JvmStatic
        fun firstVisibleIndex(listState: LazyListState): Int =
            listState.layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: -1
    }
}
