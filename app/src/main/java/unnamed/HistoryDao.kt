/*
 * Keeps the play history through Room. Writes use an INSERT OR REPLACE adapter inside their own
 * transaction. The trim reuses one shared prepared statement across calls, and pages are read with
 * a pooled query whose arguments are bound before the work is handed over. Each suspend method
 * passes its work to CoroutinesRoom.execute, with true for writes and false for the read.
 * Inserting never trims, so keeping the limit depends on a separate trimByType call.
 */
package unnamed

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

/**
 * The play history table `history` of AppDatabase. In the shipped build the @Dao interface and
 * the class Room generated for it are one class (DaoFactory kind 0 constructs it), so this is that
 * generated implementation, in Room's style. Newest first; each type keeps its latest
 * [HISTORY_LIMIT] rows.
 */
class HistoryDao(private val __db: RoomDatabase) {

    private val __insertionAdapterOfHistoryEntity: EntityInsertionAdapter<HistoryEntity> =
        object : EntityInsertionAdapter<HistoryEntity>(__db) {
            // A new row with the same primary key as a stored one replaces it, so playing an item
            // again rewrites its playTime and json instead of failing.
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `history` (`id`,`type`,`playTime`,`json`) VALUES (?,?,?,?)"

            // The bind indexes start at 1 and follow the column order of the INSERT above.
            override fun bind(statement: SupportSQLiteStatement, entity: HistoryEntity) {
                statement.bindString(1, entity.id)
                statement.bindString(2, entity.type)
                statement.bindLong(3, entity.playTime)
                statement.bindString(4, entity.json)
            }
        }

    /**
     * The type is bound twice because it filters both the outer delete and the inner list of ids
     * to keep. With 130 "opera" rows and a LIMIT of 100, the newest 100 ids survive and the oldest
     * 30 rows go. Rows of other types are never touched.
     */
    private val __preparedStmtOfTrimByType: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
        public override fun createQuery(): String =
            "DELETE FROM history WHERE type = ? AND id NOT IN " +
                "(SELECT id FROM history WHERE type = ? ORDER BY playTime DESC LIMIT ?)"
    }

    suspend fun insert(entity: HistoryEntity) {
        CoroutinesRoom.execute(__db, true, Callable {
            __db.beginTransaction()
            try {
                __insertionAdapterOfHistoryEntity.insert(entity)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    suspend fun insertAll(entities: List<HistoryEntity>) {
        CoroutinesRoom.execute(__db, true, Callable {
            __db.beginTransaction()
            try {
                __insertionAdapterOfHistoryEntity.insert(entities)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    /** Deletes the rows of [type] beyond its newest [HISTORY_LIMIT]. */
    suspend fun trimByType(type: String) {
        CoroutinesRoom.execute(__db, true, Callable {
            // The shared statement must be released after each use; the outer finally returns it
            // even when the delete throws.
            val _stmt: SupportSQLiteStatement = __preparedStmtOfTrimByType.acquire()
            var _argIndex = 1
            _stmt.bindString(_argIndex, type)
            _argIndex = 2
            _stmt.bindString(_argIndex, type)
            _argIndex = 3
            _stmt.bindLong(_argIndex, HISTORY_LIMIT.toLong())
            try {
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfTrimByType.release(_stmt)
            }
        })
    }

    /** [limit] rows of [type], newest first, after the first [offset]. */
    suspend fun getPage(limit: Int, type: String, offset: Int): List<HistoryEntity> {
        // With a limit of 20 and an offset of 40, this returns the 41st to 60th most recently
        // played rows of the type.
        val _sql = "SELECT * FROM history WHERE type = ? ORDER BY playTime DESC LIMIT ? OFFSET ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
        var _argIndex = 1
        _statement.bindString(_argIndex, type)
        _argIndex = 2
        _statement.bindLong(_argIndex, limit.toLong())
        _argIndex = 3
        _statement.bindLong(_argIndex, offset.toLong())
        // The signal lets the running query stop when the calling coroutine is cancelled.
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable {
            val _cursor = query(__db, _statement, false, null)
            try {
                val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                val _cursorIndexOfType = getColumnIndexOrThrow(_cursor, "type")
                val _cursorIndexOfPlayTime = getColumnIndexOrThrow(_cursor, "playTime")
                val _cursorIndexOfJson = getColumnIndexOrThrow(_cursor, "json")
                val _result = ArrayList<HistoryEntity>(_cursor.count)
                while (_cursor.moveToNext()) {
                    _result.add(
                        HistoryEntity(
                            _cursor.getString(_cursorIndexOfId),
                            _cursor.getString(_cursorIndexOfType),
                            _cursor.getLong(_cursorIndexOfPlayTime),
                            _cursor.getString(_cursorIndexOfJson)
                        )
                    )
                }
                _result
            } finally {
                // This runs even when getColumnIndexOrThrow throws for a missing column, so the
                // cursor is closed and the pooled query returned in every case.
                _cursor.close()
                _statement.release()
            }
        })
    }

    /**
     * The limit is bound as the inner LIMIT of the trim statement.
     */
    companion object {
        /** How many rows each history type keeps. */
        const val HISTORY_LIMIT = 100
    }
}
