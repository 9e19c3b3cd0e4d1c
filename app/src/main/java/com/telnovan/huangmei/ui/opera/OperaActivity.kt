package com.telnovan.huangmei.ui.opera

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.telnovan.huangmei.data.model.Opera
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.data.source.local.AppPreferences
import com.telnovan.huangmei.tool.music.PlayerService
import com.telnovan.huangmei.tool.music.`PlaybackQueueManager$LoopMode` as LoopMode
import com.telnovan.huangmei.ui.common.TextDisplayActivity
import com.telnovan.huangmei.ui.mscore.MScoreActivity
import com.telnovan.huangmei.ui.search.SearchResActivity
import com.telnovan.huangmei.ui.video.VideoPlayActivity
import com.telnovan.huangmei.utils.MediaFileUtils
import com.telnovan.huangmei.wxapi.MinaUtil
import com.telnovan.huangmei.work.DownloadWorker
import com.telnovan.huangmei.wxapi.WXShareCenter
import kotlinx.coroutines.launch
import unnamed.DownloadCallback
import unnamed.FileUtil
import unnamed.ImageLoadTarget
import unnamed.PlaybackQueueStore
import unnamed.PrefKeys
import unnamed.TransitionUtils
import unnamed.showToast

/**
 * One opera: its header, texts, lyrics, playback, download, sharing and the related operas. It
 * needs the extra "opera_id" (and shows "opera_avatar" at once while the opera loads); without an
 * id it closes. The screen itself is OperaActivityContent's opera branch.
 */
class OperaActivity : BaseActivity() {

    val viewModel: OperaViewModel by lazy {
        ViewModelProvider(this, OperaViewModel.VIEW_MODEL_FACTORY)[OperaViewModel::class.java]
    }

    /** The opera's avatar. The header shows it; WeChat sharing uses what it holds. */
    val avatarView: ImageView by lazy {
        ImageView(mContext).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    }

    /** A small copy of the avatar (100x100), the thumbnail of a shared opera. */
    var headerBitmap: Bitmap? = null

    /** True after loading the opera failed: the screen offers a retry. */
    @JvmField
    val loadingFlag = mutableStateOf(false)

    /** True while the "delete the downloaded file?" dialog is shown. */
    @JvmField
    val unusedFlag = mutableStateOf(false)

    private var downloadCallback: DownloadCallback? = null
    private var loadedCount = 0
    private var failedCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transparentStatusBarFullScreen()
        val operaId = intent.getStringExtra("opera_id")
        if (operaId == null) {
            finish()
            return
        }
        val passAvatar = intent.getStringExtra("opera_avatar")
        if (!passAvatar.isNullOrEmpty()) {
            Glide.with(this).load(passAvatar).into(avatarTarget())
        }

        setContent { OperaActivityContent(this, 1).invoke(currentComposer, 0) }

        lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                // A new load result: bind the opera once, or offer a retry after a failure.
                if (state.loadCount != loadedCount) {
                    loadedCount = state.loadCount
                    state.opera?.let { onOperaLoaded(it, passAvatar) }
                }
                if (state.errorCount != failedCount) {
                    failedCount = state.errorCount
                    loadingFlag.value = true
                }
            }
        }
        // Clears the retry flag and loads the opera named by "opera_id".
        OperaLoadAction(this, 2).invoke()
    }

    /**
     * The avatar is loaded again only when the record's differs from the one passed in; the
     * related operas are fetched for the queue, and the opera plays (from the download when
     * there is one).
     */
    private fun onOperaLoaded(opera: Opera, passAvatar: String?) {
        if (!opera.avatar.isNullOrEmpty() && (opera.avatar != passAvatar || headerBitmap == null)) {
            Glide.with(this).load(opera.avatar).into(avatarTarget())
        }
        viewModel.selectedOpera.value = opera
        FetchRelatedOperasTask(this, opera).run()
        if (!OperaViewModel.isOperaPlaying(opera)) {
            viewModel.playOpera(opera, viewModel.isDownloaded(opera))
        }
    }

    /** The Glide target that shows a loaded avatar here and keeps its share thumbnail. */
    private fun avatarTarget(): Target<Drawable> = ImageLoadTarget<Drawable>(this, 4)

    private fun currentOpera(): Opera? = viewModel.uiState.value.opera

    /** Pauses the opera when it is the one playing; otherwise starts it. */
    fun togglePlayback() {
        val opera = viewModel.selectedOpera.value ?: currentOpera() ?: return
        if (OperaViewModel.isOperaPlaying(opera)) {
            PlayerService.pause(mContext)
        } else {
            viewModel.playOpera(opera, viewModel.isDownloaded(opera))
        }
    }

    /** Plays [opera] from its start (from the download when there is one). */
    fun playOpera(opera: Opera) {
        viewModel.selectedOpera.value = opera
        viewModel.playOpera(opera, viewModel.isDownloaded(opera))
    }

    /** Moves playback to [fraction] (0..1) of the track. */
    fun seekTo(fraction: Float) {
        val intent = Intent(mContext, PlayerService::class.java)
        intent.action = PlayerService.ACTION_SEEK_TO
        // The player expects the position as a whole percentage.
        intent.putExtra(PlayerService.EXTRA_SEEK_TO, (fraction * 100f).toInt())
        PlayerService.sendCommand(mContext, intent)
    }

    /** Switches between single-track loop and playing on through the queue. */
    fun toggleLoop() {
        val single = !viewModel.isSingleLoop.value
        viewModel.isSingleLoop.value = single
        PlaybackQueueStore.holder.setLoopMode(if (single) LoopMode.SINGLE else LoopMode.LIST)
        AppPreferences.set(PrefKeys.LOOP_MODE, (if (single) LoopMode.SINGLE else LoopMode.LIST).ordinal)
        PlayerService.sendCommand(mContext, Intent(mContext, PlayerService::class.java).setAction(PlayerService.ACTION_SET_LOOP_MODE))
        showToast(if (single) "已设置成单曲循环" else "已取消循环")
    }

    fun playNext() {
        PlayerService.next(mContext)
    }

    /**
     * Downloads the opera: from Android 10 into the Music collection through the download
     * manager, below it into the app's download folder through DownloadWorker.
     */
    fun download(opera: Opera) {
        val url = opera.url
        if (url.isNullOrEmpty()) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            viewModel.isBusy.value = true
            // Kept in a field: the download only holds its callback weakly.
            val callback = DownloadCallback { uri ->
                runOnUiThread {
                    viewModel.isBusy.value = false
                    if (uri != null) {
                        viewModel.setPlaybackState(unnamed.LocalSource)
                        showToast("下载完成")
                    }
                }
            }
            downloadCallback = callback
            MediaFileUtils.downloadFile(MediaFileUtils.buildFileName(opera), Uri.parse(url), callback, mContext)
        } else {
            val fileName = "${opera.title}-${opera.artist}.mp3".replace(" ", "")
            DownloadWorker.enqueue(mContext, url, FileUtil.localPath(fileName))
        }
    }

    /** Asks whether the downloaded file should go. */
    fun confirmDelete() {
        unusedFlag.value = true
    }

    /** Removes the downloaded copy; playback then streams again. */
    fun deleteDownloaded() {
        unusedFlag.value = false
        val opera = currentOpera() ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val uri = MediaFileUtils.findAudioUri(mContext, MediaFileUtils.buildFileName(opera))
            val deleted = uri != null && MediaFileUtils.deleteMedia(mContext, uri)
            if (deleted) {
                showToast("删除成功")
                viewModel.setPlaybackState(unnamed.StreamSource)
            } else {
                showToast("删除失败，请稍后重试")
            }
        } else {
            val fileName = "${opera.title}-${opera.artist}.mp3".replace(" ", "")
            if (FileUtil.delete(FileUtil.localPath(fileName))) {
                showToast("已删除")
                viewModel.setPlaybackState(unnamed.StreamSource)
            } else {
                showToast("文件不存在")
            }
        }
    }

    /** The lyric lines: the comma-separated lyricString. Empty when the opera has none. */
    fun lyricLines(opera: Opera): List<String> {
        val text = opera.lyricString
        return if (text.isNullOrEmpty()) emptyList() else text.split(",")
    }

    /** Opens all lyrics: the title and a blank line go first. Does nothing without lyrics. */
    fun openLyrics(opera: Opera) {
        val lines = lyricLines(opera)
        if (lines.isEmpty()) return
        val all = ArrayList<String>()
        all.add(opera.displayTitle())
        all.add(" \n")
        all.addAll(lines)
        startActivity(Intent(mContext, SimpleLyricActivity::class.java).putExtra("lyrics", all))
    }

    /** Shows the whole description; stored "\n" sequences become line breaks. */
    fun openDesc(opera: Opera) {
        val desc = opera.desc ?: return
        startActivity(Intent(mContext, TextDisplayActivity::class.java).putExtra("text_content", desc.replace("\\n", "\n")))
    }

    fun openScore(opera: Opera) {
        val scoreId = opera.scoreId
        if (scoreId.isNullOrEmpty()) return
        startActivity(Intent(mContext, MScoreActivity::class.java).putExtra("MUSIC_SCORE_ID", scoreId))
    }

    /** Search results for [keyword]; nothing for an empty one. */
    fun search(keyword: String?) {
        if (keyword.isNullOrBlank()) return
        startActivity(Intent(mContext, SearchResActivity::class.java).putExtra("keyword", keyword))
    }

    /** A related opera was tapped: it becomes the selected queue item, which plays it. */
    fun onRelatedClick(opera: Opera) {
        val index = viewModel.uiState.value.operas.indexOf(opera)
        if (index >= 0) viewModel.selectedItem.value = index
    }

    fun onFabAction(action: OperaFabAction) {
        val opera = currentOpera() ?: return
        when (action) {
            OperaFabAction.SHARE_WECHAT -> MinaUtil.share(mContext, MinaUtil.ResType.OPERA, opera)
            OperaFabAction.SHARE_MOMENT -> WXShareCenter.Companion.getInstance(mContext).shareWebPageToMoment(
                opera.artist + " 《" + opera.playName + "》", opera.url, opera.avatar, opera.title
            )
            OperaFabAction.OPEN_VIDEO -> {
                val videoId = opera.videoUrlWeb
                if (videoId.isNullOrEmpty()) showToast("暂无视频") else VideoPlayActivity.openVideoById(this, videoId)
            }
            OperaFabAction.SHARE_QQ -> shareByQq(opera)
            OperaFabAction.RELATED_IMAGE -> search(opera.playName ?: opera.title)
        }
    }

    /** Sends the opera's title, singers and link to QQ; tells when QQ is not installed. */
    private fun shareByQq(opera: Opera) {
        val text = opera.title + "\n" + opera.artist + " 《" + opera.playName + "》\n" + opera.url
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
            .setPackage("com.tencent.mobileqq")
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showToast("您还没有安装QQ")
        }
    }

    /** The system share sheet with the opera's title, singers and link. */
    fun share(opera: Opera) {
        val text = opera.title + " " + opera.artist + "\n" + opera.url
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(intent, opera.title))
    }

    override fun onDestroy() {
        hideLoading()
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_STATE = 0

        /**
         * Opens the opera [objectId]. An empty id only shows a toast. The shared view is used for
         * the hero transition only when there is an avatar.
         */
        @JvmStatic
        fun start(context: Context, objectId: String?, avatarUrl: String?, sharedView: View?) {
            if (TextUtils.isEmpty(objectId)) {
                context.showToast("打开失败，请稍后重试")
                return
            }
            val intent = Intent(context, OperaActivity::class.java)
            intent.putExtra("opera_id", objectId)
            intent.putExtra("opera_avatar", avatarUrl)
            TransitionUtils.startActivity(context, intent, if (TextUtils.isEmpty(avatarUrl)) null else sharedView)
        }
    }
}
