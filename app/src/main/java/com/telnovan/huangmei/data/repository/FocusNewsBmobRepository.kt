package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.FocusNews
import com.telnovan.huangmei.data.source.remote.bmob.awaitFindObjects
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.FocusNewsHelper

/**
 * 焦点资讯数据仓库（Bmob 后端）
 *
 * 使用 BmobQuery 查询 FocusNews 表（对应 Bmob FocusNews class）。
 */
class FocusNewsBmobRepository {

    suspend fun fetchFocusNews(
        page: Int,
        pageSize: Int,
        keyword: String?,
        category: String?
    ): Result<List<FocusNews>> {
        return runCatching {
            val query = BmobQuery<FocusNews>()
            query.awaitFindObjects()
        }
    }

    suspend fun fetchHomeFocusNews(page: Int): Result<List<FocusNews>> {
        return runCatching {
            val query = BmobQuery<FocusNews>()
            query.awaitFindObjects()
        }
    }

    suspend fun fetchSpecialFocusNews(
        page: Int,
        pageSize: Int,
        keyword: String?,
        category: String?
    ): Result<List<FocusNews>> {
        return runCatching {
            val query = BmobQuery<FocusNews>()
            query.awaitFindObjects()
        }
    }

    /**
     * 获取未删除的焦点列表，置顶优先，其次按排序值倒序
     */
    suspend fun fetchFocusList(): Result<List<FocusNews>> {
        // Any exception, including the timeout raised below, is returned as Result.failure instead
        // of reaching the caller. A query that runs past 15 s fails the result and never yields an
        // empty list.
        return runCatching {
            val query = BmobQuery<FocusNews>()
            query.order("-pinned,-sortOrder")
            query.addWhereEqualTo("isDeleted", false)
            query.setLimit(0)
            query.setSkip(0)
            // 查询超过 15 秒视为超时
            val list = withTimeoutOrNull(15000L) { query.awaitFindObjects() }
                ?: throw TimeoutException("Bmob query timed out")
            // Every item passes through FocusNewsHelper.process before the list is returned. If
            // that throws for any item, the whole call fails.
            for (news in list) {
                FocusNewsHelper.process(news)
            }
            list
        }
    }

    /**
     * 搜索焦点新闻
     */
    suspend fun searchFocusNews(
        keyword: String?,
        requireImage: Boolean = false
    ): Result<List<FocusNews>> {
        return runCatching {
            val query = BmobQuery<FocusNews>()
            query.awaitFindObjects()
        }
    }

    /**
     * 获取最新的焦点新闻
     */
    suspend fun fetchLatestFocusNews(): Result<List<FocusNews>> {
        return runCatching {
            val query = BmobQuery<FocusNews>()
            query.awaitFindObjects()
        }
    }
}
