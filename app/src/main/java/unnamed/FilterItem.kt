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
 * One location filter of the show forecast. [kind] 0 is "all", 100 is "other places" (every
 * place not listed), any other kind is a place of its own, queried by [name]. [code] is the text
 * shown beside the name (the number of shows there), [extra] any further text.
 */
class FilterItem(val name: String, var code: String, val kind: Int, var selected: Boolean) {
    var extra: String? = null

    /** A filter for [name] of [kind], not selected and with nothing shown beside it. */
    constructor(name: String, kind: Int) : this(name, "", kind, false)

    /** The place as the server is queried with it. */
    fun queryValue(): String = QueryValueHelper.toQueryValue(name)
}
