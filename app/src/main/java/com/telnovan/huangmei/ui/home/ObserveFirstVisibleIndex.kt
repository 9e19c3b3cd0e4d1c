/*
 * Drives paging by watching the first visible grid index and calling loadMore once that index
 * reaches PRELOAD_AFTER_POSITION items before the end of the loaded data.
 */
package com.telnovan.huangmei.ui.home

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.snapshotFlow
import unnamed.HomeImageWallState

internal suspend fun observeFirstVisibleIndex(gridState: LazyStaggeredGridState, state: HomeImageWallState, fragment: HomeImageWallFragment) =
    snapshotFlow { getFirstVisibleIndex(gridState) }.collect { if (!state.isLoading && !fragment.viewModel.endReached && it >= state.dataSource.size - PRELOAD_AFTER_POSITION) fragment.viewModel.loadMore() }
