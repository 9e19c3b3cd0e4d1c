package unnamed

/**
 * State of the search screen (ui.search.SearchViewModel -> SearchActivity.render).
 *
 * - loading: the hot words are being fetched.
 * - hotKeywords: the hot words shown as chips.
 * - recentKeywords: the user's recent searches, newest first.
 * - searchHistory: notes for the user waiting to be shown (one toast each, then dropped).
 * - event: one-shot navigation the activity performs and then clears.
 * - searchPending: a blank input was submitted; the activity puts the focus back on the field.
 * - showBanner: the "::testBanner" input asks the activity to show its banner once.
 */
data class SearchUiState(
    val loading: Boolean = false,
    val historyEffectEnabled: Boolean = false,
    val hotKeywords: List<SearchKeywordItem> = emptyList(),
    val recentKeywords: List<SearchKeywordItem> = emptyList(),
    val searchHistory: List<String> = emptyList(),
    val event: SearchEvent? = null,
    val dataLoaded: Boolean = false,
    val searchPending: Boolean = false,
    val showBanner: Boolean = false,
) {
    /** The names SearchActivity.render reads. */
    val isLoading: Boolean get() = loading
    val keywordResults: List<SearchKeywordItem> get() = hotKeywords
    val pendingKeywords: List<String> get() = searchHistory
}

/** A word on the search screen: the text searched, the text shown and what it names. */
data class SearchKeywordItem(
    val text: String,
    val displayText: String,
    val type: String,
)

/** One-shot navigation asked of the search screen. */
sealed interface SearchEvent

/** Input starting with "/": open that app path through the router. */
data class OpenPathEvent(val path: String) : SearchEvent

/** "::ds": the shared-preference debug screen. */
data object OpenPreferencesEvent : SearchEvent

/** "::tad": the ad test screen. */
data object OpenTestAdEvent : SearchEvent

/** A word was searched: open its results. */
data class OpenKeywordEvent(val item: SearchKeywordItem) : SearchEvent
