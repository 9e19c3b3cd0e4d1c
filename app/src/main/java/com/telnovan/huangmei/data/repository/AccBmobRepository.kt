package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.Acc
import com.telnovan.huangmei.data.source.remote.bmob.awaitFindObjects

class AccBmobRepository {
    /**
     * Any query failure is returned as a failed Result instead of being thrown.
     */
    suspend fun fetchAccs(page: Int, pageSize: Int, type: Int): Result<List<Acc>> = runCatching {
        val query = BmobQuery<Acc>().apply {
            addWhereEqualTo("type", type)
            setLimit(pageSize)
            // Pages are zero-based: page 2 with pageSize 20 skips the first 40 matches.
            setSkip(page * pageSize)
        }
        query.awaitFindObjects()
    }

    // Looked up with a find query so that a missing object yields null instead of an error.
    suspend fun fetchAccById(id: String?, flag: Boolean): Result<Acc?> = runCatching {
        val query = BmobQuery<Acc>().apply {
            addWhereEqualTo("objectId", id)
        }
        query.awaitFindObjects().firstOrNull()
    }

    suspend fun searchAccs(keyword: String, type: Int, flag: Int): Result<List<Acc>> = runCatching {
        val query = BmobQuery<Acc>().apply {
            addWhereContains("name", keyword)
        }
        query.awaitFindObjects()
    }
}
