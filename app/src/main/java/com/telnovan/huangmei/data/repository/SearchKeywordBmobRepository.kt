/*
 * Wraps Bmob queries for SearchKeyword records in suspend functions that return Result, so any
 * exception becomes a failure instead of propagating. Each method builds a BmobQuery and awaits it
 * under a 15-second withTimeoutOrNull. A timeout becomes a thrown TimeoutException, which
 * runCatching captures. Reads pass the records they find through normalize before returning them.
 * Recording a search either saves a new record or increments the counter on the top match.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.SearchKeyword
import com.telnovan.huangmei.data.source.remote.bmob.awaitFindObjects
import com.telnovan.huangmei.data.source.remote.bmob.awaitSave
import com.telnovan.huangmei.data.source.remote.bmob.incrementAndUpdate
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.normalize
import unnamed.toQueryText

/**
 * 热搜词的“Bmob 数据访问与统计”。
 *
 * 主要负责三件事：
 * 1. 拉热搜列表；
 * 2. 查单个关键词命中情况；
 * 3. 每次搜索后更新对应关键词的计数。
 */
class SearchKeywordBmobRepository {
    /**
     * 拉热门关键词列表。
     *
     * 规则是：
     * - 只取没删除的热词
     * - 必须搜索次数大于阈值
     * - 按搜索次数倒序
     */
    suspend fun fetchHotKeywords(
        limit: Int,
        minSearchCount: Int
    ): Result<List<SearchKeyword>> = runCatching {
        // 查询带超时保护，超时按失败处理。
        val query = BmobQuery<SearchKeyword>().apply {
            order("-searchCount")
            addWhereNotEqualTo("isDelete", true)
            // The comparison is strict: with minSearchCount 5, a keyword searched exactly 5 times
            // is left out.
            addWhereGreaterThan("searchCount", minSearchCount)
            setLimit(limit)
        }

        // withTimeoutOrNull yields null on timeout, and the elvis turns that into an exception
        // that runCatching reports as Result.failure.
        withTimeoutOrNull(15000L) { query.awaitFindObjects() }
            ?.onEach { it.normalize() }
            ?: throw TimeoutException("Bmob query timed out")
    }

    /**
     * 查某个关键词当前对应的热词记录。
     *
     * 如果不存在，返回 null；这里不会创建。
     */
    suspend fun fetchKeyword(text: String): Result<SearchKeyword?> = runCatching {
        // 查询条件里的文本先经过统一转换。
        val encodedText = text.toQueryText()
        val query = BmobQuery<SearchKeyword>().apply {
            order("-searchCount")
            addWhereEqualTo("text", encodedText)
            addWhereNotEqualTo("isDelete", true)
            // If several records share the text, only the one with the highest count is kept.
            setLimit(1)
        }

        val keyword = (withTimeoutOrNull(15000L) { query.awaitFindObjects() }
            ?: throw TimeoutException("Bmob query timed out"))
            .firstOrNull()

        // An empty result gives null, so normalize is skipped and null comes back as a success.
        keyword?.normalize()
        keyword
    }

    /**
     * 记录一次热词搜索。
     *
     * 语义是：
     * - 已存在：对 searchCount 做累加更新
     * - 不存在：创建一条新热词，计数为 1
     */
    suspend fun recordSearchKeyword(text: String): Result<Unit> = runCatching {
        // 热词统计和热搜列表查询一样，也给一个稳定的超时边界。
        val query = BmobQuery<SearchKeyword>().apply {
            addWhereEqualTo("text", text)
            order("-searchCount")
            setLimit(1)
        }

        val matches = withTimeoutOrNull(15000L) { query.awaitFindObjects() }
            ?: throw TimeoutException("Bmob query timed out")
        // No match means a first search, so the new record starts at count 1 with the current
        // time.
        if (matches.isEmpty()) {
            SearchKeyword().apply {
                this.text = text
                searchCount = 1
                lastSearchTime = System.currentTimeMillis()
            }.awaitSave()
        } else {
            // Only the first match, the one with the largest searchCount, gets the increment.
            matches[0].incrementAndUpdate("searchCount", 1)
        }
    }
}
