/*
 * Shows one Acc, picked by the "acc_id" intent extra, and plays it through PlayerService. onCreate
 * binds the views, then a coroutine runs viewModel.queryForLyric() before bindData fills in the
 * title, description, lyrics, provider and panels and starts playback. onResume repeats the
 * download check and playback choice when the user comes back to the screen. A local copy is
 * played when one exists (a MediaStore URI on Android 10 and up, a file path below), otherwise the
 * Acc's url; nothing is restarted when PlayerService already plays this Acc. A local broadcast
 * receiver, registered in onCreate and removed in onDestroy, feeds play state, progress, buffering
 * and download progress back into the views.
 */
package com.telnovan.huangmei.mvvm.acc

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.a
import com.couplower.qin.R
import com.telnovan.huangmei.framework.DownloadService
import com.telnovan.huangmei.music.PlayerService
import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter
import com.telnovan.huangmei.mvvm.lyric.SimpleLyricActivity
import com.telnovan.huangmei.mvvm.mscore.MScoreActivity
import com.telnovan.huangmei.ui.OperaActivity
import com.telnovan.huangmei.wxapi.MinaUtil

import kotlinx.coroutines.launch

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

import unnamed.AccViewModel
import unnamed.BasePageActivity
import unnamed.bindItemDecoration
import unnamed.deleteLocalFile
import unnamed.deleteMediaFile
import unnamed.downloadToMediaStore
import unnamed.getDownloadPath
import unnamed.getDownloadedPath
import unnamed.getFileName
import unnamed.loadImage
import unnamed.localizeText
import unnamed.prepareActivity
import unnamed.queryDownloadUri
import unnamed.toast

@SuppressLint("SetTextI18n")
class AccActivity : BasePageActivity(), SeekBar.OnSeekBarChangeListener {
    private lateinit var playButton: ImageView
    private lateinit var totalTime: TextView
    private lateinit var playedTime: TextView
    private lateinit var lyricsList: RecyclerView
    private lateinit var progressBar: ProgressBar
    private lateinit var downloadedInWifiLayout: LinearLayout
    private lateinit var downloadText: TextView
    private lateinit var seekBar: SeekBar
    private lateinit var adapter: SimpleBrvahAdapter
    private lateinit var viewModel: AccViewModel
    /**
     * These lazy views are looked up on first use, so that first use must come after
     * setContentView in onCreate.
     */
    private val loopButton by lazy { findViewById<ImageView>(R.id.iv_loop) }
    private val descView by lazy { findViewById<TextView>(R.id.tv_desc) }
    /**
     * Holds the last seek position the user picked. The receiver's programmatic seekBar updates
     * arrive with fromUser false, so they never overwrite it.
     */
    private var progress = 0
    /**
     * Local download path for the Acc's file name. It stays empty until bindData or onResume
     * computes it, and it is used for playback, download and delete below Android 10.
     */
    private var filePath: String = ""

    /**
     * Flips the single-loop flag stored on PlayerService rather than on this screen, so the
     * setting is shared. onResume reads it again to keep the icon in step.
     */
    fun changeLoop(view: View) {
        PlayerService.singleLoop = !PlayerService.singleLoop
        if (PlayerService.singleLoop) {
            loopButton.setImageResource(com.telnovan.huangmei.R.drawable.ic_loop_one)
            mContext.toast("已设置成单曲循环")
        } else {
            loopButton.setImageResource(com.telnovan.huangmei.R.drawable.ic_loop_no)
            mContext.toast("已取消循环")
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(mContext, R.color.colorPrimary)
        window.navigationBarColor = ContextCompat.getColor(mContext, R.color.transparent)
        setContentView(R.layout.activity_acc)
        playButton = findViewById(R.id.iv_play)
        totalTime = findViewById(R.id.tv_time_total)
        playedTime = findViewById(R.id.tv_time_played)
        lyricsList = findViewById(R.id.rv_acc_lyrics)
        progressBar = findViewById(R.id.cpb)
        downloadedInWifiLayout = findViewById(R.id.ll_downloaded_in_wifi)
        downloadText = findViewById(R.id.tv_download)
        seekBar = findViewById(R.id.seekbar)
        // The background loads straight away from the avatar passed in the intent. bindData later
        // loads the Acc's own avatar only when it is different.
        val avatarUrl = intent.getStringExtra("acc_avatar") ?: ""
        if (!avatarUrl.isBlank())
            a.b(this).d(this).e(avatarUrl).g().H(findViewById<ImageView>(R.id.iv_bg))
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar!!.m(true)
        setupToolbarPadding()
        viewModel = AccViewModel()
        val accId = intent.getStringExtra("acc_id") ?: ""
        viewModel.acc = Acc().also { it.objectId = accId }
        // A blank id closes the screen without a query. Otherwise bindData runs only after
        // queryForLyric returns, and the lifecycleScope coroutine is cancelled if the activity is
        // destroyed first.
        if (!accId.isBlank())
            lifecycleScope.launch {
                viewModel.queryForLyric()
                bindData()
            }
        else finish()
        // Registration still runs after finish() above, so it always pairs with the unregister in
        // onDestroy.
        val intentFilter = IntentFilter()
        intentFilter.addAction("hmm_download_progress")
        intentFilter.addAction("hmm_play_progress")
        intentFilter.addAction("hmm_play_pause")
        intentFilter.addAction("hmm_buffering_update")
        intentFilter.addAction("action_opera_finish")
        LocalBroadcastManager.getInstance(mContext).registerReceiver(
            receiver, intentFilter
        )
        prepareActivity(ctx)
        afterSetup()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_acc, menu)
        return true
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(receiver)
        super.onDestroy()
    }

