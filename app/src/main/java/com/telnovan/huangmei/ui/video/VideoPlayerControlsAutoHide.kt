/*
 * Hides visible player controls after three seconds, but only if playback was running when the
 * call began.
 */
package com.telnovan.huangmei.ui.video

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun autoHideControls(
    controlsVisible: MutableState<Boolean>,
    isPlaying: MutableState<Boolean>,
) {
    if (controlsVisible.value && isPlaying.value) {
        delay(3000)
        controlsVisible.value = false
    }
}
