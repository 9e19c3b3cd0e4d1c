/*
 * Also jumps the pager to the given page at once, unanimated.
 */
package com.telnovan.huangmei.ui.compose

import androidx.compose.foundation.pager.PagerState

suspend fun scrollPagerToIndexDelayed(pagerState: PagerState, index: Int) {
    pagerState.scrollToPage(index)
}
