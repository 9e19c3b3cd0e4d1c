/*
 * Jumps a lazy list to the target item index at once, without animation.
 */
package com.telnovan.huangmei.ui.artist

import androidx.compose.foundation.lazy.LazyListState

private suspend fun artistPickerScrollToLetter(
    listState: LazyListState,
    target: Int
) {
    listState.scrollToItem(target)
}
