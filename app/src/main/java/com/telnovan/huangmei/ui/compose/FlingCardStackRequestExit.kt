/*
 * Plays the top card's exit by sliding it horizontally to exitX over 300 ms. It then clears the
 * exiting flag, reports the card, resets the offset and warns when the stack runs low.
 */
package com.telnovan.huangmei.ui.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset

internal suspend fun FlingCardStackRequestExit(
    offset: Animatable<Offset, AnimationVector2D>,
    exitX: Float,
    item: Any?,
    direction: FlingDirection,
    minAdapterStack: Int,
    exiting: MutableState<Boolean>,
    currentItems: State<List<Any?>>,
    currentOnCardExit: State<(Any?, FlingDirection) -> Unit>,
    currentOnAboutToEmpty: State<(Int) -> Unit>,
) {
    // The vertical offset is kept, so the card leaves on the line where the drag left it.
    offset.animateTo(
        Offset(exitX, offset.value.y),
        tween(300),
    )
    exiting.value = false
    // Taken before the callback, which may remove the item; e.g. 5 items give 4, and with
    // minAdapterStack 4 the low-stack callback fires with 4.
    val sizeBeforeRemove = currentItems.value.size - 1
    currentOnCardExit.value(item, direction)
    offset.snapTo(Offset.Zero)
    if (sizeBeforeRemove <= minAdapterStack) {
        currentOnAboutToEmpty.value(sizeBeforeRemove)
    }
}
