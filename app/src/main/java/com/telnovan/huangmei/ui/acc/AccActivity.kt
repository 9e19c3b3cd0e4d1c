/*
 * Shows one accompaniment (Acc) by id: onCreate reads the id and a preview avatar from the intent,
 * starts the fetch through AccViewModel and hands the activity to AccScreen, whose screen state
 * lives in the mutable state fields below. When the fetch succeeds, bindAccInfo copies the acc
 * into that state and, unless the player already holds this acc, prepares PlayerService with a
 * local copy if one exists or the remote url otherwise. onResume repeats that local-copy check so
 * the download state and player source stay current. Download, lookup and delete branch on Android
 * 10: at or above it they go through MediaFileUtils, below it through a plain file path and
 * DownloadWorker.
 */
package com.telnovan.huangmei.ui.acc

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.compose.setContent
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.bmob.v3.exception.BmobException
import com.couplower.qin.R
import com.telnovan.huangmei.ads.BaseAdActivity
import com.telnovan.huangmei.data.model.Acc
import com.telnovan.huangmei.data.model.Opera
import com.telnovan.huangmei.tool.music.PlayerService
import com.telnovan.huangmei.ui.mscore.MScoreActivity
import com.telnovan.huangmei.ui.opera.OperaActivity
import com.telnovan.huangmei.ui.opera.SimpleLyricActivity
import com.telnovan.huangmei.utils.MediaFileUtils
import com.telnovan.huangmei.work.DownloadWorker
import kotlinx.coroutines.launch
import unnamed.AccFiles
import unnamed.AudioPage
import unnamed.FileUtil
import unnamed.DownloadCallback
import unnamed.DownloadProgress
import unnamed.GsonHolder as JsonUtil
import unnamed.IdGenerator
import unnamed.TextConverter
import unnamed.ToastUtil
import unnamed.TransitionUtils
import unnamed.historyRepository
import unnamed.setNavBarColor as setNextPageNavigationBarColorInt
import unnamed.setStatusBarColor as setStatusColor

class AccActivity : BaseAdActivity() {
    lateinit var viewModel: AccViewModel

    /**
     * Set true when the fetch returns false or throws a BmobException, and back to false after a
     * successful fetch.
     */
    val loadFailed = mutableStateOf(false)
    val title = mutableStateOf("")
    val avatar = mutableStateOf("")
    val description: MutableState<String?> = mutableStateOf(null)
    val provider = mutableStateOf("")
    val opera: MutableState<Opera?> = mutableStateOf(null)
    val hasScore = mutableStateOf(false)
    /**
     * Changed only through setDownloadState: by local-copy checks, download progress events,
     * onDownloadResult and deleteDownload.
     */
    val downloadState = mutableStateOf(DownloadUi.NOT_DOWNLOADED)
    val flagged = mutableStateOf(false)
    /**
     * deleteDownload clears this before it tries to delete, whatever the outcome.
     */
    val deleting = mutableStateOf(false)
    /**
     * Percentage from DownloadProgress events; only values from 0 to 99 are written here.
     */
    val progress = mutableStateOf(0)
    /**
     * Starts from PlayerService.running and then follows AudioPage.playState events while the
     * activity is started.
     */
    val playState = mutableStateOf(PlayerService.running)
    val playing = mutableStateOf(PlayerService.repeatSingle)
    val seekFraction = mutableStateOf(0f)
    /**
     * Null until seekTo stores the requested fraction.
     */
    val seekPosition: MutableState<Float?> = mutableStateOf(null)
    val timeText = mutableStateOf("00:00")
    val subtitle = mutableStateOf("")
    val lyrics = mutableStateOf(listOf<String>())

