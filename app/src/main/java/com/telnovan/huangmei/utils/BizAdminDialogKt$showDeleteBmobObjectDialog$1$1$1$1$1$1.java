/*
 * Handles the result of a Bmob update on a picture record, using the activity and picture captured
 * at construction. On success it shows a toast and launches a job on the main dispatcher that runs
 * BizUtil$Companion$chopOutDuplicate$1 with the data repository and the updated picture. On
 * failure it shows the exception message.
 */
package com.telnovan.huangmei.utils;

import android.app.Activity;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import com.telnovan.huangmei.data.model.HmPic;

import unnamed.DataRepository;
import unnamed.LaunchKt;
import unnamed.MainDispatcherHolder;
import unnamed.ScopeFactory;
import unnamed.ServiceLocator;
import unnamed.ToastHelper;

public final class BizAdminDialogKt$showDeleteBmobObjectDialog$1$1$1$1$1$1 extends UpdateListener {
    final Activity $activity;
    final HmPic $updated;

    public BizAdminDialogKt$showDeleteBmobObjectDialog$1$1$1$1$1$1(Activity activity, HmPic hmPic) {

        this.$activity = activity;
        this.$updated = hmPic;
    }

    @Override // cn.bmob.v3.listener.UpdateListener
    public void done(BmobException bmobException) {
        // Success runs the follow-up work; a failure shows its message.
        if (bmobException == null) {
            ToastHelper.show(this.$activity, "成功");

            HmPic pic = this.$updated;
            // The picture must be non-null here; getClass throws before the job is started.
            pic.getClass();
            DataRepository repository = ServiceLocator.dataRepository();
            LaunchKt.startJob(ScopeFactory.scopeOf(MainDispatcherHolder.main), null, null,
                    new BizUtil$Companion$chopOutDuplicate$1(repository, pic, null), 3);
        } else {
            ToastHelper.show(this.$activity, "失败: " + bmobException.getMessage());
        }
    }
}
