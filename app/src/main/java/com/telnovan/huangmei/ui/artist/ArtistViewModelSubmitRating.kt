/*
 * Checks the user's ratings for today before saving a new artist rating. It refuses when the user
 * has more than 40 ratings, or more than 2 still at status 0. Each outcome (either refusal, a save
 * success or a failure) is reported by raising one counter in the UI state.
 */
package com.telnovan.huangmei.ui.artist

import cn.bmob.v3.datatype.BmobPointer
import com.telnovan.huangmei.data.model.Artist
import com.telnovan.huangmei.data.model.CplRating
import com.telnovan.huangmei.data.model.User
import kotlinx.coroutines.flow.update
import unnamed.DateUtil
import unnamed.ArtistViewModel

suspend fun ArtistViewModel.submitRating(userId: String, artist: Artist) {
    // Fetches at most 50 of today's ratings, which is enough to detect the limit of 40 checked
    // below.
    ratingRepository.fetchTodayRatingsByUser(userId, DateUtil.today(), null, 50).fold(
        onSuccess = { ratingList ->
            if (ratingList.size > 40) {
                uiState.update { current -> current.copy(overLimitCount = current.overLimitCount + 1) }
                // fold is inline, so this return leaves submitRating itself and nothing is saved;
                // the return below works the same way.
                return
            }
            val unratedList = ratingList.filter { it.status == 0 }
            if (unratedList.size > 2) {
                uiState.update { current ->
                    current.copy(
                        unratedCount = current.unratedCount + 1,
                        unratedRatings = unratedList
                    )
                }
                return
            }

            val now = CplRating().apply {
                user = BmobPointer(User().apply { objectId = userId })
                date = DateUtil.today()
                resType = "artist"
                resId = artist.objectId
                resName = artist.name
                deleted = false
                // Numbers the new rating within the day: for example, 5 ratings already made today
                // give a dailyCount of 6.
                dailyCount = ratingList.size + 1
                status = 0
            }

            ratingRepository.saveRating(now).fold(
                onSuccess = {
                    uiState.update { current -> current.copy(submitSuccessCount = current.submitSuccessCount + 1) }
                },
                onFailure = {
                    uiState.update { current -> current.copy(submitFailureCount = current.submitFailureCount + 1) }
                }
            )
        },
        onFailure = {
            uiState.update { current -> current.copy(submitFailureCount = current.submitFailureCount + 1) }
        }
    )
}