    /**
     * Banner host, created on first use; onCreate posts showBanner on it after setContent.
     */
    val bannerLayout by lazy {
        FrameLayout(mContext).apply {
            id = R.id.bannerContainer
            setBackgroundColor(Color.parseColor("#D5D5D5"))
        }
    }
    /**
     * Target for the shared-element cover load in onCreate.
     */
    val coverImage by lazy {
        ImageView(mContext).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }
    /**
     * Path of the local copy, derived from AccFiles.fileName; below Android 10 it is the playback
     * source, the DownloadWorker target and the file deleteDownload removes.
     */
    private var localPath = ""
    /**
     * Strong reference to the running download listener.
     */
    private var downloadCallback: DownloadCallback? = null
    private var coverLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusColor(mContext.getColor(R.color.colorPrimary))
        setNextPageNavigationBarColorInt(mContext.getColor(R.color.transparent))
        viewModel = AccViewModel()
        // A missing extra becomes "", which sends onCreate to finish below.
        val accId = intent.getStringExtra("acc_id") ?: ""
        // Only the id is set before the fetch.
        viewModel.acc = Acc().apply { objectId = accId }
        val staged = intent.getStringExtra("acc_avatar") ?: ""
        // The avatar passed by the caller shows at once; bindAccInfo replaces it only with a
        // different, non-blank one.
        avatar.value = staged
        coverLoaded = IdGenerator.loadSharedElement(this, coverImage, null, 0)
        if (accId.isNotBlank()) {
            lifecycleScope.launch {
                try {
                    val loaded = viewModel.fetchAcc()
                    // The fetch may return after the activity is closing, so no state is written
                    // then.
                    if (isFinishing || isDestroyed) return@launch
                    if (loaded) {
                        loadFailed.value = false
                        bindAccInfo()
                    } else {
                        loadFailed.value = true
                    }
                } catch (e: BmobException) {
                    if (!isFinishing && !isDestroyed) {
                        loadFailed.value = true
                    }
                }
            }
            lifecycleScope.launch {
                // Collection stops when the activity drops below STARTED and resumes when it
                // returns.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    AudioPage.playState.events.collect { playState.value = it }
                }
            }
            lifecycleScope.launch {
                // Progress of a DownloadWorker download (below Android 10) of this acc.
                DownloadProgress.flow.collect { event ->
                    if (event.url == viewModel.acc.url) {
                        when {
                            event.progress < 0 -> setDownloadState(DownloadUi.FAILED)
                            event.progress >= 100 -> setDownloadState(DownloadUi.DOWNLOADED)
                            else -> {
                                progress.value = event.progress
                                setDownloadState(DownloadUi.DOWNLOADING)
                            }
                        }
                    }
                }
            }
            setContent { AccScreen(this@AccActivity) }
            // Posted so showBanner runs after the container has been attached and laid out.
            bannerLayout.post { showBanner(bannerLayout) }
        } else {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // The url is empty until the fetch fills the acc, so a resume before that does nothing;
        // bindAccInfo does the first binding.
        if (viewModel.acc.url.isNullOrEmpty()) return
        // If the player already holds this acc, its source is left alone so playback is not reset.
        if (!isCurrentAcc()) {
            localPath = FileUtil.localPath(AccFiles.fileName(viewModel.acc))
            // From Android 10 the copy is looked up in the media store by file name; below it, the
            // file system is checked.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val uri = MediaFileUtils.findAudioUri(ctx, AccFiles.fileName(viewModel.acc))
                if (uri == null) {
                    setDownloadState(DownloadUi.NOT_DOWNLOADED)
                    // With no local copy, the player streams from the remote url.
                    PlayerService.prepare(mContext, viewModel.acc.url, viewModel.acc)
                    playing.value = PlayerService.repeatSingle
                    return
                }
            } else {
                val files = FileUtil.existingPath(AccFiles.fileName(viewModel.acc))
                if (files.isEmpty()) {
                    setDownloadState(DownloadUi.NOT_DOWNLOADED)
                    PlayerService.prepare(mContext, viewModel.acc.url, viewModel.acc)
                    playing.value = PlayerService.repeatSingle
                    return
                }
            }
            setDownloadState(DownloadUi.DOWNLOADED)
            val playPath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // findAudioUri is called a second time to get the source it just found.
                MediaFileUtils.findAudioUri(ctx, AccFiles.fileName(viewModel.acc)).toString()
            } else {
                localPath
            }
            PlayerService.prepare(mContext, playPath, viewModel.acc)
        }
        // Refreshed on every resume, since another screen may have changed the player's repeat
        // flag.
        playing.value = PlayerService.repeatSingle
    }

    private fun isCurrentAcc(): Boolean {
        // Matches on objectId. When nothing is playing, or the entry is not an Acc, the result is
        // false, because the id here is not blank.
        val playingAcc = PlayerService.nowPlaying["acc"] as? Acc
        return playingAcc?.objectId == viewModel.acc.objectId
    }

    fun setDownloadState(ui: DownloadUi) {
        downloadState.value = ui
    }

    /** A download through the download manager ended: [uri] of the saved file, or null. */
    fun onDownloadResult(uri: Uri?) {
        if (uri == null) {
            setDownloadState(DownloadUi.FAILED)
        } else {
            setDownloadState(DownloadUi.DOWNLOADED)
            ToastUtil.show(mContext, "下载完成", ContextCompat.getMainExecutor(mContext))
        }
    }

    fun addToPlaylist() {
        val acc = viewModel.acc
        // addToQueue returns how many entries were added, so 0 means the acc was already queued. A
        // blank url adds nothing and shows the same message.
        val added = if (acc.url.isBlank()) 0 else PlayerService.addToQueue(mContext, listOf(acc.toQueueOpera()))
        val message = if (added > 0) "已加入播放列表" else "已在播放列表中"
        mContext?.let { ToastUtil.show(it, message, ContextCompat.getMainExecutor(it)) }
    }

    fun seekTo(fraction: Float) {
        // Stored first so the screen can show the new position before the player reports it.
        seekPosition.value = fraction
        val intent = Intent(mContext, PlayerService::class.java)
        intent.action = "action_opera_seek_to"
        // The player expects the position as a whole percentage
        intent.putExtra("seek_to", (fraction * 100f).toInt())
        PlayerService.sendCommand(mContext, intent)
    }

    fun pausePlayback() {
        PlayerService.pause(mContext)
    }

    fun download() {
        // From Android 10 the result arrives through the listener. Below it, DownloadWorker saves
        // to localPath and reports through DownloadProgress, which onCreate collects.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setDownloadState(DownloadUi.DOWNLOADING)
            val acc = viewModel.acc
            // Kept in a field: the download only holds its callback weakly.
            val listener = UiThreadPoster(this)
            downloadCallback = listener
            MediaFileUtils.downloadFile(AccFiles.fileName(acc), Uri.parse(acc.url), listener, ctx)
        } else {
            // localPath must already be set by bindAccInfo or onResume, or the worker gets an
            // empty path.
            DownloadWorker.enqueue(mContext, viewModel.acc.url, localPath)
        }
    }

    fun openOpera() {
        // Pause any running playback before opening the Opera page
        PlayerService.pause(mContext)
        // The !! throws a NullPointerException when the acc has no opera.
        val operaId = viewModel.acc.opera!!.objectId
        val operaAvatar = viewModel.acc.opera!!.avatar
        if (TextUtils.isEmpty(operaId)) {
            ToastUtil.show(mContext, "打开失败，请稍后重试", ContextCompat.getMainExecutor(mContext))
            return
        }
        val intent = Intent(mContext, OperaActivity::class.java).apply {
            putExtra("opera_id", operaId)
            putExtra("opera_avatar", operaAvatar)
        }
        // Transition options are built only when there is an avatar to animate into.
        val sharedView = if (TextUtils.isEmpty(operaAvatar)) {
            null
        } else {
            TransitionUtils.getOptions(null)
        }
        TransitionUtils.start(mContext, intent, sharedView)
    }

    fun openScore() {
        val scoreId = viewModel.acc.scoreId
        val intent = Intent(mContext, MScoreActivity::class.java).apply {
            putExtra("MUSIC_SCORE_ID", scoreId)
        }
        TransitionUtils.start(mContext, intent, null)
    }

    fun deleteDownload() {
        deleting.value = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val acc = viewModel.acc
            val uri = MediaFileUtils.findAudioUri(ctx, AccFiles.fileName(acc))
            // No media-store entry counts as a failed delete.
            val deleted = uri?.let { MediaFileUtils.deleteMedia(ctx, it) } ?: false
            if (deleted) {
                mContext?.let { ToastUtil.show(it, "删除成功", ContextCompat.getMainExecutor(it)) }
                setDownloadState(DownloadUi.NOT_DOWNLOADED)
            } else {
                mContext?.let { ToastUtil.show(it, "删除失败", ContextCompat.getMainExecutor(it)) }
            }
        } else {
            // A false result from the delete is reported as a missing file.
            if (FileUtil.delete(localPath)) {
                mContext?.let { ToastUtil.show(it, "已删除", ContextCompat.getMainExecutor(it)) }
                setDownloadState(DownloadUi.NOT_DOWNLOADED)
            } else {
                mContext?.let { ToastUtil.show(it, "文件不存在", ContextCompat.getMainExecutor(it)) }
            }
        }
    }

    fun showLyrics() {
        // Without lyrics nothing opens.
        val accLyrics = viewModel.acc.lyrics ?: return
        // The lyric screen gets the title, then a "\n" entry, then one entry per lyric line.
        val lines = arrayListOf(viewModel.acc.title, "\n")
        lines.addAll(accLyrics)
        val intent = Intent(mContext, SimpleLyricActivity::class.java)
        intent.putExtra("lyrics", lines)
        mContext.startActivity(intent)
    }

    fun bindAccInfo() {
        title.value = TextConverter.convert(viewModel.acc.title)
        // An empty or null description becomes null.
        description.value = viewModel.acc.desc?.takeIf { it.isNotEmpty() }?.let(TextConverter::convert)
        try {
            @Suppress("UNCHECKED_CAST")
            viewModel.acc.lyrics =
                TextConverter.convert(viewModel.acc.lyricString).split(",") as ArrayList<String>
        } catch (e: ClassCastException) {
            viewModel.acc.lyrics = ArrayList()
        }
        lyrics.value = viewModel.acc.lyrics ?: ArrayList()
        // Initialize local path and playback state
        localPath = FileUtil.localPath(AccFiles.fileName(viewModel.acc))
        // Uses the same local-copy check as onResume, but it does not refresh the playing flag.
        if (!isCurrentAcc()) run bindAccInfoPlayback@{
            localPath = FileUtil.localPath(AccFiles.fileName(viewModel.acc))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val uri = MediaFileUtils.findAudioUri(ctx, AccFiles.fileName(viewModel.acc))
                if (uri == null) {
                    setDownloadState(DownloadUi.NOT_DOWNLOADED)
                    PlayerService.prepare(mContext, viewModel.acc.url, viewModel.acc)
                    return@bindAccInfoPlayback
                }
            } else {
                val files = FileUtil.existingPath(AccFiles.fileName(viewModel.acc))
                if (files.isEmpty()) {
                    setDownloadState(DownloadUi.NOT_DOWNLOADED)
                    PlayerService.prepare(mContext, viewModel.acc.url, viewModel.acc)
                    return@bindAccInfoPlayback
                }
            }
            setDownloadState(DownloadUi.DOWNLOADED)
            PlayerService.prepare(mContext, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaFileUtils.findAudioUri(ctx, AccFiles.fileName(viewModel.acc)).toString() else localPath.toString(), viewModel.acc)
        }

        // A linked user's display name is preferred over the plain provider text; with neither, no
        // provider line is shown.
        provider.value = when {
            viewModel.acc.user != null -> "提供者:${viewModel.acc.user!!.displayName}"
            viewModel.acc.provider.isNotEmpty() -> "提供者:${viewModel.acc.provider}"
            else -> ""
        }
        // The opera is exposed only if it has an id and is not marked deleted.
        opera.value = viewModel.acc.opera?.takeIf { it.objectId != null && !it.isDeleted }
        hasScore.value = viewModel.acc.scoreId.isNotEmpty()
        if (viewModel.acc.avatar.isNotBlank() && viewModel.acc.avatar != avatar.value) {
            avatar.value = viewModel.acc.avatar
        }

    }

    /**
     * Saves the acc as Gson JSON under the type "acc". A null id is stored as "".
     */
    fun appendHistory(acc: Acc) {
        lifecycleScope.launch {
            historyRepository.addHistory(acc.objectId ?: "", "acc", JsonUtil.gson().toJson(acc))
        }
    }

    companion object {
        /**
         * Opens the accompaniment [accId]; [avatarUrl] shows at once while it loads. The shared
         * view is used for the hero transition only when there is an avatar.
         */
        @JvmStatic
        fun start(context: android.content.Context, accId: String?, avatarUrl: String?, sharedView: android.view.View?) {
            // An empty id shows a toast and opens nothing.
            if (TextUtils.isEmpty(accId)) {
                ToastUtil.show(context, "打开失败，请稍后重试", ContextCompat.getMainExecutor(context))
                return
            }
            val intent = Intent(context, AccActivity::class.java)
            intent.putExtra("acc_id", accId)
            intent.putExtra("acc_avatar", avatarUrl)
            // Without an avatar there is nothing to animate, so the shared view is dropped.
            TransitionUtils.start(context, intent, if (TextUtils.isEmpty(avatarUrl)) null else sharedView)
        }
    }

    /**
     * Download state shown on the screen; FAILED is set by progress events below 0 and by a null
     * result in onDownloadResult.
     */
    enum class DownloadUi {
        NOT_DOWNLOADED,
        DOWNLOADING,
        DOWNLOADED,
        FAILED
    }
}
