package com.telnovan.huangmei.wxapi

import android.content.Context

/** True when WeChat is installed (the share and mini-program paths check this first). */
fun Context.isWeChatInstalled(): Boolean = WXShareCenter.Companion.getInstance(this).isWeChatInstalled()

/** The same check, under the name the home feed uses. */
fun isWxInstalled(context: Context): Boolean = context.isWeChatInstalled()

fun Context.isWxAppInstalled(): Boolean = isWeChatInstalled()

/** Opens the app's WeChat mini program at its index page. */
fun Context.launchMina() = MinaUtilKt.launchMiniProgram(this, 0, "", "", 7)
