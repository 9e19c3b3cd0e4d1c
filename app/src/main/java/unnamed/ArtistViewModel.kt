package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.telnovan.huangmei.data.model.Artist
import com.telnovan.huangmei.data.model.CplRating
import com.telnovan.huangmei.data.repository.ArtistBmobRepository
import com.telnovan.huangmei.data.repository.RatingBmobRepository
import com.telnovan.huangmei.ui.artist.fetchArtist as fetchArtistTask
import com.telnovan.huangmei.ui.artist.submitRating as submitRatingTask
import com.telnovan.huangmei.ui.artist.updateRewardedRatings as updateRewardedRatingsTask
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The artist screen's loads and ratings. Work runs in the owner's lifecycle scope, so it stops
 * with the screen; results land in [uiState], whose counters change once per finished request.
 */
class ArtistViewModel(owner: LifecycleOwner) {
    private val scope = owner.lifecycleScope

    val artistRepository: ArtistBmobRepository = RepositoryProvider.artistRepository
    val ratingRepository: RatingBmobRepository = RepositoryProvider.getRatingRepository()

    val uiState = MutableStateFlow(ArtistViewState())
    val state: StateFlow<ArtistViewState> = uiState.asStateFlow()

    /** Loads the artist by [artistId], or by [artistName] when there is no id. */
    fun fetchArtist(artistId: String?, artistName: String) {
        scope.launch { fetchArtistTask(artistId, artistName) }
    }

    /** Gives [artist] a flower from the user [userId], within the day's limits. */
    fun submitRating(userId: String, artist: Artist) {
        scope.launch { submitRatingTask(userId, artist) }
    }

    /** Stores the raised status of ratings that a watched reward ad paid for. */
    fun updateRewardedRatings(ratings: List<CplRating>) {
        scope.launch { updateRewardedRatingsTask(ratings) }
    }
}

/**
 * State of the artist screen. Each counter goes up by one per event, so the screen acts on every
 * event once, even when two events carry equal data.
 */
data class ArtistViewState(
    val artist: Artist? = null,
    /** Finished artist loads, successful or not. */
    val fetchCount: Int = 0,
    /** Ratings refused because the user rated too often today. */
    val overLimitCount: Int = 0,
    /** Ratings refused because the day's free flowers are used up. */
    val unratedCount: Int = 0,
    /** The user's unrewarded ratings of today, at the last refusal. */
    val unratedRatings: List<CplRating> = emptyList(),
    val submitSuccessCount: Int = 0,
    val submitFailureCount: Int = 0,
    val rewardedSuccessCount: Int = 0,
    val rewardedFailureCount: Int = 0
)
