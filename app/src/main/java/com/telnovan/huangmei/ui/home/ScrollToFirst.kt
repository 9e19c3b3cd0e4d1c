/*
 * Jumps the lazy list straight to its first item, without animation.
 */
package com.telnovan.huangmei.ui.home

import androidx.compose.foundation.lazy.LazyListState

suspend fun LazyListState.scrollToFirst() {
    scrollToItem(0)
}
