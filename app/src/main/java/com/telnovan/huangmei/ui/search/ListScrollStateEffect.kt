/*
 * Derives a Boolean from a lazy list saying whether it sits at its very top. It hands each change
 * to a ResPageScrollCollector in list mode along with onScrollStateChange.
 */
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

        // Scrolling within the top row changes the offset but not the result, so nothing is
        // emitted until the Boolean flips.
        snapshotFlow { isScrolledToStart(listState) }.collect(
            ResPageScrollCollector(
                onScrollStateChange = onScrollStateChange,
                listMode = true
            )
        )
    }

    internal fun isScrolledToStart(listState: LazyListState): Boolean {

        val listState = listState

        // Row 0 scrolled by 8 pixels gives false; only index 0 with offset 0 counts as the start.
        return listState.firstVisibleItemIndex == 0 &&
            listState.firstVisibleItemScrollOffset == 0
    }
}

/** ResPage's list effect reporting whether the list is at its start. */
internal class `ResPageKt$ResPage$2$5$1`(
    private val listState: LazyListState,
    private val onScrollStateChange: (Boolean) -> Unit,
    c: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        ListScrollStateEffect(listState, onScrollStateChange)()

    companion object {
        @JvmStatic
        fun isScrolledToStart(listState: LazyListState): Boolean =
            ListScrollStateEffect(listState) {}.isScrolledToStart(listState)
    }
}
