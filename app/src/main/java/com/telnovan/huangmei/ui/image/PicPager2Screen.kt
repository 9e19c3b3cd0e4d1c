package com.telnovan.huangmei.ui.image

import androidx.compose.foundation.pager.PagerState

private suspend fun notifyPageSelected(
    onPageSelected: (Int) -> Unit,
    pagerState: PagerState,
) {
    // Reports the page that is current at call time, not any later swipe.
    onPageSelected(pagerState.currentPage)
}
