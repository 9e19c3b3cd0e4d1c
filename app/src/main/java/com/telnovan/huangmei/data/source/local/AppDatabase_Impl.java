/*
 * Concrete Room database class. Room calls createOpenHelper when the database is built, and that
 * helper wraps an open delegate. The delegate later calls onDatabaseOpened, which stores the
 * connection and starts change tracking, so queries depend on that having run. The history and
 * key_value tables are registered with the invalidation tracker. Each DAO is created lazily on
 * first request, and clearAllTables wipes both tables.
 */
package com.telnovan.huangmei.data.source.local;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import java.util.Map;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.EmptyList;

import unnamed.AppOpenDelegate;
import unnamed.DaoFactory;
import unnamed.HistoryDao;
import unnamed.KeyValueDao;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Built on the first historyDao() call and reused afterwards. Kotlin's default lazy mode is
  // synchronized, so concurrent first calls share one instance.
  public final Lazy _historyDao = LazyKt.lazy(new DaoFactory(this, 0));

  public final Lazy _keyValueDao = LazyKt.lazy(new DaoFactory(this, 1));

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    LinkedHashMap tableInfoMap = new LinkedHashMap<>();
    LinkedHashMap indicesMap = new LinkedHashMap<>();
    // Both maps are empty, so no shadow tables or views are tracked: only changes to these two
    // table names trigger invalidation.
    return new InvalidationTracker(this, tableInfoMap, indicesMap, "history", "key_value");
  }

  public final RoomOpenHelper.Delegate e() {
    return new AppOpenDelegate(this);
  }

  /** Called by the open delegate once the file is open: queries and the change tracker start on it. */
  public final void onDatabaseOpened(SupportSQLiteDatabase db) {
    mDatabase = db;
    internalInitInvalidationTracker(db);
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Room checks the identity and legacy hashes against the schema recorded in the file on open,
    // to decide whether the file matches this code or needs migrating.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, e(), AppOpenDelegate.IDENTITY_HASH, AppOpenDelegate.LEGACY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the deletes, checkpoint and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `history`");
      _db.execSQL("DELETE FROM `key_value`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally even if a delete failed. It flushes the write-ahead log to the main file
      // before VACUUM; VACUUM runs only when no outer transaction is open, because SQLite rejects
      // VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final LinkedHashMap getRequiredTypeConverters() {
    final LinkedHashMap result = new LinkedHashMap<>();
    // Neither DAO needs type converters, so each one maps to the shared empty list.
    final EmptyList noConverters = EmptyList.INSTANCE;
    result.put(HistoryDao.class, noConverters);
    result.put(KeyValueDao.class, noConverters);
    return result;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto-migrations are declared, so schema changes rely on the
    // migration passed to the builder.
    final Set result = new LinkedHashSet<>();
    return result;
  }

  @Override
  public final List getAutoMigrations(Map autoMigrationSpecsMap) {
    return new ArrayList<>();
  }

  @Override
  public final HistoryDao historyDao() {
    return (HistoryDao) _historyDao.getValue();
  }

  @Override
  public final KeyValueDao keyValueDao() {
    return (KeyValueDao) _keyValueDao.getValue();
  }
}
