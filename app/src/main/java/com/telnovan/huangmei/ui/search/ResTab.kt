package com.telnovan.huangmei.ui.search

import android.app.Activity
import com.telnovan.huangmei.data.model.FocusNews
import com.telnovan.huangmei.data.model.HmPic
import com.telnovan.huangmei.data.model.HmVideo
import com.telnovan.huangmei.ui.video.Video2Activity
import com.telnovan.huangmei.ui.web.WebActivity
import unnamed.AppUtils

/**
 * One page of a results pager (ResPageKt.ResPageItem): its [title], the result type and keyword
 * it shows, and the optional [phonetic] (the keyword's type) and [roleId] (names to search too,
 * comma-separated).
 */
data class ResTab(
    val title: String,
    val resType: String,
    val keyword: String,
    val phonetic: String = "",
    val roleId: String = "",
)

/** A long press on a result: a quick look at it. */
object ResPreview {
    /** The article in the web screen. */
    @JvmStatic
    fun show(activity: Activity, news: FocusNews?) {
        news ?: return
        WebActivity.open(activity, news.url, news.title, news.imageUrl, news.abs ?: "")
    }

    /** The picture alone in the picture pager. */
    @JvmStatic
    fun show(activity: Activity, pic: HmPic?) {
        pic ?: return
        AppUtils.openPicPager(activity, arrayListOf(pic), 0, null, true)
    }

    /** The video alone in the simple player. */
    @JvmStatic
    fun show(activity: Activity, video: HmVideo?) {
        video ?: return
        Video2Activity.open(activity, video)
    }
}
