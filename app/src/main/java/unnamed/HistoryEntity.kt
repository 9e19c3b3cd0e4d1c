package unnamed

/**
 * A row of the Room table `history`: one played item of a [type] ("opera", "acc"), kept as its
 * [json]; the key is (id, type), so playing it again only moves its [playTime].
 */
data class HistoryEntity(
    val id: String,
    val type: String,
    val playTime: Long,
    val json: String
)
