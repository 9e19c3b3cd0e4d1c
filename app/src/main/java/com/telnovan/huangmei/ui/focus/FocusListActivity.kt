/*
 * Shows a news list in Compose, driven by FocusListViewModel. onCreate reads an optional keyword,
 * starts collecting the view model's state into Compose state fields, then loads page 0.
 * FocusListScreen reads those fields and sends refresh, paging and tab events back to the view
 * model. The screen also hides the toolbar while the list scrolls down and asks for the next page
 * once the last item shows.
 */
package com.telnovan.huangmei.ui.focus

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.couplower.qin.R
import com.telnovan.huangmei.data.model.FocusNews
import com.telnovan.huangmei.data.repository.FocusNewsBmobRepository
import com.telnovan.huangmei.framework.BaseActivity
import kotlinx.coroutines.launch
import unnamed.StatusBarHelper

class FocusListActivity : BaseActivity() {

    /**
     * Created on first access and copies keyword at that moment, so nothing in onCreate may touch
     * it before the intent keyword is read; the first access is the sort check below.
     */
    private val viewModel by lazy {
        FocusListViewModel(FocusNewsBmobRepository(), "latest").apply {
            keyword = this@FocusListActivity.keyword
        }
    }
    private var keyword: String = ""
    private var style = DEFAULT_STYLE

    /**
     * Compose state written by onCreate, the state collector and the tab handler; FocusListScreen
     * reads these fields, so each change recomposes it.
     */
    private var title by mutableStateOf("")
    private var focuses by mutableStateOf<List<FocusNews>>(emptyList())
    private var loading by mutableStateOf(false)
    private var hasMore by mutableStateOf(true)
    private var emptyList by mutableStateOf(false)
    private var empty by mutableStateOf(false)
    private var search by mutableStateOf(false)
    private var selectedType by mutableIntStateOf(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transparentNavigationbar()
        StatusBarHelper.setColor(this, Color.parseColor("#00ffffff"))
        title = getString(R.string.top_news)
        intent.getStringExtra("keyword")
            ?.takeIf { !it.isBlank() }
            ?.let {
                title = it
                keyword = it
            }
        style = intent.getIntExtra("style", DEFAULT_STYLE)
        // Tab 1 stands for hot and 0 for latest; with the latest default built above this starts
        // at 0.
        selectedType = if (viewModel.defaultSort == "hot") 1 else 0
        observeUiState()
        viewModel.refresh()

        setContent {
            FocusListScreen(
                title = title,
                focuses = focuses,
                search = search,
                empty = empty,
                selectedType = selectedType,
                emptyList = emptyList,
                hasMore = hasMore,
                isRefreshing = loading,
                onBackClick = ::finish,
                onSearchClick = {
                    startFocusSearchActivity(this@FocusListActivity)
                },
                onRefresh = {
                    viewModel.page = 0
                    viewModel.fetchFocuses()
                },
                onLoadMore = {
                    viewModel.page++
                    viewModel.fetchFocuses()
                },
                onReturnToTop = {
                    viewModel.page = 0
                    viewModel.fetchFocuses()
                },
                onTypeTabSelected = ::onTypeTabSelected
            )
        }
    }

    private fun observeUiState() {
        lifecycleScope.launch {
            // Collects only while the activity is at least STARTED and restarts on return; the
            // StateFlow hands over its current value, so the latest state shows again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.focusState.collect {
                    if (it.loading) {
                        // Only a page-0 load shows the refresh indicator and hides the empty view;
                        // a load-more keeps the current list on screen.
                        if (it.refreshing) {
                            empty = false
                            loading = true
                        }
                    } else {
                        loading = false
                        // An empty page-0 result, or a failed page-0 request with no items kept,
                        // shows the empty view. emptyList is true only after a failed later page,
                        // since failure sets loaded false and refreshing stays false above page 0.
                        if (it.refreshing && it.focuses.isEmpty()) empty = true else if (it.loaded && it.focuses.isNotEmpty()) {
                            empty = false
                        }
                        focuses = it.focuses
                        hasMore = !it.isEnd
                        emptyList = !it.loaded && !it.refreshing
                    }
                }
            }
        }
    }

    private fun onTypeTabSelected(selected: Int) {
        // The tab is marked before tab 2 opens FocusSpecialActivity, so tab 2 stays selected on
        // return. Picking the sort already in use does nothing; otherwise the list restarts at
        // page 0.
        selectedType = selected
        if (selected == 2) {
            ctx.startActivity(Intent(ctx, FocusSpecialActivity::class.java))
            return
        }
        val sort = if (selected == 1) "hot" else "latest"
        if (viewModel.currentSort == sort) return
        viewModel.currentSort = sort
        viewModel.refresh()
    }

    private companion object {
        const val DEFAULT_STYLE = 0
    }
}

@Composable
private fun FocusListScreen(
    title: String,
    focuses: List<FocusNews>,
    search: Boolean,
    empty: Boolean,
    selectedType: Int,
    emptyList: Boolean,
    hasMore: Boolean,
    isRefreshing: Boolean,
    onBackClick: () -> Unit,
    onSearchClick: () -> Unit,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    onReturnToTop: () -> Unit,
    onTypeTabSelected: (Int) -> Unit
) {
    val listState = rememberLazyListState()
    var toolbarHidden by remember { mutableStateOf(false) }
    val onToolbarHiddenChanged: (Boolean) -> Unit = { toolbarHidden = it }

    // Hide the toolbar while scrolling down, show it while scrolling up
    LaunchedEffect(listState) {
        // -1 means no earlier position, so the first emission only records a baseline.
        var lastPosition = -1L
        // Packs index and pixel offset into one ordering number, assuming offsets under 100000;
        // index 3 with offset 250 gives 300250, so a larger value means the list moved down and
        // the toolbar hides.
        snapshotFlow { listState.firstVisibleItemIndex * 100000L + listState.firstVisibleItemScrollOffset }
            .collect { position ->
                if (lastPosition != -1L && position != lastPosition) {
                    onToolbarHiddenChanged(position > lastPosition)
                }
                lastPosition = position
            }
    }

    // Request the next page once the last item comes into view
    LaunchedEffect(listState, hasMore, focuses) {
        // Keyed on hasMore and focuses so the check reruns with fresh values after each page. With
        // 40 items and totalItemsCount 40, a last visible index of 39 calls onLoadMore.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1 }
            .collect { lastVisibleIndex ->
                if (hasMore && focuses.isNotEmpty() &&
                    lastVisibleIndex >= listState.layoutInfo.totalItemsCount - 1
                ) {
                    onLoadMore()
                }
            }
    }

    FocusListContent(
        title = title,
        focuses = focuses,
        search = search,
        empty = empty,
        selectedType = selectedType,
        emptyList = emptyList,
        isLoadMoreEnabled = hasMore,
        isRefreshing = isRefreshing,
        listState = listState,
        toolbarHidden = toolbarHidden,
        onBackClick = onBackClick,
        onSearchClick = onSearchClick,
        onRefresh = onRefresh,
        onLoadMore = onLoadMore,
        onReturnToTop = onReturnToTop,
        onTypeTabSelected = onTypeTabSelected
    )
}
