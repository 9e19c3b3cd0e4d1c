/*
 * Room's open delegate for AppDatabase_Impl. createAllTables builds the two tables and the master
 * row on a fresh file, onValidateSchema compares the tables on disk with the expected columns, and
 * onOpen hands the opened database back to AppDatabase_Impl. The identity hash written into
 * room_master_table lets Room tell whether the file on disk was made by this schema.
 */
package unnamed;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.telnovan.huangmei.data.source.local.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Creates, checks and opens the schema of AppDatabase (version 2: tables history and key_value),
 * as the open delegate Room generates inside the database class does.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppOpenDelegate extends RoomOpenHelper.Delegate {
  public static final String IDENTITY_HASH = "b20639329450a9d239af66503dde9c5a";

  public static final String LEGACY_HASH = "b20639329450a9d239af66503dde9c5a";

  private final AppDatabase_Impl database;

  public AppOpenDelegate(AppDatabase_Impl database) {
    // Schema version 2, which Room compares with the file's version to decide between creating and
    // migrating.
    super(2);
    this.database = database;
  }

  @Override
  public void createAllTables(final SupportSQLiteDatabase db) {
    // The primary key is the pair (id, type), so one id can hold one row per type, and inserting
    // the same pair again conflicts.
    db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `playTime` INTEGER NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`id`, `type`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS `key_value` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // Row 42 of room_master_table holds the identity hash, and INSERT OR REPLACE keeps that single
    // row current.
    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
  }

  @Override
  public void dropAllTables(final SupportSQLiteDatabase db) {
    // Only the two entity tables are dropped; room_master_table stays.
    db.execSQL("DROP TABLE IF EXISTS `history`");
    db.execSQL("DROP TABLE IF EXISTS `key_value`");
  }

  @Override
  public void onCreate(final SupportSQLiteDatabase db) {
  }

  @Override
  public void onOpen(final SupportSQLiteDatabase db) {
    database.onDatabaseOpened(db);
  }

  @Override
  public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
    final HashMap<String, TableInfo.Column> _columnsHistory = new HashMap<>(4);
    // The fourth argument is the column's place in the primary key: 1 and 2 follow PRIMARY
    // KEY(`id`, `type`), and 0 means outside it. notNull true matches NOT NULL.
    _columnsHistory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsHistory.put("type", new TableInfo.Column("type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsHistory.put("playTime", new TableInfo.Column("playTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsHistory.put("json", new TableInfo.Column("json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final TableInfo _infoHistory = new TableInfo("history", _columnsHistory, new HashSet<>(0), new HashSet<>(0));
    final TableInfo _existingHistory = TableInfo.read(db, "history");
    // A difference in any column, type, nullability or key position fails validation. The message
    // shows both forms and names the entity class.
    if (!_infoHistory.equals(_existingHistory)) {
      return new RoomOpenHelper.ValidationResult(false, "history(unnamed.HistoryEntity).\n"
              + " Expected:\n" + _infoHistory + "\n"
              + " Found:\n" + _existingHistory);
    }
    final HashMap<String, TableInfo.Column> _columnsKeyValue = new HashMap<>(2);
    _columnsKeyValue.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsKeyValue.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final TableInfo _infoKeyValue = new TableInfo("key_value", _columnsKeyValue, new HashSet<>(0), new HashSet<>(0));
    final TableInfo _existingKeyValue = TableInfo.read(db, "key_value");
    if (!_infoKeyValue.equals(_existingKeyValue)) {
      return new RoomOpenHelper.ValidationResult(false, "key_value(unnamed.KeyValue).\n"
              + " Expected:\n" + _infoKeyValue + "\n"
              + " Found:\n" + _existingKeyValue);
    }
    return new RoomOpenHelper.ValidationResult(true, null);
  }
}
