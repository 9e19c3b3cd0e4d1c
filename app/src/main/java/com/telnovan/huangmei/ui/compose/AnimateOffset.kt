/*
 * Animates a shared offset toward a target with a 250 ms tween.
 */
package com.telnovan.huangmei.ui.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

internal suspend fun animateOffset(animOffset: Animatable<Offset, AnimationVector2D>, targetOffset: Offset, offset: MutableState<Offset>) {
    // The block runs every frame and copies the animated value into the state; without it the
    // state keeps its start value.
    animOffset.animateTo(targetOffset, animationSpec = tween(250)) { offset.value = this.value }
}
