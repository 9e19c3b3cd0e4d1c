/*
 * Opens a tapped news item in the in-app web page, using webUrl or, when that is blank, url. The
 * item is saved in the background even when both URLs are blank.
 */
package com.telnovan.huangmei.ui.home

import com.telnovan.huangmei.data.model.HmNews
import unnamed.openWeb
import unnamed.updateInBackground

class NewsClickRef(private val receiver: HomeMainFragment) : (HmNews) -> Unit {
    override fun invoke(news: HmNews) {
        val webUrl = news.webUrl.ifBlank { news.url }
        if (webUrl.isNotBlank()) {
            // objectId must be non-null here, or the assertion throws.
            openWeb(
                receiver.requireBaseActivity(),
                webUrl,
                news.title,
                news.image,
                objectId = news.objectId!!,
            )
        }
        news.updateInBackground()
    }
}
