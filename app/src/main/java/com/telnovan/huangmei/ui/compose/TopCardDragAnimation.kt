/*
 * Moves the top card by one drag delta at once, with no animation, so successive deltas add up in
 * the offset.
 */
package com.telnovan.huangmei.ui.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset

private suspend fun TopCardDragAnimation(
    offset: Animatable<Offset, AnimationVector2D>,
    dragAmount: Offset,
) {
    offset.snapTo(offset.value + dragAmount)
}
