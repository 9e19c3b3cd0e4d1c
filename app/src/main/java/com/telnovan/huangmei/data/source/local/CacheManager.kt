/*
 * Keeps lists as JSON strings in AppDatabase's key-value table, moving an entry still in the Paper
 * book into the table when it is first read. Read, save and clear all run on the IO dispatcher;
 * save and clear also delete the key from Paper, ignoring errors.
 */
package com.telnovan.huangmei.data.source.local

import com.google.gson.reflect.TypeToken
import io.paperdb.Paper
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.GsonProvider
import unnamed.KeyValue

object CacheManager {
    
    suspend fun <T> read(key: String, clazz: Class<T>): ArrayList<T> {
        return withContext(Dispatchers.IO) {
            val db = AppDatabase.getInstance()
            val kv = db.keyValueDao().findByKey(key)
            
            // A table row takes priority; if neither the table nor Paper has the key, or the Paper
            // read throws, an empty list is returned and nothing is written.
            val json: String? = if (kv != null) {
                kv.value
            } else {
                // Try to migrate from Paper.book()
                val oldData = try {
                    Paper.book().read<Any>(key)
                } catch (e: Throwable) {
                    null
                }
                
                if (oldData != null) {
                    val newJson = GsonProvider.get().toJson(oldData)
                    // The row is written before the Paper copy is deleted, so if the delete fails,
                    // later reads still find the row and never reach the old Paper entry.
                    db.keyValueDao().insertKeyValue(KeyValue(key, newJson))
                    try { Paper.book().delete(key) } catch (e: Throwable) {}
                    newJson
                } else {
                    return@withContext arrayListOf()
                }
            }

            try {
                // A parse failure or a null from Gson falls back to an empty list, so callers
                // never receive null.
                GsonProvider.get().fromJson<ArrayList<T>>(
                    json,
                    TypeToken.getParameterized(ArrayList::class.java, clazz).type
                )
            } catch (e: Throwable) {
                null
            } ?: arrayListOf<T>()
        }
    }

    suspend fun save(key: String, data: List<Any>) {
        withContext(Dispatchers.IO) {
            val db = AppDatabase.getInstance()
            val json = Objects.requireNonNull(GsonProvider.get().toJson(data))
            db.keyValueDao().insertKeyValue(KeyValue(key, json))
            try {
                Paper.book().delete(key)
            } catch (e: Throwable) {
                // ignore
            }
        }
    }

    suspend fun clear(key: String) {
        withContext(Dispatchers.IO) {
            val db = AppDatabase.getInstance()
            db.keyValueDao().deleteByKey(key)
            try {
                Paper.book().delete(key)
            } catch (e: Throwable) {
                // ignore
            }
        }
    }
}
