/*
 * Gives the index of the first laid-out visible grid item, or -1 when none is visible.
 */
package com.telnovan.huangmei.ui.home

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState

internal fun getFirstVisibleIndex(gridState: LazyStaggeredGridState) =
    gridState.layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: -1
