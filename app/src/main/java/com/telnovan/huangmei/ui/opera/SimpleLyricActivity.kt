/*
 * Shows lyric lines passed in the intent and lets the user copy them to the clipboard. When ads
 * are on and a reward ad is ready, copying is offered behind a reward video instead. onCreate
 * reads the lyrics, then either preloads a reward ad or sets adReady at once, and hands the
 * activity to SimpleLyricContent. The ad callbacks change the three mutable states so that the
 * Compose content can react to them.
 */
package com.telnovan.huangmei.ui.opera

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.mutableStateOf
import com.couplower.qin.R
import com.telnovan.huangmei.ads.AdUtil
import com.telnovan.huangmei.ads.BaseAdActivity
import com.telnovan.huangmei.ads.BaseAdFrameActivity
import unnamed.QueryValueHelper
import unnamed.setStatusBarsLight
import unnamed.showToast as toast

class SimpleLyricActivity : BaseAdActivity() {

    lateinit var lyrics: ArrayList<String>
    @JvmField val adReady = mutableStateOf(false)
    @JvmField val rewardAvailable = mutableStateOf(false)
    @JvmField val rewarded = mutableStateOf(false)
    var alertDialog: AlertDialog? = null

    /**
     * The dialog only starts the reward video and copies nothing itself. Otherwise the lines are
     * joined with no separator, followed by a source note naming the app, and then copied.
     */
    fun copyContent() {
        if (AdUtil.isAdOn(this@SimpleLyricActivity) &&
            rewardAdState == BaseAdFrameActivity.RewardAdState.READY) {
            val builder = AlertDialog.Builder(mContext)
            builder.setTitle(getString(R.string.tip))
            builder.setMessage(getString(R.string.will_copy_after_watch_video))
            builder.setCancelable(true)
            builder.setNegativeButton(getString(R.string.cancel)) { _, _ -> }
            builder.setPositiveButton(getString(R.string.watch_video)) { _, _ ->
                showReward()
            }
            alertDialog = builder.create()
            alertDialog?.show()
        } else {
            val txt = StringBuilder(lyrics.joinToString(""))
                .append("\n 【唱词来源于").append(getString(R.string.app_name)).append("App】")
                .toString()
            QueryValueHelper.copyToClipboard(this, txt)
            mContext?.toast(getString(R.string.copied_to_clipboard))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transparentNavigationbar()
        setStatusBarColor(mContext.getColor(R.color.transparent)); setStatusBarsLight(true)

        val data = intent.getStringArrayListExtra("lyrics")
        // Without the "lyrics" extra, lyrics is never initialised, so the activity finishes before
        // setContent could read it.
        if (data == null) { finish(); return }
        lyrics = data

        if (AdUtil.isAdOn(this@SimpleLyricActivity)) {
            preLoadRewardAd()
        } else {
            // With ads off, the content counts as ready at once, and rewardAvailable stays false.
            adReady.value = true
        }

        setContent { SimpleLyricContent(this) }
    }

    override fun rewardAdReady() {
        super.rewardAdReady()
        adReady.value = true
        rewardAvailable.value = true
    }

    override fun rewardSucceed() {
        super.rewardSucceed()
        // Once the reward is earned, the offer is withdrawn and rewarded is set.
        rewardAvailable.value = false
        rewarded.value = true
    }
}
