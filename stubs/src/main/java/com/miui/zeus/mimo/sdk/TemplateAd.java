/*
 * Stand-in for the Xiaomi Mimo template (feed) ad (com.miui.zeus.mimo.sdk.TemplateAd), which no
 * registry serves. Not the vendor's code: only the members this app calls. Every load reports no
 * fill through onAdLoadFailed on the main thread; show and destroy are no-ops.
 */
package com.miui.zeus.mimo.sdk;

public class TemplateAd {

    public interface TemplateAdLoadListener {
        void onAdLoaded();

        void onAdLoadFailed(int code, String message);
    }

    public void loadAd(ADParams params, final TemplateAdLoadListener listener) {
        StandIn.logNoFill("template", params);
        if (listener != null) {
            StandIn.onMain(() -> listener.onAdLoadFailed(StandIn.NO_FILL, StandIn.NO_FILL_MSG));
        }
    }

    /** Never reached here: a stand-in template ad never loads, so it is never shown. */
    public void show(android.view.ViewGroup container, TemplateAdInteractionListener listener) {
    }

    public void destroy() {
    }

    public interface TemplateAdInteractionListener {
        void onAdShow();

        void onAdClick();

        void onAdDismissed();

        void onAdRenderFailed(int code, String message);
    }
}
