package com.telnovan.huangmei.ui.video

import android.graphics.Color
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.telnovan.huangmei.data.model.HmVideo
import com.telnovan.huangmei.framework.BaseActivity
import kotlinx.coroutines.launch
import unnamed.SystemBarUtil

class VideoListSingleActivity : BaseActivity() {

    /**
     * Compose state read by VideoListSingleScreen through the activity; render is their only
     * writer in this file.
     */
    val isRefreshing = mutableStateOf<Boolean>(false)
    val isLoading = mutableStateOf<Boolean>(false)
    val videos = mutableStateOf<List<HmVideo>>(emptyList())
    val hasMore = mutableStateOf<Boolean>(true)
    val isError = mutableStateOf<Boolean>(false)

    private val viewModel: VideoListSingleViewModel by lazy {
        VideoListSingleViewModel()
    }

    private fun render(state: VideoListSingleUiState) {
        // A loading state leaves videos, hasMore and isError untouched, and the loading view shows
        // only when showLoading is set, so silent loads keep the current list.
        if (state.isLoading) {
            // 加载中 - 显示加载视图
            if (state.showLoading) {
                isLoading.value = true
            }
        } else {
            // 加载完成 - 隐藏加载视图并更新数据
            isLoading.value = false
            hideLoading()
            videos.value = state.videos
            hasMore.value = state.hasMore
            isError.value = state.isError
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transparentNavigationbar() //透明导航栏

        //设置透明色
        SystemBarUtil.setColor(
            this@VideoListSingleActivity,
            Color.parseColor("#00"+"ffffff")
        )

        lifecycleScope.launch {
            // Collection runs only while STARTED and restarts on each start, so render receives
            // the latest state again after returning to the screen.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect(::render)
            }
        }

        setContent {
            VideoListSingleScreen(
                activity = this
            )
        }

    }

}

private suspend fun observeToolbarVisibility(listState: LazyListState, onToolbarHiddenChanged: (Boolean) -> Unit) {
    var lastScrollPosition = -1L
    snapshotFlow { packScrollPosition(listState) }.collect { scrollPosition ->
        if (scrollPosition == lastScrollPosition) return@collect

        lastScrollPosition = scrollPosition
        onToolbarHiddenChanged(scrollPosition > 0)
    }
}

private suspend fun observeLoadMore(
    listState: LazyListState,
    hasMore: Boolean,
    videos: List<HmVideo>,
    onLoadMore: () -> Unit,
) {
    // Fires once the last visible row is within four of the end, e.g. index 5 of 10 videos.
    snapshotFlow { listState.lastVisibleIndex() }.collect { lastVisibleIndex ->
        if (hasMore && videos.isNotEmpty() && lastVisibleIndex >= videos.lastIndex - 4) {
            onLoadMore()
        }
    }
}

// Combines the first visible index and its scroll offset into one comparable value.
private fun packScrollPosition(listState: LazyListState): Long {
    // Index 2 with offset 150 packs to 200_150.
    return listState.firstVisibleItemIndex.toLong() * 100_000L + listState.firstVisibleItemScrollOffset.toLong()
}

private fun LazyListState.lastVisibleIndex(): Int = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
