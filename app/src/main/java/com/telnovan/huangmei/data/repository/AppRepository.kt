package com.telnovan.huangmei.data.repository

import com.telnovan.huangmei.data.model.Artist

/**
 * The artist repository under the name the artist list and rating view models use; implemented by
 * [ArtistBmobRepository].
 */
interface AppRepository {
    suspend fun fetchArtists(
        page: Int,
        pageSize: Int,
        genre: String?,
        role: String?,
        special: String?
    ): Result<List<Artist>>

    suspend fun fetchTopRatedArtists(limit: Int): Result<List<Artist>>
}
