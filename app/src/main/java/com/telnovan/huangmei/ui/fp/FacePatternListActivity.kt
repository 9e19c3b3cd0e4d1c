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
import android.content.Context
import android.content.Intent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.telnovan.huangmei.data.model.FacePattern
import com.telnovan.huangmei.framework.BaseActivity
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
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
    val selectedIndex = mutableIntStateOf(0)
    val firstVisibleIndex = mutableIntStateOf(0)

    /**
     * Built directly instead of through ViewModelProvider, so each activity instance gets its own.
     */
    @get:JvmName("viewModelByLazy")
    private val viewModel by lazy { FacePatternListViewModel() }
    /**
     * selectedIndex starts at 0, which selects the first entry.
     */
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
        if (index !in categories.indices) return
        selectedIndex.intValue = index
        getViewModel().category = categories[index]
        getViewModel().reset()
    }

    /** Moves on to the next category, after the last back to the first. */
    fun nextCategory() {
        selectCategory((selectedIndex.intValue + 1) % categories.size)
    }

    fun render(state: FacePatternListUiState) {
        val isFirstPage = state.isFirstPage
        // While loading, items, hasMore and refreshing keep their previous values.
        if (state.isLoading) {
            // 首页加载中时隐藏空状态
            if (isFirstPage) {
                empty.value = false
                error.value = true
            }
        } else {
            error.value = false
            // The empty view shows only for a first page with no items, so an empty later page
            // leaves the existing list visible.
            empty.value = isFirstPage && state.items.isEmpty()
            items.value = state.items
            hasMore.value = state.hasMore
            refreshing.value = state.isLoading
        }
    }
}

/** The face pattern list screen of [activity]: its state and actions handed to [FacePatternListScreen]. */
@Composable
fun FacePatternListComposeScreen(activity: FacePatternListActivity) {
    var searchScrollTick by remember { mutableIntStateOf(0) }
    val viewModel = activity.getViewModel()
    FacePatternListScreen(
        items = activity.items.value,
        // The header hides once the grid is off its top.
        toolbarHidden = activity.firstVisibleIndex.intValue > 0,
        showEmpty = activity.empty.value,
        // render sets error while a first page loads: the loading overlay shows then.
        showLoading = activity.error.value,
        searchVisible = activity.searchVisible.value,
        category = activity.categories[activity.selectedIndex.intValue],
        query = activity.query.value,
        hasMore = activity.hasMore.value,
        searchScrollTick = searchScrollTick,
        onRefresh = { viewModel.reset() },
        onToolbarHiddenChanged = { hidden -> activity.firstVisibleIndex.intValue = if (hidden) 1 else 0 },
        onBack = { activity.finish() },
        onNextCategory = { activity.nextCategory() },
        onToggleSearch = { activity.searchVisible.value = !activity.searchVisible.value },
        onQueryChange = { text -> activity.query.value = text },
        onSearch = {
            viewModel.keyword = activity.query.value.trim()
            viewModel.reset()
            searchScrollTick++
        },
        onRetry = { viewModel.reset() },
        onLoadMore = {
            viewModel.page += 1
            viewModel.fetchFacePatterns()
        },
    )
}

