package unnamed

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

private val pageClient by lazy {
    OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build()
}

/**
 * The HTML of the page at [url] (an article the admin copied to publish as a home ad); "" when
 * it can't be read. Blocking: call it off the main thread.
 */
fun getResIdByName(url: String): String = try {
    pageClient.newCall(Request.Builder().url(url).build()).execute().use { if (it.isSuccessful) it.body?.string().orEmpty() else "" }
} catch (e: Exception) {
    ""
}

/**
 * A piece of a page's [html]: [which] 0 is its title (og:title, else <title>), 1 its cover picture
 * (og:image); null when the page has none.
 */
fun getStringResourceByName(which: Int, html: String): String? {
    fun meta(property: String): String? =
        Regex("""<meta[^>]+property=["']$property["'][^>]+content=["']([^"']*)["']""", RegexOption.IGNORE_CASE)
            .find(html)?.groupValues?.get(1)?.takeIf { it.isNotBlank() }
    return if (which == 0) {
        meta("og:title") ?: Regex("<title[^>]*>([^<]*)</title>", RegexOption.IGNORE_CASE).find(html)?.groupValues?.get(1)?.trim()
    } else {
        meta("og:image")
    }
}
