/*
 * Builds BmobQuery requests for Opera records, runs each one as a suspending call capped at 15
 * seconds, and passes every returned record to OperaHelper.prepare before wrapping the list in a
 * Result. Every method follows the same path: set filters, ordering, paging and the returned
 * columns; await the query; turn a timeout into a TimeoutException; then catch every failure
 * except cancellation into Result.failure. The class holds no state, so its methods can be called
 * in any order. Free-text search and related-opera lookup combine several sub-queries with or(),
 * and buildSearchQueries supplies the sub-queries for search.
 */
package com.telnovan.huangmei.data.repository

import android.text.TextUtils
import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.Juzhong
import com.telnovan.huangmei.data.model.Opera
import com.telnovan.huangmei.data.model.OperaType
import com.telnovan.huangmei.data.source.remote.bmob.awaitFindObjects
import com.telnovan.huangmei.data.source.remote.bmob.awaitGetObject
import com.telnovan.huangmei.utils.FeatureUtil
import java.util.concurrent.TimeoutException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.OperaHelper
import unnamed.QueryValueHelper

class OperaBmobRepository {

    /**
     * The result is always a Result; a timeout or any thrown error other than cancellation comes
     * back as Result.failure rather than propagating.
     */
    suspend fun fetchHomeOperas(limit: Int, byJuzhong: Boolean): Result<List<Opera>> = try {
        val query = BmobQuery<Opera>()
        if (byJuzhong) {
            query.order("juzhong,-readCount,-createdAt")
        } else {
            query.order("-sortOrder,-createdAt")
        }
        query.addWhereEqualTo("isDeleted", false)
        query.setLimit(limit)
        query.addWhereExists("url")
        query.addWhereExists("title")
        query.addWhereExists("avatar")
        query.addQueryKeys("objectId,url,avatar,title,artist,type,playName,excerpt,epigraph,genre,genre2")
        // withTimeoutOrNull returns null when the 15 s limit passes, so the elvis throw is the
        // only way a timeout reaches the catch below and becomes Result.failure.
        val list = withTimeoutOrNull(15_000L) { query.awaitFindObjects() }
            ?: throw TimeoutException("Bmob query timed out")
        list.forEach { OperaHelper.prepare(it) }
        Result.success(list)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }

    suspend fun fetchHottestOperas(limit: Int, excludeId: String?): Result<List<Opera>> = try {
        val query = BmobQuery<Opera>()
        // Most-read records come first, and only the six listed columns are fetched, so fields
        // such as type or genre stay unset on these results.
        query.order("-readCount")
        query.addWhereEqualTo("isDeleted", false)
        query.setLimit(limit)
        query.addQueryKeys("objectId,url,avatar,title,artist,playName")
        // A null or blank excludeId adds no constraint, so nothing is excluded.
        if (excludeId != null && !excludeId.isBlank()) {
            query.addWhereNotEqualTo("objectId", excludeId)
        }
        query.addWhereExists("url")
        query.addWhereExists("title")
        query.addWhereExists("avatar")
        val list = withTimeoutOrNull(15_000L) { query.awaitFindObjects() }
            ?: throw TimeoutException("Bmob query timed out")
        list.forEach { OperaHelper.prepare(it) }
        Result.success(list)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }

    suspend fun fetchOperaById(id: String): Result<Opera> = try {
        val query = BmobQuery<Opera>()
        // Unlike the list methods, this lookup adds no isDeleted or field-existence filter and no
        // column restriction.
        val result = withTimeoutOrNull(15_000L) { query.awaitGetObject(id) }
            ?: throw TimeoutException("Bmob query timed out")
        // If the returned object is not an Opera, the ClassCastException is caught below and
        // returned as Result.failure.
        val opera = result as Opera
        OperaHelper.prepare(opera)
        Result.success(opera)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }

