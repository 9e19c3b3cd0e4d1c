package com.telnovan.huangmei.wxapi

import android.content.Context
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/** Whether WeChat is installed on this phone (the share and mini-program actions need it). */
fun isWeChatInstalled(context: Context): Boolean =
    WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true).isWXAppInstalled

/** The same check, under the name the home feed uses. */
fun isWxInstalled(context: Context): Boolean = isWeChatInstalled(context)

fun Context.isWxAppInstalled(): Boolean = isWeChatInstalled(this)

/** Opens the app's WeChat mini program at its index page. */
fun Context.launchMina() = MinaUtilKt.launchMiniProgram(this, 0, "", "", 7)

/** True when WeChat is installed (the share and mini-program paths check this first). */
fun Context.isWeChatInstalled(): Boolean = WXShareCenter.Companion.getInstance(this).isWeChatInstalled()
