/*
 * Fetches one artist, by id when one is given and otherwise by name. It passes the artist's text
 * fields through QueryValueHelper.convertText and stores the artist in the UI state with a raised
 * fetch counter.
 */
package com.telnovan.huangmei.ui.artist

import kotlinx.coroutines.flow.update
import unnamed.QueryValueHelper
import unnamed.ArtistViewModel

suspend fun ArtistViewModel.fetchArtist(artistId: String?, artistName: String?) {
    // 有 id 时按 id 查询，否则按名称查询
    val result = if (artistId != null) {
        artistRepository.fetchArtistById(artistId)
    } else {
        // When both id and name are null, the lookup runs by name with an empty string.
        artistRepository.fetchArtistByName(artistName.orEmpty())
    }
    result.fold(
        onSuccess = { artist ->
            artist?.apply {
                name = QueryValueHelper.convertText(name)
                genre = QueryValueHelper.convertText(genre)
                role = QueryValueHelper.convertText(role)
                desc = QueryValueHelper.convertText(desc)
                orgName = QueryValueHelper.convertText(orgName)
            }
            uiState.update { current ->
                current.copy(artist = artist, fetchCount = current.fetchCount + 1)
            }
        },
        onFailure = {
            uiState.update { current ->
                current.copy(artist = null, fetchCount = current.fetchCount + 1)
            }
        }
    )
}
