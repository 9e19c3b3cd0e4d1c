package com.telnovan.huangmei.wxapi

import android.content.Context

// Whether WeChat is installed on this phone: the share, mini-program and WeChat sign-in paths
// check it first. The callers know the check under several names; all are the same check.

/** True when WeChat is installed (Java: WXShareCenterKt.isWeChatInstalled(context)). */
fun Context.isWeChatInstalled(): Boolean = WXShareCenter.Companion.getInstance(this).isWeChatInstalled()

fun isWxInstalled(context: Context): Boolean = context.isWeChatInstalled()

fun isWechatInstalled(context: Context): Boolean = context.isWeChatInstalled()

fun isWXAppInstalledAndSupported(context: Context): Boolean = context.isWeChatInstalled()

/** Sharing to WeChat is possible. */
fun isActive(context: Context): Boolean = context.isWeChatInstalled()

fun Context.isWxAppInstalled(): Boolean = isWeChatInstalled()

/** Opens the app's WeChat mini program: [type] 1 the app info page, 2 the troupe map, else its index. */
fun Context.launchMina(type: Int = 0) = MinaUtilKt.launchMiniProgram(this, type, "", "", 6)
