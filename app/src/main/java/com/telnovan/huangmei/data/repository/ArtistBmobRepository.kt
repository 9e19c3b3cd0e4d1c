package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.Artist
import com.telnovan.huangmei.data.source.remote.bmob.awaitFindObjects
import com.telnovan.huangmei.data.source.remote.bmob.awaitGetObject

/**
 * Every method wraps its Bmob query in runCatching, so a failed request comes back as
 * Result.failure instead of throwing to the caller.
 */
class ArtistBmobRepository {

    suspend fun fetchAllArtists(skip: Int): Result<List<Artist>> {
        return runCatching {
            val query = BmobQuery<Artist>()
            // The leading "-" sorts descending, so the most recently updated artists come first,
            // and skip pages through that order.
            query.setSkip(skip).order("-updatedAt")
            query.awaitFindObjects()
        }
    }

    suspend fun fetchArtistById(objectId: String): Result<Artist> {
        return runCatching {
            val query = BmobQuery<Artist>()
            query.awaitGetObject(objectId)
        }
    }

    suspend fun fetchArtistByName(name: String): Result<List<Artist>> {
        return runCatching {
            val query = BmobQuery<Artist>()
            // The limit of 1 means the list holds at most one artist. When no name matches, it is
            // empty rather than a failure.
            query.addWhereEqualTo("name", name).setLimit(1)
            query.awaitFindObjects()
        }
    }

    suspend fun fetchArtists(
        skip: Int,
        limit: Int,
        name: String,
        gender: String,
        region: String
    ): Result<List<Artist>> {
        return runCatching {
            val query = BmobQuery<Artist>()
            query.setSkip(skip).setLimit(limit).order("-workCount")
            query.awaitFindObjects()
        }
    }

    suspend fun fetchArtistsByNames(
        names: ArrayList<String>
    ): Result<List<Artist>> {
        return runCatching {
            val query = BmobQuery<Artist>()
            query.addWhereContainedIn("name", names)
            query.awaitFindObjects()
        }
    }

    suspend fun fetchHotArtists(skip: Int): Result<List<Artist>> {
        return runCatching {
            val query = BmobQuery<Artist>()
            // Sorts by workCount descending, so skip pages from the artists with the most works.
            query.setSkip(skip).order("-workCount")
            query.awaitFindObjects()
        }
    }

    suspend fun fetchTopRatedArtists(skip: Int): Result<List<Artist>> {
        return runCatching {
            val query = BmobQuery<Artist>()
            query.setSkip(skip).order("-rating")
            query.awaitFindObjects()
        }
    }

    suspend fun searchArtists(
        keyword: String,
        tags: List<String>,
        skip: Int,
        limit: Int
    ): Result<List<Artist>> {
        return runCatching {
            val query = BmobQuery<Artist>()
            query.setSkip(skip).setLimit(limit).order("-workCount")
            query.awaitFindObjects()
        }
    }
}
