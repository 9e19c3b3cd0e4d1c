/*
 * Hosts the video list screen, along with the composable and scroll observers it draws with. A
 * coroutine bound to the STARTED lifecycle copies each VideoListViewModel state into six Compose
 * holders through ui(). setContent passes those holders to VideoListContent, with callbacks that
 * call the view model (switchEditMode, refresh, loadMore, deleteFavorite) or open other screens.
 * VideoListContent shares one LazyListState between its list and two snapshotFlow observers: one
 * hides the top bar once the list leaves its top, and the other asks for the next page near the
 * end. A liked-list tap comes back wrapped as VideoListAdapter.Edit and opens Video2Activity.
 */
package com.telnovan.huangmei.ui.video

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.animation.AnimatedVisibility
import com.telnovan.huangmei.ui.focus.LoadingFooter
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.platform.LocalContext
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.TextButton
import androidx.compose.material3.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.material3.Surface
import androidx.compose.runtime.remember
import androidx.compose.material3.Text
import androidx.compose.material3.Icon
import unnamed.CommonTopBar
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.couplower.qin.R
import com.telnovan.huangmei.data.model.HmVideo
import com.telnovan.huangmei.data.model.User
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.ui.search.SearchActivity
import kotlinx.coroutines.launch
import unnamed.FavoriteNavigator
import unnamed.ThemeUtils
import unnamed.ToastDefaults
import unnamed.Toaster

class VideoListActivity : BaseActivity() {
    /**
     * These holders are written only from uiState in observeUiState; the composable just reads
     * them.
     */
    private val likedItems = mutableStateOf<List<HmVideo>>(listOf())
    private val videos = mutableStateOf<List<HmVideo>>(listOf())
    private val isLoading = mutableStateOf<Boolean>(false)
    /**
     * True only while the state is loading and refreshing at once, since ui() combines the two.
     */
    private val isRefreshing = mutableStateOf<Boolean>(false)
    /**
     * Starts true, but the footer also needs a non-empty list, so no footer shows before the first
     * page.
     */
    private val hasMore = mutableStateOf<Boolean>(true)
    /**
     * Changed only through switchEditMode on the view model, then copied back here by the
     * collector.
     */
    private val isEditing = mutableStateOf<Boolean>(false)

    /**
     * Built directly rather than through a ViewModel provider, so each activity instance gets its
     * own.
     */
    private val viewModel by lazy {
        // Built on first access; show_mine defaults to false when the extra is missing.
        VideoListViewModel(intent.getBooleanExtra("show_mine", false))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ThemeUtils.setDayTheme(this, true)

        // Collection pauses below STARTED and resumes on start; it begins before setContent so the
        // first state is already applied.
        observeUiState()

        setContent {
            // No callback writes the holders; every result comes back only through observeUiState.
            VideoListContent(
                videos = videos.value,
                likedItems = likedItems.value,
                isEditing = isEditing.value,
                isLoading = isLoading.value,
                isRefreshing = isRefreshing.value,
                hasMore = hasMore.value,
                onEditClicked = {
                    viewModel.switchEditMode()
                },
                onRefresh = {
                    viewModel.refresh()
                },
                onSearchClick = { openSearch5(this) },
                modifier = Modifier,
                onLikeButtonClicked = {
                    (it as VideoListAdapter.Edit).let {
                        // Assumes every item passed here is a VideoListAdapter.Edit; any other
                        // type throws ClassCastException.
                        e ->
                        Video2Activity.open(this, e.info)
                    }
                },
                onFavoriteClicked = ::onFavoriteClicked,
                onEndReached = { viewModel.loadMore() },
                onDeleteButtonClicked = {
                    lifecycleScope.launch {
                        // Launched in lifecycleScope, so it is cancelled if the activity is
                        // destroyed.
                        viewModel.deleteFavorite(it)
                    }
                },
            )
        }
    }

    /**
     * Each emitted state is copied whole through ui(). likedItems gets the list only in mine-only
     * mode, and hasMore mirrors enableLoadMore.
     */
    private fun observeUiState(){
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED){
                // A fresh collection receives the current value of the state flow first, so the
                // holders catch up when the screen returns.
                viewModel.state.collect{
                    v ->
                    v.ui(isLoading, isEditing, hasMore, videos, likedItems, isRefreshing)
                }
            }
        }
    }

    private fun onFavoriteClicked(){
        val user = User.getCurrentUser(User::class.java)

        // Without a logged-in user, favorites are not opened; the user gets a warning and the
        // login screen instead.
        if(user == null){
            val err = getString(R.string.login_to_view_liked_videos)

            mContext?.let { Toaster.warning(it, err, ToastDefaults.durationFor(it)) }

            openLogin()

            return
        }

        FavoriteNavigator.openFavorite(mContext, true)
    }

    companion object {
        fun openSearch5(activity: VideoListActivity){
            activity.mContext.startActivity(
                Intent(activity.mContext, SearchActivity::class.java).apply {
                    // An empty keyword opens search without a preset query.
                    putExtra("keyword", "")
                }
            )
        }
    }
}

/**
 * Runs until its LaunchedEffect is cancelled and calls back true whenever the list is anywhere but
 * its very top. Index 0 with offset 0 packs to 0 and shows the bar, while offset 1 already hides
 * it.
 */
private suspend fun observeToolbarVisibility(listState: LazyListState, onToolbarHiddenChanged: (Boolean) -> Unit) {
    // -1 can never equal a packed position, which is never negative, so the first value always
    // reaches the callback.
    var lastScrollPosition = -1L
    snapshotFlow { packScrollPosition(listState) }.collect { scrollPosition ->
        if (scrollPosition == lastScrollPosition) return@collect

        lastScrollPosition = scrollPosition
        onToolbarHiddenChanged(scrollPosition > 0)
    }
}

