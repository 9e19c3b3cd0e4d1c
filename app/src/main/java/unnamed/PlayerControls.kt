/*
 * Gathers player helpers that several screens call. stop hands straight to PlayerService.
 * getPlayingTarget reads PlayerService.nowPlaying, falling back to the queue holder for an opera,
 * and builds an Intent for the screen of what is loaded. controls draws the control block and
 * keeps no state of its own: the caller passes progress, times, download state and the playing
 * flag, and each tap or drag goes back through a callback, so the caller must update those values
 * for the UI to change.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.couplower.qin.R
import com.telnovan.huangmei.data.model.Acc
import com.telnovan.huangmei.data.model.Opera
import com.telnovan.huangmei.tool.music.PlayerService
import com.telnovan.huangmei.ui.acc.AccActivity
import com.telnovan.huangmei.ui.opera.OperaActivity

/** Player actions and the player control row that screens share. */
object PlayerControls {
    /** Stops playback and the player service, and forgets the loaded item. */
    @JvmStatic
    fun stop(context: Context) {
        PlayerService.stopAll(context)
    }

    /**
     * The screen of what is loaded: the acc screen for an acc, else the opera screen of the loaded
     * opera (or the queue's current one). Null when there is none with an id.
     */
    @JvmStatic
    fun getPlayingTarget(context: Context): Intent? {
        // A missing entry, or one of another type, casts to null. An acc whose objectId is null or
        // empty is passed over and the opera is tried next, so an acc with an id always wins over
        // any opera.
        val acc = PlayerService.nowPlaying["acc"] as? Acc
        if (acc != null && !acc.objectId.isNullOrEmpty()) {
            // No task flags are added, so the caller must start this from an activity context or
            // add FLAG_ACTIVITY_NEW_TASK itself.
            return Intent(context, AccActivity::class.java)
                .putExtra("acc_id", acc.objectId)
                .putExtra("acc_avatar", acc.avatar)
        }
        // The queue's current opera is used only when nowPlaying holds no Opera under "opera". If
        // it holds one with an empty objectId, the check below fails and null is returned without
        // looking at the queue.
        val opera = PlayerService.nowPlaying["opera"] as? Opera ?: PlaybackQueueStore.holder.current
        if (opera != null && !opera.objectId.isNullOrEmpty()) {
            return Intent(context, OperaActivity::class.java)
                .putExtra("opera_id", opera.objectId)
                .putExtra("opera_avatar", opera.avatar)
        }
        return null
    }

    /**
     * The acc screen's player: a seek bar ([progress] 0..1, [onSeekTo] while dragging), the
     * current and total time, and a row with more, score, play/pause and the download button
     * (delete once downloaded).
     */
    @JvmStatic
    @Composable
    fun controls(
        progress: Float,
        currentTime: String,
        totalDuration: String,
        isSeeking: Boolean,
        downloadState: DownloadState,
        isPlaying: Boolean,
        onSeekTo: (Float) -> Unit,
        onPlayPauseClick: () -> Unit,
        onDeleteClick: () -> Unit,
        onDownloadClick: () -> Unit,
        onMoreClick: () -> Unit,
        onScoreClick: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        Column(modifier.fillMaxWidth()) {
            // Values outside 0..1 are clamped for display, e.g. 1.3 shows as full and -0.2 as
            // empty. Every drag step calls onSeekTo with the new 0..1 fraction, since no separate
            // finish callback is set.
            Slider(value = progress.coerceIn(0f, 1f), onValueChange = onSeekTo, modifier = Modifier.fillMaxWidth())
            Row(Modifier.fillMaxWidth()) {
                // While the bar is dragged the time shown is where playback will go on.
                Text(
                    currentTime,
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = if (isSeeking) FontWeight.Bold else FontWeight.Normal
                )
                // The weighted spacer takes all leftover width, which pins the total time to the
                // right edge.
                Spacer(Modifier.weight(1f))
                Text(totalDuration, color = Color.White, fontSize = 12.sp)
            }
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = onMoreClick) {
                    Icon(Icons.Filled.MoreVert, contentDescription = null, tint = Color.White)
                }
                TextButton(onClick = onScoreClick) {
                    Text(stringResource(R.string.music_score), color = Color.White)
                }
                // The 40 dp image sits in a 56 dp touch target; the pause drawable shows while
                // isPlaying is true, the play drawable otherwise.
                IconButton(onClick = onPlayPauseClick, modifier = Modifier.size(56.dp)) {
                    Image(
                        painterResource(if (isPlaying) R.drawable.ic_mini_pause else R.drawable.ic_mini_play),
                        contentDescription = stringResource(R.string.widget_play_pause),
                        modifier = Modifier.size(40.dp)
                    )
                }
                // Not downloaded and failed both call onDownloadClick, so a retry takes the same
                // path as a first download. While downloading, only text is shown and there is
                // nothing to tap, e.g. progress 42 gives the downloading string plus " 42%".
                when (downloadState) {
                    NotDownloadedState -> TextButton(onClick = onDownloadClick) {
                        Text(stringResource(R.string.download), color = Color.White)
                    }
                    is DownloadingState -> Text(
                        stringResource(R.string.downloading) + " " + downloadState.progress + "%",
                        color = Color.White,
                        fontSize = 12.sp
                    )
                    DownloadedState -> IconButton(onClick = onDeleteClick) {
                        Icon(Icons.Filled.Delete, contentDescription = stringResource(R.string.delete), tint = Color.White)
                    }
                    FailedState -> TextButton(onClick = onDownloadClick) {
                        Text(stringResource(R.string.download_failed), color = Color.White)
                    }
                }
            }
        }
    }
}
