/*
 * Toggles zoom on a double tap. It picks a target scale and derives an offset that pulls the
 * tapped point toward the center, then reports the new zoom state. Finally it launches two
 * parallel animations that write the scale and offset states.
 */
package com.telnovan.huangmei.ui.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** 双击缩放：在 1 与 2.5 之间切换 */
fun doubleTapZoom(
    scope: CoroutineScope, maxWidthPx: Float, maxHeightPx: Float,
    tapOffset: Offset, onZoomChanged: (Boolean) -> Unit,
    scale: MutableFloatState, offset: MutableState<Offset>,
) {
    // The 1.05 threshold treats scales just above 1 as unzoomed, so a tap at scale 1.02 still
    // zooms in to 2.5.
    val targetScale = if (scale.floatValue > 1.05f) 1f else 2.5f
    val targetOffset = if (targetScale == 1f) Offset.Zero else {
        val center = Offset(maxWidthPx / 2f, maxHeightPx / 2f)
        // Example: width 1000, tap x 700, center 500 gives (500-700)*1.5 = -300 before clamping.
        clampOffset(maxWidthPx, maxHeightPx, targetScale, (center - tapOffset) * (targetScale - 1f))
    }
    // New Animatables start from the current state values, so each tap animates from wherever the
    // state is now.
    val animScale = Animatable(scale.floatValue)
    val animOffset = Animatable(offset.value, Offset.VectorConverter)
    // Reports the target state before animating, not the animated value.
    onZoomChanged(targetScale > 1.05f)
    scope.launch { animateScale(animScale, targetScale, scale) }
    scope.launch { animateOffset(animOffset, targetOffset, offset) }
}
