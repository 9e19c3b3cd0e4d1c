package com.telnovan.huangmei.data.source.local;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.EmptyList;

import unnamed.AppOpenDelegate;
import unnamed.DaoFactory;
import unnamed.HistoryDao;
import unnamed.KeyValueDao;
import unnamed.Lazy;
import unnamed.OpenDelegate;
import unnamed.Reflection;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO is built by the factory on first getValue and then reused; 0 yields the history DAO
  // and 1 the key-value DAO, matching the casts below.
  public final Lazy _historyDao = kotlin.a.a(new DaoFactory(this, 0));

  public final Lazy _keyValueDao = kotlin.a.a(new DaoFactory(this, 1));

  @Override
  public final androidx.room.a d() {
    LinkedHashMap tableInfoMap = new LinkedHashMap<>();
    LinkedHashMap indicesMap = new LinkedHashMap<>();
    // Table info and index maps start empty; only the history and key_value tables are registered.
    return new androidx.room.a(this, tableInfoMap, indicesMap, "history", "key_value");
  }

  @Override
  public final OpenDelegate e() {
    return new AppOpenDelegate(this);
  }

  @Override
  public final LinkedHashMap i() {
    final LinkedHashMap result = new LinkedHashMap<>();
    final EmptyList noConverters = EmptyList.INSTANCE;
    // Both DAOs get the same empty list, so neither declares type converters.
    result.put(Reflection.getOrCreateKotlinClass(HistoryDao.class), noConverters);
    result.put(Reflection.getOrCreateKotlinClass(KeyValueDao.class), noConverters);
    return result;
  }

  @Override
  public final Set h() {
    final Set result = new LinkedHashSet<>();
    return result;
  }

  @Override
  public final List c(LinkedHashMap autoMigrationSpecsMap) {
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
