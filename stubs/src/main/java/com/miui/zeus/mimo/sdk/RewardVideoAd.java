/*
 * Stand-in for the Xiaomi Mimo reward video ad (com.miui.zeus.mimo.sdk.RewardVideoAd), which no
 * registry serves. Not the vendor's code: only the members this app calls. Every load reports no
 * fill through onAdLoadFailed on the main thread; no reward is ever granted; destroy is a no-op.
 */
package com.miui.zeus.mimo.sdk;

import android.app.Activity;

public class RewardVideoAd {

    public interface RewardVideoLoadListener {
        void onAdLoadSuccess();

        void onAdLoadFailed(int code, String msg);

        void onAdRequestSuccess();
    }

    public interface RewardVideoInteractionListener {
        void onVideoStart();

        void onVideoPause();

        void onVideoComplete();

        void onVideoSkip();

        void onPicAdEnd();

        void onAdPresent();

        void onAdClick();

        void onAdDismissed();

        void onReward();

        void onAdFailed(String msg);
    }

    public void loadAd(ADParams params, final RewardVideoLoadListener listener) {
        StandIn.logNoFill("reward video", params);
        if (listener != null) {
            StandIn.onMain(() -> listener.onAdLoadFailed(StandIn.NO_FILL, StandIn.NO_FILL_MSG));
        }
    }

    /** Nothing was loaded, so there is nothing to play. */
    public void showAd(Activity activity, final RewardVideoInteractionListener listener) {
        if (listener != null) {
            StandIn.onMain(() -> listener.onAdFailed(StandIn.NO_FILL_MSG));
        }
    }

    public void destroy() {
    }
}
