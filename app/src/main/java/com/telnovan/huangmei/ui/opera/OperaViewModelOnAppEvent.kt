package com.telnovan.huangmei.ui.opera

import com.telnovan.huangmei.data.model.Opera
import com.telnovan.huangmei.tool.music.PlayerService
import com.telnovan.huangmei.ui.home.PlaybackEvent

/**
 * Follows the player for the opera screen. Position and duration are shown ("mm:ss") only while
 * the player holds the screen's opera; an error or a stop clears the playing flag.
 */
fun OperaViewModel.onAppEvent(event: PlaybackEvent) {
    val shown: Opera? = selectedOpera.value ?: uiState.value.opera
    val isShownPlaying = shown != null && OperaViewModel.isOperaPlaying(shown)
    when (event) {
        is PlaybackEvent.Progress -> if (isShownPlaying) {
            timeText.value = formatTime(event.positionMs)
            bufferingText.value = if (event.durationMs > 0) formatTime(event.durationMs) else bufferingText.value
            progress.floatValue = event.percent / 100f
        }
        is PlaybackEvent.Changed -> isPlaying.value = isShownPlaying && PlayerService.isPlaying
        is PlaybackEvent.Error -> {
            isPlaying.value = false
            bufferingText.value = ""
        }
        is PlaybackEvent.Stopped -> isPlaying.value = false
    }
}

/** "mm:ss" of a time in milliseconds, e.g. 83000 gives "01:23". */
private fun formatTime(ms: Long): String {
    val seconds = ms / 1000
    return String.format("%02d:%02d", seconds / 60, seconds % 60)
}
