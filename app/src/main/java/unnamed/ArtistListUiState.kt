package unnamed

import com.telnovan.huangmei.data.model.Artist

/** State of the artist list: the artists loaded so far and how the last page load went. */
data class ArtistListUiState(
    /** Every artist loaded so far, in page order. */
    val artists: List<Artist>,
    /** The artists of the page loaded last (where a feed ad may go). */
    val displayItems: List<Artist>,
    val isLoading: Boolean,
    /** Whether the running or last load was of the first page. */
    val refreshing: Boolean,
    val isError: Boolean,
    val canLoadMore: Boolean,
    /** Goes up by one with every finished load. */
    val refreshToken: Int
)
