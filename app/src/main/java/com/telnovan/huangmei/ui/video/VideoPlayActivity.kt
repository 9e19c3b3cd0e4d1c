/*
 * Plays one video passed in the intent and builds its screen. onCreate reads the video, splits its
 * tags and creates the poster view and the ExoPlayer. It sizes the player from the aspect ratio
 * and starts playback for http URLs. It then sets the Compose content and starts related loads,
 * analytics, history and ads. onPause pauses the player, onDestroy releases it and onResume
 * refreshes the user and like status. The companion fetches a video by id and hands it to
 * VideoPlayLauncher.
 */
package com.telnovan.huangmei.ui.video

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.mutableStateOf

import com.bumptech.glide.Glide
import com.couplower.qin.R
import com.umeng.analytics.MobclickAgent
import com.telnovan.huangmei.ads.AdUtil
import com.telnovan.huangmei.ads.BaseAdActivity
import com.telnovan.huangmei.data.model.HmVideo
import com.telnovan.huangmei.data.model.User
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.tool.music.PlayerService

import java.util.HashMap

import kotlin.math.min

import unnamed.AppEventFlow
import unnamed.ClickHandler
import unnamed.ContextValues
import unnamed.IntentUtils
import androidx.media3.common.MediaItem as MediaEntry
import unnamed.PlaybackListener
import androidx.media3.exoplayer.ExoPlayer.Builder as PlayerBuilder
import androidx.media3.exoplayer.ExoPlayer as PlayerImpl
import unnamed.RepositoryProvider
import unnamed.ServiceStarter
import unnamed.TaskRunnable
import unnamed.TextHandler
import unnamed.VideoActions
import unnamed.VideoHistory
import unnamed.VideoOpenEvent
import unnamed.VideoPlayViewModel
import unnamed.VideoUtils
import unnamed.ViewHelper

class VideoPlayActivity : BaseAdActivity() {
    val viewModel: VideoPlayViewModel by viewModels()

