/*
 * Sends content to WeChat through the open SDK: an app link, a single bitmap, or a web page, each
 * to a chat (WXSceneSession) or the moments feed (WXSceneTimeline). One instance is normally
 * shared through the static sCenter, which Companion.getInstance creates lazily and setInstance
 * can replace. Each of the four share methods first checks isWeChatInstalled and returns silently
 * when it is false. It then builds a WXMediaMessage for sendToWeChat, which stamps a transaction
 * id and calls sendReq. Image sharing is two-stage: loadBitmapAndPost blocks while Glide fetches
 * the picture, then posts it to a main-looper Handler that copies the caption to the clipboard and
 * calls shareBitmap.
 */
package com.telnovan.huangmei.wxapi;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.os.BundleCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.couplower.qin.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telnovan.huangmei.data.model.HmPic;
import com.telnovan.huangmei.data.model.User;

import java.io.Serializable;
import java.util.concurrent.ExecutionException;

import unnamed.ArrayListHelper;
import unnamed.QueryValueHelper;
import unnamed.ShowToast;
import unnamed.TextBuilder;
import unnamed.TextUtil;

public final class WXShareCenter {
    /**
     * The same app id is passed to createWXAPI and registerApp in the constructor.
     */
    private static final String ANDROID_WX_APP_KEY = "YOUR_WECHAT_APP_ID";

    private final Context mContext;
    private final IWXAPI mApi;
    /**
     * Bound to the main looper, so posted bitmaps are shared on the UI thread whichever thread
     * loadBitmapAndPost ran on.
     */
    private Handler handler;
    /**
     * Backs the singleton accessors and stays null until getInstance or setInstance assigns it.
     */
    private static WXShareCenter sCenter;
    public static final Companion Companion = new Companion();