    /**
     * Any item other than share or the error entry closes the screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_share) {
            MinaUtil.shareMina(ctx, data = viewModel.acc)
        } else if (item.itemId == R.id.action_ec) {
            showErrorDialog(4, viewModel.acc.objectId)
        } else finish()
        return true
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            this.progress = progress
        }
    }

    /**
     * Nothing starts while the url is null or empty; bindData makes the same choice once the query
     * has filled in the Acc. When PlayerService already plays this Acc, playback is left alone so
     * returning here does not restart it.
     */
    override fun onResume() {
        super.onResume()
        if (viewModel.acc.url.isNullOrEmpty()) return
        if (!isCurrentAcc()) {
            filePath = getDownloadPath(viewModel.acc.getFileName())
            // On Android 10 and up, a MediaStore lookup by file name decides whether a local copy
            // exists. Below that, any non-empty path from getDownloadedPath counts as downloaded.
            val isDownloaded = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                queryDownloadUri(ctx, viewModel.acc.getFileName()) != null
            } else {
                getDownloadedPath(viewModel.acc.getFileName()).isNotEmpty()
            }
            if (isDownloaded) {
                downloadedInWifiLayout.visibility = View.VISIBLE
                downloadText.visibility = View.GONE
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    PlayerService.playAcc(
                        mContext, queryDownloadUri(ctx, viewModel.acc.getFileName()).toString(),
                        viewModel.acc
                    )
                } else PlayerService.playAcc(mContext, filePath, viewModel.acc)
            } else {
                downloadedInWifiLayout.visibility = View.GONE
                downloadText.visibility = View.VISIBLE
                PlayerService.playAcc(mContext, viewModel.acc.url, viewModel.acc)
            }
        }
        // This runs even when this Acc is current, so the loop icon follows changes made on other
        // screens.
        if (PlayerService.singleLoop) loopButton.setImageResource(com.telnovan.huangmei.R.drawable.ic_loop_one)
        else loopButton.setImageResource(com.telnovan.huangmei.R.drawable.ic_loop_no)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

    /**
     * Seeks once when the drag ends, using the value onProgressChanged stored, not every position
     * along the way.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        PlayerService.seekTo(mContext, progress)
    }

    companion object {
        const val FLAG_NONE = 0

        @JvmStatic
        private fun onDownloadClick(activity: AccActivity) {
            activity.downloadMe()
        }

        @JvmStatic
        private fun openScore(activity: AccActivity) {
            val intent = Intent(activity.mContext, MScoreActivity::class.java)
            intent.putExtra("MUSIC_SCORE_ID", activity.viewModel.acc.scoreId)
            activity.mContext.startActivity(intent)
        }

        @JvmStatic
        private fun stopPlayback(activity: AccActivity) {
            PlayerService.switchPlayState(activity.mContext)
        }

        @JvmStatic
        private fun openOpera(activity: AccActivity) {
            // Toggles playback before opening the opera page and passes the original-avatar view
            // along. The !! calls depend on bindData attaching this click only when opera has an
            // objectId and is not deleted.
            PlayerService.switchPlayState(activity.mContext)
            OperaActivity.start(
                activity.mContext, activity.viewModel.acc.opera!!.objectId,
                activity.viewModel.acc.opera!!.avatar,
                activity.findViewById<View>(R.id.iv_original_avatar)
            )
        }

        @JvmStatic
        private fun openLyrics(activity: AccActivity) {
            // Nothing opens while lyrics is null. The list is the title, then a newline entry,
            // then each lyric line: title T with lines [a, b] gives [T, "\n", a, b].
            activity.viewModel.acc.lyrics?.let { lyrics ->
                val list = arrayListOf(activity.viewModel.acc.title, "\n")
                list.addAll(lyrics)
                val intent = Intent(activity.mContext, SimpleLyricActivity::class.java)
                intent.putExtra("lyrics", list)
                activity.mContext.startActivity(intent)
            }
        }

        @JvmStatic
        private fun showDeleteConfirm(activity: AccActivity) {
            // Only the positive button deletes. Cancel, or dismissing the dialog, leaves the file
            // alone.
            AlertDialog.Builder(activity.mContext)
                .setTitle(activity.getString(R.string.confirm_delete_downloaded))
                .setCancelable(true)
                .setNegativeButton(activity.getString(R.string.cancel), null).setPositiveButton(
                    activity.getString(R.string.confirm)
                ) { _, _ ->
                    activity.deleteDownload()
                }.show()
        }
    }

    /**
     * The views used here are assigned in onCreate before registration. Only the adapter is
     * created later, in bindData, so it alone needs the isInitialized check before a buffering
     * update.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "hmm_buffering_update" ->
                    if (this@AccActivity::adapter.isInitialized) adapter.notifyDataSetChanged()

                "hmm_download_progress" ->
                    progressBar.progress = intent.getIntExtra("progress", 0)

                "hmm_play_pause" -> {
                    // Play state and progress broadcasts for another Acc are ignored; return
                    // leaves onReceive.
                    if (!isCurrentAcc()) return
                    if (intent.getBooleanExtra("playing", false))
                        playButton.setImageResource(R.drawable.ic_pause)
                    else playButton.setImageResource(R.drawable.ic_play)
                }

                "hmm_play_progress" -> {
                    if (!isCurrentAcc()) return
                    totalTime.text = intent.getStringExtra("total")
                    playedTime.text = intent.getStringExtra("played")
                    seekBar.progress = intent.getIntExtra("progress", 0)
                }

                "action_opera_finish" -> finish()
            }
        }
    }

    /**
     * True when the Acc stored under "acc" in PlayerService.playingData has this screen's
     * objectId. A missing map, or an entry that is not an Acc, gives null, which never equals a
     * non-null objectId.
     */
    private fun isCurrentAcc() =
        (PlayerService.playingData?.get("acc") as? Acc)?.objectId == viewModel.acc.objectId

    /**
     * 下载唱段文件，Android 10 以下需先获得存储权限
     */
    @AfterPermissionGranted(101)
    private fun downloadMe() {
        // Android 10 and up writes through MediaStore without asking for permission. The progress
        // bar replaces both download views, and the callback swaps it for the downloaded layout.
        // Below Android 10 the storage permission is checked first. If it has to be requested,
        // EasyPermissions calls this method again through @AfterPermissionGranted(101) once it is
        // granted, so the request code here must stay 101.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            progressBar.visibility = View.VISIBLE
            downloadedInWifiLayout.visibility = View.GONE
            downloadText.visibility = View.GONE
            val acc = viewModel.acc
            downloadToMediaStore(
                acc.getFileName(), Uri.parse(acc.url), {
                    progressBar.visibility = View.GONE
                    downloadedInWifiLayout.visibility = View.VISIBLE
                }, ctx
            )
        } else {
            if (EasyPermissions.hasPermissions(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                val url = viewModel.acc.url
                // With no url there is nothing to fetch. Otherwise the file is written to
                // filePath, which bindData sets before the download click is attached.
                if (url.isNullOrEmpty()) return
                DownloadService.startDownload(mContext, url, filePath, false)
            } else EasyPermissions.requestPermissions(
                this,
                "请允许${getString(R.string.app_name)}访问存储卡以下载唱段文件",
                101,
                "android.permission.WRITE_EXTERNAL_STORAGE"
            )
        }
    }

    private fun bindData() {
        title = localizeText(viewModel.acc.title)
        viewModel.acc.desc.takeIf { it.isNotEmpty() }?.let { desc ->
            descView.visibility = View.VISIBLE
            descView.text = localizeText(desc)
        } ?: run {
            descView.visibility = View.GONE
        }

        // 歌词列表
        viewModel.acc.lyrics = try {
            // Lyric lines are split on commas after localizing: "a,b" gives [a, b], and an empty
            // string gives one empty line. If the split result cannot be cast to ArrayList, the
            // catch leaves lyrics empty.
            localizeText(viewModel.acc.lyricString).split(",") as ArrayList<String>
        } catch (e: ClassCastException) {
            ArrayList()
        }

        // Each lyric line becomes one row, and tapping any row opens the full lyrics screen.
        adapter = SimpleBrvahAdapter(R.layout.item_acc_lyric, viewModel.acc.lyrics)
        lyricsList.adapter = adapter
        lyricsList.bindItemDecoration(1)
        adapter.setOnItemClickListener { _, _, _ ->
            openLyrics(this)
        }
        filePath = getDownloadPath(viewModel.acc.getFileName())
        // Same download check and playback choice as onResume. It is skipped when PlayerService is
        // already playing this Acc.
        if (!isCurrentAcc()) {
            filePath = getDownloadPath(viewModel.acc.getFileName())
            val isDownloaded = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                queryDownloadUri(ctx, viewModel.acc.getFileName()) != null
            } else {
                getDownloadedPath(viewModel.acc.getFileName()).isNotEmpty()
            }
            if (isDownloaded) {
                findViewById<LinearLayout>(R.id.ll_downloaded_in_wifi).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_download).visibility = View.GONE
                PlayerService.playAcc(
                    mContext, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        queryDownloadUri(ctx, viewModel.acc.getFileName()).toString()
                    } else filePath, viewModel.acc
                )
            } else {
                findViewById<LinearLayout>(R.id.ll_downloaded_in_wifi).visibility = View.GONE
                findViewById<TextView>(R.id.tv_download).visibility = View.VISIBLE
                PlayerService.playAcc(
                    mContext, viewModel.acc.url, viewModel.acc
                )
            }
        }

        // The user's displayName takes priority over the provider string. With neither, the text
        // stays as the layout set it.
        if (viewModel.acc.user != null) {
            findViewById<TextView>(R.id.tv_provider).text =
                "提供者:" + viewModel.acc.user!!.displayName
        } else if (viewModel.acc.provider.isNotEmpty()) {
            findViewById<TextView>(R.id.tv_provider).text =
                "提供者:" + viewModel.acc.provider
        }

        // Click handlers are attached only after the data is bound, so download, delete and seek
        // cannot run before filePath and the Acc are ready.
        findViewById<ImageView>(R.id.iv_play).setOnClickListener { stopPlayback(this) }
        findViewById<TextView>(R.id.tv_download).setOnClickListener { onDownloadClick(this) }
        findViewById<SeekBar>(R.id.seekbar).setOnSeekBarChangeListener(this)
        findViewById<LinearLayout>(R.id.ll_downloaded_in_wifi).setOnClickListener { showDeleteConfirm(this) }
        val avatarUrl = intent.getStringExtra("acc_avatar") ?: ""
        val avatarLink = viewModel.acc.avatar
        // Skipped when the Acc's avatar matches the one onCreate already loaded from the intent.
        if (!avatarLink.isBlank() && avatarLink != avatarUrl)
            findViewById<ImageView>(R.id.iv_bg).loadImage(avatarLink)
        viewModel.acc.opera?.run {
            // The original panel is shown and made clickable only for an opera that has an
            // objectId and is not deleted. A null opera hides it as well.
            if (objectId != null && !isDeleted) {
                findViewById<LinearLayout>(R.id.ll_original_panel).visibility = View.VISIBLE
                viewModel.acc.opera?.avatar?.let { avt ->
                    findViewById<ImageView>(R.id.iv_original_avatar).loadImage(avt)
                }
                findViewById<LinearLayout>(R.id.ll_original_panel).setOnClickListener { openOpera(this@AccActivity) }
            } else findViewById<LinearLayout>(R.id.ll_original_panel).visibility = View.GONE
        } ?: run { findViewById<LinearLayout>(R.id.ll_original_panel).visibility = View.GONE }
        // The score panel appears only for a non-empty scoreId, which openScore passes on as
        // "MUSIC_SCORE_ID".
        if (viewModel.acc.scoreId.isNotEmpty()) {
            findViewById<LinearLayout>(R.id.ll_msc).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_msc).setOnClickListener { openScore(this) }
        } else findViewById<LinearLayout>(R.id.ll_msc).visibility = View.GONE
    }

    private fun deleteDownload() {
        // On Android 10 and up, a missing MediaStore entry counts as a failed delete. Below that,
        // a false result from deleteLocalFile is reported as the file not existing. Only a
        // successful delete brings the download text back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val ret = queryDownloadUri(ctx, viewModel.acc.getFileName())?.let {
                deleteMediaFile(ctx, it)
            } ?: false
            if (ret) {
                mContext.toast("删除成功")
                downloadText.visibility = View.VISIBLE
                downloadedInWifiLayout.visibility = View.GONE
            } else mContext.toast("删除失败")
        } else if (deleteLocalFile(filePath)) {
            mContext.toast("已删除")
            downloadedInWifiLayout.visibility = View.GONE
            downloadText.visibility = View.VISIBLE
        } else mContext.toast("文件不存在")
    }
}
