package com.telnovan.huangmei.ui.organization

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

// Animates [progress] to 1 after [delayMillis], only for a joined transition.
internal suspend fun orgIdentityEnter(joinedTransition: Boolean, delayMillis: Long, progress: Animatable<Float, AnimationVector1D>) {
    // Without a joined transition, progress stays where it is.
    if (!joinedTransition) return
    delay(delayMillis)
    // Suspends until the 240 ms tween ends or is cancelled.
    progress.animateTo(1f, tween(240))
}
