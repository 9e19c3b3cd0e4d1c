/*
 * Activity base that puts a banner express ad into the layout's bannerContainer and shows
 * full-screen interstitials as soon as they are cached. Both ad slots choose their code id from
 * the runtime type of the activity, so a subclass gets its own placement just by being matched in
 * buildBannerSlot or buildInterstitialSlot. Banner loads replace adNative, destroy the previous
 * bannerAd and render the new one. Interstitials are requested whenever onAdStateChanged fires and
 * are shown straight from the cache callback without being stored. onDestroy releases the last
 * banner.
 */
package com.telnovan.huangmei.ads

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.telnovan.huangmei.R
import com.telnovan.huangmei.framework.WebActivity
import com.telnovan.huangmei.mvvm.search.SearchActivity
import com.telnovan.huangmei.mvvm.search.SearchResActivity
import com.telnovan.huangmei.ui.HomeActivity
import com.telnovan.huangmei.ui.OperaActivity
import com.telnovan.huangmei.utils.SysUtil

/**
 * 包含Banner广告和插屏广告
 * */
open class BaseGromoreActivity : BaseAdFrameActivity() {

    /**
     * A var because loadBannerAd replaces it with an instance bound to the activity passed in.
     */
    var adNative = TTAdSdk.getAdManager().createAdNative(this)

    @JvmField
    var bannerAd: TTNativeExpressAd? = null

    /**
     * 构造Banner广告位
     * */
    fun buildBannerSlot(): AdSlot = AdSlot.Builder()
        .setCodeId(
            when (this) {
                is WebActivity -> AdUtil.getWebBannerCodeId()
                is OperaActivity -> AdUtil.getOperaBannerCodeId()
                is SearchActivity -> AdUtil.getSearchBannerCodeId()
                else -> AdUtil.getBannerCodeId()
            }
        )
        .setImageAcceptedSize(1080, 169)
        .build()

    /**
     * 构造插屏广告位
     * */
    fun buildInterstitialSlot(): AdSlot = AdSlot.Builder()
        .setCodeId(
            when (this) {
                is HomeActivity -> AdUtil.getHomeInterstitialCodeId()
                is SearchResActivity -> AdUtil.getSearchResInterstitialCodeId()
                else -> AdUtil.getInterstitialCodeId()
            }
        )
        .setOrientation(TTAdConstant.VERTICAL)
        .setMediationAdSlot(
            MediationAdSlot.Builder()
                .setMuted(false)
                .build()
        )
        .build()

    /**
     * 加载并显示头条Banner广告
     * */
    fun loadBannerAd(activity: Activity) {
        // If the layout has no bannerContainer, this is null and showBannerView never adds the
        // view.
        val container = activity.findViewById<ViewGroup>(R.id.bannerContainer)
        adNative = TTAdSdk.getAdManager().createAdNative(activity)
        // A fresh slot is built on each load; an activity matching none of the three types in
        // buildBannerSlot gets AdUtil.getBannerCodeId(), sized 1080 by 169.
        adNative.loadBannerExpressAd(buildBannerSlot(), object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String?) {
                // Errors are only logged, and any banner already shown stays in place.
                SysUtil.log("banner error: $code, $message")
            }

            // TTNativeExpressAd广告加载完成
            override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                SysUtil.log("banner loaded")
                // A null or empty list is ignored, leaving the previous banner in place.
                if (ads != null && ads.isNotEmpty()) {
                    // The identity check keeps the ad about to be stored from being destroyed if
                    // the same object comes back; any other previous banner is destroyed before it
                    // is replaced.
                    getBannerAd()?.takeIf { it !== ads[0] }?.destroy()
                    setBannerAd(ads[0])
                    // 渲染Banner广告
                    showBannerView(activity, getBannerAd(), container)
                }
            }
        })
    }

    fun getBannerAd() = bannerAd

    fun setBannerAd(ad: TTNativeExpressAd?) {
        bannerAd = ad
    }

    /**
     * 渲染Banner广告位
     * */
    fun showBannerView(act: Activity, ad: TTNativeExpressAd?, group: ViewGroup?) {
        ad?.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdShow(view: View?, type: Int) {
                val manager = ad?.mediationManager
                // Reading showEcpm only when both the manager and showEcpm are non-null avoids a
                // null dereference.
                if (manager != null && manager.showEcpm != null) {
                    val ecpm = manager.showEcpm.ecpm         // 价格信息
                    val sdkName = manager.showEcpm.sdkName   // 广告渠道名称
                    val slotId = manager.showEcpm.slotId     // 广告位
                }
            }

            override fun onAdClicked(view: View?, type: Int) {

            }

            override fun onRenderFail(view: View?, msg: String?, code: Int) {

            }

            override fun onRenderSuccess(view: View?, width: Float, height: Float) {

            }

        })

        ad?.setDislikeCallback(act, object : TTAdDislike.DislikeInteractionCallback {
            override fun onShow() {

            }

            override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                // Picking a dislike reason empties the container, but bannerAd stays set until the
                // next load or onDestroy.
                group?.removeAllViews()
            }

            override fun onCancel() {

            }
        })

        val expressAdView = ad?.expressAdView
        // A null view leaves the container as it was; otherwise old children are removed, so the
        // container holds only this banner.
        if (expressAdView != null) {
            if (group != null) {
                group.removeAllViews()
            }
            group?.addView(expressAdView)
        }
    }

    fun loadInterstitialAd(activity: Activity) {
        // A new ad native object is used per call and the loaded ad is not kept, so every call
        // makes a separate request.
        TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(
            buildInterstitialSlot(), object : TTAdNative.FullScreenVideoAdListener {
                override fun onError(code: Int, message: String?) {
                    SysUtil.log("interstitial error: $code, $message")
                }

                override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                    // Nothing is shown here; display waits for the cached overload that carries
                    // the ad.
                    SysUtil.log("interstitial loaded")
                }

                override fun onFullScreenVideoCached() {
                    SysUtil.log("interstitial cached")
                }

                override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                    SysUtil.log("interstitial cached")
                    // The ad is shown as soon as it is cached, with no separate call from the
                    // caller.
                    showInterstitialFullAd(activity, ad)
                }
            }
        )
    }

    fun showInterstitialFullAd(act: Activity, ad: TTFullScreenVideoAd?) {
        // A null ad, or one whose mediation manager is not ready, is dropped without being shown.
        if (ad != null && ad.mediationManager.isReady) {
            ad.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                override fun onAdShow() {
                    val manager = ad.mediationManager
                    if (manager!=null&&manager.showEcpm!=null) {
                        val ecpm = manager.showEcpm.ecpm         // 价格信息
                        val sdkName = manager.showEcpm.sdkName   // 广告渠道名称
                        val slotId = manager.showEcpm.slotId     // 广告位
                    }
                }

                override fun onAdVideoBarClick() {

                }

                override fun onAdClose() {

                }

                override fun onVideoComplete() {

                }

                override fun onSkippedVideo() {

                }
            })
            ad.showFullScreenVideoAd(act)
        }
    }

    open fun refreshBanner() {
        // Goes through the full load path again, so it creates a new ad native object and replaces
        // the banner.
        loadBannerAd(this)
    }

    override fun onAdStateChanged(allReady: Boolean) {
        // Runs on every notification, whether allReady is true or false, so each state change can
        // request and show another interstitial.
        loadInterstitialAd(this)
    }

    override fun onDestroy() {
        // The base class is torn down first, and then the last stored banner is destroyed.
        super.onDestroy()
        bannerAd?.destroy()
    }
}
