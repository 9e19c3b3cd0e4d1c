/*
 * Loads up to 20 top-rated artists from the repository and publishes them as a finished UI state.
 * The class below wraps that load as a suspend function taking a coroutine scope, so it can be
 * launched directly.
 */
package com.telnovan.huangmei.ui.artist

import kotlinx.coroutines.flow.update
import unnamed.ArtistRatingUiState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun ArtistRatingViewModel.loadTopRatedArtists() {
    repository.fetchTopRatedArtists(20).fold(
        onSuccess = { artists -> uiState.update { ArtistRatingUiState(artists = artists, loading = false) } },
        onFailure = { uiState.update { current -> ArtistRatingUiState(artists = current.artists, loading = false) } }
    )
}

/** The load that [ArtistRatingViewModel] launches when it is made. */
internal class `ArtistRatingViewModel$loadTopRatedArtists$2`(
    private val vm: ArtistRatingViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.loadTopRatedArtists()
}
