/*
 * Drives an entrance progress value up to 1 on a decelerating curve, but only when the entered
 * state is already true.
 */
package com.telnovan.huangmei.ui.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.State
import androidx.compose.animation.core.LinearOutSlowInEasing

private suspend fun SlideInBottomEnter(
    progress: Animatable<Float, AnimationVector1D>,
    durationMillis: Int,
    entered: State<Boolean>,
) {
    // Read once per call: when false nothing moves, and this function never takes progress back
    // toward 0.
    if (entered.value) {
        progress.animateTo(
            targetValue = 1f,
            animationSpec = tween(
                durationMillis = durationMillis,
                easing = LinearOutSlowInEasing,
            ),
        )
    }
}
