/*
 * Tweens a scale Animatable toward a target over 250 ms, mirroring each frame into the shared
 * float state so readers recompose.
 */
package com.telnovan.huangmei.ui.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState

internal suspend fun animateScale(animScale: Animatable<Float, AnimationVector1D>, targetScale: Float, scale: MutableFloatState) {
    animScale.animateTo(targetScale, animationSpec = tween(250)) { scale.floatValue = value }
}
