/*
 * Loads and shows banner, interstitial and reward-video ads from the mimo SDK for an activity. It
 * keeps at most one live ad object of each kind, in the fields bannerAd, interstitialAd and
 * rewardVideoAd. Each load method first runs gate checks: AdUtil.Companion.isAdOn, a non-empty
 * slot id, and for interstitials passedLastIAdTimeCheck. It then destroys the previous ad of that
 * kind, stores a fresh one and starts an asynchronous load whose listener later shows, records or
 * discards it. Listener callbacks compare the field with the ad they were created for, so results
 * from a replaced ad do not overwrite the current one, and the reward flow moves the inherited
 * reward state through INITIAL, READY, FAILED and GIVEN.
 */
package com.telnovan.huangmei.ads;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import com.couplower.qin.R;
import com.miui.zeus.mimo.sdk.ADParams;
import com.miui.zeus.mimo.sdk.BannerAd;
import com.miui.zeus.mimo.sdk.InterstitialAd;
import com.miui.zeus.mimo.sdk.RewardVideoAd;
import com.telnovan.huangmei.data.source.local.AppPreferences;
import com.telnovan.huangmei.framework.SdkInitializerKt;

import unnamed.DebugLog;
import androidx.core.content.ContextCompat;
import unnamed.PrefKeys;
import unnamed.StringConcat;
import unnamed.TextJoin;
import unnamed.TextUtil;
import kotlin.jvm.internal.Intrinsics;

public class BaseAdActivity extends BaseAdFrameActivity {

    public static final int $stable = 8;
    /**
     * Current banner, package-private unlike the other ad fields; set to the newest BannerAd
     * before its load starts and cleared on load failure, render failure, dismissal or onDestroy.
     */
    BannerAd bannerAd;
    /**
     * Newest interstitial being loaded or waiting to be shown; nulled once handed to
     * showInterstitialInternal, on load failure, or in onDestroy.
     */
    private InterstitialAd interstitialAd;
    /**
     * True once the ad now in interstitialAd has finished loading; reset to false whenever a new
     * load starts, and checked together with a non-null interstitialAd before a cached ad is
     * shown.
     */
    private boolean interstitialLoaded;
    /**
     * Newest reward video; only playable together with the inherited reward state, which must be
     * READY before showReward will show it.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * Slot id keyed by the runtime subclass's simple name, so a subclass named, say, MainActivity
     * looks up AdConfig.INSTANCE.getBannerSlotId("MainActivity"); an empty result makes showBanner
     * skip.
     */
    public String getBannerSlotId() {
        return AdConfig.INSTANCE.getBannerSlotId(getClass().getSimpleName());
    }

    /**
     * Same per-subclass lookup as getBannerSlotId but for interstitial slots; used by the
     * one-argument setInterstitial and by showInterstitial's load fallback.
     */
    public String getInterstitialSlotId() {
        return AdConfig.INSTANCE.getInterstitialSlotId(getClass().getSimpleName());
    }

