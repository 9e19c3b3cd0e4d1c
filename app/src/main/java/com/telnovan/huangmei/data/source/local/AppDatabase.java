package com.telnovan.huangmei.data.source.local;

import androidx.room.d;

import unnamed.HistoryDao;
import unnamed.KeyValueDao;
import unnamed.VersionInfo;

/**
 * The Room database for this app
 */
public abstract class AppDatabase extends d {

    public static final VersionInfo versionInfo = new VersionInfo(1, 2, 10);

    /**
     * Shared instance; volatile so a value written on one thread is seen by readers on every other
     * thread.
     */
    public static volatile AppDatabase INSTANCE;

    public abstract KeyValueDao keyValueDao();

    public abstract HistoryDao historyDao();
}
