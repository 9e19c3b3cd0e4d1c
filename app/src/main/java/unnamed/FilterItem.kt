package unnamed

/**
 * One entry of a filter row or filter dialog: what is shown, a key naming the kind of filter
 * ("all", "artist", "genre", "vt", "type", "juzhong", ...), a numeric id sent with the query, and
 * whether it is selected.
 */
class FilterItem(
    @JvmField var label: String,
    val key: String = "",
    @JvmField val id: Int = 0,
    @JvmField var isSelected: Boolean = false,
)

/** The filter tabs of the accompaniment and artist lists are the same kind of entry. */
typealias FilterTab = FilterItem
