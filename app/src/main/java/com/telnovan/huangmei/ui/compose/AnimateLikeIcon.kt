/*
 * Pops the like icon from 0.6 to full scale only when the like state turns on, then stores the
 * state for the next call.
 */
package com.telnovan.huangmei.ui.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState as tz2

suspend fun animateLikeIcon(
    isLiked: Boolean,
    iconScale: Animatable<Float, *>,
    burstProgress: Animatable<Float, *>,
    previousLiked: tz2<Boolean>
) {
    if (isLiked && !previousLiked.value) {
        // 重置状态
        iconScale.snapTo(0.6f)
        // Zero lets animateBurst, which only starts from zero, play the burst again.
        burstProgress.snapTo(0f)

        // 图标缩放动画
        iconScale.animateTo(
            1f,
            spring(0.5f, 1500f)
        )
    }
    previousLiked.value = isLiked
}
