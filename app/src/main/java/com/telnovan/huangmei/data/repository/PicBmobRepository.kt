/*
 * Reads and writes HmPic records on the Bmob backend: paged and filtered listings, counts, saves,
 * soft deletion and batch hard deletion. Most list fetches build a fresh BmobQuery and await it
 * under a 15-second limit. A null from that limit is turned into a TimeoutException, and
 * ArtistHelper.resolve runs on each returned HmPic. Every public method wraps its work in
 * runCatching, so network errors and timeouts come back as a failed Result instead of being
 * thrown. The two counts bridge Bmob's SQL callback into a coroutine by hand, and cancelling the
 * coroutine disposes the pending call.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobBatch
import cn.bmob.v3.BmobObject
import cn.bmob.v3.BmobQuery
import cn.bmob.v3.datatype.BatchResult
import cn.bmob.v3.datatype.BmobPointer
import cn.bmob.v3.datatype.BmobQueryResult
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.QueryListListener

import com.telnovan.huangmei.data.model.HmPic
import com.telnovan.huangmei.data.model.HmShow
import com.telnovan.huangmei.data.model.User
import com.telnovan.huangmei.data.source.remote.bmob.Cont
import com.telnovan.huangmei.data.source.remote.bmob.awaitFindObjects
import com.telnovan.huangmei.data.source.remote.bmob.awaitFindObjects as findObjectsAwait
import com.telnovan.huangmei.data.source.remote.bmob.awaitSave as saveAwait
import com.telnovan.huangmei.data.source.remote.bmob.awaitBatch as batchAwait
import com.telnovan.huangmei.data.source.remote.bmob.awaitSQLQuery

import java.util.concurrent.TimeoutException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

import unnamed.ArtistHelper
import unnamed.PicRepository

/** [PicRepository] 的 Bmob 實作，負責作品（HmPic）的所有資料操作。 */
class PicBmobRepository : PicRepository {

    /**
     * Pages are 1-based, so the skip is (page - 1) * pageSize; for example, page 3 with pageSize
     * 20 skips 40 rows and returns rows 41–60. sortType 0 sorts by sort descending, 1 sorts by
     * likeCount descending, and any other value leaves the order to the server.
     */
    override suspend fun fetchPhotoWall(page: Int, pageSize: Int, sortType: Int): Result<List<HmPic>> =
        runCatching {
            val query = BmobQuery<HmPic>().apply {
                // 其他排序類型不指定排序
                when (sortType) {
                    0 -> order("-sort")
                    1 -> order("-likeCount")
                }
                // Only rows that are not deleted, have status 0 and have a url are shown;
                // include("user") fills in the pointed-to user on each row.
                addWhereEqualTo("isDeleted", false)
                addWhereEqualTo("status", 0)
                addWhereExists("url")
                setLimit(pageSize)
                setSkip((page - 1) * pageSize)
                include("user")
            }
            // withTimeoutOrNull yields null after 15 s, and the elvis operator turns that into a
            // TimeoutException, which runCatching reports as a failure.
            withTimeoutOrNull(15_000) { query.findObjectsAwait() }
                ?.also { list -> list.forEach { ArtistHelper.resolve(it) } }
                ?: throw TimeoutException("Bmob query timed out")
        }

    /**
     * The query sorts ascending by updatedAt with a limit of count, so it returns the count least
     * recently updated active records; the query itself has no random element.
     */
    override suspend fun fetchRandomPics(count: Int): Result<List<HmPic>> =
        runCatching {
            val query = BmobQuery<HmPic>().apply {
                addWhereNotEqualTo("isDeleted", true)
                addWhereEqualTo("status", 0)
                setLimit(count)
                order("updatedAt")
            }
            withTimeoutOrNull(15_000) { query.findObjectsAwait() }
                ?.also { list -> list.forEach { ArtistHelper.resolve(it) } }
                ?: throw TimeoutException("Bmob query timed out")
        }

