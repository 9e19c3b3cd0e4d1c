package unnamed

import com.telnovan.huangmei.data.model.HmShow

/** State of the show forecast. */
data class ShowForecastUiState @JvmOverloads constructor(
    /** Upcoming shows (then finished ones when few are upcoming), in display order. */
    val shows: List<HmShow>,
    val featuredShows: List<HmShow>,
    /** The location filters; the selected one decides which shows load. */
    val locations: List<FilterItem>,
    val loading: Boolean,
    /** Whether the running or last load started over from the first page. */
    val refreshing: Boolean,
    val hasMore: Boolean,
    val error: Boolean,
    /** Set when a load ends, failed or not, with nothing to show. */
    val empty: Boolean,
    /** Whether the location filters are shown in full rather than in one scrolling row. */
    val expanded: Boolean = true,
    val hint: Boolean = false
)
