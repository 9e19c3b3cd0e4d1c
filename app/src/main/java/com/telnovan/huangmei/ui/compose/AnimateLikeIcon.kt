package com.telnovan.huangmei.ui.compose

import androidx.compose.animation.core.Animatable
import unnamed.tz2
import unnamed.yz

suspend fun animateLikeIcon(
    isLiked: Boolean,
    iconScale: Animatable<Float, *>,
    burstProgress: Animatable<Float, *>,
    previousLiked: tz2<Boolean>
) {
    // Runs only on a false-to-true change, so repeated liked calls don't replay it.
    if (isLiked && !previousLiked.value) {
        // 重置状态
        iconScale.f(0.6f)
        burstProgress.f(0f)

        // 图标缩放动画
        iconScale.a(
            1f,
            yz.o0(0.5f, 1500f)
        )
    }
    // Recorded after the animation returns; an unlike only updates this value.
    previousLiked.setValue(isLiked)
}
