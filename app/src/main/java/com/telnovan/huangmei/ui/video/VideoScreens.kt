/*
 * Renders the play screen from plain values, callbacks and a Media3 Player, and keeps only display
 * state of its own. A Player.Listener set up in a DisposableEffect mirrors isPlaying into local
 * state, and LaunchedEffects keyed on that flag and on controlsVisible run pollPlayerPosition and
 * autoHideControls. The overlay in the player box reads those states. The caller's poster
 * ImageView and banner FrameLayout are detached from any earlier parent and embedded, while the
 * SurfaceView is created here and handed to the player.
 */
@file:JvmName("VideoScreens")

package com.telnovan.huangmei.ui.video

import android.view.SurfaceView
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.AssistChip
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.Player
import com.couplower.qin.R
import com.telnovan.huangmei.data.model.HmVideo
import java.util.Locale

/**
 * The play screen: the player (at most [maxHeightDp] high, [aspectRatio] height over width)
 * with its cover [posterView] until it plays, its controls, then the title, play count, likes,
 * share and report, the tags, the ad banner and the videos to watch next.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun VideoPlayScreen(
    title: String,
    playedCount: String,
    tags: List<String>,
    likeCount: Int,
    isLiked: Boolean,
    otherVideos: List<HmVideo>,
    relatedVideos: List<HmVideo>,
    isLoading: Boolean,
    maxHeightDp: Float,
    aspectRatio: Float,
    posterView: ImageView,
    isControlsVisible: Boolean,
    player: Player,
    onLikeToggle: (Boolean) -> Unit,
    bannerContainer: FrameLayout,
    onBack: () -> Unit,
    onTagClick: (Any?) -> Unit,
    onShare: () -> Unit,
    onWeChatShare: () -> Unit,
    onReport: () -> Unit,
    onVideoClick: (Any?) -> Unit,
) {
    // Seeded from player.isPlaying at first composition; after that only the listener below
    // changes it.
    val isPlaying = remember { mutableStateOf(player.isPlaying) }
    // Kept as a local copy so that taps on the player box and autoHideControls can change it; the
    // effect below overwrites it whenever the caller's isControlsVisible changes.
    val controlsVisible = remember { mutableStateOf(isControlsVisible) }
    // Both values stay 0 until pollPlayerPosition writes them, so the overlay first reads 00:00 /
    // 00:00.
    val positionMs = remember { mutableLongStateOf(0L) }
    val durationMs = remember { mutableLongStateOf(0L) }
    LaunchedEffect(isControlsVisible) { controlsVisible.value = isControlsVisible }
    // Keyed on player: when the screen leaves composition or a different Player is passed, the
    // listener is removed from the old player, so that player stops writing into this state.
    DisposableEffect(player) {
        val listener = object : Player.Listener {
            override fun onIsPlayingChanged(playing: Boolean) {
                isPlaying.value = playing
            }
        }
        player.addListener(listener)
        onDispose { player.removeListener(listener) }
    }
    // Each play or pause change cancels the running pollPlayerPosition call and starts a new one.
    LaunchedEffect(isPlaying.value) { pollPlayerPosition(player, isPlaying, positionMs, durationMs) }
    // Restarted whenever either the visibility of the controls or the playing flag changes.
    LaunchedEffect(controlsVisible.value, isPlaying.value) { autoHideControls(controlsVisible, isPlaying) }

    Surface(Modifier.fillMaxSize()) {
        LazyColumn(Modifier.fillMaxSize().statusBarsPadding()) {
            item {
                // aspectRatio is height over width, hence the reciprocal: 0.5625 gives 1.78, a
                // 16:9 box about 202 dp tall on a 360 dp wide screen, with maxHeightDp as the
                // upper bound. The ratio must be above zero, since Modifier.aspectRatio rejects
                // any other.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .heightIn(max = maxHeightDp.dp)
                        .aspectRatio(1f / aspectRatio)
                        .background(Color.Black)
                        .clickable { controlsVisible.value = !controlsVisible.value },
                    contentAlignment = Alignment.Center,
                ) {
                    // The SurfaceView is created once and is handed to the player only when the
                    // player is an ExoPlayer.
                    AndroidView(
                        factory = { ctx -> SurfaceView(ctx).also { (player as? androidx.media3.exoplayer.ExoPlayer)?.setVideoSurfaceView(it) } },
                        modifier = Modifier.fillMaxSize(),
                    )
                    // An Android view can have only one parent, so the poster is removed from any
                    // earlier one before this AndroidView adopts it. Because it is declared after
                    // the surface, it is drawn above it.
                    AndroidView(
                        factory = {
                            (posterView.parent as? ViewGroup)?.removeView(posterView)
                            posterView
                        },
                        modifier = Modifier.fillMaxSize(),
                    )
                    // The Box's contentAlignment centres the spinner over the video.
                    if (isLoading) CircularProgressIndicator()
                    if (controlsVisible.value) {
                        IconButton(onClick = onBack, modifier = Modifier.align(Alignment.TopStart)) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back), tint = Color.White)
                        }
                        // Outside the ended state the button flips playWhenReady, which pauses a
                        // playing video or resumes a paused one.
                        IconButton(onClick = {
                            // An ended video starts again from the beginning.
                            if (player.playbackState == Player.STATE_ENDED) {
                                player.seekTo(0)
                                player.playWhenReady = true
                            } else {
                                player.playWhenReady = !player.playWhenReady
                            }
                        }) {
                            Icon(Icons.Filled.PlayArrow, null, tint = Color.White)
                        }
                        // formatTime truncates to whole seconds, e.g. 125_400 ms shows as 02:05.
                        Text(
                            "${formatTime(positionMs.longValue)} / ${formatTime(durationMs.longValue)}",
                            color = Color.White,
                            style = MaterialTheme.typography.bodySmall,
                            modifier = Modifier.align(Alignment.BottomEnd).padding(8.dp),
                        )
                    }
                }
            }
            item {
                Column(Modifier.padding(16.dp)) {
                    Text(title, style = MaterialTheme.typography.titleMedium)
                    Text(playedCount, style = MaterialTheme.typography.bodySmall, color = colorResource(R.color.gray))
                    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                        // onLikeToggle receives the wanted state, so a liked video passes false.
                        // isLiked and likeCount change only when the caller passes new values.
                        IconButton(onClick = { onLikeToggle(!isLiked) }) {
                            Icon(if (isLiked) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder, null)
                        }
                        Text(likeCount.toString())
                        TextButton(onClick = onWeChatShare) { Text(stringResource(R.string.wechat)) }
                        IconButton(onClick = onShare) { Icon(Icons.Filled.Share, stringResource(R.string.share)) }
                        IconButton(onClick = onReport) { Icon(Icons.Filled.Warning, stringResource(R.string.report_error)) }
                    }
                    if (tags.isNotEmpty()) {
                        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            // Each chip hands its own tag string to onTagClick.
                            tags.forEach { tag -> AssistChip(onClick = { onTagClick(tag) }, label = { Text(tag) }) }
                        }
                    }
                }
            }
            item {
                // The banner container is detached and adopted in the same way as the poster view.
                AndroidView(
                    factory = {
                        (bannerContainer.parent as? ViewGroup)?.removeView(bannerContainer)
                        bannerContainer
                    },
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            // Related videos come before the other videos; neither list gives keys, so rows are
            // identified by position.
            items(relatedVideos.size) { index ->
                val video = relatedVideos[index]
                VideoRow(video, editing = false, onClick = { onVideoClick(video) })
            }
            items(otherVideos.size) { index ->
                val video = otherVideos[index]
                VideoRow(video, editing = false, onClick = { onVideoClick(video) })
            }
        }
    }
}

/**
 * Minutes are not wrapped into hours, so 3_723_000 ms gives 62:03. Locale.ROOT keeps the digits
 * ASCII whatever the device language.
 */
private fun formatTime(ms: Long): String {
    val s = ms / 1000
    return String.format(Locale.ROOT, "%02d:%02d", s / 60, s % 60)
}
