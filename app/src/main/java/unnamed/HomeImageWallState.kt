package unnamed

import com.telnovan.huangmei.data.model.HmPic

/**
 * The picture wall tab's state (HomeImageWallViewModel): the pictures loaded so far, the wall's
 * sort [seed] (HmPic sort type: 0 newest, 1 most liked), and the loading flags.
 */
data class HomeImageWallState(
    @JvmField val dataSource: List<HmPic> = emptyList(),
    @JvmField val seed: Int = 0,
    /** A page is being fetched. */
    @JvmField val isLoading: Boolean = false,
    /** The page being fetched (or first shown) is page 1: the whole wall is (re)loading. */
    @JvmField val isRefreshing: Boolean = true,
    @JvmField val hasMore: Boolean = true,
    /** The last "more" page failed; the next scroll to the end asks again. */
    @JvmField val loadMoreFailed: Boolean = false,
    /** The first page came back empty or failed with nothing shown. */
    @JvmField val showEmpty: Boolean = false,
)
