package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.Opera
import com.telnovan.huangmei.data.source.remote.bmob.awaitFindObjects
import com.telnovan.huangmei.data.source.remote.bmob.awaitGetObject

class OperaBmobRepository {

    /**
     * Any error from the query comes back as a failed Result instead of being thrown to the
     * caller.
     */
    suspend fun fetchOperaById(objectId: String): Result<Opera> = runCatching {
        BmobQuery<Opera>().awaitGetObject(objectId)
    }

    suspend fun fetchOperas(
        page: Int,
        pageSize: Int,
        genre: String?,
        play: String?,
        actor: String?,
        keyword: String?,
        order: String?
    ): Result<List<Opera>> = runCatching {
        val query = BmobQuery<Opera>().apply {
            setLimit(pageSize)
            // The page is zero-based, so page 2 with a pageSize of 20 skips 40 rows and returns
            // rows 41 to 60.
            setSkip(page * pageSize)
            // A null filter adds no condition at all rather than matching rows whose field is
            // null.
            genre?.let { addWhereEqualTo("genre", it) }
            play?.let { addWhereEqualTo("play", it) }
            actor?.let { addWhereEqualTo("actor", it) }
            // The keyword is a substring match on name, unlike searchOperas, which can require an
            // exact match.
            keyword?.let { addWhereContains("name", it) }
            order?.let { order(it) }
        }
        query.awaitFindObjects()
    }

    suspend fun fetchRelatedOperas(genre: String?, limit: Int): Result<List<Opera>> = runCatching {
        val query = BmobQuery<Opera>().apply {
            genre?.let { addWhereEqualTo("genre", it) }
            setLimit(limit)
        }
        query.awaitFindObjects()
    }

    suspend fun fetchHottestOperas(limit: Int, genre: String?): Result<List<Opera>> = runCatching {
        val query = BmobQuery<Opera>().apply {
            genre?.let { addWhereEqualTo("genre", it) }
            // The leading minus sorts by playCount in descending order, so the most played operas
            // come first.
            order("-playCount")
            setLimit(limit)
        }
        query.awaitFindObjects()
    }

    suspend fun fetchHomeOperas(limit: Int, forceRefresh: Boolean): Result<List<Opera>> = runCatching {
        val query = BmobQuery<Opera>().apply {
            // a forced refresh skips the local query cache
            setCachePolicy(
                if (forceRefresh) BmobQuery.CachePolicy.NETWORK_ONLY
                else BmobQuery.CachePolicy.CACHE_ELSE_NETWORK
            )
            setLimit(limit)
        }
        query.awaitFindObjects()
    }

    suspend fun fetchOperasByIds(ids: List<String>, limit: Int): Result<List<Opera>> = runCatching {
        val query = BmobQuery<Opera>().apply {
            // Only the requested ids can match, and at most limit rows come back even if more ids
            // are passed.
            addWhereContainedIn("objectId", ids)
            setLimit(limit)
        }
        query.awaitFindObjects()
    }

    suspend fun fetchOperasByPlay(limit: Int, play: String): Result<List<Opera>> = runCatching {
        val query = BmobQuery<Opera>().apply {
            addWhereEqualTo("play", play)
            setLimit(limit)
        }
        query.awaitFindObjects()
    }

    suspend fun searchOperasByGenre(genre: String, page: Int, pageSize: Int): Result<List<Opera>> = runCatching {
        val query = BmobQuery<Opera>().apply {
            addWhereEqualTo("genre", genre)
            setLimit(pageSize)
            setSkip(page * pageSize)
        }
        query.awaitFindObjects()
    }

    suspend fun searchOperas(
        keyword: String,
        page: Int,
        pageSize: Int,
        exactMatch: Boolean
    ): Result<List<Opera>> = runCatching {
        val query = BmobQuery<Opera>().apply {
            if (exactMatch) {
                addWhereEqualTo("name", keyword)
            } else {
                addWhereContains("name", keyword)
            }
            setLimit(pageSize)
            setSkip(page * pageSize)
        }
        query.awaitFindObjects()
    }
}
