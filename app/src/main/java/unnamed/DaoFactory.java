/*
 * Function0 that builds a DAO over the generated Room database when invoked. Kind 0 gives a
 * HistoryDao, and any other kind gives a LocalDataDao.
 */
package unnamed;

import com.telnovan.huangmei.data.source.local.AppDatabase_Impl;

import kotlin.jvm.functions.Function0;

public final class DaoFactory implements Function0<Object> {
    public final int kind;
    public final AppDatabase_Impl database;

    public DaoFactory(AppDatabase_Impl database, int kind) {
        this.kind = kind;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        AppDatabase_Impl database = this.database;
        switch (kind) {
            case 0:
                // Each call constructs a new DAO instance over the same database.
                return new HistoryDao(database);
            default:
                return new LocalDataDao(database);
        }
    }
}
