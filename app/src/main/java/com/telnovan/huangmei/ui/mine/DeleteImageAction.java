package com.telnovan.huangmei.ui.mine;

import com.telnovan.huangmei.data.model.HmPic;

import unnamed.Checks;
import unnamed.Function0;
import unnamed.LaunchKt;
import unnamed.UnitObject;

/**
 * Callback for the delete action: hides the result dialog, then launches the view model's delete
 * of the given picture.
 */
public final class DeleteImageAction implements Function0 {
    public final MyPublishActivity activity;
    public final HmPic pic;

    public DeleteImageAction(HmPic pic, MyPublishActivity activity) {
        this.activity = activity;
        this.pic = pic;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        int i = MyPublishActivity.requestCode;
        MyPublishActivity myPublishActivity = this.activity;
        // Clearing pendingResult first removes the alert on the next composition, before the
        // delete coroutine has finished.
        myPublishActivity.pendingResult.setValue(null);
        MyPublishViewModel value = (MyPublishViewModel) myPublishActivity.viewModel.getValue();
        LaunchKt.launch(Checks.scopeOf(value), null, null, new MyPublishViewModel$deleteImage$1(value, pic, null), 3);
        return UnitObject.INSTANCE;
    }
}
