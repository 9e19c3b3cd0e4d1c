/*
 * Listens for the end of a Bmob update and tells the user the result, holding the activity that
 * the delete dialog passed in.
 */
package com.telnovan.huangmei.utils;

import android.app.Activity;

import androidx.core.content.ContextCompat;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import unnamed.ToastRunnable;

public final class BizAdminDialogKt$showDeleteBmobObjectDialog$1$1$1$2$1$1 extends UpdateListener {
    final Activity $activity;

    /**
     * The activity may be null; done checks it before each toast.
     */
    public BizAdminDialogKt$showDeleteBmobObjectDialog$1$1$1$2$1$1(Activity activity) {

        this.$activity = activity;
    }

    @Override
    public void done(BmobException bmobException) {
        // The toast, success or failure, goes through the activity's main executor, and a null
        // activity skips it.
        if (bmobException == null) {
            Activity activity = this.$activity;
            if (activity != null) {
                ContextCompat.getMainExecutor(activity).execute(new ToastRunnable(activity, "删除成功", 1));
            }
        } else if (this.$activity != null) {
            // The failure text puts the exception's message after the fixed prefix, so a null
            // message shows as the text "null".
            ContextCompat.getMainExecutor(this.$activity).execute(
                    new ToastRunnable(this.$activity, "失败: " + bmobException.getMessage(), 1));
        }
    }
}
