/*
 * Handles one touch gesture from first press until every pointer lifts. For each pointer event it
 * multiplies the scale by the pinch ratio and shifts the offset by the pan. It clamps the results,
 * writes both shared states and reports whether the view is zoomed.
 */
package com.telnovan.huangmei.ui.compose

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.positionChange

/** 双指捏合缩放手势 */
suspend fun AwaitPointerEventScope.pinchZoom(
    minScale: Float, maxScale: Float, onZoomChanged: (Boolean) -> Unit,
    scale: MutableFloatState, offset: MutableState<Offset>, maxWidthPx: Float, maxHeightPx: Float,
) {
    // requireUnconsumed = false lets the gesture begin even when another handler already consumed
    // the down event.
    awaitFirstDown(requireUnconsumed = false)
    do {
        val event = awaitPointerEvent()
        val pan = event.calculatePan()
        val zoom = event.calculateZoom()
        // In a do-while, continue jumps to the pressed check, so unzoomed non-pinch events are
        // skipped and left unconsumed while the loop keeps waiting.
        if (zoom == 1f && scale.floatValue <= 1f) continue
        // Example: scale 2, zoom 1.5, maxScale 4 gives 3; zoom 3 would give 6, coerced to 4.
        val newScale = (scale.floatValue * zoom).coerceIn(minScale, maxScale)
        val newOffset = clampOffset(maxWidthPx, maxHeightPx, newScale, offset.value + pan)
        scale.floatValue = newScale; offset.value = newOffset
        onZoomChanged(newScale > 1.05f)
        // Only moved pointers are consumed, so handlers that check consumption ignore them.
        event.changes.forEach { if (it.positionChange() != Offset.Zero) it.consume() }
    } while (event.changes.any { it.pressed })
}
