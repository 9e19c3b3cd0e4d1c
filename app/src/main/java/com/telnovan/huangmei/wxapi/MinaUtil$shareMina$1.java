/*
 * Glide target that completes a WeChat share once the thumbnail load ends. On success the bitmap
 * is stored in the message as thumbData bytes and the message is sent; on failure the message is
 * sent without it. In both cases nothing is sent if the captured context is an Activity that is
 * already destroyed.
 */
package com.telnovan.huangmei.wxapi;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import unnamed.ArrayListHelper;

public final class MinaUtil$shareMina$1 extends CustomTarget<Bitmap> {
    final Context ctx;
    final WXMediaMessage msg;

    public MinaUtil$shareMina$1(Context context, WXMediaMessage message) {
        super();
        ctx = context;
        msg = message;
    }

    /**
     * The bitmap is turned into bytes as soon as it arrives and not kept, so there is nothing to
     * release here.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {}

    // Without a thumbnail the message is still sent.
    @Override
    public final void onLoadFailed(Drawable drawable) {
        super.onLoadFailed(drawable);
        Context context = ctx;
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        MinaUtil.sendToWeChat(ctx, msg);
    }

    @Override
    public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        Context context = ctx;
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        msg.thumbData = ArrayListHelper.bitmapToBytes(bitmap);
        MinaUtil.sendToWeChat(ctx, msg);
    }
}
