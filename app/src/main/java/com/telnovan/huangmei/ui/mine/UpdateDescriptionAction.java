package com.telnovan.huangmei.ui.mine;

import com.telnovan.huangmei.data.model.HmPic;

import unnamed.Checks;
import unnamed.ComposableFunction;
import unnamed.LaunchKt;
import unnamed.StringHelper;
import unnamed.UnitObject;

/**
 * Confirm callback for the description dialog: stores the trimmed text on the picture, launches
 * the update and closes the dialog.
 */
public final class UpdateDescriptionAction implements ComposableFunction {
    public final HmPic pic;
    public final MyPublishActivity activity;

    public UpdateDescriptionAction(HmPic pic, MyPublishActivity activity) {
        this.pic = pic;
        this.activity = activity;
    }

    @Override // unnamed.ComposableFunction
    public final Object invoke(Object obj) {
        String str = (String) obj;
        int i = MyPublishActivity.requestCode;
        // The picture is changed in place before the launch, so the update coroutine receives the
        // new text.
        this.pic.description = StringHelper.trim(str).toString();
        MyPublishActivity myPublishActivity = this.activity;
        MyPublishViewModel value = (MyPublishViewModel) myPublishActivity.viewModel.getValue();
        HmPic hmPic = this.pic;
        LaunchKt.launch(Checks.scopeOf(value), null, null, new MyPublishViewModel$updateImage$1(value, hmPic, null), 3);
        // Closing the dialog does not wait for the update; the launched coroutine keeps running.
        myPublishActivity.pendingPicture.setValue(null);
        return UnitObject.INSTANCE;
    }
}