    suspend fun fetchOperas(
        page: Int,
        pageSize: Int,
        typeId: Int?,
        juzhongId: Int?,
        artist: String?,
        genre: String?,
        vTune: String?
    ): Result<List<Opera>> = try {
        val query = BmobQuery<Opera>()
        query.order("-sortOrder")
        query.addWhereEqualTo("isDeleted", false)
        query.addWhereExists("url")
        query.addWhereExists("title")
        query.addWhereExists("avatar")
        query.setLimit(pageSize)
        // Pages here are zero-based: page 0 with pageSize 20 skips 0 rows, and page 2 skips 40.
        query.setSkip(pageSize * page)
        query.addQueryKeys("objectId,url,avatar,headerPic,title,vTune,artist,genre,genre2,juzhong,playName,excerpt,type")
        // typeId takes precedence over juzhongId: when both are given, only the type filter is
        // applied.
        if (typeId != null) {
            query.addWhereEqualTo("type", typeId)
        } else if (juzhongId != null) {
            query.addWhereEqualTo("juzhong", juzhongId)
        }
        // The literal "全部唱段" is treated like an empty artist and adds no artist filter.
        if (artist != null && !artist.isBlank() && !artist.equals("全部唱段")) {
            // With the feature flag on, the artist only has to contain the normalized value;
            // otherwise it must equal it.
            if (FeatureUtil.isQinRegionExtended()) {
                query.addWhereContains("artist", QueryValueHelper.normalize(artist))
            } else {
                query.addWhereEqualTo("artist", QueryValueHelper.normalize(artist))
            }
        }
        if (genre != null && !genre.isBlank()) {
            val genreStr = QueryValueHelper.normalize(genre)
            val query1 = BmobQuery<Opera>()
            query1.addWhereEqualTo("genre", genreStr)
            val query2 = BmobQuery<Opera>()
            query2.addWhereEqualTo("genre2", genreStr)
            // The genre may match either genre or genre2; the outer constraints still apply to
            // both alternatives.
            query.or(listOf(query1, query2))
        }
        if (vTune != null && !vTune.isBlank()) {
            // Both spellings of this tune are matched by their shared first character
            if (vTune.equals("灯戏") || vTune.equals("灯调")) {
                query.addWhereContains("vTune", "灯")
            } else {
                query.addWhereContains("vTune", QueryValueHelper.normalize(vTune))
            }
        }
        val list = withTimeoutOrNull(15_000L) { query.awaitFindObjects() }
            ?: throw TimeoutException("Bmob query timed out")
        list.forEach { OperaHelper.prepare(it) }
        Result.success(list)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }

