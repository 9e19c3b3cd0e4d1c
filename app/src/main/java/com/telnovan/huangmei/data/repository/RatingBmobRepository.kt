/*
 * Wraps Bmob calls for rating records in suspend functions that return Result, so query, save and
 * batch errors arrive as failures instead of thrown exceptions. Reads filter by user pointer,
 * non-deleted rows, an exact date string and an optional status; writes save one rating or update
 * many in one batch.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobBatch
import cn.bmob.v3.BmobQuery
import cn.bmob.v3.datatype.BatchResult
import cn.bmob.v3.datatype.BmobPointer
import com.telnovan.huangmei.data.model.CplRating
import com.telnovan.huangmei.data.model.User
import com.telnovan.huangmei.data.source.remote.bmob.awaitBatch
import com.telnovan.huangmei.data.source.remote.bmob.awaitFindObjects
import com.telnovan.huangmei.data.source.remote.bmob.awaitSave
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.withTimeoutOrNull

class RatingBmobRepository {

    suspend fun fetchTodayRatingsByUser(
        userId: String,
        date: String,
        status: Int?,
        _limit: Int
    ): Result<List<CplRating>> =
        runCatching {
            // The user is matched through a pointer built from a bare User that carries only the
            // given objectId.
            val query = BmobQuery<CplRating>()
                .addWhereEqualTo("user", BmobPointer(User().apply { objectId = userId }))
                .addWhereEqualTo("isDeleted", false)
                .addWhereEqualTo("date", date)
                .setLimit(_limit)
            // A null status adds no condition, so every status matches.
            if (status != null) {
                query.addWhereEqualTo("status", status)
            }
            // Past 15000 ms the query gives null, turned into a TimeoutException so the caller
            // sees a failure, not an empty list.
            withTimeoutOrNull(15000L) { query.awaitFindObjects() }
                ?: throw TimeoutException("Bmob query timed out")
        }

    /**
     * Success holds the string returned by awaitSave.
     */
    suspend fun saveRating(rating: CplRating): Result<String> =
        runCatching { rating.awaitSave() }

    suspend fun batchUpdateRatings(ratings: List<CplRating>): Result<List<BatchResult>> =
        runCatching {
            // An empty list returns an empty result without sending a batch.
            if (ratings.isEmpty()) return@runCatching emptyList()
            val batch = BmobBatch().updateBatch(ratings)
            // Updates go through updateBatch, so each rating must already exist on the server.
            batch.awaitBatch()
        }
}
