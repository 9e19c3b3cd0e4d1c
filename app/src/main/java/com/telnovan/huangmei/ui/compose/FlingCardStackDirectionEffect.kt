/*
 * Watches the controller's direction state and passes each new value to a FlingCardStackCollector,
 * which receives the card stack's shared pieces: width, scope, item list, exiting flag, drag
 * offset, minimum stack size and the callbacks.
 */
package com.telnovan.huangmei.ui.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import unnamed.FlingCardController
import unnamed.FlingCardStackCollector

private suspend fun FlingCardStackDirectionEffect(
    controller: FlingCardController,
    widthPx: Float,
    scope: kotlinx.coroutines.CoroutineScope,
    currentItems: State<List<Any?>>,
    exiting: MutableState<Boolean>,
    offset: Animatable<Offset, AnimationVector2D>,
    minAdapterStack: Int,
    currentOnCardExit: State<(Any?, FlingDirection) -> Unit>,
    currentOnAboutToEmpty: State<(Int) -> Unit>,
): Unit = snapshotFlow {
    // snapshotFlow emits only when this read yields a value different from the last one, so an
    // unchanged direction is not collected again; collect suspends until the calling coroutine is
    // cancelled.
    controller.direction.value
}.collect(
    FlingCardStackCollector(
        controller,
        widthPx,
        scope,
        currentItems,
        exiting,
        offset,
        minAdapterStack,
        currentOnCardExit,
        currentOnAboutToEmpty,
    ),
)
