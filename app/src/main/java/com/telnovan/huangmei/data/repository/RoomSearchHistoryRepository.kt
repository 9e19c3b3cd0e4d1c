/*
 * Loads and saves the recent search keyword list kept in CacheManager under "recent_keyword",
 * returning Result values.
 */
package com.telnovan.huangmei.data.repository

import com.telnovan.huangmei.data.model.SearchKeyword
import com.telnovan.huangmei.data.source.local.CacheManager

class RoomSearchHistoryRepository {

    suspend fun getRecentKeywords(): Result<List<SearchKeyword>> {
        val list = CacheManager.read("recent_keyword", SearchKeyword::class.java).toList()
        return Result.success(list)
    }

    suspend fun saveRecentKeywords(list: List<SearchKeyword>): Result<Unit> {
        // Saves an ArrayList copy; any thrown exception becomes Result.failure.
        return runCatching { CacheManager.save("recent_keyword", ArrayList(list)) }
    }
}
