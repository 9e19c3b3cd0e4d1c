package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.FaceMergeModel
import com.telnovan.huangmei.data.model.FaceMergeTag
import com.telnovan.huangmei.data.source.remote.bmob.awaitFindObjects

class FaceMergeBmobRepository {
    suspend fun fetchFaceModels(
        page: Int,
        pageSize: Int,
        tag: FaceMergeTag
    ): Result<List<FaceMergeModel>> {
        // Query errors are captured in the returned Result rather than thrown, so callers must
        // check it.
        return runCatching {
            BmobQuery<FaceMergeModel>().awaitFindObjects()
        }
    }

    suspend fun fetchHomeFaceModels(
        count: Int,
        category: String
    ): Result<List<FaceMergeModel>> {
        // Errors are wrapped in Result here too, never thrown.
        return runCatching {
            BmobQuery<FaceMergeModel>().awaitFindObjects()
        }
    }
}
