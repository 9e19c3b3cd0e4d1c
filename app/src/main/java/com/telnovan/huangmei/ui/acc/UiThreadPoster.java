/*
 * Receives a download result as a Uri and posts an ActivityRunnable, built from the activity, 0
 * and that Uri, to the activity's UI thread.
 */
package com.telnovan.huangmei.ui.acc;

import android.app.Activity;
import android.net.Uri;

import unnamed.ActivityRunnable;
import unnamed.DownloadCallback;

public final class UiThreadPoster implements DownloadCallback {

    public final AccActivity activity;

    public UiThreadPoster(AccActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Uri t) {
        Activity activity = this.activity;
        // runOnUiThread runs the task at once when already on the UI thread, and queues it
        // otherwise.
        activity.runOnUiThread(new ActivityRunnable(activity, 0, t));
    }
}
