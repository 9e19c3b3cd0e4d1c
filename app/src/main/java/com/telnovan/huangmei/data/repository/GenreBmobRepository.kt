/*
 * Loads genres from Bmob, either every non-deleted genre sorted by descending order (optionally
 * only those with an avatar) or a single genre looked up by name. Both queries run under a
 * 15-second timeout, pass results to ArtistHelper.prepare, and return a Result.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.Genre
import com.telnovan.huangmei.data.source.remote.bmob.awaitFindObjects
import unnamed.ArtistHelper
import unnamed.QueryValueHelper
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.TimeoutException

class GenreBmobRepository {

    suspend fun fetchGenres(hasAvatar: Boolean): Result<List<Genre>> = runCatching {
        val query = BmobQuery<Genre>()
        query.addWhereEqualTo("isDeleted", false)
        if (hasAvatar) {
            query.addWhereExists("avatar")
        }
        query.order("-order")
        // withTimeoutOrNull yields null when the query does not finish in time
        withTimeoutOrNull(15_000L) {
            query.awaitFindObjects()
        }?.onEach { ArtistHelper.prepare(it) }
            ?: throw TimeoutException("Bmob query timed out")
    }

    suspend fun fetchGenreByName(name: String): Result<Genre?> = runCatching {
        val query = BmobQuery<Genre>()
        query.addWhereEqualTo("name", QueryValueHelper.toQueryValue(name))
        query.setLimit(1)
        (withTimeoutOrNull(15_000L) {
            query.awaitFindObjects()
        } ?: throw TimeoutException("Bmob query timed out"))
            .firstOrNull()?.also { ArtistHelper.prepare(it) }
    }
}
