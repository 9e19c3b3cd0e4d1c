package unnamed

/**
 * One result tab of a detail screen (artist, genre, organization): the result page of [type]
 * ("opera", "video", "pic", "mp", "news", "show", "artist", "operaByGenre") for [keyword] (for
 * "mp" the WeChat account). [name2] is a second name the subject goes by.
 */
data class ArtistTab(
    val title: String,
    val type: String,
    val keyword: String?,
    val name2: String? = null
)

/** The genre screen's name for [ArtistTab]. */
typealias TabInfo = ArtistTab
