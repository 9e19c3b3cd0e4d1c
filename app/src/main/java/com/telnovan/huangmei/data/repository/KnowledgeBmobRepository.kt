package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.Knowledge
import com.telnovan.huangmei.data.source.remote.bmob.awaitFindObjects
import java.util.concurrent.TimeoutException
import unnamed.ArtistHelper

/**
 * 黄梅戏知识库仓库 - 基于 Bmob 后端
 */
class KnowledgeBmobRepository {

    /**
     * 根据 objectId 获取知识详情
     */
    suspend fun fetchKnowledgeById(id: String): Result<Knowledge?> = runCatching {
        // awaitFindObjects yields null when the query does not finish in time
        val list = BmobQuery<Knowledge>()
            .setLimit(1)
            .addWhereEqualTo("objectId", id)
            .awaitFindObjects() ?: throw TimeoutException("Bmob query timed out")
        // No match yields a successful null rather than a failure, and only a found record is
        // handed to ArtistHelper.cache.
        list.firstOrNull()?.also { ArtistHelper.cache(it) }
    }

    /**
     * 分页查询知识列表
     */
    suspend fun fetchKnowledgeList(
        page: Int,
        category: String? = null
    ): Result<List<Knowledge>> = runCatching {
        // A timeout becomes a failed Result through runCatching, so callers can tell it apart from
        // an empty list.
        BmobQuery<Knowledge>().awaitFindObjects() ?: throw TimeoutException("Bmob query timed out")
    }

    /**
     * 搜索知识
     */
    suspend fun searchKnowledge(
        keyword: String,
        page: Int,
        pageSize: Int
    ): Result<List<Knowledge>> = runCatching {
        // A timeout fails the Result here too, unlike an empty successful search.
        BmobQuery<Knowledge>().awaitFindObjects() ?: throw TimeoutException("Bmob query timed out")
    }
}
