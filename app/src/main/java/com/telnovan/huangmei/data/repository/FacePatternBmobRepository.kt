/*
 * Builds Bmob queries for face patterns, runs them through awaitFindObjects under a 15-second
 * timeout, passes every returned item to ArtistHelper.bind, and wraps the outcome in a Result so
 * that errors and timeouts reach the caller as failures instead of thrown exceptions. One method
 * serves paged, filtered browsing. The other gathers patterns that share a play or character with
 * a given one.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.FacePattern
import com.telnovan.huangmei.data.source.remote.bmob.awaitFindObjects
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.ArtistHelper
import java.util.concurrent.TimeoutException

class FacePatternBmobRepository {
    suspend fun fetchFacePatterns(
        page: Int,
        pageSize: Int,
        keyword: String,
        colorType: Int?,
        tag: String?
    ): Result<List<FacePattern>> {
        return runCatching {
            val query = BmobQuery<FacePattern>()
                .addWhereNotEqualTo("isDeleted", true)
                .addWhereExists("image")
                .order("-level,colorType")
                .setLimit(pageSize)
                .setSkip((page - 1) * pageSize)

            // 筛选颜色
            if (colorType != null) {
                // A colour filter takes precedence, so when colorType is set the keyword is
                // ignored entirely.
                query.addWhereEqualTo("colorType", colorType)
            } else if (keyword.isNotBlank()) {
                // The keyword matches when any one of tags, character or playName contains it.
                query.or(listOf(
                    BmobQuery<FacePattern>().addWhereContains("tags", keyword),
                    BmobQuery<FacePattern>().addWhereContains("character", keyword),
                    BmobQuery<FacePattern>().addWhereContains("playName", keyword)))
            }
            // The tag "全部" applies no tag filter, "其他" keeps only patterns with no tags field, and
            // any other tag must be contained in tags.
            if (tag != null && tag != "全部") {
                if (tag == "其他") {
                    query.addWhereDoesNotExists("tags")
                } else {
                    query.addWhereContains("tags", tag)
                }
            }

            val list = withTimeoutOrNull(15000) {
                awaitFindObjects(query)
            } ?: throw TimeoutException("Bmob query timed out")
            list.onEach { ArtistHelper.bind(it) }
        }
    }

    suspend fun fetchRelatedFacePatterns(
        playName: String,
        character: String,
        excludeId: String
    ): Result<List<FacePattern>> {
        return runCatching {
            val query = BmobQuery<FacePattern>()
                .or(mutableListOf<BmobQuery<FacePattern>>().apply {
                    // A blank playName adds no clause, so matching then rests on character alone.
                    if (playName.isNotBlank()) add(BmobQuery<FacePattern>().addWhereContains("playName", playName))
                    add(BmobQuery<FacePattern>().addWhereContains("character", character))
                })
                .addWhereNotEqualTo("isDeleted", true)
                .order("-level,colorType")

            val list = withTimeoutOrNull(15000) {
                awaitFindObjects(query)
            } ?: throw TimeoutException("Bmob query timed out")
            list.onEach { ArtistHelper.bind(it) }
            // Leave out the pattern that is currently shown
            if (excludeId.isNotBlank()) {
                // Exclusion happens on the client after binding, so the excluded item is still
                // passed to ArtistHelper.bind.
                list.filter { it.objectId != excludeId }
            } else {
                list
            }
        }
    }
}
