/*
 * Restores scale 1 and a zero offset once the page is no longer current.
 */
package com.telnovan.huangmei.ui.compose

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

/** 翻页重置缩放状态 */
suspend fun resetZoomOnPageLeave(
    isCurrentPage: Boolean, onZoomChanged: (Boolean) -> Unit,
    scale: MutableFloatState, offset: MutableState<Offset>,
) {
    // Because of this check, the callback fires only when something changed, so repeated calls on
    // an already reset page do nothing.
    if (!isCurrentPage && (scale.floatValue != 1f || offset.value != Offset.Zero)) {
        scale.floatValue = 1f
        offset.value = Offset.Zero
        onZoomChanged(false)
    }
}