/**
 * A pull-to-refresh grid of face patterns under a header (title bar with the category and the
 * search switch, then the search bar) that slides away while the grid is scrolled; a loading
 * overlay while a first page loads and an empty view with retry.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FacePatternListScreen(
    items: List<FacePattern>,
    toolbarHidden: Boolean,
    showEmpty: Boolean,
    showLoading: Boolean,
    searchVisible: Boolean,
    category: String,
    query: String,
    hasMore: Boolean,
    searchScrollTick: Int,
    onRefresh: () -> Unit,
    onToolbarHiddenChanged: (Boolean) -> Unit,
    onBack: () -> Unit,
    onNextCategory: () -> Unit,
    onToggleSearch: () -> Unit,
    onQueryChange: (String) -> Unit,
    onSearch: () -> Unit,
    onRetry: () -> Unit,
    onLoadMore: () -> Unit,
) {
    val density = LocalDensity.current
    // The height is remembered across recompositions. 280 dp is the starting value, used until
    // the header has been measured.
    var headerHeight by remember { mutableStateOf(280.dp) }
    // Slides the header up by its measured height while it is hidden.
    val headerOffset by animateFloatAsState(
        targetValue = if (toolbarHidden) -with(density) { headerHeight.toPx() } else 0f,
        animationSpec = tween(200),
        label = "facePatternListOverlayOffset",
    )
    val gridState = rememberLazyGridState()
    val context = LocalContext.current
    trackScrollPosition(gridState, onToolbarHiddenChanged)
    scrollToSearchResult(gridState, searchScrollTick)
    loadMoreWhenNearEnd(gridState, hasMore, items, onLoadMore)

    Box(modifier = Modifier.fillMaxSize()) {
        PullToRefreshBox(
            isRefreshing = false,
            onRefresh = onRefresh,
            modifier = Modifier.fillMaxSize().background(Color.White),
        ) {
            FacePatternGrid(gridState, items, context, hasMore, headerHeight)
        }
        if (showLoading) {
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .background(Color(0x66000000)),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(200.dp))
                CircularProgressIndicator(
                    color = colorResource(R.color.colorPrimary),
                    modifier = Modifier.size(100.dp),
                )
                Text(
                    text = "\u8138\u8c31\u52a0\u8f7d\u4e2d...",
                    fontSize = 18.sp,
                    modifier = Modifier.padding(top = 20.dp),
                )
            }
        }
        if (showEmpty) {
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .clickable(onClick = onRetry),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_home_fp),
                    contentDescription = null,
                    modifier = Modifier.size(80.dp),
                )
                Text(text = stringResource(R.string.no_data), color = Color.Gray, modifier = Modifier.padding(top = 8.dp))
            }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .onSizeChanged { size -> headerHeight = with(density) { size.height.toDp() } }
                .offset { IntOffset(0, headerOffset.roundToInt()) }
                .background(colorResource(R.color.colorPrimary)),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .statusBarsPadding()
                    .height(52.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_back),
                    contentDescription = stringResource(R.string.back),
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .size(28.dp)
                        .clickable(onClick = onBack),
                )
                Text(
                    text = stringResource(R.string.facepattern_all),
                    color = Color.White,
                    fontSize = 18.sp,
                    modifier = Modifier.padding(start = 12.dp),
                )
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = category,
                    color = Color.White,
                    modifier = Modifier
                        .clickable(onClick = onNextCategory)
                        .padding(horizontal = 10.dp),
                )
                Text(
                    text = stringResource(R.string.search),
                    color = if (searchVisible) Color.Yellow else Color.White,
                    modifier = Modifier
                        .clickable(onClick = onToggleSearch)
                        .padding(horizontal = 12.dp),
                )
            }
            if (searchVisible) {
                SearchBar(query, stringResource(R.string.search_keyword_hint), onQueryChange, onSearch)
            }
        }
    }
}

/** The face patterns, three a row, below the header's height; a spinner row while more can come. */
@Composable
private fun FacePatternGrid(
    gridState: LazyGridState,
    items: List<FacePattern>,
    context: Context,
    hasMore: Boolean,
    headerHeight: androidx.compose.ui.unit.Dp,
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        state = gridState,
        contentPadding = PaddingValues(start = 6.dp, end = 6.dp, top = headerHeight, bottom = 12.dp),
        modifier = Modifier.fillMaxSize(),
    ) {
        items(items, key = { it.objectId ?: it.image }) { fp ->
            Column(
                modifier = Modifier
                    .padding(6.dp)
                    .clickable {
                        context.startActivity(
                            Intent(context, FacePatternActivity::class.java)
                                .putExtra(FacePatternActivity.FACE_PATTERN, fp),
                        )
                    },
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                AsyncImage(
                    model = fp.thumbnail.ifBlank { fp.image },
                    contentDescription = fp.character,
                    contentScale = ContentScale.Crop,
                    placeholder = painterResource(R.drawable.ic_default),
                    error = painterResource(R.drawable.ic_default),
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f)
                        .clip(RoundedCornerShape(8.dp)),
                )
                Text(text = fp.character.orEmpty(), fontSize = 13.sp, modifier = Modifier.padding(top = 4.dp))
            }
        }
        if (hasMore && items.isNotEmpty()) {
            item(span = { GridItemSpan(maxLineSpan) }) {
                Box(modifier = Modifier.fillMaxWidth().padding(12.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = colorResource(R.color.colorPrimary), modifier = Modifier.size(24.dp))
                }
            }
        }
    }
}

/**
 * A search row: a text field that takes the remaining width, followed by a button.
 */
@Composable
private fun SearchBar(query: String, hint: String, onQueryChange: (String) -> Unit, onSearch: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.colorPrimary))
            .height(60.dp)
            .padding(start = 5.dp, end = 5.dp, bottom = 5.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 with fill makes the text field take all the width the button leaves free.
        BasicTextField(
            value = query,
            onValueChange = onQueryChange,
            singleLine = true,
            textStyle = TextStyle(color = Color.Black, fontSize = 13.sp),
            modifier = Modifier
                .weight(1f)
                .padding(5.dp)
                .fillMaxHeight()
                .background(Color.White, RoundedCornerShape(5.dp))
                .border(1.dp, colorResource(R.color.gray_light), RoundedCornerShape(5.dp))
                .padding(horizontal = 10.dp, vertical = 5.dp),
            decorationBox = { inner ->
                Box(contentAlignment = Alignment.CenterStart) {
                    if (query.isEmpty()) {
                        Text(text = hint, color = Color.Gray, fontSize = 13.sp)
                    }
                    inner()
                }
            },
        )
        Button(
            onClick = onSearch,
            shape = RoundedCornerShape(20.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(R.color.colorPrimary),
                contentColor = Color.White,
            ),
            modifier = Modifier.fillMaxHeight(),
        ) {
            Text(stringResource(R.string.search))
        }
    }
}

@Composable
private fun trackScrollPosition(
    gridState: LazyGridState,
    onToolbarHiddenChanged: (Boolean) -> Unit
) {
    LaunchedEffect(gridState) {
        // Last seen scroll position, local to this effect
        var previousHidden = -1L
        snapshotFlow {
            // Packs index and offset into one Long so that a change in either emits a new value,
            // e.g. index 2, offset 350 gives 200350.
            gridState.firstVisibleItemIndex * 100_000L + gridState.firstVisibleItemScrollOffset
        }.collect { value ->
            if (previousHidden != value) {
                previousHidden = value
                // True whenever the grid is off its very top, i.e. index or offset is above zero.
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
        // Tick 0 is the initial value, so the first composition does not scroll; each later
        // increment restarts the effect and scrolls.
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
    // Restarts when a page arrives or hasMore flips, so the end check runs again against the new
    // size.
    LaunchedEffect(gridState, hasMore, facePatterns.size) {
        snapshotFlow {
            // -1 when nothing is laid out yet.
            gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
        }.collect { lastVisibleIndex ->
            if (hasMore && lastVisibleIndex >= facePatterns.size - 1) {
                onLoadMore()
            }
        }
    }
}