    public WXShareCenter(Context context) {
        // Prefers the application context so a long-lived instance does not keep an Activity. The
        // Activity checks further down only matter when getApplicationContext returns null and the
        // caller's context is kept.
        mContext = null != context.getApplicationContext() ? context.getApplicationContext() : context;
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The bundle keys match those written by loadBitmapAndPost. A missing bitmap
                // yields null, which shareBitmap reports with a toast.
                Bitmap bitmap = BundleCompat.getParcelable(msg.getData(), "shareBitmap", Bitmap.class);
                Bundle data = msg.getData();
                Serializable serializable;
                // API 34 offers the typed getSerializable. On older releases the value is read
                // untyped and anything that is not an HmPic is dropped, so pic is either an HmPic
                // or null.
                if (Build.VERSION.SDK_INT >= 34) {
                    serializable = data.getSerializable("pic", HmPic.class);
                } else {
                    serializable = data.getSerializable("pic");
                    if (!HmPic.class.isInstance(serializable)) serializable = null;
                }
                HmPic pic = (HmPic) serializable;
                // 如果有文字描述，复制到剪贴板，配合图片分享
                if (null != pic && !TextUtils.isEmpty(pic.description)) {
                    QueryValueHelper.copyToClipboard(mContext, buildShareText(pic));
                    ShowToast.showToast(mContext, mContext.getString(R.string.copied_to_clipboard), ContextCompat.getMainExecutor(mContext));
                }
                // what == 1 selects the moments feed and 0 a chat, matching the flag set in
                // loadBitmapAndPost.
                shareBitmap(bitmap, msg.what == 1);
            }
        };
        // Signature checking is on. A failure in registerApp is logged and swallowed, so
        // construction still completes.
        mApi = WXAPIFactory.createWXAPI(mContext, ANDROID_WX_APP_KEY, true);
        try {
            mApi.registerApp(ANDROID_WX_APP_KEY);
        } catch (RuntimeException runtimeException) {
            String msg = runtimeException.getMessage();
            if (msg != null) Log.e(">>>>>>>>>>>>", msg);
            else Log.e(">>>>>>>>>>>>", "log message is null");
        }
    }

    /**
     * submit().get() makes Glide load synchronously, blocking the calling thread until the image
     * is decoded. The result is handed to the center's handler rather than shared from this
     * thread.
     */
    public static void loadBitmapAndPost(HmPic pic, WXShareCenter center, boolean toMoment) {
        try {
            int pictureWidth = pic.width;
            int pictureHeight = pic.height;
            // Width is capped at 1080 and height is scaled to keep the ratio. For example,
            // 2160x1440 becomes 1080x720 (1440*1080/2160), while 800x600 is left as is.
            // Multiplying before dividing keeps integer precision.
            int wxMaxWidth = 1080;
            if (pictureWidth > wxMaxWidth) {
                pictureHeight = pictureHeight * wxMaxWidth / pictureWidth;
                pictureWidth = wxMaxWidth;
            }
            RequestBuilder<Bitmap> requestBuilder = Glide
                    .with(center.mContext)
                    .asBitmap()
                    .load(pic.url);
            Bitmap bitmap;
            // If either dimension is zero or negative, the size is treated as unknown and submit()
            // loads the image at its original size.
            if (pictureWidth > 0 && pictureHeight > 0)
                bitmap = requestBuilder.submit(pictureWidth, pictureHeight).get();
            else
                bitmap = requestBuilder.submit().get();
            Message msg = new Message();
            Bundle bundle = new Bundle();
            bundle.putParcelable("shareBitmap", bitmap);
            // pic travels with the bitmap so the handler can build the clipboard caption.
            bundle.putSerializable("pic", pic);
            msg.setData(bundle);
            if (!toMoment) msg.what = 0;
            else msg.what = 1;
            center.handler.sendMessage(msg);
        } catch (InterruptedException | ExecutionException e) {
            // Re-asserts the thread's interrupt status before reporting the failure. Nothing is
            // posted, so no share happens.
            if (e instanceof InterruptedException) Thread.currentThread().interrupt();
            Log.e(">>>>>>>>>>>>", "unexpected exception", e);
            ShowToast.showToast(center.mContext, "图片加载失败", ContextCompat.getMainExecutor(center.mContext));
        }
    }

    /**
     * Returns whatever instance exists without creating one, so the result can be null.
     */
    public static WXShareCenter peekInstance() {
        return sCenter;
    }

    public static void setInstance(WXShareCenter instance) {
        sCenter = instance;
    }

    /**
     * Builds the clipboard caption: the description (empty when null), then " (分享自", the app name
     * and "app". The uploader label and display name are added only for a non-anonymous picture
     * whose user has a non-empty display name. The closing ")" is appended in both cases so the
     * parenthesis balances.
     */
    public String buildShareText(HmPic pic) {
        String text = TextBuilder.join(
                pic.description != null ? pic.description : "",
                " (分享自", mContext.getString(R.string.app_name), "app"
        );
        User user = pic.user;
        if (!pic.isAnonymous && user != null && !TextUtils.isEmpty(user.getDisplayName())) {
            text = TextBuilder.join(text, " 上传者:", user.getDisplayName());
        }
        text += ")";
        return text;
    }

    public static final class Companion {
        public static WXShareCenter getInstance(Context ctx) {
            // The first call wins: once sCenter is set, the context passed on later calls is
            // ignored.
            if (null == sCenter) sCenter = new WXShareCenter(ctx);
            return sCenter;
        }
    }

    /**
     * Any RuntimeException from the SDK is logged and reported as not installed, so callers simply
     * get false.
     */
    public boolean isWeChatInstalled() {
        boolean wxAppInstalled = false;
        try {
            wxAppInstalled = mApi.isWXAppInstalled();
        } catch (RuntimeException runtimeException) {
            String msg = runtimeException.getMessage();
            if (msg != null) Log.e(">>>>>>>>>>>>", msg);
            else Log.e(">>>>>>>>>>>>", "log message is null");
        }
        return wxAppInstalled;
    }

    /**
     * scene is a SendMessageToWX.Req scene constant. A RuntimeException from sendReq is logged and
     * shown to the user as the wechat_not_installed message.
     */
    public void sendToWeChat(WXMediaMessage msg, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        String stamp = String.valueOf(System.currentTimeMillis());
        long timeStampSecond = System.currentTimeMillis();
        // The transaction id is built by TextUtil.buildTransaction from two readings of the
        // current time.
        req.transaction = TextUtil.buildTransaction(timeStampSecond, stamp);
        req.message = msg;
        req.scene = scene;
        try {
            mApi.sendReq(req);
        } catch (RuntimeException runtimeException) {
            String msg1 = runtimeException.getMessage();
            if (msg1 != null) Log.e(">>>>>>>>>>>>", msg1);
            else Log.e(">>>>>>>>>>>>", "log message is null");
            ShowToast.showToast(mContext, mContext.getString(R.string.wechat_not_installed), ContextCompat.getMainExecutor(mContext));
        }
    }

    public void shareAppLink() {
        if (!isWeChatInstalled()) return;
        WXMediaMessage msg = new WXMediaMessage();
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=com.couplower.qin";
        msg.mediaObject = webpage;
        msg.title = mContext.getString(R.string.app_slogan);
        msg.description = mContext.getString(R.string.app_share_abs);
        // The cast assumes the logo resource is a BitmapDrawable, and any other drawable type
        // would throw ClassCastException. Both web-page shares below repeat this pattern.
        Drawable drawable = mContext.getDrawable(com.telnovan.huangmei.R.drawable.logo_white_rectangle);
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        msg.setThumbImage(bitmap);
        msg.messageExt = TextUtil.buildMessageExt("推荐使用", mContext.getString(R.string.app_name));
        sendToWeChat(msg, SendMessageToWX.Req.WXSceneSession);
    }

    public void shareBitmap(Bitmap bitmap, boolean moment) {
        if (!isWeChatInstalled()) return;
        if (bitmap != null) {
            WXImageObject imageObject = new WXImageObject(bitmap);
            WXMediaMessage mediaMessage = new WXMediaMessage();
            mediaMessage.mediaObject = imageObject;
            mediaMessage.description = mContext.getString(R.string.app_slogan);
            mediaMessage.title = mContext.getString(R.string.app_name);
            // The thumbnail is forced to 200x200 whatever the source's aspect ratio, then encoded
            // to bytes for thumbData. The full bitmap goes in the image object.
            Bitmap thumbBitmap = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
            mediaMessage.thumbData = ArrayListHelper.bitmapToBytes(thumbBitmap);
            sendToWeChat(mediaMessage, moment ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession);
        } else if (mContext != null) {
            ShowToast.showToast(mContext, "图片为空", ContextCompat.getMainExecutor(mContext));
        }
    }

    public void shareWebPageToFriend(String title, String url, String thumb, String abs) {
        if (!isWeChatInstalled()) return;
        WXMediaMessage msg = new WXMediaMessage();
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        msg.mediaObject = webpage;
        msg.title = title;
        msg.description = TextBuilder.join("分享自", mContext.getString(R.string.app_name), "-", mContext.getString(R.string.app_slogan));
        // A non-empty abs becomes the description; otherwise the app_share_abs string is used.
        if (TextUtils.isEmpty(abs)) msg.description = mContext.getString(R.string.app_share_abs);
        else msg.description = abs;
        // The logo thumbnail is set up front so the message still carries one if thumb is empty or
        // the remote load fails.
        Drawable drawable = mContext.getDrawable(com.telnovan.huangmei.R.drawable.logo_white_rectangle);
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        msg.setThumbImage(bitmap);
        if (TextUtils.isEmpty(thumb)) {
            sendToWeChat(msg, SendMessageToWX.Req.WXSceneSession);
            return;
        }
        // The load is skipped when mContext is a destroyed Activity, and in that case nothing is
        // sent.
        if (!(mContext instanceof Activity) || !((Activity) mContext).isDestroyed()) {
            Glide.with(mContext)
                    .asBitmap()
                    .load(thumb)
                    .thumbnail(Glide.with(mContext).asBitmap().load(thumb).sizeMultiplier(0.2f))
                    .into(new CustomTarget<Bitmap>() {
                        // Limits each share to at most one send, although onResourceReady may fire
                        // for the thumbnail and again for the full image, or a failure may follow.
                        private boolean sent;

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (sent) return;
                            // Rechecked because the Activity may have been destroyed while the
                            // image loaded. sent is set only when the message actually goes out,
                            // so a later callback can still send.
                            if (!(mContext instanceof Activity) || !((Activity) mContext).isDestroyed()) {
                                sent = true;
                                msg.thumbData = ArrayListHelper.bitmapToBytes(resource);
                                sendToWeChat(msg, SendMessageToWX.Req.WXSceneSession);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // Falls back to sending with the logo thumbnail, unless a bitmap was
                            // already sent.
                            if (sent) return;
                            sent = true;
                            sendToWeChat(msg, SendMessageToWX.Req.WXSceneSession);
                        }
                    });
        }
    }

    public void shareWebPageToMoment(String desc, String web, String thumb, String title) {
        if (!isWeChatInstalled()) return;
        // desc and title are joined with no separator into the message title; for example, "Nice "
        // and "Poem" give "Nice Poem". desc must be non-null for concat.
        final String name = desc.concat(title);
        final WXMediaMessage msg = new WXMediaMessage();
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = web;
        msg.mediaObject = webpage;
        msg.title = name;
        Drawable drawable = mContext.getDrawable(com.telnovan.huangmei.R.drawable.logo_white_rectangle);
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        msg.setThumbImage(bitmap);
        if (TextUtils.isEmpty(thumb)) {
            sendToWeChat(msg, SendMessageToWX.Req.WXSceneTimeline);
            return;
        }
        // This is the same destroyed-Activity guard as the chat share, with an added null check.
        // When glideLoad is false, nothing is sent.
        boolean glideLoad = true;
        if (mContext == null) glideLoad = false;
        else if (mContext instanceof Activity) {
            glideLoad = !((Activity) mContext).isDestroyed();
        }
        if (glideLoad) {
            Glide.with(mContext)
                    .asBitmap()
                    .load(thumb)
                    .into(new CustomTarget<Bitmap>() {
                        // Unlike the chat variant, there is no thumbnail request and no sent flag,
                        // so every ready or failure callback sends.
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            msg.thumbData = ArrayListHelper.bitmapToBytes(resource);
                            sendToWeChat(msg, SendMessageToWX.Req.WXSceneTimeline);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // On failure the message goes out with the logo thumbnail set earlier.
                            sendToWeChat(msg, SendMessageToWX.Req.WXSceneTimeline);
                        }
                    });
        }
    }
}
