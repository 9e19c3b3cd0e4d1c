package unnamed

import com.telnovan.huangmei.data.model.Artist

/** State of the rating board: the top-rated artists and whether they are being loaded. */
data class ArtistRatingUiState(val artists: List<Artist>, val loading: Boolean)
