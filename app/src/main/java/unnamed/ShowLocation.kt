package unnamed

/**
 * One location filter of the show forecast. [kind] 0 is "all", 100 is "other places" (every
 * place not listed), any other kind is a place of its own, queried by [name]. [code] is the text
 * shown beside the name (the number of shows there), [extra] any further text.
 */
class ShowLocation(val name: String, var code: String, val kind: Int, var selected: Boolean) {
    var extra: String? = null

    /** A filter for [name] of [kind], not selected and with nothing shown beside it. */
    constructor(name: String, kind: Int) : this(name, "", kind, false)

    /** The place as the server is queried with it. */
    fun queryValue(): String = QueryValueHelper.toQueryValue(name)
}
