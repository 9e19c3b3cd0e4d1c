/*
 * Loads Knowledge records from the Bmob backend through three suspend functions. Each wraps its
 * work in runCatching, so errors and timeouts, raised as TimeoutException, come back as a failed
 * Result instead of being thrown. The search and list queries skip records whose isDeleted is true
 * and pass every result to ArtistHelper.prepare, while the single-record fetch passes its match to
 * ArtistHelper.cache.
 */
package com.telnovan.huangmei.data.repository

import android.graphics.Color
import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.Knowledge
import com.telnovan.huangmei.data.source.remote.bmob.awaitFindObjects
import unnamed.ArtistHelper
import unnamed.QueryValueHelper
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.TimeoutException
import kotlin.random.Random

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
        // Only the first match is kept; when no record has this id the Result succeeds with null.
        list.firstOrNull()?.also { ArtistHelper.cache(it) }
    }

    suspend fun searchKnowledge(
        keyword: String,
        page: Int,
        pageSize: Int
    ): Result<List<Knowledge>> = runCatching {
        // Records match when either tags or content contains the keyword, and pages start at 1:
        // page 3 with pageSize 20 skips 40 rows.
        val query = BmobQuery<Knowledge>()
            .addWhereEqualTo("isDeleted", false)
            .or(
                listOf(
                    BmobQuery<Knowledge>().addWhereContains("tags", QueryValueHelper.toQueryValue(keyword)),
                    BmobQuery<Knowledge>().addWhereContains("content", QueryValueHelper.toQueryValue(keyword))
                )
            )
            .setSkip((page - 1) * pageSize)
            .setLimit(pageSize)
        // Either a null from awaitFindObjects or the 15-second limit expiring leads to the
        // TimeoutException below.
        withTimeoutOrNull(15_000L) {
            query.awaitFindObjects()
        }?.onEach { ArtistHelper.prepare(it) }
            ?: throw TimeoutException("Bmob query timed out")
    }

    suspend fun fetchKnowledgeList(limit: Int, objectId: String?): Result<List<Knowledge>> = runCatching {
        val query = BmobQuery<Knowledge>()
            .addWhereEqualTo("isDeleted", false)
            .setLimit(limit)
            .order("updatedAt")
        // A null or blank id leaves the list unfiltered; otherwise at most one record can match.
        if (!objectId.isNullOrBlank()) {
            query.addWhereEqualTo("objectId", objectId)
        }
        withTimeoutOrNull(15_000L) {
            query.awaitFindObjects()
        }?.onEach { knowledge ->
            ArtistHelper.prepare(knowledge)
            // Each channel is drawn from 0 to 200 inclusive, so every load assigns a new colour no
            // brighter than (200, 200, 200).
            knowledge.setBackgroundColor(
                Color.rgb(
                    (0..200).random(Random.Default),
                    (0..200).random(Random.Default),
                    (0..200).random(Random.Default)
                )
            )
        } ?: throw TimeoutException("Bmob query timed out")
    }
}
