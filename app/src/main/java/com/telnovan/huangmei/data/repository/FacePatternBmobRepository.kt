package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.FacePattern
import com.telnovan.huangmei.data.source.remote.bmob.awaitFindObjects

class FacePatternBmobRepository {
    suspend fun fetchFacePatterns(
        page: Int,
        pageSize: Int,
        keyword: String?,
        genreId: Int?,
        orderBy: String
    ): Result<List<FacePattern>> {
        // Any exception thrown by the query, such as a network error, comes back as a failed
        // Result instead of propagating to the caller.
        return runCatching {
            val query = BmobQuery<FacePattern>()
            val pattern = query.awaitFindObjects()
            pattern
        }
    }

    suspend fun fetchRelatedFacePatterns(
        patternId: String,
        genreName: String,
        tag: String
    ): Result<List<FacePattern>> {
        return runCatching {
            val query = BmobQuery<FacePattern>()
            val pattern = query.awaitFindObjects()
            pattern
        }
    }
}
