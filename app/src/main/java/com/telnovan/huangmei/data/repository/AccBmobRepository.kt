/*
 * Reads Acc records from Bmob. Each call runs inside runCatching, so query errors and the
 * 15-second timeout come back as a failed Result instead of being thrown. List and search queries
 * page with limit and skip, sort by descending order, and fetch only selected columns. Every
 * returned Acc goes through normalizeUrl, and a lookup by id also increments and saves its
 * readCount.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.Acc
import com.telnovan.huangmei.data.source.remote.bmob.awaitFindObjects
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.normalizeSpacing
import unnamed.normalizeUrl
import com.telnovan.huangmei.data.source.remote.bmob.awaitSave as saveObj
import unnamed.wrapWildcard
import java.util.concurrent.TimeoutException

class AccBmobRepository {
    suspend fun fetchAccs(page: Int, size: Int, type: Int): Result<List<Acc>> = runCatching {
        val query = BmobQuery<Acc>()
        query.order("-order")
        query.addWhereNotEqualTo("isDeleted", true)
        // Types 0 and 4 select status 0 and status 1. Types 1 to 3 also require a matching
        // vocalType. Any other value adds no status filter.
        when (type) {
            0 -> query.addWhereEqualTo("status", 0)
            1 -> { query.addWhereEqualTo("vocalType", 1); query.addWhereEqualTo("status", 0) }
            2 -> { query.addWhereEqualTo("vocalType", 2); query.addWhereEqualTo("status", 0) }
            3 -> { query.addWhereEqualTo("vocalType", 3); query.addWhereEqualTo("status", 0) }
            4 -> query.addWhereEqualTo("status", 1)
        }
        query.addQueryKeys("objectId,avatar,title,status,vocal,duration,order")
        query.setLimit(size)
        // Pages start at zero here, so page 2 with size 20 skips 40.
        query.setSkip(size * page)
        // A timeout yields null, which is turned into a TimeoutException that runCatching records
        // as the failure.
        withTimeoutOrNull(15_000L) { query.awaitFindObjects() }?.onEach { it.normalizeUrl() }
            ?: throw TimeoutException("Bmob query timed out")
    }

    suspend fun fetchAccById(objectId: String, includeOpera: Boolean): Result<Acc?> = runCatching {
        val query = BmobQuery<Acc>()
        query.addWhereNotEqualTo("isDeleted", true)
        if (includeOpera) query.include("opera")
        query.addWhereEqualTo("objectId", objectId)
        query.setLimit(1)
        // When no record matches, the result is a success holding null. When one matches, its
        // readCount is incremented and saved before it is returned.
        val acc = (withTimeoutOrNull(15_000L) { query.awaitFindObjects() }
            ?: throw TimeoutException("Bmob query timed out"))
            .firstOrNull()
            ?.also { it.normalizeUrl(); it.increment("readCount"); it.saveObj() }
        acc
    }

    suspend fun searchAccs(keyword: String, page: Int, size: Int): Result<List<Acc>> = runCatching {
        val query = BmobQuery<Acc>()
        query.addWhereContains("title", keyword.normalizeSpacing().wrapWildcard())
        query.addWhereEqualTo("isDeleted", false)
        // Search pages start at one, so page 1 skips nothing.
        query.setSkip((page - 1) * size)
        query.setLimit(size)
        query.order("-order")
        query.addQueryKeys("objectId,avatar,title,duration")
        withTimeoutOrNull(15_000L) { query.awaitFindObjects() }?.onEach { it.normalizeUrl() }
            ?: throw TimeoutException("Bmob query timed out")
    }
}
