/*
 * Adds banner, interstitial and rewarded ads to subclassing activities through three managers,
 * each destroyed before a new one replaces it. Banners and rewards are skipped when isAdFree or
 * isAdDisabled holds, while interstitials are held back until the gap stored under
 * "ad_gap_time_second" has passed since "adTime". A reward must be loaded with showRewardAd before
 * playReward can show it, and onDestroy releases whichever managers exist.
 */
package com.telnovan.huangmei.ads

import android.view.ViewGroup

import com.telnovan.huangmei.R
import com.telnovan.huangmei.utils.DateTimeUtil
import com.telnovan.huangmei.utils.SharedPreferencesUtil
import com.telnovan.huangmei.utils.SysUtil
import com.telnovan.huangmei.utils.isAdFree
import com.telnovan.huangmei.utils.isAdDisabled

/**
 * 穿山甲 广告封装类
 */
abstract class CSJBaseActivity : BaseAdFrameActivity() {

    private var bannerManager: CsjBannerManager? = null
    private var interstitialManager: CsjInterstitialManager? = null
    private var rewardManager: CsjRewardManager? = null

    /**
     * Destroys any earlier banner first, so only one banner manager stays live when the banner is
     * reloaded.
     */
    private fun attachBanner(activity: CSJBaseActivity, container: ViewGroup) {
        if (isAdFree(activity)) return
        if (isAdDisabled(activity)) return
        activity.bannerManager?.destroy()
        activity.bannerManager = CsjBannerManager(activity)
        activity.bannerManager!!.show(container)
    }

    open fun showRewardAd() {
        if (isAdFree(this)) return
        if (isAdDisabled(this)) return
        rewardManager?.destroy()
        rewardManager = CsjRewardManager(this)
        rewardManager!!.load()
    }

    /**
     * Uses the given container, else the view with id bannerContainer, and does nothing when
     * neither exists; the attach is posted to the view so it runs after the current UI work.
     */
    open fun loadBanner(container: ViewGroup?) {
        val group = container ?: findViewById<ViewGroup?>(R.id.bannerContainer) ?: return
        val activity = this
        group.post { attachBanner(activity, group) }

    }

    open fun onAdDismissed() {

    }

    open fun loadDefaultBanner() = loadBanner(null)


    open fun showInterstitial() {
        if (isInterstitialBlocked()) return
        // only show an interstitial once the configured gap since the last ad has passed
        if (!DateTimeUtil.hasIntervalPassed("adTime", SharedPreferencesUtil.getInt(
                "ad_gap_time_second",
                0x3c
            ))) {
            // Logs the configured gap, falling back to 0x3c when the key is unset, next to the
            // milliseconds elapsed since "adTime".
            SysUtil.log(SharedPreferencesUtil.getInt("ad_gap_time_second", 0x3c).toString() + "time too short:" + (System.currentTimeMillis() - SharedPreferencesUtil.getLong("adTime")))
            return
        }
        interstitialManager?.destroy()
        interstitialManager = CsjInterstitialManager(this)
        interstitialManager?.load()
    }

    private fun isInterstitialBlocked(): Boolean {
        return false
    }

    /**
     * Shows only a reward already loaded by showRewardAd; with no earlier load the manager is null
     * and nothing happens.
     */
    open fun playReward() {
        if (isAdFree(this)) return
        if (isAdDisabled(this)) return
        rewardManager?.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        bannerManager?.destroy()
        interstitialManager?.destroy()
        rewardManager?.destroy()
    }

}
