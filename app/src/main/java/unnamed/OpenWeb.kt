package unnamed

import android.content.Context

/**
 * Opens [url] in the in-app web page (ui.web.WebActivity) with its title, cover and summary; the
 * object id of the item it shows goes along as the page's extra text.
 */
fun openWeb(
    context: Context?,
    url: String,
    title: String? = "",
    cover: String? = null,
    abs: String? = null,
    objectId: String? = null,
) = AppHelper.openWeb(context, url, title, cover, abs, objectId, 0)
