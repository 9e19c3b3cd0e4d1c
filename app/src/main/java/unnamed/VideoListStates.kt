package unnamed

import com.telnovan.huangmei.data.model.HmVideo

/**
 * State of the video list (VideoListViewModel).
 *
 * @param isLoading a page is being fetched
 * @param isRefreshing the fetch is of the first page
 * @param enableLoadMore the last page was full, so another may follow
 * @param showPageError the first page failed
 * @param mineOnly the list is the user's liked videos
 * @param isEditing the liked videos show their remove buttons
 */
data class VideoListState(
    val videoList: List<HmVideo>,
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val enableLoadMore: Boolean,
    val tabs: List<VideoTab>,
    val showPageError: Boolean,
    val mineOnly: Boolean = false,
    val isEditing: Boolean = false,
) {
    constructor(
        videoList: List<HmVideo>, isLoading: Boolean, isRefreshing: Boolean, enableLoadMore: Boolean,
        tabs: List<VideoTab>, showPageError: Boolean, mineOnly: Boolean,
    ) : this(videoList, isLoading, isRefreshing, enableLoadMore, tabs, showPageError, mineOnly, false)

    companion object {
        /**
         * A copy for Java callers; each set bit of mask keeps that field instead (1 videoList, 2
         * isLoading, 4 isRefreshing, 8 enableLoadMore, 16 tabs, 32 showPageError). mineOnly and
         * isEditing are kept.
         */
        @JvmStatic
        fun copy(
            state: VideoListState, videoList: List<HmVideo>?, isLoading: Boolean, isRefreshing: Boolean,
            enableLoadMore: Boolean, tabs: List<VideoTab>?, showPageError: Boolean, mask: Int,
        ): VideoListState = state.copy(
            videoList = if (mask and 1 != 0) state.videoList else videoList!!,
            isLoading = if (mask and 2 != 0) state.isLoading else isLoading,
            isRefreshing = if (mask and 4 != 0) state.isRefreshing else isRefreshing,
            enableLoadMore = if (mask and 8 != 0) state.enableLoadMore else enableLoadMore,
            tabs = if (mask and 16 != 0) state.tabs else tabs!!,
            showPageError = if (mask and 32 != 0) state.showPageError else showPageError,
        )
    }
}

/**
 * State of a one-category video list (VideoListSingleViewModel).
 *
 * @param showLoading the running fetch is of the first page, so the screen shows its indicator
 * @param isError the first page failed
 */
data class VideoListSingleState(
    val videos: List<HmVideo>,
    val isLoading: Boolean,
    val showLoading: Boolean,
    val hasMore: Boolean,
    val isError: Boolean,
) {
    companion object {
        /**
         * A copy for Java callers; each set bit of mask keeps that field instead (1 videos, 2
         * isLoading, 4 showLoading, 8 hasMore, 16 isError).
         */
        @JvmStatic
        fun copy(
            state: VideoListSingleState, videos: List<HmVideo>?, isLoading: Boolean, showLoading: Boolean,
            hasMore: Boolean, isError: Boolean, mask: Int,
        ): VideoListSingleState = state.copy(
            videos = if (mask and 1 != 0) state.videos else videos!!,
            isLoading = if (mask and 2 != 0) state.isLoading else isLoading,
            showLoading = if (mask and 4 != 0) state.showLoading else showLoading,
            hasMore = if (mask and 8 != 0) state.hasMore else hasMore,
            isError = if (mask and 16 != 0) state.isError else isError,
        )
    }
}
