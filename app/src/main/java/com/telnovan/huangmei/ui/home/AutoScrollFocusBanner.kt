/*
 * For an infinite banner, jumps the pager straight to its starting page without animation;
 * otherwise it does nothing.
 */
package com.telnovan.huangmei.ui.home

import androidx.compose.foundation.pager.PagerState

internal suspend fun autoScrollFocusBanner(infinite: Boolean, pagerState: PagerState, initialPage: Int) = if (infinite) pagerState.scrollToPage(initialPage) else Unit
