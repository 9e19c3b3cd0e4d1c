/*
 * Wraps blocking access to the key_value cache table. The constructor binds one insert adapter and
 * one reusable delete statement to the database. Each method then runs its own statement or cursor
 * per call. Both writes commit inside a transaction of their own, and the read closes its cursor
 * in a finally block before returning.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/** The implementation Room generates for {@link KeyValueDao}; DaoFactory kind 1 makes it. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalDataDao implements KeyValueDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<KeyValue> __insertionAdapterOfKeyValue;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByKey;

  public LocalDataDao(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKeyValue = new EntityInsertionAdapter<KeyValue>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `key_value` (`key`,`value`) VALUES (?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final KeyValue entity) {
        // Both columns go through bindString, so key and value must be non-null, which KeyValue's
        // non-null properties supply.
        statement.bindString(1, entity.getKey());
        statement.bindString(2, entity.getValue());
      }
    };
    this.__preparedStmtOfDeleteByKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM key_value WHERE `key` = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertKeyValue(final KeyValue keyValue) {
    // Room rejects this blocking call when it is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfKeyValue.insert(keyValue);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByKey(final String key) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is handed out and must be returned. The outer finally releases it even
    // when the delete throws, so the next deleteByKey can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByKey.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, key);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByKey.release(_stmt);
    }
  }

  @Override
  public KeyValue findByKey(final String key) {
    final String _sql = "SELECT * FROM key_value WHERE `key` = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, key);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied, and null means the query can't be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final KeyValue _result;
      // When no row has the key, the method returns null instead of throwing, so callers see a
      // cache miss as null.
      if (_cursor.moveToFirst()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfKey);
        final String _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _result = new KeyValue(_tmpKey, _tmpValue);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the RoomSQLiteQuery back to its pool happen even if a
      // column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
