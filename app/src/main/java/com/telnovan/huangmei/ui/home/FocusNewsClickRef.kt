/*
 * Opens a tapped focus news item. URLs starting with "http", which includes https, open the in-app
 * web page, with a non-empty album name appended to the title in full-width brackets. Other URLs
 * go through AdRouter.openUrl.
 */
package com.telnovan.huangmei.ui.home

import com.telnovan.huangmei.data.model.FocusNews
import com.telnovan.huangmei.utils.AdRouter
import unnamed.openWeb
import unnamed.updateInBackground

class FocusNewsClickRef(private val receiver: HomeMainFragment) : (FocusNews) -> Unit {
    override fun invoke(news: FocusNews) {
        if (news.url.startsWith("http")) {
            val title = if (news.albumName.isNotEmpty()) {
                "${news.title}（${news.albumName}）"
            } else {
                news.title
            }
            openWeb(
                receiver.requireBaseActivity(),
                news.url,
                title,
                news.imageUrl,
                news.abs,
            )
        } else {
            // If the fragment has no activity, nothing opens, but the record is still saved below.
            receiver.activity?.let { fm ->
                AdRouter.openUrl(fm, news.url)
            }
        }
        news.updateInBackground()
    }
}
