/*
 * Save callback for the description dialog. It trims the entered text, writes it into the captured
 * picture, hands that picture to the view model's updateImage, then clears pendingPicture so the
 * dialog is no longer composed.
 */
package com.telnovan.huangmei.ui.mine;

import com.telnovan.huangmei.data.model.HmPic;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class UpdateDescriptionAction implements Function1 {
    public final HmPic pic;
    public final MyPublishActivity activity;

    public UpdateDescriptionAction(HmPic pic, MyPublishActivity activity) {
        this.pic = pic;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // The picture is changed in place before the update call. For example, "  spring  "
        // becomes "spring", and all-blank input becomes an empty string.
        this.pic.description = StringsKt.trim((CharSequence) str).toString();
        MyPublishActivity myPublishActivity = this.activity;
        MyPublishViewModel value = (MyPublishViewModel) myPublishActivity.viewModel.getValue();
        HmPic hmPic = this.pic;
        value.updateImage(hmPic);
        myPublishActivity.pendingPicture.setValue(null);
        return Unit.INSTANCE;
    }
}
