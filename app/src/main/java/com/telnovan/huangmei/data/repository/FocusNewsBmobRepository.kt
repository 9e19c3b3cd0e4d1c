/*
 * Loads FocusNews records from Bmob with several query builders. Each method wraps its work in
 * runCatching, so errors come back as a failed Result instead of being thrown. Every method waits
 * at most 15 seconds for awaitFindObjects, turns a timeout into a TimeoutException, and passes the
 * returned items to ArtistHelper.bind before returning them. The methods share no state, and each
 * call builds a fresh query.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.FocusNews
import com.telnovan.huangmei.data.source.remote.bmob.awaitFindObjects
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.ArtistHelper
import java.util.concurrent.TimeoutException

/**
 * 焦点资讯数据仓库（Bmob 后端）
 *
 * 使用 BmobQuery 查询 FocusNews 表（对应 Bmob FocusNews class）。
 */
class FocusNewsBmobRepository {
    suspend fun fetchFocusNews(
        page: Int,
        pageSize: Int,
        sort: String,
        title: String
    ): Result<List<FocusNews>> {
        return runCatching {
            // Skip is page times pageSize, so pages start at zero: page 2 with pageSize 20 skips
            // 40 records.
            val query = BmobQuery<FocusNews>()
                .addWhereNotEqualTo("isDeleted", true)
                .addWhereEqualTo("status", 0)
                .setLimit(pageSize)
                .setSkip(page * pageSize)

            // A non-blank title takes priority over sort: the title is matched as a substring,
            // results are ordered by sortOrder descending, and sort is ignored.
            if (title.isNotBlank()) {
                query.addWhereContains("title", title)
                query.order("-sortOrder")
            } else {
                when (sort) {
                    "latest" -> query.order("-sortOrder")
                    "hot" -> query.order("-readCount")
                    "cpl" -> {
                        // 秦腔新势力过滤
                        val conditions = listOf(
                            BmobQuery<FocusNews>().addWhereContains("title", "秦腔新势力"),
                            BmobQuery<FocusNews>().addWhereContains("albumName", "秦腔新势力")
                        )
                        // The two sub-queries are combined with or, so a record matches if either
                        // its title or its albumName contains the phrase.
                        query.or(conditions)
                        query.order("-sortOrder")
                    }

                    else -> {
                        // Any unrecognised sort value falls back to the same ordering as "latest".
                        query.order("-sortOrder")
                    }
                }
            }

            // withTimeoutOrNull gives null when the 15 seconds run out; the Elvis throw turns that
            // into an exception, which runCatching records as a failure.
            val list = withTimeoutOrNull(15000) {
                awaitFindObjects(query)
            } ?: throw TimeoutException("Bmob query timed out")
            // onEach returns the same list, so the bound items are the result.
            list.onEach { ArtistHelper.bind(it) }
        }
    }

    /**
     * Unlike fetchFocusNews, there is no status filter and no skip, so only the first limit
     * records are returned.
     */
    suspend fun fetchHomeFocusNews(limit: Int): Result<List<FocusNews>> {
        return runCatching {
            val query = BmobQuery<FocusNews>()
                .order("-sortOrder")
                .addWhereNotEqualTo("isDeleted", true)
                .setLimit(limit)

            val list = withTimeoutOrNull(15000) {
                awaitFindObjects(query)
            } ?: throw TimeoutException("Bmob query timed out")
            list.onEach { ArtistHelper.bind(it) }
        }
    }

    suspend fun fetchLatestFocusNews(): Result<FocusNews?> {
        return runCatching {
            val query = BmobQuery<FocusNews>()
                .addWhereNotEqualTo("isDeleted", true)
                .setLimit(1)
                .order("-sortOrder")
            val list = withTimeoutOrNull(15000) {
                awaitFindObjects(query)
            } ?: throw TimeoutException("Bmob query timed out")
            // An empty result is a success holding null, not a failure.
            list.firstOrNull()?.also { ArtistHelper.bind(it) }
        }
    }

    suspend fun fetchSpecialFocusNews(
        page: Int,
        pageSize: Int,
        title: String,
        order: String
    ): Result<List<FocusNews>> {
        return runCatching {
            val query = BmobQuery<FocusNews>()
                .addWhereNotEqualTo("isDeleted", true)
                .addWhereEqualTo("status", 0)
                .setLimit(pageSize)
                .setSkip(page * pageSize)
                .addWhereContains("title", title)
                .order(order)

            val list = withTimeoutOrNull(15000) {
                awaitFindObjects(query)
            } ?: throw TimeoutException("Bmob query timed out")
            list.onEach { ArtistHelper.bind(it) }
        }
    }

    /**
     * 获取未删除的焦点列表，置顶优先，其次按排序值倒序
     */
    suspend fun fetchFocusList(): Result<List<FocusNews>> {
        return runCatching {
            val query = BmobQuery<FocusNews>()
            // Pinned records come first in descending order, and sortOrder descending breaks ties
            // among them.
            query.order("-pinned,-sortOrder")
            // This requires isDeleted to equal false, whereas the other methods only exclude
            // records where it equals true.
            query.addWhereEqualTo("isDeleted", false)
            // At most 500 records are fetched in a single request.
            query.setLimit(500)
            query.setSkip(0)
            // 查询超过 15 秒视为超时
            val list = withTimeoutOrNull(15000L) { query.awaitFindObjects() }
                ?: throw TimeoutException("Bmob query timed out")
            for (news in list) {
                ArtistHelper.bind(news)
            }
            list
        }
    }

    suspend fun searchFocusNews(keyword: String, byTitle: Boolean): Result<List<FocusNews>> {
        return runCatching {
            val query = if (byTitle) {
                BmobQuery<FocusNews>().addWhereContains("title", keyword).order("-dramaOrder")
            } else {
                val conditions = mutableListOf<BmobQuery<FocusNews>>()
                if (keyword.contains(",")) {
                    // Each comma-separated piece becomes its own albumName condition, and the
                    // pieces are not trimmed, so "a, b" searches for "a" and " b".
                    keyword.split(",").forEach { name ->
                        conditions.add(BmobQuery<FocusNews>().addWhereContains("albumName", name))
                    }
                } else {
                    conditions.add(BmobQuery<FocusNews>().addWhereContains("albumName", keyword))
                }
                BmobQuery<FocusNews>().or(conditions).order("-createdAt")
            }

            // The isDeleted condition is added after the title or album query is chosen, so it
            // applies in both branches.
            query.addWhereEqualTo("isDeleted", false)

            val list = withTimeoutOrNull(15000) {
                awaitFindObjects(query)
            } ?: throw TimeoutException("Bmob query timed out")
            list.onEach { ArtistHelper.bind(it) }
        }
    }
}
