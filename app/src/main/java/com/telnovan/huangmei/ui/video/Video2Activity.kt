/*
 * Plays one HmVideo passed in the intent, using an ExoPlayer the activity builds in onCreate and
 * releases in onDestroy. The player listener writes three Compose states, loading, failed and
 * playing, and the screen reads them to choose between the spinner, the error text and the cover
 * picture. A tap on the video flips playWhenReady, and onPause clears it, so playback stops when
 * the screen is left. open is the way in: it stores the video under the extra key that onCreate
 * reads back.
 */
package com.telnovan.huangmei.ui.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.SurfaceView
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.couplower.qin.R
import com.telnovan.huangmei.data.model.HmVideo
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.ui.focus.CoverImage
import unnamed.CommonTopBar
import unnamed.IntentExtras

/**
 * Plays one of the user's liked videos full width (the liked list opens it): the video over its
 * cover, a tap pauses or resumes, a failed load says so.
 */
class Video2Activity : BaseActivity() {
    private var player: ExoPlayer? = null
    private val loading = mutableStateOf(true)
    private val failed = mutableStateOf(false)
    private val playing = mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val video = IntentExtras.getSerializableExtra(intent, EXTRA_VIDEO, HmVideo::class.java)
        // Without a video the activity closes before any player is built. player then stays null,
        // and the null-safe calls in onPause and onDestroy do nothing.
        if (video == null) {
            finish()
            return
        }
        val exo = ExoPlayer.Builder(this).build()
        player = exo
        exo.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // loading is true only while buffering. It starts as true, so the spinner shows
                // before the first state change arrives.
                loading.value = playbackState == Player.STATE_BUFFERING
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                playing.value = isPlaying
            }

            override fun onPlayerError(error: PlaybackException) {
                loading.value = false
                failed.value = true
            }
        })
        // Only a URL starting with "http" is handed to the player; any other value goes straight
        // to the failed state without loading.
        if (video.url.startsWith("http")) {
            exo.setMediaItem(MediaItem.fromUri(video.url))
            exo.prepare()
            exo.playWhenReady = true
        } else {
            loading.value = false
            failed.value = true
        }
        // The box keeps the video's shape: 1920 by 1080 gives 1920 / 1080f ≈ 1.78, and a zero or
        // negative side falls back to 1.6. The toFloat stops this from being integer division.
        val ratio = if (video.width > 0 && video.height > 0) video.width / video.height.toFloat() else 1.6f
        setContent {
            Column(Modifier.fillMaxSize().background(Color.Black).statusBarsPadding()) {
                CommonTopBar(videoTitle(video), { finish() })
                Box(
                    Modifier.fillMaxWidth().aspectRatio(ratio).clickable {
                        player?.let { it.playWhenReady = !it.playWhenReady }
                    },
                    contentAlignment = Alignment.Center,
                ) {
                    // The factory attaches the new SurfaceView to the player as its video output.
                    AndroidView(
                        factory = { ctx -> SurfaceView(ctx).also { exo.setVideoSurfaceView(it) } },
                        modifier = Modifier.fillMaxSize(),
                    )
                    // The cover hides the surface whenever playback is not running, including
                    // after a pause.
                    if (!playing.value) {
                        CoverImage(video.coverImage, Modifier.fillMaxSize())
                    }
                    when {
                        // failed is checked first, so an error replaces the spinner even while
                        // loading is still set.
                        failed.value -> Text(stringResource(R.string.video_load_failed), color = Color.White)
                        loading.value -> CircularProgressIndicator()
                    }
                }
                Text(
                    video.generatePlayedCountText(),
                    color = Color.LightGray,
                    style = MaterialTheme.typography.bodySmall,
                    modifier = Modifier.padding(16.dp),
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Clearing playWhenReady pauses playback in place; a later tap on the video resumes it.
        player?.playWhenReady = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Setting player to null after release means the tap handler's null-safe call can no
        // longer reach a released player.
        player?.release()
        player = null
    }

    companion object {
        private const val EXTRA_VIDEO = "video_info"

        @JvmStatic
        fun open(context: Context, video: HmVideo) {
            context.startActivity(Intent(context, Video2Activity::class.java).putExtra(EXTRA_VIDEO, video))
        }
    }
}
