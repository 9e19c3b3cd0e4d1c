/*
 * Stand-in for the Xiaomi Mimo ads SDK (com.miui.zeus.mimo.sdk), which no registry serves. Not the
 * vendor's code: written from this app's callers. Shared by the ad classes of this package: every
 * answer is delivered on the main thread, every ad request ends in "no fill".
 */
package com.miui.zeus.mimo.sdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

final class StandIn {
    static final String TAG = "MimoStandIn";
    static final int NO_FILL = 204;
    static final String NO_FILL_MSG = "no fill (stand-in)";

    private StandIn() {
    }

    static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void logNoFill(String kind, ADParams params) {
        Log.d(TAG, kind + " no fill for slot " + (params == null ? null : params.upId));
    }
}
