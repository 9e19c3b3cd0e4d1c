package com.telnovan.huangmei.ui.mscore

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import com.telnovan.huangmei.data.model.OperaScore
import kotlin.jvm.internal.Ref
import unnamed.LoadMoreCollector
import unnamed.LongChangeEmitter

private fun scrollPosition(listState: LazyListState): Long {
    // Packs index and offset into one ordered Long: index 3, offset 250 gives 300250. Ordering
    // holds while offsets stay below 100,000.
    return listState.firstVisibleItemIndex * 100_000L + listState.firstVisibleItemScrollOffset
}

private fun lastVisibleIndex(listState: LazyListState): Int {
    // Yields -1 when nothing is laid out.
    return listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
}

private suspend fun observeToolbarHidden(
    listState: LazyListState,
    onToolbarHiddenChanged: (Boolean) -> Unit,
) {
    // Starts at -1, below any packed position.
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
    // hasMore and scores are captured when this starts, not re-read later.
    snapshotFlow { lastVisibleIndex(listState) }
        .collect(LoadMoreCollector(hasMore, scores, onLoadMore))
}
