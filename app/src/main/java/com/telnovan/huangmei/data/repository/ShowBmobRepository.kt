package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.HmShow
import com.telnovan.huangmei.data.source.remote.bmob.awaitFindObjects
import com.telnovan.huangmei.data.source.remote.bmob.awaitGetObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ShowBmobRepository {

    /** 首页展示演出 */
    suspend fun fetchHomeShows(limit: Int): Result<List<HmShow>> {
        return runCatching {
            showQuery(null, null, true).setLimit(limit).awaitFindObjects()
        }
    }

    /** 待开演演出 */
    suspend fun fetchUpcomingShows(
        keyword: String?,
        city: String?,
        dateRange: String?,
        page: Int
    ): Result<List<HmShow>> {
        return runCatching {
            showQuery(keyword, city, true).awaitFindObjects()
        }
    }

    /** 往期演出（分页） */
    suspend fun fetchFinishedShows(
        page: Int,
        limit: Int,
        keyword: String?,
        city: String?,
        dateRange: String?
    ): Result<List<HmShow>> {
        return runCatching {
            // Pages start at 0: page 2 with limit 20 skips 40 rows and returns rows 41–60.
            showQuery(keyword, city, false)
                .setLimit(limit)
                .setSkip(page * limit)
                .awaitFindObjects()
        }
    }

    /** 已开演/已结束的演出搜索（分页） */
    suspend fun searchFinishedShows(
        keyword: String?,
        city: String?,
        page: Int,
        limit: Int,
        dateRange: String?
    ): Result<List<HmShow>> {
        return runCatching {
            showQuery(keyword, city, false)
                .setLimit(limit)
                .setSkip(page * limit)
                .awaitFindObjects()
        }
    }

    /** 待开演搜索 */
    suspend fun searchUpcomingShows(
        keyword: String?,
        city: String?,
        dateRange: String?,
        page: Int
    ): Result<List<HmShow>> {
        return runCatching {
            showQuery(keyword, city, true).awaitFindObjects()
        }
    }

    /** 单个演出详情 */
    suspend fun fetchShowById(id: String): Result<HmShow?> {
        return runCatching {
            BmobQuery<HmShow>().awaitGetObject(id)
        }
    }

    /** order 值最大的演出 */
    suspend fun fetchMaxOrderShow(): Result<HmShow?> {
        return runCatching {
            // Sorts by order descending and keeps one row. Null when no show exists.
            BmobQuery<HmShow>()
                .order("-order")
                .setLimit(1)
                .awaitFindObjects()
                .firstOrNull()
        }
    }

    /** 批量插入演出 */
    suspend fun batchInsertShows(shows: List<HmShow>): Result<Int> {
        return Result.failure(UnsupportedOperationException("TODO"))
    }

    /** 按城市统计 */
    suspend fun fetchCityStatistics(today: String?): Result<List<Map<String, Any>>> {
        return Result.failure(UnsupportedOperationException("TODO"))
    }

    /** 按关键字、城市以及是否待开演构建演出查询 */
    private fun showQuery(keyword: String?, city: String?, upcoming: Boolean): BmobQuery<HmShow> {
        val query = BmobQuery<HmShow>()
        // A null or empty keyword or city adds no filter, which matches every show.
        if (!keyword.isNullOrEmpty()) {
            query.addWhereContains("title", keyword)
        }
        if (!city.isNullOrEmpty()) {
            query.addWhereEqualTo("city", city)
        }
        // Dates are compared as "yyyy-MM-dd" strings, so fixed-width, zero-padded fields keep
        // string order equal to calendar order. Today comes from the device clock in its default
        // time zone.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
        // A show dated today counts as upcoming (>=), never finished (<), so the two lists never
        // overlap. Upcoming lists soonest first; finished lists most recent first.
        if (upcoming) {
            query.addWhereGreaterThanOrEqualTo("date", today)
            query.order("date")
        } else {
            query.addWhereLessThan("date", today)
            query.order("-date")
        }
        return query
    }

}