/**
 * hasMore and videos are captured values; the caller's LaunchedEffect restarts this function with
 * new ones whenever either changes.
 */
private suspend fun observeLoadMore(
    listState: LazyListState,
    hasMore: Boolean,
    videos: List<HmVideo>,
    onLoadMore: () -> Unit,
) {
    // Fires once the last visible row is within four of the end: with 10 videos, index 5 or higher
    // triggers.
    snapshotFlow { listState.lastVisibleIndex() }.collect { lastVisibleIndex ->
        if (hasMore && videos.isNotEmpty() && lastVisibleIndex >= videos.lastIndex - 4) {
            // It can fire again on each further scroll inside the last rows, and
            // VideoListViewModel.loadMore drops those calls while a page is loading. With fewer
            // than five videos the threshold is negative, so even -1 (nothing laid out) passes.
            onLoadMore()
        }
    }
}

// Combines the first visible index and its scroll offset into one comparable value.
private fun packScrollPosition(listState: LazyListState): Long {
    // Assumes offsets stay below 100_000 so indices don't collide; index 2 with offset 150 packs
    // to 200_150.
    return listState.firstVisibleItemIndex.toLong() * 100_000L + listState.firstVisibleItemScrollOffset.toLong()
}

/**
 * Returns -1 when nothing is laid out; the index counts every LazyColumn item, the footer
 * included.
 */
private fun LazyListState.lastVisibleIndex(): Int = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1

/**
 * The video list: its top bar (search, liked videos, edit for the liked list), the
 * pull-to-refresh list, the next page asked for near the end. A tap opens the video; in the liked
 * list a tap hands the row to [onLikeButtonClicked] and edit mode shows the remove buttons.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun VideoListContent(
    videos: List<HmVideo>,
    likedItems: List<HmVideo>,
    isEditing: Boolean,
    isLoading: Boolean,
    isRefreshing: Boolean,
    hasMore: Boolean,
    onEditClicked: () -> Unit,
    onRefresh: () -> Unit,
    onSearchClick: () -> Unit,
    modifier: Modifier,
    onLikeButtonClicked: (Any) -> Unit,
    onFavoriteClicked: () -> Unit,
    onEndReached: () -> Unit,
    onDeleteButtonClicked: (HmVideo) -> Unit,
) {
    val context = LocalContext.current
    val listState = rememberLazyListState()
    // mine follows whether likedItems has entries, and ui() fills that list only in mine-only
    // mode. An empty liked list therefore shows the ordinary title, the heart button and the
    // ordinary tap behaviour.
    val mine = likedItems.isNotEmpty()
    var toolbarHidden by remember { mutableStateOf(false) }
    // Keyed on listState only, so it keeps running across recompositions.
    LaunchedEffect(listState) {
        observeToolbarVisibility(listState) { toolbarHidden = it }
    }
    // The restart hands the observer current values. snapshotFlow then emits the current last
    // index at once, so a new page that still leaves the end in view asks for the next one.
    LaunchedEffect(listState, hasMore, videos) {
        observeLoadMore(listState, hasMore, videos, onEndReached)
    }
    Surface(modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize().statusBarsPadding()) {
            // While editing, the bar stays shown whatever the scroll, so the Done button stays
            // reachable.
            AnimatedVisibility(visible = !toolbarHidden || isEditing) {
                CommonTopBar(
                    stringResource(if (mine) R.string.video_liked else R.string.video),
                    onBack = { (context as? android.app.Activity)?.finish() }
                ) {
                    // In the liked list this action toggles edit mode; otherwise it is the heart,
                    // which goes through onFavoriteClicked and its login check.
                    if (mine) {
                        TextButton(onClick = onEditClicked) {
                            Text(
                                stringResource(if (isEditing) R.string.done else R.string.edit)
                            )
                        }
                    } else {
                        IconButton(onClick = onFavoriteClicked) {
                            Icon(
                                Icons.Filled.Favorite,
                                stringResource(R.string.video_liked)
                            )
                        }
                    }
                    IconButton(onClick = onSearchClick) {
                        Icon(
                            Icons.Filled.Search,
                            stringResource(R.string.search)
                        )
                    }
                }
            }
            PullToRefreshBox(
                isRefreshing = isRefreshing,
                onRefresh = onRefresh,
                modifier = Modifier.fillMaxSize(),
            ) {
                LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
                    // Keys are the objectId, or the position for rows without one; objectIds must
                    // not repeat, because LazyColumn rejects duplicate keys.
                    items(videos.size, key = { videos[it].objectId ?: it.toString() }) { index ->
                        val video = videos[index]
                        // Delete buttons appear only in edit mode of the liked list. Their
                        // callback reaches deleteFavorite, which drops the row once the unlike is
                        // saved.
                        VideoRow(
                            video,
                            editing = isEditing && mine,
                            onClick = {
                                if (mine) onLikeButtonClicked(VideoListAdapter.Edit(video))
                                else VideoPlayLauncher.open(context, video, null)
                            },
                            onDelete = { onDeleteButtonClicked(video) },
                        )
                    }
                    if (hasMore && videos.isNotEmpty()) {
                        item { LoadingFooter() }
                    }
                }
                // Drawn over the list inside the refresh box; tapping the note also calls
                // onRefresh.
                if (videos.isEmpty() && !isLoading) {
                    AreaNote(stringResource(R.string.no_data), onRefresh)
                }
            }
        }
    }
}
