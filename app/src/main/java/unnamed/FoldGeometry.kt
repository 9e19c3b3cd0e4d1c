package unnamed

/** What a fold-expand card lays out: its [items], one card each. */
class FoldGeometry(val items: List<Any?>)
