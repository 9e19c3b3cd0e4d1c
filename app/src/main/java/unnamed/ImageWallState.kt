package unnamed

import com.telnovan.huangmei.data.model.HmPic

/**
 * State of an artist's picture wall. It starts loading, because the wall fetches as soon as it
 * opens; [error] marks the last fetch as failed.
 */
data class ImageWallState(
    val loading: Boolean = true,
    val error: Boolean = false,
    val pics: List<HmPic> = emptyList(),
    val totalCount: Int = 0,
)
