/*
 * Saves the grid's scroll position to the view model each time the packed index-and-offset key
 * from getScrollKey changes.
 */
package com.telnovan.huangmei.ui.home

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.jvm.internal.Ref

internal suspend fun observeScrollKey(gridState: LazyStaggeredGridState, fragment: HomeImageWallFragment) {
    // Starts at -1, which no real key can equal because the index and offset are not negative, so
    // the first key is always saved.
    var lastKey = Ref.LongRef().apply { element = -1 }
    snapshotFlow { getScrollKey(gridState) }.distinctUntilChanged().collect {
        if (it == lastKey.element) return@collect
        lastKey.element = it
        fragment.viewModel.saveWallPosition(it)
    }
}
