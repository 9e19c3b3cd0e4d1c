package com.telnovan.huangmei.ui.music

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

private suspend fun scrollToCurrentItem(lazyListState: LazyListState, queueState: State<PlaybackQueueState>){
    // Skip when the index is outside the list, such as for an empty queue.
    if(queueState.value.index !in queueState.value.items.indices){
        return
    }
    lazyListState.animateScrollToItem(queueState.value.index)
}
