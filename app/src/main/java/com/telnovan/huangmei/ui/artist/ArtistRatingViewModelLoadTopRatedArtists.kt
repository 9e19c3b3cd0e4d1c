package com.telnovan.huangmei.ui.artist

import kotlinx.coroutines.flow.update
import com.telnovan.huangmei.ui.artist.ArtistRatingUiState

/**
 * On failure the previous artists are kept; either way loading ends, so the activity applies the
 * result.
 */
suspend fun ArtistRatingViewModel.loadTopRatedArtists() {
    repository.fetchTopRatedArtists(20).fold(
        onSuccess = { artists -> uiState.update { ArtistRatingUiState(artists = artists, loading = false) } },
        onFailure = { uiState.update { current -> ArtistRatingUiState(artists = current.artists, loading = false) } }
    )
}
