/*
 * Stand-in for the Xiaomi Mimo banner ad (com.miui.zeus.mimo.sdk.BannerAd), which no registry
 * serves. Not the vendor's code: only the members this app calls. Every load reports no fill
 * through onAdLoadFailed on the main thread; destroy is a no-op.
 */
package com.miui.zeus.mimo.sdk;

import android.app.Activity;
import android.view.ViewGroup;

public class BannerAd {

    public interface BannerLoadListener {
        void onBannerAdLoadSuccess();

        void onAdLoadFailed(int code, String msg);
    }

    public interface BannerInteractionListener {
        void onAdShow();

        void onAdClick();

        void onRenderSuccess();

        void onRenderFail(int code, String msg);

        void onAdDismiss();
    }

    public void loadAd(ADParams params, final BannerLoadListener listener) {
        StandIn.logNoFill("banner", params);
        if (listener != null) {
            StandIn.onMain(() -> listener.onAdLoadFailed(StandIn.NO_FILL, StandIn.NO_FILL_MSG));
        }
    }

    /** Nothing was loaded, so there is nothing to render. */
    public void showAd(Activity activity, ViewGroup container, final BannerInteractionListener listener) {
        if (listener != null) {
            StandIn.onMain(() -> listener.onRenderFail(StandIn.NO_FILL, StandIn.NO_FILL_MSG));
        }
    }

    public void destroy() {
    }
}
