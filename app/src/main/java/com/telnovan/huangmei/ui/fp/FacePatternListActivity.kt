/*
 * Lists face patterns page by page, filtered by category and search keyword, on a Compose screen
 * backed by FacePatternListViewModel. The activity holds the Compose state, and render copies each
 * collected list state into it while the activity is started. FacePatternListComposeScreen passes
 * that state to the screen, together with lambdas that change the category, keyword or page and
 * then reset or fetch through the view model. Three private effects follow a grid's scroll. One
 * reports whether the toolbar should hide, one scrolls to the top after each search, and one asks
 * for the next page once the last item shows.
 */
@file:JvmName("FacePatternListScreens")

package com.telnovan.huangmei.ui.fp

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.couplower.qin.R
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import com.telnovan.huangmei.data.model.FacePattern
import com.telnovan.huangmei.framework.BaseActivity
import kotlinx.coroutines.launch
import unnamed.FacePatternListState as FacePatternListUiState
import unnamed.setStatusBarColor

class FacePatternListActivity : BaseActivity() {

    val loading = mutableStateOf(false)
    val empty = mutableStateOf(false)
    val error = mutableStateOf(false)
    val items = mutableStateOf<List<FacePattern>>(emptyList())
    val hasMore = mutableStateOf(true)
    val refreshing = mutableStateOf(false)
    val query = mutableStateOf("")
    val searchVisible = mutableStateOf(false)
    /**
     * This is the index into categories, and 0 is the first entry.
     */
    val selectedIndex = mutableIntStateOf(0)
    /**
     * The screen callback sets this to only 1 while the toolbar is hidden and 0 otherwise.
     */
    val firstVisibleIndex = mutableIntStateOf(0)

    @get:JvmName("viewModelByLazy")
    private val viewModel by lazy { FacePatternListViewModel() }
    val categories = arrayListOf(
        "全部",
        "三国群英",
        "封神演义",
        "春秋战国",
        "神怪西游",
        "梁山好汉",
        "杨门忠烈",
        "隋唐英豪",
        "施公案",
        "楚汉争霸",
        "三侠五义",
        "其他"
    )
    private val listState by lazy { LazyListState() }

    fun getViewModel(): FacePatternListViewModel {
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        transparentNavigationbar()
        super.onCreate(savedInstanceState)
        setStatusBarColor(this, mContext.getColor(R.color.transparent))

        setContent {
            FacePatternListComposeScreen(this)
        }

        observeUiState()
    }

    private fun observeUiState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                getViewModel().uiState.collect(::render)
            }
        }
    }

    /** Shows the face patterns of the category at [index] of [categories]. */
    fun selectCategory(index: Int) {
        // An out-of-range index is ignored, leaving the selection and the view model's category
        // untouched.
        if (index !in categories.indices) return
        selectedIndex.intValue = index
        getViewModel().category = categories[index]
        getViewModel().reset()
    }

    /** Moves on to the next category, after the last back to the first. */
    fun nextCategory() {
        // With the 12 categories, index 11 wraps to (11 + 1) % 12 = 0.
        selectCategory((selectedIndex.intValue + 1) % categories.size)
    }

    fun render(state: FacePatternListUiState) {
        val isFirstPage = state.isFirstPage
        // While a later page loads nothing changes here, so the items already shown stay on
        // screen.
        if (state.isLoading) {
            // 首页加载中时隐藏空状态
            if (isFirstPage) {
                empty.value = false
                error.value = true
            }
        } else {
            error.value = false
            // The empty flag is set only when a finished first page returns no items, and not for
            // an empty later page.
            empty.value = isFirstPage && state.items.isEmpty()
            items.value = state.items
            hasMore.value = state.hasMore
            // This branch runs only when isLoading is false, so refreshing is always cleared once
            // a load ends.
            refreshing.value = state.isLoading
        }
    }
}

/**
 * The face pattern list screen of [activity]: its state and actions handed to the first commit's
 * FacePatternListActivityKt.FacePatternListScreen, in that function's argument order.
 */
@Composable
fun FacePatternListComposeScreen(activity: FacePatternListActivity) {
    // Each search raises this count, and the new value relaunches scrollToSearchResult.
    var searchScrollTick by remember { mutableIntStateOf(0) }
    val viewModel = activity.getViewModel()
    FacePatternListActivityKt.FacePatternListScreen(
        activity.items.value,
        // The header hides once the grid is off its top.
        activity.firstVisibleIndex.intValue > 0,
        // The error view shows for a first page with no items.
        activity.empty.value,
        // render sets error while a first page loads: the loading overlay shows then.
        activity.error.value,
        activity.searchVisible.value,
        activity.categories,
        activity.selectedIndex.intValue,
        activity.query.value,
        activity.hasMore.value,
        activity.hasMore.value,
        searchScrollTick,
        { viewModel.reset() },
        { hidden: Boolean -> activity.firstVisibleIndex.intValue = if (hidden) 1 else 0 },
        { activity.finish() },
        { activity.nextCategory() },
        { activity.searchVisible.value = !activity.searchVisible.value },
        { text: String -> activity.query.value = text },
        {
            // The trimmed query becomes the keyword before reset, so a query of surrounding spaces
            // searches for an empty keyword.
            viewModel.keyword = activity.query.value.trim()
            viewModel.reset()
            searchScrollTick++
        },
        { index: Int -> activity.selectCategory(index) },
        { viewModel.reset() },
        {
            // The page number is raised before the fetch, so the fetch asks for the next page.
            viewModel.page += 1
            viewModel.fetchFacePatterns()
        },
        currentComposer,
        0,
    )
}

@Composable
private fun trackScrollPosition(
    gridState: LazyGridState,
    onToolbarHiddenChanged: (Boolean) -> Unit
) {
    // Restarting only when the grid state changes keeps the previous value across recompositions.
    LaunchedEffect(gridState) {
        // Last seen scroll position, local to this effect
        var previousHidden = -1L
        snapshotFlow {
            // The index and offset are packed into one number, which is 0 only at the very top.
            // For example, item 2 at offset 30 gives 200030, which is greater than 0, so the
            // toolbar hides.
            gridState.firstVisibleItemIndex * 100_000L + gridState.firstVisibleItemScrollOffset
        }.collect { value ->
            if (previousHidden != value) {
                // Because this starts at -1, the first emitted position is always reported. After
                // that, only changes are reported.
                previousHidden = value
                onToolbarHiddenChanged(value > 0)
            }
        }
    }
}

@Composable
private fun scrollToSearchResult(
    gridState: LazyGridState,
    searchScrollTick: Int
) {
    LaunchedEffect(searchScrollTick) {
        // The initial 0 is skipped, so opening the screen does not scroll.
        if (searchScrollTick > 0) {
            gridState.animateScrollToItem(0)
        }
    }
}

@Composable
private fun loadMoreWhenNearEnd(
    gridState: LazyGridState,
    hasMore: Boolean,
    facePatterns: List<FacePattern>,
    onLoadMore: () -> Unit
) {
    // The effect restarts when hasMore or the item count changes, so the check uses the current
    // list size.
    LaunchedEffect(gridState, hasMore, facePatterns.size) {
        snapshotFlow {
            gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
        }.collect { lastVisibleIndex ->
            if (hasMore && lastVisibleIndex >= facePatterns.size - 1) {
                onLoadMore()
            }
        }
    }
}
