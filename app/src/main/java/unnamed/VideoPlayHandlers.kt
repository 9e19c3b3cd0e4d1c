package unnamed

import android.view.View
import androidx.core.content.ContextCompat
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import com.couplower.qin.R
import com.telnovan.huangmei.data.model.HmVideo
import com.telnovan.huangmei.ui.video.VideoPlayActivity
import com.telnovan.huangmei.ui.video.VideoPlayLauncher

/**
 * The play screen's player listener: the loading indicator follows buffering, the cover goes
 * once the video plays, and a failed load (no network, a dead address) says so and keeps the
 * cover.
 */
class PlaybackListener(private val activity: VideoPlayActivity) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        activity.isVideoLoading.value = playbackState == Player.STATE_BUFFERING
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            activity.posterView.visibility = View.GONE
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        activity.isVideoLoading.value = false
        activity.posterView.visibility = View.VISIBLE
        activity.isControlsVisible.value = true
        activity.showToast(activity.getString(R.string.video_load_failed), ContextCompat.getMainExecutor(activity))
    }
}

/** Clicks of the play screen's views; kind 3, the cover: play or pause, and show the controls. */
class ClickHandler(private val activity: VideoPlayActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val player = activity.player
        if (player.mediaItemCount > 0) {
            if (player.playbackState == Player.STATE_IDLE) player.prepare()
            player.playWhenReady = !player.isPlaying
        }
        activity.isControlsVisible.value = true
    }
}

/**
 * Taps of the play screen that carry a value: kind 0, a tag (its search results open); kind 1,
 * a video under the player (it opens).
 */
class VideoPlayCallback(private val activity: VideoPlayActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> activity.handleText(value as String)
            else -> VideoPlayLauncher.open(activity, value as HmVideo, null)
        }
    }
}
