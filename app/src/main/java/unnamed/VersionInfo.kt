package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The schema migrations of AppDatabase. R8 merged them into one class; [kind] picks the one.
 * 10: version 1 to 2 adds the key_value cache table, which took over the lists the Paper store
 * held (CacheManager moves them over on first read).
 */
class VersionInfo(startVersion: Int, endVersion: Int, private val kind: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        when (kind) {
            10 -> db.execSQL(
                "CREATE TABLE IF NOT EXISTS `key_value` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))"
            )
        }
    }
}
