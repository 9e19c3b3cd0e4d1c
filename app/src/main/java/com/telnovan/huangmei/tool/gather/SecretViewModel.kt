package com.telnovan.huangmei.tool.gather

import android.content.Context
import cn.bmob.v3.BmobObject
import com.telnovan.huangmei.data.model.FocusNews
import com.telnovan.huangmei.data.model.User
import com.telnovan.huangmei.data.repository.FocusNewsBmobRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The admin's article gathering: reads a WeChat official-account or Toutiao article page and
 * publishes it as a focus news item (and a news item), placed above the latest one.
 * [publish] fills the article fields from the page; fetchLastAndUploadNew stores them.
 */
class SecretViewModel(val context: Context) {
    val focusNewsRepository = FocusNewsBmobRepository()

    /** The latest focus news item, read before publishing to place the new one above it. */
    var lastNews: FocusNews? = null

    /** The signed-in admin; the item is credited to the user only when there is one. */
    var bmobObject: BmobObject? = null
    var isAnonymous = false

    var title: String? = null
    /** The article's publishing time, "yyyy-MM-dd HH:mm". */
    var cTime: String? = null
    /** The publishing account (or site); it picks the album. */
    var albumName: String? = null
    var url: String = ""
    var imageUrl: String? = null
    var abs: String? = null

    /** Reads the article fields out of the page [content] fetched from [url], then publishes it. */
    suspend fun publish(content: String, url: String) {
        this.url = url
        bmobObject = User.getCurrentUser(User::class.java)
        title = meta(content, "og:title") ?: tagText(content, "title")
        imageUrl = meta(content, "og:image")
        abs = meta(content, "og:description") ?: meta(content, "description")
        albumName = scriptString(content, "nickname") ?: meta(content, "og:site_name")
            ?: tagText(content, "strong", "profile_nickname")
        cTime = publishTime(content)
        fetchLastAndUploadNew()
    }

    private fun publishTime(content: String): String {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
        // WeChat pages carry the time as seconds since 1970 in "var ct"; others as a meta tag.
        scriptString(content, "ct")?.toLongOrNull()?.let { return format.format(Date(it * 1000)) }
        meta(content, "article:published_time")?.let { return it.replace('T', ' ').take(16) }
        return format.format(Date())
    }

    private fun meta(content: String, name: String): String? {
        val quoted = Regex.escape(name)
        val patterns = listOf(
            Regex("<meta[^>]+(?:property|name)=[\"']$quoted[\"'][^>]*content=[\"']([^\"']*)[\"']", RegexOption.IGNORE_CASE),
            Regex("<meta[^>]+content=[\"']([^\"']*)[\"'][^>]*(?:property|name)=[\"']$quoted[\"']", RegexOption.IGNORE_CASE),
        )
        return patterns.firstNotNullOfOrNull { it.find(content)?.groupValues?.get(1) }?.let(::unescape)?.takeIf { it.isNotBlank() }
    }

    private fun scriptString(content: String, name: String): String? =
        Regex("var\\s+${Regex.escape(name)}\\s*=\\s*[\"']([^\"']*)[\"']").find(content)?.groupValues?.get(1)
            ?.let(::unescape)?.takeIf { it.isNotBlank() }

    private fun tagText(content: String, tag: String, cssClass: String? = null): String? {
        val attrs = if (cssClass == null) "[^>]*" else "[^>]*class=[\"'][^\"']*${Regex.escape(cssClass)}[^\"']*[\"'][^>]*"
        return Regex("<$tag$attrs>([\\s\\S]*?)</$tag>", RegexOption.IGNORE_CASE).find(content)?.groupValues?.get(1)
            ?.replace(Regex("<[^>]+>"), "")?.trim()?.let(::unescape)?.takeIf { it.isNotBlank() }
    }

    private fun unescape(text: String): String = text
        .replace("&quot;", "\"").replace("&#39;", "'").replace("&lt;", "<").replace("&gt;", ">")
        .replace("\\x26", "&").replace("\\x0a", "\n").trim()
}
