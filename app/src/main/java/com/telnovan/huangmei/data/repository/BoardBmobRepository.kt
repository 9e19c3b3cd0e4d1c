/*
 * Loads Board records from Bmob in descending sort order, skipping those flagged deleted, and runs
 * ArtistHelper.prepare on each returned board. Both methods share a 15-second timeout that becomes
 * a failed Result.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.Board
import com.telnovan.huangmei.data.source.remote.bmob.awaitFindObjects
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.ArtistHelper
import java.util.concurrent.TimeoutException

/**
 * Board data access backed by Bmob.
 */
class BoardBmobRepository {

    suspend fun fetchBoards(limit: Int): Result<List<Board>> = runCatching {
        val query = BmobQuery<Board>().apply {
            order("-sort")
            addWhereNotEqualTo("isDeleted", true)
            setLimit(limit)
            // Only these columns are fetched for the list, so other Board fields stay unset,
            // whereas fetchLatestBoard requests every column.
            addQueryKeys("objectId,title,desc,artist,avatar,coverImage,newsKeyword,color,link,operaString")
        }
        val result = withTimeoutOrNull(15000L) { query.awaitFindObjects() }
            ?: throw TimeoutException("Bmob query timed out")
        result.forEach { ArtistHelper.prepare(it) }
        result
    }

    suspend fun fetchLatestBoard(): Result<Board?> = runCatching {
        val query = BmobQuery<Board>().apply {
            order("-sort")
            addWhereNotEqualTo("isDeleted", true)
            setLimit(1)
        }
        val result = withTimeoutOrNull(15000L) { query.awaitFindObjects() }
            ?: throw TimeoutException("Bmob query timed out")
        // Null when no undeleted board exists; prepare runs only on a found board.
        result.firstOrNull()?.also(ArtistHelper::prepare)
    }
}
