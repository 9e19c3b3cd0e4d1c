package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.HmPic
import com.telnovan.huangmei.data.model.User
import com.telnovan.huangmei.data.source.remote.bmob.awaitFindObjects

/**
 * Each fetch runs inside runCatching, so any exception thrown by the query, including coroutine
 * cancellation, is returned to the caller as a failed Result instead of propagating.
 */
class PicBmobRepository {
    suspend fun fetchFirstArtistPic(artistName: String?): Result<List<HmPic>> = runCatching {
        val query = BmobQuery<HmPic>()
        // A successful lookup's list becomes the Result's value.
        query.awaitFindObjects()
    }

    suspend fun fetchPicsByCharacter(characterName: String?): Result<List<HmPic>> = runCatching {
        val query = BmobQuery<HmPic>()
        query.awaitFindObjects()
    }

    suspend fun fetchPhotoWall(page: Int, pageSize: Int, type: Int): Result<List<HmPic>> = runCatching {
        val query = BmobQuery<HmPic>()
        query.awaitFindObjects()
    }

    suspend fun fetchPhotoWallByArtist(artistName: String?, page: Int, pageSize: Int): Result<List<HmPic>> = runCatching {
        val query = BmobQuery<HmPic>()
        query.awaitFindObjects()
    }

    suspend fun fetchLikedPics(user: User?): Result<List<HmPic>> = runCatching {
        val query = BmobQuery<HmPic>()
        query.awaitFindObjects()
    }
}
