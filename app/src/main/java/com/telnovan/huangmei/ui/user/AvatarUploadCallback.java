/*
 * Receives the outcome of an avatar upload for UserInfoActivity. On success it stores the uploaded
 * value on the activity and submits it to the view model as the AVATAR field. On failure it hides
 * the loading indicator and may show a toast.
 */
package com.telnovan.huangmei.ui.user;

import android.content.Context;

import androidx.core.content.ContextCompat;

import unnamed.SubmitResultLambda;
import unnamed.TextBuilder;
import unnamed.UploadCallback;

public final class AvatarUploadCallback implements UploadCallback {

    public final UserInfoActivity activity;

    public AvatarUploadCallback(final UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUploaded(final String pendingValue) {
        final UserInfoActivity activity = this.activity;
        activity.pendingValue = pendingValue;
        final UserInfoViewModel userInfoViewModel = activity.getViewModel();
        final String pendingValue2 = activity.pendingValue;
        userInfoViewModel.getClass();
        pendingValue2.getClass();
        final UserInfoViewModel.Field avatar = UserInfoViewModel.Field.AVATAR;
        final SubmitResultLambda onResult = new SubmitResultLambda(pendingValue2, 12);
        userInfoViewModel.submit(avatar, pendingValue2, onResult);
    }

    @Override
    public final void onUploadFailed() {
        final UserInfoActivity activity = this.activity;
        activity.hideLoading();
        final Context ctx = activity.getCtx();
        // With no context only the loading indicator is hidden, and no toast appears.
        if (ctx != null) {
            TextBuilder.showToast(ctx, "\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", ContextCompat.getMainExecutor(ctx));
        }
    }
}
