/*
 * Stand-in for the Xiaomi Mimo interstitial ad (com.miui.zeus.mimo.sdk.InterstitialAd), which no
 * registry serves. Not the vendor's code: only the members this app calls. Every load reports no
 * fill through onAdLoadFailed on the main thread; destroy is a no-op.
 */
package com.miui.zeus.mimo.sdk;

import android.app.Activity;

public class InterstitialAd {

    public interface InterstitialAdLoadListener {
        void onAdLoadSuccess();

        void onAdLoadFailed(int code, String msg);

        void onAdRequestSuccess();
    }

    public interface InterstitialAdInteractionListener {
        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoEnd();

        void onAdShow();

        void onAdClick();

        void onAdClosed();

        void onRenderFail(int code, String msg);
    }

    public void loadAd(ADParams params, final InterstitialAdLoadListener listener) {
        StandIn.logNoFill("interstitial", params);
        if (listener != null) {
            StandIn.onMain(() -> listener.onAdLoadFailed(StandIn.NO_FILL, StandIn.NO_FILL_MSG));
        }
    }

    /** Nothing was loaded, so there is nothing to render. */
    public void showAd(Activity activity, final InterstitialAdInteractionListener listener) {
        if (listener != null) {
            StandIn.onMain(() -> listener.onRenderFail(StandIn.NO_FILL, StandIn.NO_FILL_MSG));
        }
    }

    public void destroy() {
    }
}
