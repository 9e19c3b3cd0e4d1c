/*
 * Turns a LazyListState into two observed streams. The scroll-position stream goes to a collector
 * that is given the toolbar callback, and the last-visible-index stream goes to a collector that
 * is given the load-more callback. Each effect class runs one of these observers and stays
 * suspended in collect until its coroutine is cancelled.
 */
package com.telnovan.huangmei.ui.mscore

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import com.telnovan.huangmei.data.model.OperaScore
import kotlin.jvm.internal.Ref
import unnamed.LoadMoreCollector
import unnamed.LongChangeEmitter

private fun scrollPosition(listState: LazyListState): Long {
    // Packs index and offset into one number that grows as the list scrolls down, as long as the
    // offset stays under 100000: index 3 with offset 250 gives 300250.
    return listState.firstVisibleItemIndex * 100_000L + listState.firstVisibleItemScrollOffset
}

private fun lastVisibleIndex(listState: LazyListState): Int {
    return listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
}

private suspend fun observeToolbarHidden(
    listState: LazyListState,
    onToolbarHiddenChanged: (Boolean) -> Unit,
) {
    // Keeps the last seen position across emissions, and -1 lies below any real position, so the
    // first value always differs from it.
    val previousTop = Ref.LongRef().apply { element = -1L }
    snapshotFlow { scrollPosition(listState) }
        .collect(LongChangeEmitter(
            previousTop,
            onToolbarHiddenChanged,
            6
        ))
}

private suspend fun observeLoadMore(
    listState: LazyListState,
    hasMore: Boolean,
    scores: List<OperaScore>,
    onLoadMore: () -> Unit,
) {
    // hasMore and scores are fixed when this observer starts, so the collector keeps those values
    // for as long as it runs.
    snapshotFlow { lastVisibleIndex(listState) }
        .collect(LoadMoreCollector(hasMore, scores, onLoadMore))
}

/** MScoreListScreen's effect that hides the overlay while the list scrolls down. */
internal class `MScoreListActivityKt$MScoreListScreen$1$1`(
    private val listState: LazyListState,
    private val onToolbarHiddenChanged: (Any?) -> Any?,
    c: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        observeToolbarHidden(listState) { onToolbarHiddenChanged(it) }
    }

    companion object {
        /** The list's scroll position: first visible index times 100000 plus its offset. */
        @JvmStatic
        fun scrollPosition(state: LazyListState): Long = com.telnovan.huangmei.ui.mscore.scrollPosition(state)
    }
}

/** MScoreListScreen's effect that asks for the next page at the end of the list. */
internal class `MScoreListActivityKt$MScoreListScreen$2$1`(
    private val listState: LazyListState,
    private val hasMore: Boolean,
    private val scores: List<OperaScore>,
    private val onLoadMore: () -> Any?,
    c: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        observeLoadMore(listState, hasMore, scores) { onLoadMore() }
    }

    companion object {
        /** The index of the last visible item, -1 when none is laid out. */
        @JvmStatic
        fun visibleInfo(state: LazyListState): Int = lastVisibleIndex(state)
    }
}
