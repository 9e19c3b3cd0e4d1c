/*
 * Keeps app settings in a preferences DataStore while serving reads from an in-memory map. set
 * writes the value into the cache at once and then launches a background coroutine to persist it.
 * get reads only the cache and returns the caller's default when the key is absent. initialize
 * must run first: it creates or reuses the shared DataStore, assigns it, and then launches the
 * startup coroutine on the same scope.
 */
package com.telnovan.huangmei.data.source.local;

import android.content.Context;

import androidx.datastore.preferences.core.a;

import com.telnovan.huangmei.framework.BaseApplication;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.flow.x;

import unnamed.AppDataStores;
import unnamed.BackgroundDispatchers;
import unnamed.CachePut;
import unnamed.ContextUtils;
import unnamed.CoroutineErrors;
import unnamed.CoroutineScope;
import unnamed.CoroutineScopes;
import unnamed.LaunchKt;
import unnamed.Mutex;
import unnamed.PreferencesFileProducer;
import unnamed.SettingKey;
import unnamed.SharedFlows;
import unnamed.SharedUtils;
import unnamed.StoreDelegate;
import unnamed.SupervisorJobs;

/**
 * This class provides a quickly way to obtain preference values
 */
public final class AppPreferences {

    public static final CoroutineScope scope =
            CoroutineScopes.create(ContextUtils.plus(BackgroundDispatchers.io, SupervisorJobs.create()));
    /**
     * Holds the whole settings map. Writers replace it through updateAndGet, so a reader in get
     * always sees one complete map.
     */
    public static final AtomicReference cache =
            new AtomicReference<>(kotlin.collections.b.O());
    public static final Mutex lock = SharedUtils.newMutex();
    public static final x changes = SharedFlows.create(8, 5, null);

    public static a dataStore;

    public static void set(SettingKey setting, Object value) {
        // The cache is updated before the null check, so get already returns the new value in this
        // process even when the store is missing or the write has not finished.
        cache.updateAndGet(new CachePut(value, setting.key));
        AppPreferences$set$1 action = new AppPreferences$set$1(value, setting, null);
        if (dataStore != null) {
            // The write runs asynchronously on the shared scope and set returns at once. Callers
            // must not assume the value is on disk when set returns.
            LaunchKt.launch(scope, null, null, new AppPreferences$updateDataStore$2(action, null), 3);
            return;
        }
        // Reached only when initialize has not run. The value then stays in the cache only.
        CoroutineErrors.error("AppPreferences.initialize must be called first");
    }

    public static Object get(SettingKey setting, Object defaultValue) {
        final Map dataMap = (Map) cache.get();
        final Object ret = dataMap.get(setting.key);
        // A key that is absent and a key mapped to null both yield defaultValue.
        if (ret == null) {
            return defaultValue;
        }
        return ret;
    }

    /**
     * launch the data store initialization process and ensure data synchronization. This method must be called before calling set and get
     **/
    public static void initialize(final BaseApplication context) {

        // A repeat call returns here, so the store is not re-resolved and the startup coroutine is
        // not launched twice.
        if (dataStore != null) {
            return;
        }

        final Context applicationContext = context.getApplicationContext();
        // lazily create the shared preferences data store once, guarded by the delegate's lock
        final StoreDelegate delegate = AppDataStores.preferencesDelegate;
        a store = delegate.instance;
        if (store == null) {
            synchronized (delegate.lock) {
                if (delegate.instance == null) {
                    Context appContext = applicationContext.getApplicationContext();
                    delegate.instance = SharedUtils.createDataStore((List) delegate.migrationsFactory.invoke(appContext),
                            delegate.storeScope, new PreferencesFileProducer(appContext, delegate));
                }
                // Re-read under the lock, so a store built by another thread is picked up instead
                // of being replaced.
                store = delegate.instance;
            }
        }
        dataStore = store;

        // Launched only after dataStore is assigned, so the coroutine and any set call made
        // meanwhile both see the store.
        LaunchKt.launch(scope, null, null, new AppPreferences$initialize$1(null), 3);
    }

}
