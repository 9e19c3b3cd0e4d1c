/*
 * Opens a WeChat mini program from the app. After checking that WeChat is installed, it shows a
 * waiting toast on the main thread and sends a launch request. The request's user name and page
 * path come from the arguments when they are not blank and from fixed defaults otherwise.
 */
package com.telnovan.huangmei.wxapi;

import android.content.Context;

import com.couplower.qin.R;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import androidx.core.content.ContextCompat;

import kotlin.text.StringsKt;

import unnamed.ExceptionResumer;
import unnamed.ToastRunnable;

public final class MinaUtilKt {

    public static void launchMiniProgram(Context context, int type, String userName, String path, int defaultsMask) {
        // Set bits of defaultsMask select the defaults for type, userName and path.
        if ((defaultsMask & 1) != 0) {
            type = 0;
        }
        if ((defaultsMask & 2) != 0) {
            userName = "";
        }
        if ((defaultsMask & 4) != 0) {
            path = "";
        }
        context.getClass();
        // Without WeChat the user gets the not-installed message and no request is sent.
        if (!WXShareCenterKt.isWeChatInstalled(context)) {
            ExceptionResumer.report(context, context.getString(R.string.wechat_not_installed), ContextCompat.getMainExecutor(context));
            return;
        }
        ContextCompat.getMainExecutor(context).execute(new ToastRunnable(context, "跳转微信中，请稍候...", 1));
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        // A blank userName keeps the fixed mini-program id.
        if (!StringsKt.isBlank(userName)) {
            req.userName = userName;
        }
        // type picks the default page: 1 opens appinfo, 2 the organization map and any other value
        // the index. For example, type 2 with a blank path opens /pages/organization/map/orgmap,
        // and a non-blank path replaces whichever page was chosen.
        req.path = type != 1 ? type != 2 ? "/pages/index/index" : "/pages/organization/map/orgmap" : "/pages/appinfo/appinfo";
        if (!StringsKt.isBlank(path)) {
            req.path = path;
        }
        req.miniprogramType = 0;
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        api.sendReq(req);
    }

}
