/*
 * Reports the result of a Bmob save with a toast shown without a context; a failure whose
 * localized message is null shows nothing.
 */
package com.telnovan.huangmei.utils;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import unnamed.ToastHelper;

public final class BizAdminDialogKt$showDeleteBmobObjectDialog$1$1$1$3$1$2 extends SaveListener<String> {

    @Override
    public void done(String str, BmobException bmobException) {
        if (bmobException == null) {
            ToastHelper.show(null, "操作成功");
            return;
        }
        String localizedMessage = bmobException.getLocalizedMessage();
        if (localizedMessage != null) {
            ToastHelper.show(null, localizedMessage);
        }
    }
}
