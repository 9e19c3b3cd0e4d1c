package com.telnovan.huangmei.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import unnamed.ExceptionResumer;

public final class BizAdminDialogKt$showDeleteBmobObjectDialog$2$1 extends UpdateListener {
    final Context $this_showDeleteBmobObjectDialog;

    public BizAdminDialogKt$showDeleteBmobObjectDialog$2$1(Context context) {

        this.$this_showDeleteBmobObjectDialog = context;
    }

    @Override
    public void done(BmobException bmobException) {
        // A failure posts an error toast. On success the thank-you toast is posted via the context's main
        // executor, and it is skipped for a null context.
        if (bmobException == null) {
            Context context = this.$this_showDeleteBmobObjectDialog;
            if (context != null) {
                ExceptionResumer.postToast(context, "删除成功，感谢！", ContextCompat.getMainExecutor(context));
            }
        } else {
            Context context = this.$this_showDeleteBmobObjectDialog;
            if (context != null) {
                ExceptionResumer.postToast(context, "删除失败：" + bmobException.getMessage(), ContextCompat.getMainExecutor(context));
            }
        }
    }
}
