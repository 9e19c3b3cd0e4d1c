/*
 * Shows one category of videos in a pull-to-refresh list whose state lives in Compose state fields
 * on the activity. onCreate collects the view model's state while the activity is started and
 * passes each value to render, which copies it into those fields; the screen composable reads
 * them, so each copy recomposes it. Inside the screen, two scroll observers run: one hides the top
 * bar away from the top, the other asks for more videos near the end.
 */
package com.telnovan.huangmei.ui.video

import android.graphics.Color
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.couplower.qin.R
import com.telnovan.huangmei.ui.focus.LoadingFooter
import unnamed.CommonTopBar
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
import unnamed.VideoListActions
import unnamed.VideoListSingleState

/** The state of the one-category list as this screen reads it. */
typealias VideoListSingleUiState = VideoListSingleState

class VideoListSingleActivity : BaseActivity() {

    val isRefreshing = mutableStateOf<Boolean>(false)
    val isLoading = mutableStateOf<Boolean>(false)
    /**
     * Holds the list from the last finished load; render leaves it alone while loading, so rows
     * stay visible and the centre spinner appears only when this is empty.
     */
    val videos = mutableStateOf<List<HmVideo>>(emptyList())
    val hasMore = mutableStateOf<Boolean>(true)
    val isError = mutableStateOf<Boolean>(false)

    /**
     * Built on first access, which is the state collection in onCreate; the result is cast, so any
     * other type fails there with ClassCastException.
     */
    val viewModel: VideoListSingleViewModel by lazy {
        VideoListActions(this, 0).invoke() as VideoListSingleViewModel
    }

    internal fun render(state: VideoListSingleUiState) {
        // While a load runs, only the loading flag may change, and only when showLoading is set;
        // list, hasMore and isError keep their last values until it ends.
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
            // Collection stops below STARTED and restarts on return, when the state flow hands
            // over its current value so render catches up.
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

/**
 * Reports the bar as hidden for any position but the very top: index 0 with offset 0 packs to 0
 * and shows it, while index 0 offset 1 or index 3 offset 0 hides it.
 */
private suspend fun observeToolbarVisibility(listState: LazyListState, onToolbarHiddenChanged: (Boolean) -> Unit) {
    var lastScrollPosition = -1L
    snapshotFlow { packScrollPosition(listState) }.collect { scrollPosition ->
        if (scrollPosition == lastScrollPosition) return@collect

        lastScrollPosition = scrollPosition
        onToolbarHiddenChanged(scrollPosition > 0)
    }
}

/**
 * Fires when the last visible row is within four of the end: with 10 videos (last index 9), any
 * visible index from 5 up triggers it, and it can fire again on each new index in that window.
 * Nothing is requested while hasMore is false or the list is empty.
 */
private suspend fun observeLoadMore(
    listState: LazyListState,
    hasMore: Boolean,
    videos: List<HmVideo>,
    onLoadMore: () -> Unit,
) {
    snapshotFlow { listState.lastVisibleIndex() }.collect { lastVisibleIndex ->
        if (hasMore && videos.isNotEmpty() && lastVisibleIndex >= videos.lastIndex - 4) {
            onLoadMore()
        }
    }
}

// Combines the first visible index and its scroll offset into one comparable value.
private fun packScrollPosition(listState: LazyListState): Long {
    // Index 2 with offset 350 gives 200350; only the top of the list gives 0.
    return listState.firstVisibleItemIndex.toLong() * 100_000L + listState.firstVisibleItemScrollOffset.toLong()
}

private fun LazyListState.lastVisibleIndex(): Int = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1

/**
 * The videos of one category (extra "title" names it): pull to refresh, the next page near the
 * end, a tap opens the video, a failed first page can be retried.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VideoListSingleScreen(activity: VideoListSingleActivity) {
    val listState = rememberLazyListState()
    // Falls back to the video string resource when no "title" extra is present.
    val title = activity.intent.getStringExtra("title") ?: stringResource(R.string.video)
    val videos = activity.videos.value
    val hasMore = activity.hasMore.value
    val onLoadMore = remember(activity) { VideoListActions(activity, 4) }
    var toolbarHidden by remember { mutableStateOf(false) }
    LaunchedEffect(listState) {
        observeToolbarVisibility(listState) { toolbarHidden = it }
    }
    // Keyed on hasMore and videos, so the observer restarts with fresh values after each page
    // lands.
    LaunchedEffect(listState, hasMore, videos) {
        observeLoadMore(listState, hasMore, videos) { onLoadMore.invoke() }
    }
    Surface(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize().statusBarsPadding()) {
            AnimatedVisibility(visible = !toolbarHidden) {
                CommonTopBar(title, { VideoListActions(activity, 1).invoke() })
            }
            PullToRefreshBox(
                isRefreshing = activity.isRefreshing.value,
                onRefresh = { VideoListActions(activity, 2).invoke() },
                modifier = Modifier.fillMaxSize(),
            ) {
                LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
                    // Rows are keyed by objectId; a video without one falls back to its position
                    // as a string.
                    items(videos.size, key = { videos[it].objectId ?: it.toString() }) { index ->
                        val video = videos[index]
                        VideoRow(video, editing = false, onClick = { VideoPlayLauncher.open(activity, video, null) })
                    }
                    if (hasMore && videos.isNotEmpty()) {
                        item { LoadingFooter() }
                    }
                }
                when {
                    // Checked in order: the spinner covers only an empty list still loading, the
                    // error note with retry wins over the empty note, and the empty note shows
                    // only when neither applies.
                    activity.isLoading.value && videos.isEmpty() -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                    activity.isError.value -> AreaNote(stringResource(R.string.load_failed_retry)) { VideoListActions(activity, 3).invoke() }
                    videos.isEmpty() -> AreaNote(stringResource(R.string.no_data))
                }
            }
        }
    }
}
