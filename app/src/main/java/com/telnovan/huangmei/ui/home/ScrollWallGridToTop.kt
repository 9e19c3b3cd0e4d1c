/*
 * Jumps the wall grid to its first item without animation.
 */
package com.telnovan.huangmei.ui.home

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState

suspend fun scrollWallGridToTop(gridState: LazyStaggeredGridState) = gridState.scrollToItem(0)
