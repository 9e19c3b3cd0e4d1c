/*
 * Animates the history pager to the given page, suspending until the animated scroll ends.
 */
package com.telnovan.huangmei.ui.history

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollHistoryPage(pagerState: PagerState, index: Int) = pagerState.animateScrollToPage(index)
