package unnamed

import com.telnovan.huangmei.data.model.Opera

/**
 * Readies a board's operas for the home feed: their shown texts in the app's script (traditional
 * characters while the app is in zh-Hant), the same step the repositories take for fetched rows.
 */
fun MutableList<Opera>.rearrange() {
    forEach { opera ->
        opera.title = QueryValueHelper.convertText(opera.title)
        opera.artist = QueryValueHelper.convertText(opera.artist)
    }
}
