package com.telnovan.huangmei.ui.compose

import androidx.compose.animation.core.Animatable
import unnamed.yz

suspend fun animateBurst(
    isLiked: Boolean,
    burstProgress: Animatable<Float, *>
) {
    // Only start the burst when it has not run yet
    if (isLiked && burstProgress.d() == 0f) {
        // A new like in animateLikeIcon resets burstProgress, letting the burst run again.
        burstProgress.a(
            1f,
            yz.p0(420)
        )
    }
}
