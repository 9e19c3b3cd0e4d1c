/*
 * Saves a list of ratings in one batch repository call and reports the outcome by raising either
 * the success counter or the failure counter in the UI state.
 */
package com.telnovan.huangmei.ui.artist

import com.telnovan.huangmei.data.model.CplRating
import kotlinx.coroutines.flow.update
import unnamed.ArtistViewModel

suspend fun ArtistViewModel.updateRewardedRatings(ratings: List<CplRating>) {
    ratingRepository.batchUpdateRatings(ratings).fold(
        onSuccess = {
            uiState.update { current -> current.copy(rewardedSuccessCount = current.rewardedSuccessCount + 1) }
        },
        onFailure = {
            uiState.update { current -> current.copy(rewardedFailureCount = current.rewardedFailureCount + 1) }
        }
    )
}
