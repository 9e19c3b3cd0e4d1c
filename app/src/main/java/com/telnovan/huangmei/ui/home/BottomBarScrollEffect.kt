/*
 * Turns scroll changes of a lazy list into bottom bar visibility calls: run collects a snapshot
 * flow of one position key, reporting true when the key drops and false when it grows.
 */
package com.telnovan.huangmei.ui.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

internal class BottomBarScrollEffect(
    private val listState: LazyListState,
    private val onBottomBarVisible: (Boolean) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        run(scope)
    }

    suspend fun run(scope: CoroutineScope) {
        val flow = snapshotFlow { scrollPositionKey(listState) }
        // -1 means no key has been seen yet, so the first emission always reports the bar as
        // visible.
        var lastKey = -1L
        flow.collect { key ->
            if (key == lastKey) {
                return@collect
            }
            // Show the bottom bar when scrolling back up
            val scrolledUp = lastKey == -1L || key < lastKey
            lastKey = key
            onBottomBarVisible.invoke(scrolledUp)
        }
    }

    companion object {
        // Combines the first visible index and its offset into one comparable value
        fun scrollPositionKey(listState: LazyListState): Long {
            // Index 3 with offset 250 gives 300250; keys compare correctly only while offsets stay
            // below 100000.
            return listState.firstVisibleItemIndex * 100000L +
                listState.firstVisibleItemScrollOffset
        }
    }
}
