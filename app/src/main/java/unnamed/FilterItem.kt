package unnamed

/**
 * One entry of a filter row or filter dialog: what is shown, a key naming the kind of filter
 * ("all", "artist", "genre", "vt", "type", "juzhong", ...) or a text shown beside it, a numeric id
 * sent with the query, and whether it is selected. The show forecast's location filters use the
 * same entry under the names name/code/kind/selected: [kind] 0 is "all", 100 is "other places"
 * (every place not listed), any other kind is a place of its own, queried by [name]; [code] is the
 * number of shows there, [extra] any further text.
 */
class FilterItem(
    @JvmField var label: String,
    var key: String = "",
    @JvmField val id: Int = 0,
    @JvmField var isSelected: Boolean = false,
) {
    var extra: String? = null

    /** A filter for [name] of [kind], not selected and with nothing shown beside it. */
    constructor(name: String, kind: Int) : this(name, "", kind, false)

    val name: String get() = label
    var code: String
        get() = key
        set(value) { key = value }
    val kind: Int get() = id
    val type: Int get() = id
    var selected: Boolean
        get() = isSelected
        set(value) { isSelected = value }

    /** The place as the server is queried with it. */
    fun queryValue(): String = QueryValueHelper.toQueryValue(name)
}

/** The filter tabs of the accompaniment and artist lists are the same kind of entry. */
typealias FilterTab = FilterItem
