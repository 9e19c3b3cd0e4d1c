package com.telnovan.huangmei.utils

import android.content.Context
import com.couplower.qin.R
import com.telnovan.huangmei.data.model.User
import com.telnovan.huangmei.wxapi.WXShareCenter
import java.util.Locale
import unnamed.getMetaDataValue

/** Whether this build's channel (the DEVELOP meta-data) is [channel]; see FeatureUtil.isChannel. */
fun Context.isChannelLaunched(channel: Channel): Boolean = FeatureUtil.isChannel(this, channel)

/** App-market channels: the phone makers' stores and the other Chinese app stores. */
private val MARKET_CHANNELS = listOf(
    Channel.MI, Channel.HUAWEI, Channel.OPPO, Channel.VIVO, Channel.HONOR, Channel.MEIZU, Channel.SAMSUNG,
    Channel.BAIDU, Channel.QIHOO_360, Channel.PP, Channel.QQ
)

/** Whether this build was made for an app market (not a test, review, Google or developer build). */
fun Context.isMarketChannel(): Boolean {
    val develop = getMetaDataValue(this, "DEVELOP")?.lowercase(Locale.ROOT) ?: return false
    return MARKET_CHANNELS.any { it.name.lowercase(Locale.ROOT) == develop }
}

/** Whether the signed-in user is one of the app's editors (level above 9, see User.level). */
fun isMisaka(): Boolean = (User.getCurrentUser(User::class.java)?.level ?: 0) > 9

/** Shares the app's page to WeChat Moments. */
fun Context.shareSeePacket() {
    WXShareCenter.Companion.getInstance(this).shareWebPageToMoment(
        getString(R.string.app_share_abs),
        "http://a.app.qq.com/o/simple.jsp?pkgname=com.couplower.qin",
        "",
        getString(R.string.app_name)
    )
}
