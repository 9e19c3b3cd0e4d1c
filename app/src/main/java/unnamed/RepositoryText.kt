package unnamed

import com.telnovan.huangmei.data.model.Acc
import com.telnovan.huangmei.data.model.HmAd
import com.telnovan.huangmei.data.model.SearchKeyword

// Text and url steps the repositories apply to query values and fetched rows.

/** A media url as the app loads it: trimmed, and http upgraded to https (cleartext is blocked since Android 9). */
private fun String.toHttpsUrl(): String {
    val url = trim()
    return if (url.startsWith("http://")) "https://" + url.removePrefix("http://") else url
}

fun Acc.normalizeUrl() {
    avatar = avatar.toHttpsUrl()
    url = url.toHttpsUrl()
}

fun HmAd.normalizeUrl() {
    image = image?.toHttpsUrl()
}

/** Trimmed, with every run of white space made one space. */
fun String.normalizeSpacing(): String = trim().replace(Regex("\\s+"), " ")

/** The text as a "contains" pattern: any characters may stand before and after it. */
fun String.wrapWildcard(): String = ".*${replace(Regex("[\\\\^\$.|?*+()\\[\\]{}]"), "\\\\\$0")}.*"

/** A user-typed text as the server stores it (simplified characters); see [QueryValueHelper.toQueryValue]. */
fun String.toQueryText(): String = QueryValueHelper.toQueryValue(this)

/** The fetched keyword's texts in the reading script (see [ArtistHelper]). */
fun SearchKeyword.normalize() {
    text = QueryValueHelper.convertText(text)
    displayText = QueryValueHelper.convertText(displayText)
}
