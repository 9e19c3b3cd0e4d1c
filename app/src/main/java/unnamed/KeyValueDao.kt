package unnamed

/** The cache table `key_value` of AppDatabase; [LocalDataDao] implements it. Blocking calls: run them off the main thread. */
interface KeyValueDao {
    /** SELECT * FROM key_value WHERE `key` = :key LIMIT 1 */
    fun findByKey(key: String): KeyValue?

    /** INSERT OR REPLACE: the key's old value is replaced. */
    fun insertKeyValue(keyValue: KeyValue)

    /** DELETE FROM key_value WHERE `key` = :key */
    fun deleteByKey(key: String)
}
