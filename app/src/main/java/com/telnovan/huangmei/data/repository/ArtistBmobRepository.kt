/*
 * Loads Artist records from Bmob through suspend query helpers and returns each outcome as a
 * Result. Each method builds a BmobQuery, runs it with awaitFindObjects or awaitGetObject, and
 * passes every returned artist through ArtistHelper.postProcess before handing it back. A null
 * result from the await helpers is turned into a TimeoutException, and runCatching turns that into
 * a failed Result instead of letting it propagate. Filter strings go through
 * QueryValueHelper.normalize before they reach a query condition.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.Artist
import com.telnovan.huangmei.data.source.remote.bmob.awaitFindObjects
import com.telnovan.huangmei.data.source.remote.bmob.awaitGetObject
import java.util.concurrent.TimeoutException
import unnamed.ArtistHelper
import unnamed.QueryValueHelper

class ArtistBmobRepository : AppRepository {
    /**
     * Sorts ascending by the pinyin field and does not filter on isDeleted, so records flagged
     * deleted can also come back.
     */
    suspend fun fetchAllArtists(limit: Int): Result<List<Artist>> = runCatching {
        BmobQuery<Artist>()
            .order("pinyin")
            .setLimit(limit)
            .awaitFindObjects()
            ?.onEach { ArtistHelper.postProcess(it) }
            ?: throw TimeoutException("Bmob query timed out")
    }

    /**
     * A null lookup fails with TimeoutException, so a successful Result always holds a non-null,
     * post-processed artist.
     */
    suspend fun fetchArtistById(id: String): Result<Artist> = runCatching {
        BmobQuery<Artist>().awaitGetObject(id)
            ?.also { ArtistHelper.postProcess(it) }
            ?: throw TimeoutException("Bmob query timed out")
    }

    /**
     * A null query result still fails the Result, but an empty list succeeds with null, so callers
     * can tell "not found" apart from a failed call.
     */
    suspend fun fetchArtistByName(name: String): Result<Artist?> = runCatching {
        (BmobQuery<Artist>()
            .addWhereEqualTo("name", QueryValueHelper.normalize(name))
            .addWhereNotEqualTo("isDeleted", true)
            .setLimit(1)
            .awaitFindObjects()
            ?: throw TimeoutException("Bmob query timed out"))
            .firstOrNull()
            ?.also { ArtistHelper.postProcess(it) }
    }

    override suspend fun fetchArtists(
        page: Int,
        pageSize: Int,
        genre: String?,
        role: String?,
        special: String?
    ): Result<List<Artist>> = runCatching {
        // Page is 1-based: page 3 with pageSize 20 gives skip 40. Page 0 would give a negative
        // skip.
        val query = BmobQuery<Artist>()
            .addWhereEqualTo("isDeleted", false)
            .order("-order")
            .setLimit(pageSize)
            .setSkip((page - 1) * pageSize)

        if (!genre.isNullOrBlank()) {
            query.addWhereEqualTo("genre", QueryValueHelper.normalize(genre))
        }
        if (!role.isNullOrBlank()) {
            val cleanRole = QueryValueHelper.normalize(role)
            // The matching runs on the normalized role, so "旦" becomes an OR of role containing
            // "旦" or "青衣", and "净" becomes an OR of "净" or "花脸". Any other role becomes one
            // contains condition.
            when (cleanRole) {
                "旦" -> query.or(
                    listOf(
                        BmobQuery<Artist>().addWhereContains("role", "旦"),
                        BmobQuery<Artist>().addWhereContains("role", "青衣")
                    )
                )
                "净" -> query.or(
                    listOf(
                        BmobQuery<Artist>().addWhereContains("role", "净"),
                        BmobQuery<Artist>().addWhereContains("role", "花脸")
                    )
                )
                else -> query.addWhereContains("role", cleanRole)
            }
        }
        if (!special.isNullOrBlank()) {
            // Two aliases are rewritten before matching: "白玉兰奖" becomes "白玉兰" and "流派宗师" becomes
            // "宗师". The comparisons use normalized values, while the raw special value is passed
            // on when no alias matches.
            val cleanSpecial = if (QueryValueHelper.normalize(special) == "白玉兰奖") "白玉兰" else special
            query.addWhereContains("special", QueryValueHelper.normalize(if (QueryValueHelper.normalize(cleanSpecial) == "流派宗师") "宗师" else cleanSpecial))
        }

        query.awaitFindObjects()
            ?.onEach { ArtistHelper.postProcess(it) }
            ?: throw TimeoutException("Bmob query timed out")
    }

    suspend fun fetchArtistsByNames(names: ArrayList<String>): Result<List<Artist>> = runCatching {
        // Blank entries are dropped after trimming and normalizing, so a list such as [" ", ""]
        // also returns an empty success without any query.
        if (names.isEmpty()) return@runCatching emptyList()
        val targetNames = names.map { QueryValueHelper.normalize(it.trim()) }.filter { it.isNotEmpty() }
        if (targetNames.isEmpty()) return@runCatching emptyList()

        // The limit is at least 50 and otherwise equals the name count: 10 names give limit 50,
        // and 80 names give 80.
        BmobQuery<Artist>()
            .addWhereContainedIn("name", targetNames)
            .addWhereNotEqualTo("isDeleted", true)
            .order("-order")
            .setLimit(if (targetNames.size < 50) 50 else targetNames.size)
            .awaitFindObjects()
            ?.onEach { ArtistHelper.postProcess(it) }
            ?: throw TimeoutException("Bmob query timed out")
    }

    /**
     * Returns the highest "order" values first and keeps only records whose isDeleted equals
     * false.
     */
    suspend fun fetchHotArtists(limit: Int): Result<List<Artist>> = runCatching {
        BmobQuery<Artist>()
            .addWhereEqualTo("isDeleted", false)
            .order("-order")
            .setLimit(limit)
            .awaitFindObjects()
            ?.onEach { ArtistHelper.postProcess(it) }
            ?: throw TimeoutException("Bmob query timed out")
    }

    /**
     * Ranks by ratingCount in descending order.
     */
    override suspend fun fetchTopRatedArtists(limit: Int): Result<List<Artist>> = runCatching {
        BmobQuery<Artist>()
            .addWhereEqualTo("isDeleted", false)
            .order("-ratingCount")
            .setLimit(limit)
            .awaitFindObjects()
            ?.onEach { ArtistHelper.postProcess(it) }
            ?: throw TimeoutException("Bmob query timed out")
    }

    suspend fun searchArtists(
        keyword: String,
        orgNames: List<String>,
        page: Int,
        pageSize: Int
    ): Result<List<Artist>> = runCatching {
        val query = BmobQuery<Artist>()
        val conditions = mutableListOf<BmobQuery<Artist>>()
        // The keyword is matched against genre and orgName as OR alternatives. Each non-blank
        // entry in orgNames adds one more orgName alternative.
        conditions.add(BmobQuery<Artist>().addWhereContains("genre", keyword))
        conditions.add(BmobQuery<Artist>().addWhereContains("orgName", keyword))
        orgNames.forEach { orgName ->
            if (orgName.isNotBlank()) {
                conditions.add(BmobQuery<Artist>().addWhereContains("orgName", orgName))
            }
        }
        query.or(conditions)
        // The isDeleted filter, paging and sort are set on the outer query after the OR group is
        // attached. Skip works like in fetchArtists: page 2 with pageSize 10 skips 10.
        query.addWhereEqualTo("isDeleted", false)
        query.setSkip((page - 1) * pageSize)
        query.setLimit(pageSize)
        // Sorts by level descending, then by order descending.
        query.order("-level,-order")

        query.awaitFindObjects()
            ?.onEach { artist ->
                if (artist.banner.isNullOrBlank() && !artist.avatar.isNullOrBlank()) {
                    // An artist with no banner gets its avatar copied in before postProcess runs,
                    // so postProcess sees the filled banner.
                    artist.banner = artist.avatar
                }
                ArtistHelper.postProcess(artist)
            }
            ?: throw TimeoutException("Bmob query timed out")
    }
}