    /**
     * An OR of two subqueries matches the artist in either the artist or the artist2 field,
     * combined with the outer not-deleted condition; unlike the photo wall, there is no status
     * filter.
     */
    override suspend fun fetchPhotoWallByArtist(artist: String, page: Int, pageSize: Int): Result<List<HmPic>> =
        runCatching {
            val query: BmobQuery<HmPic> = BmobQuery()
            query.order("-sort")
            query.addWhereNotEqualTo("isDeleted", true)
            val query1 = BmobQuery<HmPic>().addWhereEqualTo("artist", artist)
            val query2 = BmobQuery<HmPic>().addWhereEqualTo("artist2", artist)
            query.or(listOf<BmobQuery<HmPic>>(query1, query2))
            query.setLimit(pageSize)
            query.setSkip((page - 1) * pageSize)
            withTimeoutOrNull(15_000) { query.findObjectsAwait() }
                ?.also { list -> list.forEach { ArtistHelper.resolve(it) } }
                ?: throw TimeoutException("Bmob query timed out")
        }

    /**
     * With a single subquery, the OR list reduces to a substring match on character; results are
     * sorted by likeCount, highest first.
     */
    override suspend fun fetchPicsByCharacter(character: String): Result<List<HmPic>> =
        runCatching {
            val query = BmobQuery<HmPic>().apply {
                or(listOf<BmobQuery<HmPic>>(
                    BmobQuery<HmPic>().addWhereContains("character", character),
                ))
                addWhereNotEqualTo("isDeleted", true)
                order("-likeCount")
                include("user")
            }
            withTimeoutOrNull(15_000) { query.findObjectsAwait() }
                ?.also { list -> list.forEach { ArtistHelper.resolve(it) } }
                ?: throw TimeoutException("Bmob query timed out")
        }

    /**
     * The show is matched through a pointer built from the given object, and the status comes from
     * the caller rather than being fixed at 0.
     */
    override suspend fun fetchPicsByShow(show: HmShow, status: Int, limit: Int): Result<List<HmPic>> =
        runCatching {
            val query = BmobQuery<HmPic>().apply {
                order("-sort")
                addWhereNotEqualTo("isDeleted", true)
                addWhereEqualTo("show", BmobPointer(show))
                addWhereEqualTo("status", status)
                setLimit(limit)
            }
            withTimeoutOrNull(15_000) { query.findObjectsAwait() }
                ?.also { list -> list.forEach { ArtistHelper.resolve(it) } }
                ?: throw TimeoutException("Bmob query timed out")
        }

    /**
     * Ascending updatedAt with limit 1 gives the earliest-updated matching pic, or null when there
     * is none; resolve runs only on a found pic.
     */
    override suspend fun fetchFirstArtistPic(artist: String): Result<HmPic?> =
        runCatching {
            val query: BmobQuery<HmPic> = BmobQuery<HmPic>().order("updatedAt").setLimit(1)
            val queryAnd = query.addWhereEqualTo("isDeleted", false)
                .addWhereEqualTo("artist", artist)
            val list = withTimeoutOrNull(15_000) { queryAnd.findObjectsAwait() }
                ?: throw TimeoutException("Bmob query timed out")
            list.firstOrNull()?.also { ArtistHelper.resolve(it) }
        }

    override suspend fun fetchUserImages(userId: String): Result<List<HmPic>> =
        runCatching {
            val query: BmobQuery<HmPic> = BmobQuery<HmPic>().order("-createdAt")
            query.addWhereNotEqualTo("isDeleted", true)
            // A new User carrying only the objectId is enough to build the pointer used for the
            // equality match.
            query.addWhereEqualTo("user", BmobPointer(User().apply { objectId = userId }))
            withTimeoutOrNull(15_000) { query.findObjectsAwait() }
                ?.also { list -> list.forEach { ArtistHelper.resolve(it) } }
                ?: throw TimeoutException("Bmob query timed out")
        }

