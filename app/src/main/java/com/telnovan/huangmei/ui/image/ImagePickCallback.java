package com.telnovan.huangmei.ui.image;

import android.net.Uri;
import android.widget.Toast;

import unnamed.LaunchKt;
import unnamed.ResultCallback;

public final class ImagePickCallback implements ResultCallback {
    public final ImagePublishActivity activity;

    public ImagePickCallback(ImagePublishActivity imagePublishActivity) {
        this.activity = imagePublishActivity;
    }

    @Override
    public final void onResult(Object obj) {
        Uri uri = (Uri) obj;
        ImagePublishActivity imagePublishActivity = this.activity;
        // A null uri means the picker returned nothing, and only a short error toast is shown.
        if (uri != null) {
            // The selected image is loaded in a coroutine launched from the activity, not on the
            // result callback itself.
            LaunchKt.launch(androidx.lifecycle.b.a(imagePublishActivity), null, null, new ImagePublishActivity$showSelectedImage$1(imagePublishActivity, uri, null), 3);
        } else {
            Toast.makeText(imagePublishActivity, "出错了", 0).show();
        }
    }
}
