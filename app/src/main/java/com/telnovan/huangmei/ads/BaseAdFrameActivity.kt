/*
 * Base for activities that show rewarded video, interstitial and banner ads. Subclasses must
 * implement the load and show hooks, while the two failure callbacks default to doing nothing.
 */
package com.telnovan.huangmei.ads

import android.view.ViewGroup
import com.telnovan.huangmei.framework.BaseActivity

/**
 * 带广告功能的 Activity 基类
 */
abstract class BaseAdFrameActivity : BaseActivity() {
    /**
     * Starts as INITIAL; nothing in this class changes it, so subclasses move it through READY,
     * GIVEN or FAILED from their reward callbacks.
     */
    var rewardAdState = RewardAdState.INITIAL

    /** 显示激励视频 */
    abstract fun showReward()

    /** 预加载激励视频 */
    abstract fun preLoadRewardAd()

    /** 激励视频加载成功时调用 */
    abstract fun rewardAdReady()

    /** 激励发放成功时调用 */
    abstract fun rewardSucceed()

    /** 激励展示失败时调用 */
    open fun rewardAdFailed(errorCode: Int, message: String?) {}

    /** 激励加载失败时调用 */
    open fun rewardAdLoadFailed(errorCode: Int, message: String?) {}

    /** 显示插屏广告 */
    abstract fun showInterstitial()

    /** 显示Banner广告 */
    abstract fun showBanner()

    /** 在指定容器中显示Banner广告 */
    abstract fun showBanner(container: ViewGroup? = null)

    /** 设置插屏广告 */
    abstract fun setInterstitial(fullScreenInterstitial: Boolean = false)

    enum class RewardAdState {
        INITIAL,
        READY,
        GIVEN,
        FAILED
    }
}
