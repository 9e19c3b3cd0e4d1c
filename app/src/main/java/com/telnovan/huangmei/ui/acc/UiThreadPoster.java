package com.telnovan.huangmei.ui.acc;

import android.app.Activity;

import unnamed.ActivityRunnable;
import unnamed.ResultCallback;

public final class UiThreadPoster implements ResultCallback {

    public final AccActivity activity;

    public UiThreadPoster(AccActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void post(Object t) {
        Activity activity = this.activity;
        activity.runOnUiThread(new ActivityRunnable(activity, 0, t));
    }
}
