package com.telnovan.huangmei.ui.home

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState

// Packs the first visible index and its scroll offset into a single value.
fun getScrollKey(gridState: LazyStaggeredGridState) =
    gridState.firstVisibleItemIndex * 100_000_000L + gridState.firstVisibleItemScrollOffset
