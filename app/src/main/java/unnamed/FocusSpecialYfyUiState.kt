package unnamed

import com.telnovan.huangmei.data.model.FocusNews

/**
 * State of the 严凤英 special list (FocusSpecialYfyViewModel).
 *
 * @param url the background picture
 * @param keyword the objectId of the article last opened (shown selected)
 * @param showLoading the running fetch is of the first page, so the screen shows its indicator
 * @param title the topic's title, shown once the cover has faded
 */
data class FocusSpecialYfyUiState(
    val focuses: List<FocusNews>,
    val url: String,
    val keyword: String,
    val loading: Boolean,
    val showLoading: Boolean,
    val hasMore: Boolean,
    val hasError: Boolean,
    val title: String = "",
) {
    constructor(
        focuses: List<FocusNews>, url: String, keyword: String, loading: Boolean,
        showLoading: Boolean, hasMore: Boolean, hasError: Boolean,
    ) : this(focuses, url, keyword, loading, showLoading, hasMore, hasError, "")

    companion object {
        /**
         * A copy with the given fields, for Java callers; each set bit of mask keeps that field
         * instead (1 focuses, 2 url, 4 keyword, 8 loading, 16 showLoading, 32 hasMore, 64
         * hasError). The title is kept.
         */
        @JvmStatic
        fun copy(
            state: FocusSpecialYfyUiState, focuses: List<FocusNews>?, url: String?, keyword: String?,
            loading: Boolean, showLoading: Boolean, hasMore: Boolean, hasError: Boolean, mask: Int,
        ): FocusSpecialYfyUiState = state.copy(
            focuses = if (mask and 1 != 0) state.focuses else focuses!!,
            url = if (mask and 2 != 0) state.url else url!!,
            keyword = if (mask and 4 != 0) state.keyword else keyword!!,
            loading = if (mask and 8 != 0) state.loading else loading,
            showLoading = if (mask and 16 != 0) state.showLoading else showLoading,
            hasMore = if (mask and 32 != 0) state.hasMore else hasMore,
            hasError = if (mask and 64 != 0) state.hasError else hasError,
        )
    }
}