    /**
     * With mode 1, rows are sorted by most recently updated and filtered by deleteUser only when
     * it is non-blank; there is no isDeleted filter, so deleted rows are included. Any other mode
     * lists non-deleted rows with status 1, sorted by sort.
     */
    override suspend fun fetchAdminPics(
        mode: Int, page: Int, pageSize: Int, deleteUser: String?
    ): Result<List<HmPic>> =
        runCatching {
            val query = BmobQuery<HmPic>().apply {
                if (mode == 1) {
                    order("-updatedAt")
                    if (!deleteUser.isNullOrBlank()) {
                        addWhereEqualTo("deleteUser", deleteUser)
                    }
                } else {
                    order("-sort")
                    // A one-element list makes ContainedIn act as equality on status 1.
                    addWhereContainedIn("status", listOf(1))
                    addWhereNotEqualTo("isDeleted", true)
                }
                include("user")
                setLimit(pageSize)
                setSkip((page - 1) * pageSize)
            }
            withTimeoutOrNull(15_000) { query.findObjectsAwait() }
                ?.also { list -> list.forEach { ArtistHelper.resolve(it) } }
                ?: throw TimeoutException("Bmob query timed out")
        }

    /**
     * The ? placeholder is bound to deleteUser through setPreparedParams, so the value is never
     * spliced into the SQL text. awaitSQLQuery(cont) builds the listener that resumes the
     * coroutine, and count is read from the returned result.
     */
    override suspend fun countPicsByDeleteUser(deleteUser: String): Result<Int> =
        runCatching {
            val sql = "select count(objectId) from HmPic where deleteUser = ?"
            suspendCancellableCoroutine { cont: Cont<BmobQueryResult<Any>> ->
                val query = BmobQuery<HmPic>()
                query.setSQL(sql)
                query.setPreparedParams(arrayOf<Any>(deleteUser))
                val call = query.doSQLQuery(awaitSQLQuery(cont))
                cont.invokeOnCancellation { call.dispose() }
            }.count
        }

    /**
     * This count uses fixed SQL with no parameters and follows the same callback bridge and
     * cancellation disposal as countPicsByDeleteUser.
     */
    override suspend fun countActivePics(): Result<Int> =
        runCatching {
            val query = BmobQuery<HmPic>()
            val sql = "select count(objectId) from HmPic where status = 0 and isDeleted = false"
            suspendCancellableCoroutine { cont: Cont<BmobQueryResult<Any>> ->
                val call = query.doSQLQuery(sql, awaitSQLQuery(cont))
                cont.invokeOnCancellation { call.dispose() }
            }.count
        }

    override suspend fun updatePic(pic: HmPic): Result<Unit> =
        runCatching { pic.saveAwait() }

    /**
     * This is a soft delete: it sets isDeleted on the caller's own instance and saves it. The row
     * stays in the table, and every query here that filters on isDeleted leaves it out.
     */
    override suspend fun deletePic(pic: HmPic): Result<Unit> =
        runCatching { pic.apply { isDeleted = true }.saveAwait() }

    /**
     * The list may mix any BmobObject types; the result list is whatever batchAwait returns for
     * the batch.
     */
    override suspend fun batchUpdatePics(list: List<BmobObject>): Result<List<Any>> =
        runCatching {
            BmobBatch().updateBatch(list).batchAwait()
        }

    override suspend fun fetchLikedPics(user: User): Result<List<HmPic>> =
        runCatching {
            val query: BmobQuery<HmPic> = BmobQuery()
            val userWithId = User().apply { objectId = user.objectId }
            // This returns the HmPic objects in the user's likePic relation, with no deletion or
            // status filter and no limit set here.
            query.addWhereRelatedTo("likePic", BmobPointer(userWithId))
            withTimeoutOrNull(15_000) { query.findObjectsAwait() }
                ?.also { list -> list.forEach { ArtistHelper.resolve(it) } }
                ?: throw TimeoutException("Bmob query timed out")
        }

