/*
 * Waits two seconds, then starts PlayerService playback of the opera's url. If the calling
 * coroutine is cancelled during the wait, playback never starts.
 */
package com.telnovan.huangmei.ui.opera

import android.app.Application
import com.telnovan.huangmei.data.model.Opera
import com.telnovan.huangmei.tool.music.PlayerService
import kotlinx.coroutines.delay

suspend fun startPlaybackTask (app: Application, op: Opera) {
  delay(2000) // 延时 2 秒
  PlayerService.startPlayback(app, op.url, op)
}
