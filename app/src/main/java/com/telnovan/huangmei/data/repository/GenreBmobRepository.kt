package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.Genre
import com.telnovan.huangmei.data.source.remote.bmob.awaitFindObjects

class GenreBmobRepository {
    suspend fun fetchGenreByName(name: String): Result<List<Genre>> {
        return runCatching {
            val query = BmobQuery<Genre>()
            val genres = query.awaitFindObjects()
            genres
        }
    }

    suspend fun fetchGenres(refresh: Boolean): Result<List<Genre>> {
        return runCatching {
            val query = BmobQuery<Genre>().apply {
                // Bmob sorts ascending on the weight column, so genres with lower weights come
                // first in the list.
                order("weight")
            }
            val genres = query.awaitFindObjects()
            genres
        }
    }
}
