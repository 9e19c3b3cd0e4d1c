package com.telnovan.huangmei.ui.focus

import com.telnovan.huangmei.data.model.FocusNews

/**
 * State of the focus news list.
 *
 * @param loading a page is being fetched
 * @param refreshing the fetch (or the last one) is of the first page
 * @param loaded the last fetch succeeded
 * @param isEnd the last page was short, so no more follow
 */
data class FocusListUiState(
    val focuses: List<FocusNews> = emptyList(),
    val loading: Boolean = false,
    val refreshing: Boolean = false,
    val loaded: Boolean = false,
    val isEnd: Boolean = false,
)

/**
 * State of the special topic list (FocusSpecialActivity).
 *
 * @param showLoading the running fetch is of the first page, so the screen shows its indicator
 */
data class FocusSpecialUiState(
    val focuses: List<FocusNews> = emptyList(),
    val loading: Boolean = false,
    val showLoading: Boolean = true,
    val hasMore: Boolean = true,
    val hasError: Boolean = false,
)

/** An entry of the 严凤英 special ("yfy"): a focus article, marked selected when it is the one last opened. */
typealias FocusSpecialYfyItem = FocusNews