    suspend fun fetchOperasByIds(ids: List<String>, limit: Int): Result<List<Opera>> = try {
        // An empty id list returns an empty success without any network call.
        if (ids.isEmpty()) {
            Result.success(emptyList())
        } else {
            val query = BmobQuery<Opera>()
            query.order("-sortOrder")
            query.addWhereEqualTo("isDeleted", false)
            // Results follow -sortOrder, not the order of ids, and ids beyond limit may be left
            // out.
            query.setLimit(limit)
            query.addWhereExists("url")
            query.addWhereExists("title")
            query.addQueryKeys("objectId,url,avatar,title")
            query.addWhereContainedIn("objectId", ids)
            val list = withTimeoutOrNull(15_000L) { query.awaitFindObjects() }
                ?: throw TimeoutException("Bmob query timed out")
            list.forEach { OperaHelper.prepare(it) }
            Result.success(list)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }

    suspend fun fetchOperasByPlay(limit: Int, playName: String): Result<List<Opera>> = try {
        val query = BmobQuery<Opera>()
        // No url, title or avatar existence check is applied here, and url is not among the
        // fetched columns.
        query.addWhereEqualTo("playName", playName)
        query.addWhereEqualTo("isDeleted", false)
        query.order("-likeCount")
        query.setLimit(limit)
        query.addQueryKeys("objectId,avatar,headerPic,title,vTune,artist,genre,genre2,juzhong,playName,excerpt,type")
        val list = withTimeoutOrNull(15_000L) { query.awaitFindObjects() }
            ?: throw TimeoutException("Bmob query timed out")
        list.forEach { OperaHelper.prepare(it) }
        Result.success(list)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }

    suspend fun fetchRelatedOperas(opera: Opera, limit: Int): Result<List<Opera>> = try {
        val query = BmobQuery<Opera>()
        query.order("-readCount")
        query.addWhereEqualTo("isDeleted", false)
        query.setLimit(limit)
        query.addQueryKeys("objectId,url,avatar,title,artist,playName")
        // The opera itself is excluded, and the base filters are ANDed with the or() of the
        // sub-queries built below.
        query.addWhereNotEqualTo("objectId", opera.objectId)
        query.addWhereExists("url")
        query.addWhereExists("title")
        query.addWhereExists("avatar")
        val queries = ArrayList<BmobQuery<Opera>>()
        val query1 = BmobQuery<Opera>()
        query1.addWhereContains("title", opera.title)
        queries.add(query1)
        val query2 = BmobQuery<Opera>()
        query2.addWhereContains("playName", opera.playName)
        queries.add(query2)
        if (!TextUtils.isEmpty(opera.searchKeyword)) {
            val query3 = BmobQuery<Opera>()
            query3.addWhereContains("searchKeyword", opera.searchKeyword)
            queries.add(query3)
        }
        // Several artists are joined by "-"; match each of them separately
        val artistParts = opera.artist?.split("-")
        // "A-B" yields two artist sub-queries, one containing "A" and one containing "B"; a name
        // without "-" yields one sub-query on the whole artist.
        if (artistParts != null && artistParts.size > 1) {
            for (part in artistParts) {
                val q = BmobQuery<Opera>()
                q.addWhereContains("artist", part)
                queries.add(q)
            }
        } else {
            val q = BmobQuery<Opera>()
            q.addWhereContains("artist", opera.artist)
            queries.add(q)
        }
        // One sub-query is built for each of title and playName, one for searchKeyword if present,
        // and one per artist part; a record matching any one of them qualifies.
        query.or(queries)
        val list = withTimeoutOrNull(15_000L) { query.awaitFindObjects() }
            ?: throw TimeoutException("Bmob query timed out")
        list.forEach { OperaHelper.prepare(it) }
        Result.success(list)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }

    suspend fun searchOperas(
        keyword: String, page: Int, pageSize: Int, bySortOrder: Boolean
    ): Result<List<Opera>> = try {
        // Book-title brackets and both ASCII and full-width commas are removed before normalizing,
        // so "《X》" is searched as "X".
        val queries = buildSearchQueries(
            QueryValueHelper.normalize(
                keyword.replace("《", "").replace("》", "").replace(",", "").replace("，", "")
            )
        )
        val query = BmobQuery<Opera>()
        query.or(queries)
        query.addWhereEqualTo("isDeleted", false)
        // Pages here are one-based: page 1 skips 0 rows, and page 3 with pageSize 20 skips 40.
        query.setSkip((page - 1) * pageSize)
        query.setLimit(pageSize)
        if (bySortOrder) {
            // Results are grouped by juzhong first; the flag only picks the secondary order,
            // sortOrder or readCount.
            query.order("juzhong,-sortOrder")
        } else {
            query.order("juzhong,-readCount")
        }
        query.addQueryKeys("objectId,url,avatar,headerPic,title,vTune,artist,genre,genre2,juzhong,playName,excerpt,type")
        val list = withTimeoutOrNull(15_000L) { query.awaitFindObjects() }
            ?: throw TimeoutException("Bmob query timed out")
        list.forEach { OperaHelper.prepare(it) }
        Result.success(list)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }

    suspend fun searchOperasByGenre(genre: String, page: Int, pageSize: Int): Result<List<Opera>> = try {
        val genreStr = QueryValueHelper.normalize(genre)
        val query = BmobQuery<Opera>()
        query.or(
            listOf(
                BmobQuery<Opera>().apply { addWhereEqualTo("genre", genreStr) },
                BmobQuery<Opera>().apply { addWhereEqualTo("genre2", genreStr) }
            )
        )
        query.addWhereEqualTo("isDeleted", false)
        // This method also uses one-based pages, like searchOperas.
        query.setSkip((page - 1) * pageSize)
        query.setLimit(pageSize)
        query.order("-readCount")
        query.addQueryKeys("objectId,url,avatar,headerPic,title,vTune,artist,genre,genre2,juzhong,playName,excerpt,type")
        val list = withTimeoutOrNull(15_000L) { query.awaitFindObjects() }
            ?: throw TimeoutException("Bmob query timed out")
        list.forEach { OperaHelper.prepare(it) }
        Result.success(list)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }

    // A keyword naming an opera type or a juzhong filters by it; otherwise the first two
    // space-separated words (or the whole keyword) are matched against every text field.
    private fun buildSearchQueries(keyword: String): List<BmobQuery<Opera>> {
        val resultList = ArrayList<BmobQuery<Opera>>()
        // The whole keyword must equal a type name exactly; a match returns a single type filter
        // and skips text matching.
        val type = OperaType.entries.find { it.typeName == keyword }
        val typeId = type?.id
        if (typeId != null) {
            val query = BmobQuery<Opera>()
            query.addWhereEqualTo("type", typeId)
            return listOf(query)
        }
        // The juzhong check runs only when no type name matched, so a word that names both is
        // treated as a type.
        val juzhong = Juzhong.entries.find { it.jzName == keyword }
        val jzId = juzhong?.id
        if (jzId != null) {
            val query = BmobQuery<Opera>()
            query.addWhereEqualTo("juzhong", jzId)
            return listOf(query)
        }
        val fields = listOf(
            "title", "artist", "playName", "searchKeyword", "excerpt",
            "epigraph", "role", "genre", "genre2", "vTune"
        )
        val parts = ArrayList<String>()
        // Splitting on single spaces leaves empty pieces between repeated spaces; the blank check
        // drops them.
        for (part in keyword.split(" ")) {
            if (!part.isBlank()) parts.add(part)
        }
        // Only the first two words are used: "a b c" gives 10 fields × 2 = 20 sub-queries, and "c"
        // is ignored.
        if (parts.size > 1) {
            // With the flag on, each field only has to contain the word; with it off, the field
            // must equal it.
            if (FeatureUtil.isQinRegionExtended()) {
                for (field in fields) {
                    resultList.add(BmobQuery<Opera>().apply { addWhereContains(field, parts[0]) })
                    resultList.add(BmobQuery<Opera>().apply { addWhereContains(field, parts[1]) })
                }
            } else {
                for (field in fields) {
                    resultList.add(BmobQuery<Opera>().apply { addWhereEqualTo(field, parts[0]) })
                    resultList.add(BmobQuery<Opera>().apply { addWhereEqualTo(field, parts[1]) })
                }
            }
        } else {
            // Zero or one non-blank word falls back to the full keyword, giving one sub-query per
            // field, 10 in all.
            if (FeatureUtil.isQinRegionExtended()) {
                for (field in fields) {
                    resultList.add(BmobQuery<Opera>().apply { addWhereContains(field, keyword) })
                }
            } else {
                for (field in fields) {
                    resultList.add(BmobQuery<Opera>().apply { addWhereEqualTo(field, keyword) })
                }
            }
        }
        return resultList
    }
}
