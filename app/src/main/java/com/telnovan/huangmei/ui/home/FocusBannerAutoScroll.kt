/*
 * Runs the five-second banner cycle only for an infinite banner, and only while the lifecycle
 * owner is resumed.
 */
package com.telnovan.huangmei.ui.home

import androidx.compose.foundation.pager.PagerState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun focusBannerAutoScroll(infinite: Boolean, lifecycleOwner: LifecycleOwner, pagerState: PagerState) =
    if (infinite) lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) { cycleFocusBanner(pagerState) } else Unit
