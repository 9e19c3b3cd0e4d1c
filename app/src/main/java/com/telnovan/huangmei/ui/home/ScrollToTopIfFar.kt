package com.telnovan.huangmei.ui.home

import androidx.compose.foundation.lazy.LazyListState

// Jump close to the top first so the animated scroll stays short
suspend fun LazyListState.scrollToTopIfFar() {
    // From item 50, the animation then covers only ten items.
    if (firstVisibleItemIndex > 10) {
        scrollToItem(10)
    }
    animateScrollToItem(0)
}
