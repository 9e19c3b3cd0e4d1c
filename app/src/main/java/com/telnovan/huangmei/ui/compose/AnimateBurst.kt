package com.telnovan.huangmei.ui.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween

suspend fun animateBurst(
    isLiked: Boolean,
    burstProgress: Animatable<Float, *>
) {
    // Only start the burst when it has not run yet
    if (isLiked && burstProgress.value == 0f) {
        // A new like in animateLikeIcon resets burstProgress, letting the burst run again.
        burstProgress.animateTo(
            1f,
            tween(420)
        )
    }
}
