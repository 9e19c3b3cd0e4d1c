/*
 * Abstract activity base that loads one rewarded video ad, plays it on request and reports
 * progress through updateRewardAdState. loadRewardAd first checks AdUtil.canShowAd, then requests
 * an ad through adNative using adSlot. A cached ad is stored in rewardVideoAd and marked READY,
 * while a load error marks FAILED and goes to rewardAdLoadFailed. showRewardAd plays whatever ad
 * is stored, and a valid reward callback marks GIVEN through onRewardGiven. Subclasses customise
 * the open hooks.
 */
package com.telnovan.huangmei.ads

import android.os.Bundle
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.telnovan.huangmei.utils.SysUtil

abstract class BaseAwardAdActivity : BaseAdFrameActivity() {

    val adNative = TTAdSdk.getAdManager().createAdNative(this)

    /**
     * Built once when the activity is constructed, so the code id from AdUtil.getRewardCodeId is
     * read only then; the mediation extras attach a custom data string per network key.
     */
    val adSlot = AdSlot.Builder().setCodeId(AdUtil.getRewardCodeId())
        .setOrientation(TTAdConstant.VERTICAL)
        .setMediationAdSlot(
            MediationAdSlot.Builder()
                .setExtraObject("pangle", "pangleRewardCustomData")
                .setExtraObject("gdt", "gdtRewardCustomData")
                .setExtraObject("baidu", "baiduRewardCustomData")
                .build()
        )
        .build()

    @JvmField
    var rewardVideoAd: TTRewardVideoAd? = null

    override fun onAdStateChanged(allReady: Boolean) {

    }

    open fun loadRewardAd() {
        // When ads are not allowed, no request is sent and the reward state is left unchanged.
        if (!AdUtil.canShowAd(this)) return
        adNative.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                // The ad is stored here, but READY is only set from the cached callback further
                // down.
                setRewardVideoAd(ad)
            }

            override fun onError(code: Int, message: String) {
                SysUtil.log("奖励广告加载失败: $code $message")
                // FAILED is set before the subclass hook runs, so rewardAdLoadFailed already sees
                // the failed state.
                updateRewardAdState(RewardAdState.FAILED)
                rewardAdLoadFailed(code, message)
            }

            // This overload carries no ad, so only the overload below moves the state to READY.
            override fun onRewardVideoCached() {

            }

            override fun onRewardVideoCached(ad: TTRewardVideoAd) {
                setRewardVideoAd(ad)
                onRewardAdReady()
            }
        })
    }

    fun setRewardVideoAd(ad: TTRewardVideoAd?) {
        this.rewardVideoAd = ad
    }

    /**
     * Subclasses that override this should call super to keep the READY update.
     */
    open fun onRewardAdReady() {
        updateRewardAdState(RewardAdState.READY)
        SysUtil.log("奖励广告已准备就绪")
    }

    open fun showRewardAd() {
        // A new listener is attached before every show; if no ad is stored, both this call and the
        // show call are skipped.
        rewardVideoAd?.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
            override fun onAdShow() {
            }

            override fun onAdVideoBarClick() {
            }

            override fun onAdClose() {
            }

            override fun onVideoComplete() {
            }

            override fun onVideoError() {
            }

            override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
                // An invalid reward is only logged and leaves the reward state unchanged.
                if (!isRewardValid) {
                    SysUtil.log("发送奖励失败")
                    return
                }
                onRewardGiven()
            }

            override fun onSkippedVideo() {
            }

            override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String, errorCode: Int, errorMsg: String) {
            }
        })
        rewardVideoAd?.showRewardVideoAd(this)
    }

    open fun onRewardGiven() {
        SysUtil.log("奖励发放成功")
        // GIVEN is set only after a valid reward arrives, never from closing or skipping the
        // video.
        updateRewardAdState(RewardAdState.GIVEN)
    }

    open fun onRewardSessionEnd() {

    }
}
