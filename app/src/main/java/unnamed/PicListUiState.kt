package unnamed

import com.telnovan.huangmei.data.model.HmPic

/**
 * State of the picture list: [isRefreshing] marks a load of page 1, [deleteCount] is how many
 * pictures the signed-in admin deleted (type 1 only).
 */
data class PicListUiState(
    val pics: List<HmPic> = emptyList(),
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val hasMore: Boolean = false,
    val deleteCount: Int? = null
)
