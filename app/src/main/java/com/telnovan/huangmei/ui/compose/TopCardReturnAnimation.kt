/*
 * Eases the top card's offset from wherever it currently sits back to the origin over 200 ms.
 */
package com.telnovan.huangmei.ui.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.Offset

private suspend fun TopCardReturnAnimation(
    offset: Animatable<Offset, AnimationVector2D>,
) {
    // Starting animateTo cancels any animation already running on this offset.
    offset.animateTo(
        Offset.Zero,
        tween(200),
    )
}
