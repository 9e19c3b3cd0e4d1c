/*
 * Holds the single process-wide Room database that exposes the history and key_value DAOs.
 * initialize builds it once, and getInstance hands it out afterwards, throwing
 * IllegalStateException if initialize has not run yet.
 */
package com.telnovan.huangmei.data.source.local;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import unnamed.HistoryDao;
import unnamed.KeyValueDao;
import unnamed.VersionInfo;

/**
 * The Room database for this app
 */
public abstract class AppDatabase extends RoomDatabase {

    public static final VersionInfo versionInfo = new VersionInfo(1, 2, 10);

    /**
     * Volatile so that a thread reading it without the lock sees either null or a fully built
     * database, never a half-published one.
     */
    public static volatile AppDatabase INSTANCE;

    public abstract KeyValueDao keyValueDao();

    public abstract HistoryDao historyDao();

    /** Opens the database file once per process; the application calls this at start. */
    public static void initialize(Context context) {
        // The unlocked check keeps later calls cheap, and the check under the lock stops two
        // racing first calls from each building a database.
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "app_database")
                            .addMigrations(versionInfo)
                            .build();
                }
            }
        }
    }

    public static AppDatabase getInstance() {
        // Reads the volatile field once, so the null check and the return use the same value.
        AppDatabase database = INSTANCE;
        if (database == null) {
            throw new IllegalStateException("AppDatabase.initialize must be called first");
        }
        return database;
    }
}
