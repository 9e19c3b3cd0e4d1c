package com.telnovan.huangmei.data.model

import cn.bmob.v3.BmobObject

/** An in-app promotion in the Bmob table HmAd, shown at [location] and opening [targetUrl]. */
class HmAd : BmobObject() {
    var title: String? = null
    var image: String? = null
    /** A web url, an app path starting with "/" or an arouter:// url; empty opens nothing. */
    var targetUrl: String = ""
    var target: String? = null
    var targetParam: String? = null
    /** Where the ad shows, e.g. "home", "homeArtist". */
    var location: String? = null
    /** The event value logged when the ad is opened. */
    var remark: String? = null
    var order: Int? = null
    var readCount: Int? = null
    var isDeleted: Boolean = false

    companion object {
        /** The location of the ads the shopping list (the old ad list screen) shows. */
        const val SHOPPING = "shopping"
    }
}
