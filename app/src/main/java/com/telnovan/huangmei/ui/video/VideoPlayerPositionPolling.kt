/*
 * While isPlaying stays true, copies the player's position into positionMs every 500 ms. It also
 * fills durationMs once a non-negative duration is reported.
 */
package com.telnovan.huangmei.ui.video

import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import kotlinx.coroutines.delay

internal suspend fun pollPlayerPosition(
    player: Player,
    isPlaying: MutableState<Boolean>,
    positionMs: MutableState<Long>,
    durationMs: MutableState<Long>,
) {
    while (isPlaying.value) {
        positionMs.value = player.currentPosition
        if (durationMs.value <= 0L) {
            // A negative duration is stored as 0, so the check repeats on each tick until a real
            // value arrives.
            durationMs.value = player.duration.takeIf { it >= 0L } ?: 0L
        }
        delay(500)
    }
}