    override suspend fun findDuplicatePics(url: String): Result<List<HmPic>> =
        runCatching {
            val query: BmobQuery<HmPic> = BmobQuery()
            // An exact url match among non-deleted rows; an empty list means no duplicate exists.
            query.addWhereEqualTo("url", url)
            query.addWhereNotEqualTo("isDeleted", true)
            withTimeoutOrNull(15_000) { query.findObjectsAwait() }
                ?.also { list -> list.forEach { ArtistHelper.resolve(it) } }
                ?: throw TimeoutException("Bmob query timed out")
        }

    /**
     * In approximate mode, keyword substrings are matched in description, artist and artist2, and
     * description is dropped when field is "artist". In exact mode only artist and artist2 are
     * compared for equality, and field is otherwise unused. For example, field "artist" with
     * approximate search and keyword "X" matches rows whose artist or artist2 contains "X". The OR
     * group is then ANDed with status 0 and not deleted.
     */
    override suspend fun searchPics(
        keyword: String, field: String, isApproximate: Boolean,
        page: Int, pageSize: Int, sort: Boolean
    ): Result<List<HmPic>> =
        runCatching {
            val query = BmobQuery<HmPic>().apply {
                val listQueries = mutableListOf<BmobQuery<HmPic>>()
                if (isApproximate) {
                    if (field != "artist") {
                        listQueries += BmobQuery<HmPic>().addWhereContains("description", keyword)
                    }
                    listQueries += BmobQuery<HmPic>().addWhereContains("artist", keyword)
                    listQueries += BmobQuery<HmPic>().addWhereContains("artist2", keyword)
                } else {
                    listQueries += BmobQuery<HmPic>().addWhereEqualTo("artist", keyword)
                    listQueries += BmobQuery<HmPic>().addWhereEqualTo("artist2", keyword)
                }
                or(listQueries)
                addWhereEqualTo("status", 0)
                addWhereEqualTo("isDeleted", false)
                setSkip((page - 1) * pageSize)
                setLimit(pageSize)
                include("user")
                // When sort is true, results are ordered by the sort field; otherwise they are
                // ordered by likeCount, both descending.
                if (sort) order("-sort") else order("-likeCount")
            }
            withTimeoutOrNull(15_000) { query.findObjectsAwait() }
                ?.also { list -> list.forEach { ArtistHelper.resolve(it) } }
                ?: throw TimeoutException("Bmob query timed out")
        }

    /**
     * This method is not part of PicRepository. It returns at most 500 soft-deleted rows, and
     * unlike the other fetches it skips ArtistHelper.resolve.
     */
    suspend fun fetchDeletedPics(): Result<List<HmPic>> = runCatching {
        val query = BmobQuery<HmPic>()
            .addWhereEqualTo("isDeleted", true)
            .setLimit(500)
        // 超时返回 null，转为 TimeoutException
        val result = withTimeoutOrNull(15_000L) {
            // awaitFindObjects is the same helper that is imported elsewhere under the alias
            // findObjectsAwait.
            query.awaitFindObjects()
        } ?: throw TimeoutException("Bmob query timed out")
        result
    }

    suspend fun batchDeletePics(pics: List<HmPic>): Result<List<BatchResult>> = runCatching {
        // The batch delete removes the records themselves, unlike the soft delete in deletePic,
        // and its callback is bridged by hand into the coroutine.
        suspendCancellableCoroutine { continuation ->
            BmobBatch().deleteBatch(pics).doBatch(object : QueryListListener<BatchResult>() {
                override fun done(results: List<BatchResult>?, e: BmobException?) {
                    // Once the coroutine is no longer active, the callback returns without
                    // resuming it.
                    if (!continuation.isActive) return
                    if (e != null) {
                        continuation.resumeWithException(e)
                        return
                    }
                    // A null result list with no error is reported as an empty list.
                    continuation.resume(results ?: emptyList())
                }
            })
        }
    }
}