    /**
     * The lateinit views and player are set in onCreate, which can finish early, so the lifecycle
     * methods check isInitialized first.
     */
    lateinit var posterView: ImageView
    lateinit var player: PlayerImpl
    lateinit var bannerContainer: FrameLayout
    /**
     * These are Compose state holders, so changing them recomposes the screen that reads them.
     */
    val isVideoLoading = mutableStateOf(false)
    val isControlsVisible = mutableStateOf(true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no video in the intent the activity finishes before any view or player exists.
        val video = IntentUtils.getParcelable(intent, "video_info", HmVideo::class.java) ?: run { finish(); return }
        viewModel.video = video
        video.tags = VideoUtils.normalizeTags(video.tags)
        // An empty tag string gives an empty list, "a,b" gives ["a","b"], and text with no comma
        // becomes a one-item list.
        val tags = if (video.tags.isEmpty()) ArrayList<String>() else if (video.tags.contains(",")) {
            ArrayList(video.tags.split(","))
        } else {
            arrayListOf(video.tags)
        }
        this.makeNavigetionBarTransparent()
        posterView = ImageView(this)
        posterView.scaleType = ImageView.ScaleType.CENTER_CROP
        ViewHelper.attach(this, posterView)
        player = PlayerBuilder(this).build()
        val videoListener = PlaybackListener(this)
        player.addListener(videoListener)
        posterView.setOnClickListener(ClickHandler(this, 3))
        bannerContainer = FrameLayout(this).apply {
            id = R.id.bannerContainer
            setBackgroundColor(-0x2a2a2b)
        }
        // player height follows the video's aspect ratio, capped at 4/5 of the screen height
        val screenHeightPx = (resources.displayMetrics.heightPixels * 4f / 5).toInt()
        val screenWidthPx = resources.displayMetrics.widthPixels.toFloat()
        // If width or height is not positive, the fallback ratio 0.625 is used.
        var ratio = 0.625f
        if (video.width > 0 && video.height > 0) {
            ratio = video.height / video.width.toFloat()
        }
        val desiredHeight = (ratio * screenWidthPx).toInt()
        // For example, a 1080x2400 screen caps the height at 1920px. A 16:9 video (ratio 0.5625)
        // gets 607px, and a 1:2 video wants 2160px but is capped at 1920px.
        val finalHeight = min(screenHeightPx, desiredHeight)
        // The height is divided by density to give dp, the unit the Compose screen takes.
        val maxHeightDp = finalHeight / resources.displayMetrics.density
        Glide.with(this).load(video.coverImage).into(posterView)

        val url = video.url
        // Only URLs that start with http start playback, and only then is the loading flag raised.
        if (url?.startsWith("http") == true && !url.isNullOrBlank()) {
            isVideoLoading.value = true
            player.setMediaItem(MediaEntry.fromUri(url))
            player.prepare()
            player.setPlayWhenReady(true)
        }
        setContent {
            VideoPlayScreen(this@VideoPlayActivity, video, tags, maxHeightDp)
        }

        // The same tag list shown on screen drives the related-video search.
        viewModel.searchRelatedVideos(tags)
        viewModel.fetchOtherVideos()
        // The !! throws if the video has no objectId.
        AppEventFlow.mutableEvents.tryEmit(VideoOpenEvent(video.objectId!!))
        // stop any music playback while a video is open
        val context = mContext!!
        // A pause intent goes to the music service only while it reports that it is playing.
        if (PlayerService.isPlaying) {
            val pauseIntent = Intent(context, PlayerService::class.java)
            pauseIntent.action = "action_opera_pause_force"
            ServiceStarter.start(context, pauseIntent)
        }
        val type = video.vType
        val bundle = HashMap<String, String>()
        // The analytics event carries the video type as a string.
        bundle["vType"] = type.toString()
        if (mContext != null) {
            MobclickAgent.onEvent(mContext, "open_video", bundle)
        }
        VideoHistory.record(video)
        AdUtil.requestPermissionIfNecessary(this)
        setInterstitial()

        // post runs the task later on the UI thread, after onCreate has returned.
        bannerContainer.post(
            TaskRunnable(this, 16)
        )
    }

    public override fun onDestroy() {
        super.onDestroy()
        if (::player.isInitialized) {
            player.release()
        }
    }

    override fun onPause() {
        super.onPause()
        // setPlayWhenReady(false) pauses playback but keeps the prepared media loaded.
        if (::player.isInitialized && player.isPlaying) {
            player.setPlayWhenReady(false)
        }
    }

    override fun onResume() {
        super.onResume()
        val state = this.viewModel
        // The user is re-read on each resume before the like status is fetched, so a login change
        // made elsewhere is picked up.
        state.currentUser = User.getCurrentUser(User::class.java)
        state.getLikeStatus()
    }

    fun handleText(text: String) {
        TextHandler.handle(mContext, text)
    }

    fun shareVideo(video: HmVideo) {
        val ctx = this.mContext
        val objectId = video.objectId
        if (ctx != null) {
            VideoActions.send(ctx, objectId, ContextValues.of(ctx))
        }
        // The video is marked as shared even when the context is null.
        VideoUtils.markShared(this, video.objectId)
    }

    companion object {
        val videoRepository = RepositoryProvider.videoRepository()

        /**
         * The loading indicator is hidden on both success and failure, and a successful null
         * result opens nothing.
         */
        fun openVideoById(activity: BaseActivity, id: String) = activity.launchOnUI {
            val videoRet = videoRepository.fetchVideoById(id)
            if (videoRet.isSuccess) {
                val video = videoRet.getOrNull()
                activity.hideLoading()
                if (video != null) {
                    VideoPlayLauncher.open(activity, video, null)
                }
            } else {
                activity.hideLoading()
            }
        }

    }
}
