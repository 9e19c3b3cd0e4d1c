package com.telnovan.huangmei.data.source.local

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference
import unnamed.SettingKey

@Suppress("UNCHECKED_CAST")
object AppPreferences {
    /**
     * scope, changes and dataStore must be assigned before initialize or any other call.
     */
    lateinit var scope: CoroutineScope
    lateinit var changes: AbstractHandler
    lateinit var dataStore: DataStore<Preferences>

    // Completed once the stored values have been read into the cache, whether or not that succeeded.
    val lock = CompletableDeferred<Unit>()

    @JvmField
    val cache = AtomicReference<Map<String, Any?>>(mapOf())

    /**
     * Reads only the in-memory cache, never the data store; a missing key or a null value both
     * return defaultValue.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: SettingKey<T>, defaultValue: T): T = cache.get()[key.key.name] as T? ?: defaultValue

    operator fun <T> get(key: SettingKey<T>): T = get(key, key.defaultValue)

    fun initialize() {
        scope.launch {
            try {
                val storedValues = dataStore.data.catch { e ->
                    if (e is IOException) {
                        changes.d(e)
                        // An unreadable store is treated as empty. Other errors propagate.
                        emit(emptyPreferences())
                    } else {
                        throw e
                    }
                }.first()
                val map = storedValues.asMap().mapKeys { it.key.name }
                // Values already set in memory win over the stored ones.
                cache.updateAndGet { currentCache ->
                    map.toMutableMap<String, Any?>().apply { putAll(currentCache) }
                }
            } catch (e: Exception) {
                changes.d(e)
            } finally {
                // Completing in finally means code waiting on lock never hangs when the read
                // throws.
                lock.complete(Unit)
            }
        }
    }

    fun observeDataStore(): Flow<Preferences> = dataStore.data.catch { e ->
        if (e is IOException) {
            changes.d(e)
            emit(emptyPreferences())
        } else {
            throw e
        }
    }

    internal suspend fun updateDataStore(transform: suspend MutablePreferences.() -> Unit) {
        withContext(Dispatchers.IO) {
            try {
                dataStore.edit { transform(it) }
            } catch (e: IOException) {
                changes.d(e)
            }
        }
    }

    @JvmStatic
    operator fun set(key: SettingKey<*>, value: Any?) {
        // The cache is updated before the disk write, so readers see the new value even if that
        // write later fails with a logged IOException. The write runs later on the IO scope;
        // callers do not wait for it.
        cache.updateAndGet { it.plus(key.key.name to value) }
        scope.launch { updateDataStore {
            // A null value deletes the stored entry, while the cache keeps the name mapped to
            // null.
            // The value is read from the cache when the edit runs, so the last edit stores the
            // latest value.
            val current = cache.get()[key.key.name]
            if (current == null) {
                remove(key.key)
            } else {
                set(key.key as Preferences.Key<Any>, current)
            }
        } }
    }
}
