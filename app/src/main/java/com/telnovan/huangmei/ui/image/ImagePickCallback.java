/*
 * Receives the result of an image picker for `ImagePublishActivity`. A picked `Uri` starts a
 * coroutine in the activity's lifecycle scope that shows the selected image. A null result, which
 * covers a cancelled pick, shows a short toast instead.
 */
package com.telnovan.huangmei.ui.image;

import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ImagePickCallback implements ActivityResultCallback<Uri> {
    public final ImagePublishActivity activity;

    public ImagePickCallback(ImagePublishActivity imagePublishActivity) {
        this.activity = imagePublishActivity;
    }

    @Override
    public final void onActivityResult(Uri obj) {
        Uri uri = (Uri) obj;
        ImagePublishActivity imagePublishActivity = this.activity;
        if (uri != null) {
            // The lifecycle scope cancels this coroutine if the activity is destroyed before the
            // image is shown.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(imagePublishActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImagePublishActivity$showSelectedImage$1(imagePublishActivity, uri, null));
        } else {
            Toast.makeText(imagePublishActivity, "出错了", 0).show();
        }
    }
}
