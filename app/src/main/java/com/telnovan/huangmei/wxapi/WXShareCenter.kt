package com.telnovan.huangmei.wxapi

import android.content.Context

/** True when WeChat is installed (the share and mini-program paths check this first). */
fun Context.isWeChatInstalled(): Boolean = WXShareCenter.Companion.getInstance(this).isWeChatInstalled()
