/*
 * Loads Drama records not marked deleted from Bmob, either one by name or a page of them. Each
 * query waits at most 15 seconds and throws on timeout inside runCatching. Returned records go
 * through ArtistHelper.prepare.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.Drama
import com.telnovan.huangmei.data.source.remote.bmob.awaitFindObjects
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.ArtistHelper
import unnamed.QueryValueHelper
import java.util.concurrent.TimeoutException

/**
 * Drama data access (Bmob backend). Pages are 0-based: [page] starts at 0.
 */
class DramaBmobRepository {

    // Any failure, including a timeout, yields null.
    suspend fun fetchDrama(name: String): Drama? = runCatching {
        val query = BmobQuery<Drama>().apply {
            setLimit(1)
            addWhereEqualTo("name", QueryValueHelper.normalize(name))
            addWhereEqualTo("isDeleted", false)
        }
        // withTimeoutOrNull gives null after 15000 ms, and the elvis turns that null into an
        // exception so runCatching reports it as a failure.
        val result = withTimeoutOrNull(15000L) { query.awaitFindObjects() }
            ?: throw TimeoutException("Bmob query timed out")
        result.firstOrNull()?.also { ArtistHelper.prepare(it) }
    }.getOrNull()

    suspend fun fetchDramaList(page: Int, pageSize: Int, category: Int?): Result<List<Drama>> = runCatching {
        val query: BmobQuery<Drama> = BmobQuery<Drama>().apply {
            order("-order")
            addWhereEqualTo("isDeleted", false)
            category?.let { addWhereEqualTo("category", it) }
            setLimit(pageSize)
            // Skip is page times pageSize, so page 2 with pageSize 20 starts at record 40; a null
            // category adds no filter.
            setSkip(page * pageSize)
        }
        val result = withTimeoutOrNull(15000L) { query.awaitFindObjects() }
            ?: throw TimeoutException("Bmob query timed out")
        result.forEach { ArtistHelper.prepare(it) }
        result
    }
}
