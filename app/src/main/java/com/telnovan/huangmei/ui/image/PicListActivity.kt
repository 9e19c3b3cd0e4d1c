/*
 * Shows a paged, pull-to-refresh picture grid that is driven by the view model's state flow.
 * PicListScreen collects that state and draws the grid. It also starts two effects:
 * observeToolbarVisibility turns changes in the first visible index into showing or hiding the
 * bar, and loadMoreWhenNeeded turns a derived near-the-end flag into one more page request. Both
 * paging paths set the view model's page before calling fetchPics: load-more advances it by one
 * and pull-to-refresh resets it to 1. Cells pass their index in uiState.pics to the pager or share
 * call.
 */
package com.telnovan.huangmei.ui.image

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.itemsIndexed
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.couplower.qin.R
import unnamed.titleBar
import unnamed.PicListUiState

/**
 * Runs until its coroutine is cancelled, because collect on the snapshot flow never returns on its
 * own. The flow emits only when the index actually changes.
 */
private suspend fun observeToolbarVisibility(
    gridState: LazyStaggeredGridState,
    toolbarVisible: MutableState<Boolean>,
) {
    // Starts at 0, the index of a grid scrolled to the top, so the first emission of 0 changes
    // nothing. For example, the index going 0→3 hides the bar and 3→1 shows it again.
    var previousIndex = 0
    // Scrolling down (a larger first index) hides the toolbar and scrolling up shows it; an equal
    // index leaves it unchanged.
    snapshotFlow { gridState.firstVisibleItemIndex }.collect { index ->
        if (index > previousIndex) {
            toolbarVisible.value = false
        } else if (index < previousIndex) {
            toolbarVisible.value = true
        }
        previousIndex = index
    }
}

/**
 * Calls onLoadMore at most once per run, and only when the near-end flag is set and the state
 * allows another page.
 */
private suspend fun loadMoreWhenNeeded(
    uiState: PicListUiState,
    shouldLoadMore: State<Boolean>,
    onLoadMore: () -> Unit,
) {
    if (!shouldLoadMore.value) return
    // Skips the request while one is in flight or after a short page.
    if (!uiState.hasMore || uiState.isLoading) return
    onLoadMore()
}

/**
 * The picture list: a two-column grid under a bar that hides while scrolling down. Type 1 (an
 * admin's deleted pictures) shows how many the admin deleted. Tapping opens the pager, a long
 * press shares, and "+" opens publishing.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@Composable
fun PicListScreen(activity: PicListActivity) {
    // The screen shares this view model with the activity, so paging and refresh change the same
    // page counter and state flow.
    val viewModel = activity.getViewModel()
    val uiState by viewModel.state.collectAsState()
    val gridState = rememberLazyStaggeredGridState()
    val toolbarVisible = remember { mutableStateOf(true) }
    // Keyed on the grid state, so the watcher starts once and is cancelled when the screen leaves
    // composition.
    LaunchedEffect(gridState) {
        observeToolbarVisibility(gridState, toolbarVisible)
    }
    // Near the end: the last visible cell is among the last four loaded.
    val shouldLoadMore = remember {
        derivedStateOf {
            val last = gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
            val total = gridState.layoutInfo.totalItemsCount
            // For example, with 30 items loaded, a last visible index of 26 gives 26 >= 26 and
            // loads more, but 25 does not. An empty grid never counts as near the end.
            total > 0 && last >= total - 4
        }
    }
    // Restarts whenever the flag flips or a new state arrives. So after a page lands, if the grid
    // is still near the end and hasMore holds, another page is requested without further
    // scrolling.
    LaunchedEffect(shouldLoadMore.value, uiState) {
        loadMoreWhenNeeded(uiState, shouldLoadMore) {
            // The page is advanced before fetchPics is called, so the request asks for the next
            // page and not the one already shown.
            viewModel.page += 1
            viewModel.fetchPics()
        }
    }
    Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
        AnimatedVisibility(visible = toolbarVisible.value) {
            val title = stringResource(R.string.image)
            val deleted = uiState.deleteCount
            titleBar(
                if (activity.type == 1 && deleted != null) "$title ($deleted)" else title,
                { activity.finish() },
                backgroundColor = colorResource(R.color.colorPrimary).value.toLong(),
            ) {
                Text(
                    text = "+",
                    color = Color.White,
                    fontSize = 26.sp,
                    modifier = Modifier
                        .clickable { PicListActivity.openPublish(activity) }
                        .padding(horizontal = 16.dp),
                )
            }
        }
        // The spinner shows only while a refresh is both requested and loading. A refresh restarts
        // at page 1, and the view model then replaces the list instead of appending to it.
        PullToRefreshBox(
            isRefreshing = uiState.isRefreshing && uiState.isLoading,
            onRefresh = {
                viewModel.page = 1
                viewModel.fetchPics()
            },
            modifier = Modifier.weight(1f).fillMaxWidth(),
        ) {
            LazyVerticalStaggeredGrid(
                columns = StaggeredGridCells.Fixed(2),
                state = gridState,
                contentPadding = PaddingValues(4.dp),
                modifier = Modifier.fillMaxSize(),
            ) {
                // Keys fall back to the position when objectId is null. Those keys follow the
                // index instead of the picture.
                itemsIndexed(uiState.pics, key = { index, pic -> pic.objectId ?: "pic_$index" }) { index, pic ->
                    // Pictures without a size get a square cell.
                    val ratio = if (pic.width > 0 && pic.height > 0) pic.width.toFloat() / pic.height else 1f
                    // The same default drawable is shown while loading and on failure. Each tap or
                    // long press passes this cell's list index.
                    AsyncImage(
                        model = pic.url,
                        contentDescription = pic.description,
                        contentScale = ContentScale.Crop,
                        placeholder = painterResource(R.drawable.ic_default),
                        error = painterResource(R.drawable.ic_default),
                        modifier = Modifier
                            .padding(4.dp)
                            .fillMaxWidth()
                            .aspectRatio(ratio)
                            .clip(RoundedCornerShape(6.dp))
                            .combinedClickable(
                                onClick = { PicListActivity.openPicDetail(activity, index) },
                                onLongClick = { PicListActivity.sharePic(activity, index) },
                            ),
                    )
                }
            }
            // Drawn over the empty grid: a spinner while the first load runs, otherwise the
            // no-data text.
            if (uiState.pics.isEmpty()) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    if (uiState.isLoading) {
                        CircularProgressIndicator(color = colorResource(R.color.colorPrimary))
                    } else {
                        Text(text = stringResource(R.string.no_data), color = Color.Gray)
                    }
                }
            }
        }
    }
}
