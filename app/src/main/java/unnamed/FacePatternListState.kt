package unnamed

import com.telnovan.huangmei.data.model.FacePattern

/**
 * State of the face pattern list: [isFirstPage] marks a load of page 1 (a new search or
 * category), [error] a failed load.
 */
data class FacePatternListState(
    val items: List<FacePattern> = emptyList(),
    val isLoading: Boolean = false,
    val isFirstPage: Boolean = true,
    val hasMore: Boolean = true,
    val error: Boolean = false,
)
