/*
 * A Glide request listener that passes a loaded header image to a callback. When the loaded
 * drawable is a BitmapDrawable, its Bitmap goes to the stored function; other drawable types are
 * ignored. Both methods return false, so Glide still updates the target as usual.
 */
package com.telnovan.huangmei.ui.opera;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.jvm.functions.Function1;

public final class OperaScreenKt$OperaHeader$1$2$1$1 implements RequestListener<Drawable> {
    /**
     * Receives the Bitmap on each successful BitmapDrawable load.
     */
    final Function1 $onHeaderBitmap;

    public OperaScreenKt$OperaHeader$1$2$1$1(Function1 composableFunction) {
        this.$onHeaderBitmap = composableFunction;
    }

    @Override
    public boolean onLoadFailed(GlideException glideException, Object obj, Target<Drawable> target, boolean z) {
        // This only checks for null; a failed load never reaches the callback.
        target.getClass();
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object obj, Target<Drawable> target, DataSource dataSource, boolean z) {
        // Each getClass call throws NullPointerException on a null argument before the callback
        // can run.
        drawable.getClass();
        obj.getClass();
        dataSource.getClass();
        if (drawable instanceof BitmapDrawable) {
            Function1 composableFunction = this.$onHeaderBitmap;
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            bitmap.getClass();
            // Any other drawable type skips this call, so the callback sees only bitmaps.
            composableFunction.invoke(bitmap);
        }
        return false;
    }
}
