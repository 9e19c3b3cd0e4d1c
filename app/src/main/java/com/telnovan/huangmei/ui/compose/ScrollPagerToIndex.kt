/*
 * Jumps the pager straight to the given page, without animation.
 */
package com.telnovan.huangmei.ui.compose

import androidx.compose.foundation.pager.PagerState

suspend fun scrollPagerToIndex(pagerState: PagerState, index: Int) {
    pagerState.scrollToPage(index)
}
