/*
 * Keeps play history as typed JSON rows in the Room history DAO, first moving two old Paper lists
 * into it once. Both public calls run that import, then need AppDatabase.INSTANCE set or throw
 * IllegalStateException, and each write is followed by trimByType for its type.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobObject
import com.telnovan.huangmei.data.source.local.AppDatabase
import io.paperdb.Paper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import unnamed.GsonProvider
import unnamed.HistoryEntity
import java.util.UUID

class RoomHistoryRepository {

    /**
     * Set only after both lists import; volatile so the unlocked check sees it.
     */
    @Volatile
    private var legacyPaperImported = false
    private val mutex = Mutex()

    suspend fun addHistory(id: String, type: String, json: String) {
        ensureLegacyPaperImported()
        val dao = AppDatabase.INSTANCE?.historyDao()
            ?: error("AppDatabase.initialize must be called first")

        // Blank ids get a random UUID.
        val entity = HistoryEntity(
            id = id.ifBlank { UUID.randomUUID().toString() },
            type = type,
            playTime = System.currentTimeMillis(),
            json = json
        )

        dao.insert(entity)

        // Trim the stored history of this type
        dao.trimByType(type)
    }

    private suspend fun ensureLegacyPaperImported() {
        if (legacyPaperImported) return
        mutex.withLock {
            // Rechecked under the lock in case another caller finished the import meanwhile.
            if (legacyPaperImported) return

            // Migrate from old Paper storage: opera first, then acc
            val operaImportSucceeded = importLegacyPaperList(
                cachePath = "opera_history_list_cache",
                type = "opera"
            )
            // On failure the flag stays false and acc is skipped, so the next call retries.
            if (!operaImportSucceeded) return
            val accImportSucceeded = importLegacyPaperList(
                cachePath = "history_list_acc",
                type = "acc"
            )

            if (operaImportSucceeded && accImportSucceeded) {
                legacyPaperImported = true
            }
        }
    }

    suspend fun <T : Any> getHistoryPage(
        type: String,
        clazz: Class<T>,
        page: Int,
        pageSize: Int
    ): List<T> {
        ensureLegacyPaperImported()
        // 1-based pages: page 3, pageSize 20 gives offset 40; page 0 or below gives 0.
        val offset = if (page >= 1) (page - 1) * pageSize else 0

        val dao = AppDatabase.INSTANCE?.historyDao()
            ?: error("AppDatabase.initialize must be called first")

        // Rows Gson decodes to null are dropped, so pages can be short.
        return dao.getPage(pageSize, type, offset).mapNotNull {
            GsonProvider.get().fromJson(it.json, clazz)
        }
    }

    private suspend fun importLegacyPaperList(cachePath: String, type: String): Boolean {
        val legacyResult = withContext(Dispatchers.IO) {
            runCatching {
                @Suppress("DEPRECATION")
                Paper.book().read<ArrayList<BmobObject>>(cachePath)
            }
        }

        // IllegalStateException means retry later; other read errors or a missing list count as
        // done, with nothing deleted.
        val legacyList = legacyResult.getOrElse { throwable ->
            if (throwable is IllegalStateException) {
                return false
            }
            return true
        } ?: return true

        val dao = AppDatabase.INSTANCE?.historyDao()
            ?: error("AppDatabase.initialize must be called first")

        // Unconvertible items are skipped; playTime is the list index, far below real timestamps.
        val entities = legacyList.mapIndexedNotNull { index, item ->
            runCatching {
                HistoryEntity(
                    id = item.objectId.orEmpty().ifBlank { UUID.randomUUID().toString() },
                    type = type,
                    playTime = index.toLong(),
                    json = GsonProvider.get().toJson(item)
                )
            }.getOrNull()
        }

        if (entities.isNotEmpty()) {
            dao.insertAll(entities)
            dao.trimByType(type)
        }

        // Runs even when every item was skipped.
        withContext(Dispatchers.IO) {
            @Suppress("DEPRECATION")
            Paper.book().delete(cachePath)
        }
        return true
    }
}
