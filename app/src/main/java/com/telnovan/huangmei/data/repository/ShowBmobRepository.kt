/*
 * Fetches, searches, counts and batch-inserts HmShow rows on the Bmob backend. Each suspend method
 * builds a BmobQuery, awaits it through the suspend helpers, and wraps the outcome in a Result via
 * runCatching. A null from a find or get helper becomes a TimeoutException, so the caller sees a
 * failed Result. Fetched shows are passed through ArtistHelper.resolveArtists before they are
 * returned. The class holds no state, and the companion's OR-query builder is shared by both
 * search methods.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobBatch
import cn.bmob.v3.BmobObject
import cn.bmob.v3.BmobQuery
import cn.bmob.v3.datatype.BatchResult
import cn.bmob.v3.datatype.BmobDate
import com.telnovan.huangmei.data.model.HmShow
import com.telnovan.huangmei.data.source.remote.bmob.awaitBatch
import com.telnovan.huangmei.data.source.remote.bmob.awaitFindObjects
import com.telnovan.huangmei.data.source.remote.bmob.awaitFindStatistics
import com.telnovan.huangmei.data.source.remote.bmob.awaitGetObject
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.TimeoutException
import org.json.JSONArray
import unnamed.ArtistHelper
import unnamed.CityStatistic

class ShowBmobRepository {

    companion object {
        /** 构造搜索查询：对多字段做模糊匹配，orgName 支持逗号分隔 */
        @JvmStatic
        fun buildSearchQueries(keyword: String, orgName: String): ArrayList<BmobQuery<HmShow>> =
            ArrayList<BmobQuery<HmShow>>().apply {
                // These six substring matches are built on every call. The search methods join
                // them with or(), so a show qualifies if the keyword appears in any one of these
                // fields.
                add(BmobQuery<HmShow>().addWhereContains("artists", keyword))
                add(BmobQuery<HmShow>().addWhereContains("orgName", keyword))
                add(BmobQuery<HmShow>().addWhereContains("plays", keyword))
                add(BmobQuery<HmShow>().addWhereContains("title", keyword))
                add(BmobQuery<HmShow>().addWhereContains("theater", keyword))
                add(BmobQuery<HmShow>().addWhereContains("keyword", keyword))
                if (!orgName.isBlank()) {
                    // A comma-separated orgName adds one exact-match query per piece, so "A,B"
                    // gives two more queries, eight in total. The pieces are not trimmed, so "A,
                    // B" is matched as " B".
                    if (orgName.contains(",")) {
                        for (p in orgName.split(",")) {
                            add(BmobQuery<HmShow>().addWhereEqualTo("orgName", p))
                        }
                    } else {
                        add(BmobQuery<HmShow>().addWhereEqualTo("orgName", orgName))
                    }
                }
            }
    }

    /** 批量插入演出数据 */
    suspend fun batchInsertShows(shows: List<BmobObject>): Result<List<BatchResult>> = runCatching {
        // An empty input returns an empty list at once, and no batch request is sent.
        if (shows.isEmpty()) return@runCatching emptyList()
        val batch = BmobBatch().insertBatch(shows)
        batch.awaitBatch()
    }

    /** 首页演出（即将上演 + limit 条） */
    suspend fun fetchHomeShows(limit: Int): Result<List<HmShow>> = runCatching {
        val query = BmobQuery<HmShow>().apply {
            order("timeStamp")
            // timeStamp is compared with the current epoch milliseconds. Only shows at or after
            // now are kept, earliest first.
            addWhereGreaterThanOrEqualTo("timeStamp", System.currentTimeMillis())
            setLimit(limit)
            addWhereEqualTo("isDeleted", false)
        }
        // The helper's null result is turned into a TimeoutException below, so runCatching yields
        // a failure instead of an empty list.
        val shows = awaitFindObjects(query)
            ?: throw TimeoutException("Bmob query timed out")
        shows.forEach { ArtistHelper.resolveArtists(it) }
        shows
    }

    /** 即将上演页（按城市筛选） */
    suspend fun fetchUpcomingShows(
        city: String?,
        blockedCities: ArrayList<String>?,
        day3: Date,
        limit: Int
    ): Result<List<HmShow>> = runCatching {
        val query = BmobQuery<HmShow>().apply {
            order("end_dt")
            setLimit(limit)
            include("organization")
            addWhereEqualTo("isDeleted", false)
            addWhereNotEqualTo("type", 1)
            addWhereGreaterThanOrEqualTo("end_dt", BmobDate(day3))
            // A non-blank city takes precedence, and blockedCities is applied only when no city is
            // given. With neither set, all cities are returned.
            if (city != null && !city.isBlank()) {
                addWhereEqualTo("city", city)
            } else if (blockedCities != null && blockedCities.isNotEmpty()) {
                addWhereNotContainedIn("city", blockedCities)
            }
        }
        val shows = awaitFindObjects(query)
            ?: throw TimeoutException("Bmob query timed out")
        shows.forEach { ArtistHelper.resolveArtists(it) }
        shows
    }

    /** 往期回顾页（已结束，分页） */
    suspend fun fetchFinishedShows(
        page: Int,
        pageSize: Int,
        city: String?,
        blockedCities: ArrayList<String>?,
        day30: Date
    ): Result<List<HmShow>> = runCatching {
        val query = BmobQuery<HmShow>().apply {
            order("-end_dt")
            setLimit(pageSize)
            // page counts from zero. For example, page 2 with pageSize 20 skips 40 rows and
            // returns rows 41 to 60, latest end date first.
            setSkip(page * pageSize)
            include("organization")
            addWhereEqualTo("isDeleted", false)
            addWhereNotEqualTo("type", 1)
            addWhereLessThan("end_dt", BmobDate(day30))
            if (city != null && !city.isBlank()) {
                addWhereEqualTo("city", city)
            } else if (blockedCities != null && blockedCities.isNotEmpty()) {
                addWhereNotContainedIn("city", blockedCities)
            }
        }
        val shows = awaitFindObjects(query)
            ?: throw TimeoutException("Bmob query timed out")
        shows.forEach { ArtistHelper.resolveArtists(it) }
        shows
    }

    /** 获取 order 最大的一条演出 */
    suspend fun fetchMaxOrderShow(): Result<HmShow?> = runCatching {
        val query = BmobQuery<HmShow>().apply {
            setLimit(1)
            order("-order")
        }
        val shows = awaitFindObjects(query)
            ?: throw TimeoutException("Bmob query timed out")
        // Returns a successful null when no row exists, and only that single row is resolved.
        shows.firstOrNull()?.also { ArtistHelper.resolveArtists(it) }
    }

    /** 按城市统计（即将上演） */
    suspend fun fetchCityStatistics(day3: Date): Result<List<CityStatistic>> = runCatching {
        val query = BmobQuery<HmShow>().apply {
            addWhereEqualTo("isDeleted", false)
            addWhereNotEqualTo("type", 1)
            addWhereGreaterThanOrEqualTo("end_dt", BmobDate(day3))
            groupby(arrayOf("city"))
            setHasGroupCount(true)
        }
        // groupby with a group count makes each array element an object holding a city and its
        // _count.
        val jsonArray: JSONArray = query.awaitFindStatistics(HmShow::class.java)
        (0 until jsonArray.length()).mapNotNull {
            // Elements that are not objects are dropped, and a missing _count becomes 0. The
            // resulting list can therefore be shorter than the array.
            val obj = jsonArray.optJSONObject(it) ?: return@mapNotNull null
            CityStatistic(obj.optString("city"), obj.optInt("_count", 0))
        }
    }

    /** 通过 ID 精确查询 */
    suspend fun fetchShowById(id: String): Result<HmShow> = runCatching {
        val query = BmobQuery<HmShow>()
        // A null from the get helper is reported as a timeout, so a successful Result always
        // carries a show.
        val show = awaitGetObject(query, id)
            ?: throw TimeoutException("Bmob query timed out")
        ArtistHelper.resolveArtists(show)
        show
    }

    /** 搜索即将上演 */
    suspend fun searchUpcomingShows(
        keyword: String,
        orgName: String,
        day3: Date,
        limit: Int
    ): Result<List<HmShow>> = runCatching {
        val query = BmobQuery<HmShow>().apply {
            // The OR block is ANDed with the conditions below. A match must also be undeleted and
            // end on or after day3, sorted by earliest end date.
            or(buildSearchQueries(keyword, orgName))
            setLimit(limit)
            include("organization")
            addWhereEqualTo("isDeleted", false)
            addWhereGreaterThanOrEqualTo("end_dt", BmobDate(day3))
            order("end_dt")
        }
        val shows = awaitFindObjects(query)
            ?: throw TimeoutException("Bmob query timed out")
        shows.forEach { ArtistHelper.resolveArtists(it) }
        shows
    }

    /** 搜索往期回顾 */
    suspend fun searchFinishedShows(
        keyword: String,
        orgName: String,
        page: Int,
        pageSize: Int,
        day30: Date
    ): Result<List<HmShow>> = runCatching {
        val query = BmobQuery<HmShow>().apply {
            // Uses the same subqueries as the upcoming search, but adds zero-based paging and
            // keeps shows that ended before day30, latest end first.
            or(buildSearchQueries(keyword, orgName))
            setLimit(pageSize)
            setSkip(page * pageSize)
            include("organization")
            addWhereEqualTo("isDeleted", false)
            addWhereLessThan("end_dt", BmobDate(day30))
            order("-end_dt")
        }
        val shows = awaitFindObjects(query)
            ?: throw TimeoutException("Bmob query timed out")
        shows.forEach { ArtistHelper.resolveArtists(it) }
        shows
    }

}
