/*
 * Stand-in for the Xiaomi Mimo ads SDK entry point (com.miui.zeus.mimo.sdk.MimoSdk), which no
 * registry serves. Not the vendor's code: only the members this app calls, written from its
 * callers. init always succeeds (success() on the main thread); no ad is ever served.
 */
package com.miui.zeus.mimo.sdk;

import android.content.Context;
import android.util.Log;

public final class MimoSdk {
    private static volatile boolean personalizedAdEnabled;

    private MimoSdk() {
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void setPersonalizedAdEnabled(boolean enabled) {
        personalizedAdEnabled = enabled;
    }

    public static void init(Context context, final InitCallback callback) {
        Log.d(StandIn.TAG, "init (personalized=" + personalizedAdEnabled + ")");
        if (callback != null) {
            StandIn.onMain(callback::success);
        }
    }
}
