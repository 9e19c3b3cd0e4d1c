package unnamed

/** A row of the Room table `key_value`: a cached list kept as JSON under its cache key. */
data class KeyValue(val key: String, val value: String)