    @Override
    public void onDestroy() {
        // Parent teardown runs first, then each ad still held is destroyed and its field nulled,
        // so late listener callbacks no longer match a current ad and skip their state changes.
        super.onDestroy();
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        bannerAd = null;
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = null;
        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
        }
        rewardVideoAd = null;
    }

    @Override
    public void preLoadRewardAd() {
        if (!AdUtil.Companion.isAdOn(this)) {
            // Every TextUtil.debugLog call in this class is gated on the AD_DEBUG_LOG preference,
            // queried on each call, and receives the application plus its main executor.
            if ((Boolean) AppPreferences.get(PrefKeys.AD_DEBUG_LOG, Boolean.FALSE)) {
                Application application = SdkInitializerKt.getApplication();
                TextUtil.debugLog(application, "[MIMO_AD] RewardVideo preLoad skipped: isAdOn() is false", ContextCompat.getMainExecutor(application));
            }
            return;
        }
        // An empty reward slot id skips the load; unlike the banner and interstitial slots, this
        // id is not looked up per subclass.
        if (AdConfig.INSTANCE.getRewardId().length() == 0) {
            if ((Boolean) AppPreferences.get(PrefKeys.AD_DEBUG_LOG, Boolean.FALSE)) {
                Application application = SdkInitializerKt.getApplication();
                TextUtil.debugLog(application, "[MIMO_AD] RewardVideo preLoad skipped: rewardId is empty", ContextCompat.getMainExecutor(application));
            }
            return;
        }
        String startMessage = TextUtil.concat("[MIMO_AD] RewardVideo preLoad starting (slotId=", AdConfig.INSTANCE.getRewardId(), ")");
        if ((Boolean) AppPreferences.get(PrefKeys.AD_DEBUG_LOG, Boolean.FALSE)) {
            Application application = SdkInitializerKt.getApplication();
            TextUtil.debugLog(application, startMessage, ContextCompat.getMainExecutor(application));
        }
        // Any previous reward ad is destroyed before the replacement is created, whether it was
        // still loading or already ready.
        RewardVideoAd old = rewardVideoAd;
        if (old != null) {
            old.destroy();
        }
        // A READY state referred to the ad just destroyed, so it drops back to INITIAL; FAILED and
        // GIVEN are left as they are until the new load reports.
        if (getRewardAdState() == RewardAdState.READY) {
            setRewardAdState(RewardAdState.INITIAL);
        }
        final RewardVideoAd rewardAd = new RewardVideoAd();
        // The field is set before loadAd so the listener's identity checks can tell this ad from
        // any later replacement.
        rewardVideoAd = rewardAd;
        rewardAd.loadAd(
                new ADParams.Builder().setUpId(AdConfig.INSTANCE.getRewardId()).build(),
                new RewardVideoAd.RewardVideoLoadListener() {
                    @Override
                    public void onAdLoadSuccess() {
                        if ((Boolean) AppPreferences.get(PrefKeys.AD_DEBUG_LOG, Boolean.FALSE)) {
                            Application application = SdkInitializerKt.getApplication();
                            TextUtil.debugLog(application, "[MIMO_AD] RewardVideo onAdLoadSuccess (READY)", ContextCompat.getMainExecutor(application));
                        }
                        // Only the current ad may mark the state READY: if preLoadRewardAd ran
                        // again meanwhile and ad A was replaced by ad B, A's late success is
                        // logged but ignored.
                        if (Intrinsics.areEqual(rewardVideoAd, rewardAd)) {
                            rewardAdReady();
                        }
                    }

                    @Override
                    public void onAdLoadFailed(int code, String msg) {
                        String message = "[MIMO_AD] RewardVideo onAdLoadFailed: code=" + code + ", msg=" + msg;
                        if ((Boolean) AppPreferences.get(PrefKeys.AD_DEBUG_LOG, Boolean.FALSE)) {
                            Application application = SdkInitializerKt.getApplication();
                            TextUtil.debugLog(application, message, ContextCompat.getMainExecutor(application));
                        }
                        // The failed ad is destroyed in every case; the field, state and failure
                        // hooks change only when it is still the current ad, so a stale failure
                        // cannot flip a newer load to FAILED.
                        rewardAd.destroy();
                        if (Intrinsics.areEqual(rewardVideoAd, rewardAd)) {
                            rewardVideoAd = null;
                        } else {
                            return;
                        }
                        setRewardAdState(RewardAdState.FAILED);
                        rewardAdLoadFailed(code, msg);
                        rewardAdFailed(code, msg);
                    }

                    @Override
                    public void onAdRequestSuccess() {
                        if ((Boolean) AppPreferences.get(PrefKeys.AD_DEBUG_LOG, Boolean.FALSE)) {
                            Application application = SdkInitializerKt.getApplication();
                            TextUtil.debugLog(application, "[MIMO_AD] RewardVideo onAdRequestSuccess", ContextCompat.getMainExecutor(application));
                        }
                    }
                });
    }

    @Override
    public void rewardAdReady() {
        setRewardAdState(RewardAdState.READY);
    }

    @Override
    public void rewardSucceed() {
        setRewardAdState(RewardAdState.GIVEN);
    }

    /**
     * Loads an interstitial for slotId and, when andShow is true, shows it as soon as it loads;
     * with andShow false it stays cached for a later showInterstitial. slotId must be non-null,
     * and ads switched off, an empty id or a failed passedLastIAdTimeCheck skip the load before
     * the existing ad is touched.
     */
    public void setInterstitial(final boolean andShow, String slotId) {
        if (!AdUtil.Companion.isAdOn(this)) {
            String message = TextUtil.concat("[MIMO_AD] Interstitial skipped on ", getClass().getSimpleName(), ": isAdOn() is false");
            if ((Boolean) AppPreferences.get(PrefKeys.AD_DEBUG_LOG, Boolean.FALSE)) {
                Application application = SdkInitializerKt.getApplication();
                TextUtil.debugLog(application, message, ContextCompat.getMainExecutor(application));
            }
            return;
        }
        if (slotId.length() == 0) {
            String message = TextUtil.concat("[MIMO_AD] Interstitial skipped on ", getClass().getSimpleName(), ": slotId is empty");
            if ((Boolean) AppPreferences.get(PrefKeys.AD_DEBUG_LOG, Boolean.FALSE)) {
                Application application = SdkInitializerKt.getApplication();
                TextUtil.debugLog(application, message, ContextCompat.getMainExecutor(application));
            }
            return;
        }
        if (!AdUtil.Companion.passedLastIAdTimeCheck()) {
            String message = TextUtil.concat("[MIMO_AD] Interstitial skipped on ", getClass().getSimpleName(), ": frequency cap not passed");
            if ((Boolean) AppPreferences.get(PrefKeys.AD_DEBUG_LOG, Boolean.FALSE)) {
                Application application = SdkInitializerKt.getApplication();
                TextUtil.debugLog(application, message, ContextCompat.getMainExecutor(application));
            }
            return;
        }
        String startMessage = TextUtil.finish(TextUtil.builder("[MIMO_AD] Interstitial starting load on ", getClass().getSimpleName(),
                " (slotId=", slotId, ", andShow="), andShow, ")");
        if ((Boolean) AppPreferences.get(PrefKeys.AD_DEBUG_LOG, Boolean.FALSE)) {
            Application application = SdkInitializerKt.getApplication();
            TextUtil.debugLog(application, startMessage, ContextCompat.getMainExecutor(application));
        }
        // The previous interstitial is destroyed even if it was loaded and never shown, so at most
        // one is pending through this field.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        final InterstitialAd interstitial = new InterstitialAd();
        interstitialAd = interstitial;
        // Cleared so showInterstitial does not treat the new, still loading ad as ready to show.
        interstitialLoaded = false;
        interstitial.loadAd(
                new ADParams.Builder().setUpId(slotId).build(),
                new InterstitialAd.InterstitialAdLoadListener() {
                    @Override
                    public void onAdLoadSuccess() {
                        String message = "[MIMO_AD] Interstitial onAdLoadSuccess on "
                                .concat(BaseAdActivity.this.getClass().getSimpleName());
                        if ((Boolean) AppPreferences.get(PrefKeys.AD_DEBUG_LOG, Boolean.FALSE)) {
                            Application application = SdkInitializerKt.getApplication();
                            TextUtil.debugLog(application, message, ContextCompat.getMainExecutor(application));
                        }
                        // Only the current ad sets interstitialLoaded, so a replaced ad's late
                        // success cannot mark a newer one as loaded.
                        if (Intrinsics.areEqual(interstitialAd, interstitial)) {
                            interstitialLoaded = true;
                        }
                        // Immediate display also needs the activity to be alive; otherwise the
                        // loaded ad stays cached with interstitialLoaded true for a later
                        // showInterstitial.
                        if (andShow && !isFinishing() && !isDestroyed()) {
                            showInterstitialInternal(interstitial);
                        }
                    }

                    @Override
                    public void onAdLoadFailed(int code, String msg) {
                        String message = "[MIMO_AD] Interstitial onAdLoadFailed on "
                                + BaseAdActivity.this.getClass().getSimpleName() + ": code=" + code + ", msg=" + msg;
                        if ((Boolean) AppPreferences.get(PrefKeys.AD_DEBUG_LOG, Boolean.FALSE)) {
                            Application application = SdkInitializerKt.getApplication();
                            TextUtil.debugLog(application, message, ContextCompat.getMainExecutor(application));
                        }
                        // A failed interstitial is destroyed and, if still current, forgotten;
                        // interstitialLoaded is still false from the load start, so
                        // showInterstitial will begin a new load.
                        interstitial.destroy();
                        if (Intrinsics.areEqual(interstitialAd, interstitial)) {
                            interstitialAd = null;
                        }
                    }

                    @Override
                    public void onAdRequestSuccess() {
                        if ((Boolean) AppPreferences.get(PrefKeys.AD_DEBUG_LOG, Boolean.FALSE)) {
                            Application application = SdkInitializerKt.getApplication();
                            TextUtil.debugLog(application, "[MIMO_AD] Interstitial onAdRequestSuccess", ContextCompat.getMainExecutor(application));
                        }
                    }
                });
    }

    /**
     * Shows ad on this activity if it is neither finishing nor destroyed, otherwise destroys it;
     * in both branches the ad stops being the cached interstitialAd when it is the current one.
     */
    private void showInterstitialInternal(final InterstitialAd ad) {
        if (!isFinishing() && !isDestroyed()) {
            // Nulled before showAd so a showInterstitial call while this ad is on screen starts a
            // new load instead of showing the same object again.
            if (Intrinsics.areEqual(interstitialAd, ad)) {
                interstitialAd = null;
            }
            if ((Boolean) AppPreferences.get(PrefKeys.AD_DEBUG_LOG, Boolean.FALSE)) {
                Application application = SdkInitializerKt.getApplication();
                TextUtil.debugLog(application, "[MIMO_AD] showInterstitialInternal: showing ad", ContextCompat.getMainExecutor(application));
            }
            ad.showAd(this, new InterstitialAd.InterstitialAdInteractionListener() {
                @Override
                public void onVideoStart() {
                }

                @Override
                public void onVideoPause() {
                }

                @Override
                public void onVideoResume() {
                }

                @Override
                public void onVideoEnd() {
                }

                @Override
                public void onAdShow() {
                    if ((Boolean) AppPreferences.get(PrefKeys.AD_DEBUG_LOG, Boolean.FALSE)) {
                        Application application = SdkInitializerKt.getApplication();
                        TextUtil.debugLog(application, "[MIMO_AD] Interstitial onAdShow", ContextCompat.getMainExecutor(application));
                    }
                    // The show time is recorded only here, when the interstitial actually appears,
                    // not when it loads or when a show is requested.
                    AdUtil.Companion.updateShowIAdTime();
                }

                @Override
                public void onAdClick() {
                    if ((Boolean) AppPreferences.get(PrefKeys.AD_DEBUG_LOG, Boolean.FALSE)) {
                        Application application = SdkInitializerKt.getApplication();
                        TextUtil.debugLog(application, "[MIMO_AD] Interstitial onAdClick", ContextCompat.getMainExecutor(application));
                    }
                }

                @Override
                public void onAdClosed() {
                    if ((Boolean) AppPreferences.get(PrefKeys.AD_DEBUG_LOG, Boolean.FALSE)) {
                        Application application = SdkInitializerKt.getApplication();
                        TextUtil.debugLog(application, "[MIMO_AD] Interstitial onAdClosed", ContextCompat.getMainExecutor(application));
                    }
                    // The ad is destroyed once closed; the field was already cleared before
                    // showAd, so nothing else in this class still points at it.
                    ad.destroy();
                }

                @Override
                public void onRenderFail(int code, String msg) {
                    String message = "[MIMO_AD] Interstitial onRenderFail: code=" + code + ", msg=" + msg;
                    if ((Boolean) AppPreferences.get(PrefKeys.AD_DEBUG_LOG, Boolean.FALSE)) {
                        Application application = SdkInitializerKt.getApplication();
                        TextUtil.debugLog(application, message, ContextCompat.getMainExecutor(application));
                    }
                    // A render failure also ends this ad's life; no retry or reload is started
                    // from here.
                    ad.destroy();
                }
            });
        } else {
            if ((Boolean) AppPreferences.get(PrefKeys.AD_DEBUG_LOG, Boolean.FALSE)) {
                Application application = SdkInitializerKt.getApplication();
                TextUtil.debugLog(application, "[MIMO_AD] showInterstitialInternal: activity finishing/destroyed, aborting",
                        ContextCompat.getMainExecutor(application));
            }
            // Aborted show: the ad is destroyed rather than kept, and dropped from the field if it
            // was still the cached one.
            ad.destroy();
            if (Intrinsics.areEqual(interstitialAd, ad)) {
                interstitialAd = null;
            }
        }
    }

    /**
     * Loads a banner for slotId and places it in targetContainer, or in the layout's
     * R.id.bannerContainer when targetContainer is null. Ads off, an empty slotId or no container
     * found skip the load and leave any current banner in place.
     */
    public void showBanner(ViewGroup targetContainer, String slotId) {
        if (!AdUtil.Companion.isAdOn(this)) {
            String message = TextUtil.concat("[MIMO_AD] Banner skipped on ", getClass().getSimpleName(), ": isAdOn() is false");
            if ((Boolean) AppPreferences.get(PrefKeys.AD_DEBUG_LOG, Boolean.FALSE)) {
                Application application = SdkInitializerKt.getApplication();
                TextUtil.debugLog(application, message, ContextCompat.getMainExecutor(application));
            }
            return;
        }
        if (slotId.length() == 0) {
            String message = TextUtil.concat("[MIMO_AD] Banner skipped on ", getClass().getSimpleName(), ": slotId is empty");
            if ((Boolean) AppPreferences.get(PrefKeys.AD_DEBUG_LOG, Boolean.FALSE)) {
                Application application = SdkInitializerKt.getApplication();
                TextUtil.debugLog(application, message, ContextCompat.getMainExecutor(application));
            }
            return;
        }
        // findViewById returns null when the current layout has no bannerContainer view, which the
        // next check turns into a logged skip.
        ViewGroup container = targetContainer != null ? targetContainer : (ViewGroup) findViewById(R.id.bannerContainer);
        if (container == null) {
            String message = TextUtil.concat("[MIMO_AD] Banner skipped on ", getClass().getSimpleName(), ": targetContainer not found");
            if ((Boolean) AppPreferences.get(PrefKeys.AD_DEBUG_LOG, Boolean.FALSE)) {
                Application application = SdkInitializerKt.getApplication();
                TextUtil.debugLog(application, message, ContextCompat.getMainExecutor(application));
            }
            return;
        }
        String startMessage = StringConcat.concat("[MIMO_AD] Banner starting load on ", getClass().getSimpleName(), " (slotId=", slotId, ")");
        if ((Boolean) AppPreferences.get(PrefKeys.AD_DEBUG_LOG, Boolean.FALSE)) {
            Application application = SdkInitializerKt.getApplication();
            TextUtil.debugLog(application, startMessage, ContextCompat.getMainExecutor(application));
        }
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        // Final copy of the resolved container so the listener callbacks below can capture it.
        final ViewGroup targetContainer2 = container;
        final BannerAd banner = new BannerAd();
        bannerAd = banner;
        banner.loadAd(
                new ADParams.Builder().setUpId(slotId).build(),
                new BannerAd.BannerLoadListener() {
                    @Override
                    public void onBannerAdLoadSuccess() {
                        // DebugLog.log here and in the abort branch is called without the
                        // AD_DEBUG_LOG check used by the TextUtil.debugLog calls.
                        DebugLog.log("[MIMO_AD] Banner onBannerAdLoadSuccess on "
                                .concat(BaseAdActivity.this.getClass().getSimpleName()));
                        // Shown only while the activity is alive: the container is emptied of any
                        // previous banner view and made visible before showAd attaches the new
                        // one.
                        if (!isFinishing() && !isDestroyed()) {
                            targetContainer2.removeAllViews();
                            targetContainer2.setVisibility(View.VISIBLE);
                            banner.showAd(BaseAdActivity.this, targetContainer2, new BannerAd.BannerInteractionListener() {
                                @Override
                                public void onAdShow() {
                                    if ((Boolean) AppPreferences.get(PrefKeys.AD_DEBUG_LOG, Boolean.FALSE)) {
                                        Application application = SdkInitializerKt.getApplication();
                                        TextUtil.debugLog(application, "[MIMO_AD] Banner onAdShow", ContextCompat.getMainExecutor(application));
                                    }
                                }

                                @Override
                                public void onAdClick() {
                                    if ((Boolean) AppPreferences.get(PrefKeys.AD_DEBUG_LOG, Boolean.FALSE)) {
                                        Application application = SdkInitializerKt.getApplication();
                                        TextUtil.debugLog(application, "[MIMO_AD] Banner onAdClick", ContextCompat.getMainExecutor(application));
                                    }
                                }

                                @Override
                                public void onRenderSuccess() {
                                    if ((Boolean) AppPreferences.get(PrefKeys.AD_DEBUG_LOG, Boolean.FALSE)) {
                                        Application application = SdkInitializerKt.getApplication();
                                        TextUtil.debugLog(application, "[MIMO_AD] Banner onRenderSuccess", ContextCompat.getMainExecutor(application));
                                    }
                                }

                                @Override
                                public void onRenderFail(int code, String msg) {
                                    String message = "[MIMO_AD] Banner onRenderFail: code=" + code + ", msg=" + msg;
                                    if ((Boolean) AppPreferences.get(PrefKeys.AD_DEBUG_LOG, Boolean.FALSE)) {
                                        Application application = SdkInitializerKt.getApplication();
                                        TextUtil.debugLog(application, message, ContextCompat.getMainExecutor(application));
                                    }
                                    // Render failure, dismissal and load failure all empty and
                                    // hide the container with GONE, destroy this banner, and clear
                                    // bannerAd only if it still points to it, so a newer banner
                                    // from another showBanner call is kept.
                                    targetContainer2.removeAllViews();
                                    targetContainer2.setVisibility(View.GONE);
                                    banner.destroy();
                                    if (Intrinsics.areEqual(bannerAd, banner)) {
                                        bannerAd = null;
                                    }
                                }

                                @Override
                                public void onAdDismiss() {
                                    if ((Boolean) AppPreferences.get(PrefKeys.AD_DEBUG_LOG, Boolean.FALSE)) {
                                        Application application = SdkInitializerKt.getApplication();
                                        TextUtil.debugLog(application, "[MIMO_AD] Banner onAdDismiss", ContextCompat.getMainExecutor(application));
                                    }
                                    targetContainer2.removeAllViews();
                                    targetContainer2.setVisibility(View.GONE);
                                    banner.destroy();
                                    if (Intrinsics.areEqual(bannerAd, banner)) {
                                        bannerAd = null;
                                    }
                                }
                            });
                        } else {
                            DebugLog.log("[MIMO_AD] Banner activity finishing/destroyed, aborting show");
                            // Only the banner object is destroyed here; bannerAd keeps referring
                            // to it until onDestroy or the next showBanner replaces it.
                            banner.destroy();
                        }
                    }

                    @Override
                    public void onAdLoadFailed(int code, String msg) {
                        String message = "[MIMO_AD] Banner onAdLoadFailed on "
                                + BaseAdActivity.this.getClass().getSimpleName() + ": code=" + code + ", msg=" + msg;
                        if ((Boolean) AppPreferences.get(PrefKeys.AD_DEBUG_LOG, Boolean.FALSE)) {
                            Application application = SdkInitializerKt.getApplication();
                            TextUtil.debugLog(application, message, ContextCompat.getMainExecutor(application));
                        }
                        // Same teardown as a render failure, applied when nothing loaded at all,
                        // so an empty container does not stay visible.
                        targetContainer2.removeAllViews();
                        targetContainer2.setVisibility(View.GONE);
                        banner.destroy();
                        if (Intrinsics.areEqual(bannerAd, banner)) {
                            bannerAd = null;
                        }
                    }
                });
    }

    @Override
    public void showInterstitial() {
        InterstitialAd cached = interstitialAd;
        if (cached != null && interstitialLoaded) {
            if ((Boolean) AppPreferences.get(PrefKeys.AD_DEBUG_LOG, Boolean.FALSE)) {
                Application application = SdkInitializerKt.getApplication();
                TextUtil.debugLog(application, "[MIMO_AD] showInterstitial: showing cached ad", ContextCompat.getMainExecutor(application));
            }
            showInterstitialInternal(cached);
        } else {
            if ((Boolean) AppPreferences.get(PrefKeys.AD_DEBUG_LOG, Boolean.FALSE)) {
                Application application = SdkInitializerKt.getApplication();
                TextUtil.debugLog(application, "[MIMO_AD] showInterstitial: no cached ad, loading with andShow=true", ContextCompat.getMainExecutor(application));
            }
            setInterstitial(true, getInterstitialSlotId());
        }
    }

    @Override
    public void showReward() {
        DebugLog.log("[MIMO_AD] showReward called (state=" + getRewardAdState() + ")");
        final RewardVideoAd ad = rewardVideoAd;
        if (ad == null || getRewardAdState() != RewardAdState.READY) {
            DebugLog.log("[MIMO_AD] RewardVideo not ready or null, preloading now");
            preLoadRewardAd();
            return;
        }
        // State and field are reset before showAd, so a repeated showReward while this video plays
        // triggers a new preload instead of replaying this ad; the reward itself still arrives
        // through onReward.
        setRewardAdState(RewardAdState.INITIAL);
        if (Intrinsics.areEqual(rewardVideoAd, ad)) {
            rewardVideoAd = null;
        }
        DebugLog.log("[MIMO_AD] RewardVideo showing");
        ad.showAd(this, new RewardVideoAd.RewardVideoInteractionListener() {
            @Override
            public void onVideoStart() {
            }

            @Override
            public void onVideoPause() {
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoSkip() {
            }

            @Override
            public void onPicAdEnd() {
            }

            @Override
            public void onAdPresent() {
                if ((Boolean) AppPreferences.get(PrefKeys.AD_DEBUG_LOG, Boolean.FALSE)) {
                    Application application = SdkInitializerKt.getApplication();
                    TextUtil.debugLog(application, "[MIMO_AD] RewardVideo onAdPresent", ContextCompat.getMainExecutor(application));
                }
            }

            @Override
            public void onAdClick() {
                if ((Boolean) AppPreferences.get(PrefKeys.AD_DEBUG_LOG, Boolean.FALSE)) {
                    Application application = SdkInitializerKt.getApplication();
                    TextUtil.debugLog(application, "[MIMO_AD] RewardVideo onAdClick", ContextCompat.getMainExecutor(application));
                }
            }

            @Override
            public void onAdDismissed() {
                if ((Boolean) AppPreferences.get(PrefKeys.AD_DEBUG_LOG, Boolean.FALSE)) {
                    Application application = SdkInitializerKt.getApplication();
                    TextUtil.debugLog(application, "[MIMO_AD] RewardVideo onAdDismissed", ContextCompat.getMainExecutor(application));
                }
                // The reward ad is destroyed on dismissal and also on failure; it was already
                // removed from rewardVideoAd before showing, so no field needs clearing.
                ad.destroy();
            }

            @Override
            public void onReward() {
                if ((Boolean) AppPreferences.get(PrefKeys.AD_DEBUG_LOG, Boolean.FALSE)) {
                    Application application = SdkInitializerKt.getApplication();
                    TextUtil.debugLog(application, "[MIMO_AD] RewardVideo onReward -> rewardSucceed", ContextCompat.getMainExecutor(application));
                }
                // Moves the state to GIVEN; only this callback grants the reward, not
                // onVideoComplete or dismissal.
                rewardSucceed();
            }

            @Override
            public void onAdFailed(String msg) {
                String message = TextJoin.concat("[MIMO_AD] RewardVideo onAdFailed: ", msg);
                if ((Boolean) AppPreferences.get(PrefKeys.AD_DEBUG_LOG, Boolean.FALSE)) {
                    Application application = SdkInitializerKt.getApplication();
                    TextUtil.debugLog(application, message, ContextCompat.getMainExecutor(application));
                }
                ad.destroy();
            }
        });
    }

    @Override
    public void setInterstitial(boolean andShow) {
        setInterstitial(andShow, getInterstitialSlotId());
    }

    @Override
    public void showBanner(ViewGroup targetContainer) {
        showBanner(targetContainer, getBannerSlotId());
    }

    @Override
    public void showBanner() {
        showBanner(null);
    }
}
