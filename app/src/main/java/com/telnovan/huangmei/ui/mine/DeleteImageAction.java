/*
 * Callback run when a deletion is confirmed. It clears the activity's pendingResult, then passes
 * the captured picture to the activity's view model to delete.
 */
package com.telnovan.huangmei.ui.mine;

import com.telnovan.huangmei.data.model.HmPic;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeleteImageAction implements Function0 {
    public final MyPublishActivity activity;
    public final HmPic pic;

    public DeleteImageAction(HmPic pic, MyPublishActivity activity) {
        this.activity = activity;
        this.pic = pic;
    }

    @Override
    public final Object invoke() {
        MyPublishActivity myPublishActivity = this.activity;
        // Cleared first because PublishScreenContent composes the delete alert only while
        // pendingResult is non-null.
        myPublishActivity.pendingResult.setValue(null);
        MyPublishViewModel value = (MyPublishViewModel) myPublishActivity.viewModel.getValue();
        value.deleteImage(pic);
        return Unit.INSTANCE;
    }
}
