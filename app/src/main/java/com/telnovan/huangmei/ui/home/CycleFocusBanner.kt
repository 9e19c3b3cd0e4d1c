/*
 * Moves the focus banner forward one page every five seconds in an endless loop that ends only
 * when the calling coroutine is cancelled.
 */
package com.telnovan.huangmei.ui.home

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.delay

internal suspend fun cycleFocusBanner(pagerState: PagerState) {
    while (true) {
        delay(5_000)
        // A tick is skipped while any scroll is in progress, so the automatic step does not fight
        // a drag.
        if (!pagerState.isScrollInProgress) pagerState.animateScrollToPage(pagerState.currentPage + 1)
    }
}
