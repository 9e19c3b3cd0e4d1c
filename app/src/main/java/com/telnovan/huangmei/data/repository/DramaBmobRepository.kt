package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.Drama
import com.telnovan.huangmei.data.source.remote.bmob.awaitFindObjects

class DramaBmobRepository {

    suspend fun fetchDrama(id: String): List<Drama>? {
        // Any exception from the query yields null, so callers get no error detail.
        return runCatching {
            BmobQuery<Drama>().awaitFindObjects()
        }.getOrNull()
    }

    suspend fun fetchDramaList(skip: Int, limit: Int, i: Int?): Result<List<Drama>> {
        // Failures come back inside Result instead of being thrown.
        return runCatching {
            BmobQuery<Drama>().awaitFindObjects()
        }
    }

}
