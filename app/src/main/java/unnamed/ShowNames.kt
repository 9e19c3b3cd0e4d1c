package unnamed

import com.telnovan.huangmei.data.model.HmShow

/**
 * A name as names are compared: in the form the server is queried with, without spaces and
 * without the "(前)" / "(院长)" markers.
 */
fun normalizeName(name: String): String =
    QueryValueHelper.normalize(name).replace("(前)", "").replace("(院长)", "").replace(" ", "").replace("\u3000", "")

/** A name as the show page shows it. */
fun formatName(name: String): String = QueryValueHelper.convertText(name.trim())

/**
 * Gets a loaded show ready for its page: lists typed with full-width commas use plain ones, and a
 * show without a start time in epoch milliseconds gets the one its time text reads.
 */
fun processShow(show: HmShow) {
    show.artists = show.artists.replace('，', ',')
    show.plays = show.plays.replace('，', ',')
    if (show.timeStamp <= 0L) show.timeStamp = DateUtil.toTimeStamp(show.time)
}
