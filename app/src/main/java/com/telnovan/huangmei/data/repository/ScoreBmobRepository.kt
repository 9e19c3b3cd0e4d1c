/*
 * Loads OperaScore records from Bmob, either one by objectId or a page of non-deleted records in
 * descending order. Each fetched score goes through ArtistHelper.prepare, and a query running over
 * 15 seconds fails with TimeoutException.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.OperaScore
import com.telnovan.huangmei.data.source.remote.bmob.awaitFindObjects
import com.telnovan.huangmei.data.source.remote.bmob.awaitGetObject
import unnamed.ArtistHelper
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.TimeoutException

/** Music scores (table OperaScore); the same repository was also named MScoreBmobRepository. */
class ScoreBmobRepository {

    suspend fun fetchScoreById(objectId: String): Result<OperaScore> = runCatching {
        val query = BmobQuery<OperaScore>()
        // withTimeoutOrNull yields null on timeout, and the elvis turns that into an exception
        // that runCatching wraps as Result.failure.
        withTimeoutOrNull(15_000L) {
            query.awaitGetObject(objectId)
        }?.also { ArtistHelper.prepare(it) }
            ?: throw TimeoutException("Bmob query timed out")
    }

    suspend fun fetchScoreList(page: Int, pageSize: Int): Result<List<OperaScore>> = runCatching {
        val query = BmobQuery<OperaScore>()
        query.setLimit(pageSize)
        // Pages start at zero, so page 2 with pageSize 20 skips 40 records.
        query.setSkip(page * pageSize)
        query.order("-order")
        query.addWhereEqualTo("isDelete", false)
        withTimeoutOrNull(15_000L) {
            query.awaitFindObjects()
        }?.onEach { score ->
            ArtistHelper.prepare(score)
            val coverImage = score.getCoverImage()
            // With no comma, the whole image string becomes the cover.
            if (coverImage.isNullOrEmpty()) {
                // fall back to the first of the comma-separated images
                score.setCoverImage(score.getImage().split(",").firstOrNull().orEmpty())
            }
        } ?: throw TimeoutException("Bmob query timed out")
    }
}
