/*
 * Shows the artist screen: a top bar, a row of filter tabs and a three-column artist grid with
 * pull-to-refresh and paging at the end. Filters go into ArtistListViewModel before each page
 * request; its UI state is collected into Compose state and into adItems, a list of artists where
 * FeedAdLoader may place ads. The grid draws only the artists from that list and asks for the next
 * page near the bottom. Genres and the full artist list come from the local cache or the network.
 */
package com.telnovan.huangmei.ui.artist

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.foundation.layout.Column
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.couplower.qin.R
import com.telnovan.huangmei.R.drawable
import com.telnovan.huangmei.ads.FeedAdLoader
import com.telnovan.huangmei.data.model.Artist
import com.telnovan.huangmei.data.model.Genre
import com.telnovan.huangmei.data.repository.ArtistBmobRepository
import com.telnovan.huangmei.data.repository.GenreBmobRepository
import com.telnovan.huangmei.data.source.local.CacheManager
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.ui.theme.CoupleTheme as HuangMeiTheme
import com.telnovan.huangmei.utils.FeatureUtil
import kotlinx.coroutines.launch
import unnamed.ArtistDetailLauncher
import unnamed.ArtistListUiState
import unnamed.CategoryItem
import unnamed.FieldCounter
import unnamed.FilterTab
import unnamed.RepositoryProvider
import unnamed.StatusBarUtil
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage

class ArtistListActivity : BaseActivity() {
    private val artistRepository: ArtistBmobRepository = RepositoryProvider.artistRepository
    private val genreRepository: GenreBmobRepository = RepositoryProvider.genreRepository
    private val viewModel by lazy { ViewModelProvider(this, ArtistListViewModel.viewModelFactory)[ArtistListViewModel::class.java] }

    private var keyword = ""
    private var roleFilter = ""
    private val artists = mutableStateOf<List<Artist>>(emptyList())
    private val hasMore = mutableStateOf(true)
    private val loading = mutableStateOf(false)
    private val refreshing = mutableStateOf(false)
    private val emptyVisible = mutableStateOf(false)
    private val loadingMore = mutableStateOf(false)
    private val errorVisible = mutableStateOf(false)
    private val searchLoading = mutableStateOf(false)
    private val searchVisible = mutableStateOf(false)
    private val selectedIndex = mutableIntStateOf(0)
    // Bumped every time a first-page load starts
    private val refreshCount = mutableIntStateOf(0)
    /**
     * The list the grid receives: artists copied from the UI state by render, plus any ads the
     * loader places into it.
     */
    private val adItems = mutableStateListOf<Any>()
    // Number of artists from the ui state already copied into adItems
    private var adOffset = 0
    /**
     * The displayItems list last given to the ad loader, compared by identity so one list is not
     * loaded twice; reset to null whenever adItems is rebuilt.
     */
    private var currentAds: List<Any>? = null
    private lateinit var adLoader: FeedAdLoader
    private val specialMark = "⭐"
    private val filterTabs = ArrayList<FilterTab>()
    // Bumped whenever a tab's label or selection changes, so the tab row redraws.
    private val filterVersion = mutableIntStateOf(0)
    private val categories = arrayListOf(
        CategoryItem("梅花奖", drawable.ic_ppa),
        CategoryItem("流派宗师", drawable.p_master),
        CategoryItem("四大名旦", drawable.the4),
        CategoryItem("四小名旦", drawable.the4s),
        CategoryItem("陇原三俊杰", drawable.the3)
    )
    private lateinit var allArtists: ArrayList<Artist>
    /**
     * Genres from the network or the genres cache; searchGenre marks the entries equal to the
     * chosen one, and reloadArtists sends the first marked name as the name filter.
     */
    private var genres = ArrayList<Genre>()

    @OptIn(ExperimentalLayoutApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transparentNavigationbar()
        StatusBarUtil.setColor(this, mContext.getColor(R.color.transparent))
        adLoader = FeedAdLoader.create(this)

        // The all tab starts selected; the index tab is always present, the genre tab only in the
        // Qin region and the special tab only when the artist flower feature is on.
        filterTabs.add(FilterTab(getString(R.string.all), "all", 1, true))
        filterTabs.add(FilterTab(getString(R.string.index), "search", 0, false))
        if (FeatureUtil.isQinRegion()) {
            filterTabs.add(FilterTab(getString(R.string.genre), "genre", 2, false))
        }
        if (listOf("jing", "yu", "qin", "chuan", "kun").contains("qin")) {
            filterTabs.add(FilterTab(getString(R.string.role), "role", 3, false))
        }
        if (FeatureUtil.isShowArtistFlower()) {
            filterTabs.add(FilterTab(specialMark, "special", 4, false))
        }

        setContent {
            CompositionLocalProvider(LocalColors provides LocalColors.current) {
                HuangMeiTheme {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .statusBarsPadding()
                            .background(colorResource(R.color.white))
                    ) {
                        AppTopBar(
                            getString(R.string.artist),drawable.ic_back_day,null,null
                        ) {
                            this@ArtistListActivity.finish()
                        }
                        FlowRow(
                            Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceEvenly
                        ) {
                            // filterTabs is a plain list Compose cannot observe, so reading this
                            // counter here makes the row recompose when a click or clearFilters
                            // bumps it.
                            filterVersion.intValue
                            filterTabs.forEach { filterTab ->
                                CategorySelector(title = filterTab.label, isSelected = filterTab.isSelected) {
                                    // Identity comparison leaves exactly the clicked tab selected;
                                    // the click changes only the highlight and does not reload
                                    // artists.
                                    filterTabs.forEach { tab -> tab.isSelected = tab === filterTab }
                                    filterVersion.intValue++
                                }
                            }
                        }
                        // The grid gets adItems, not artists.value, and keeps only its Artist
                        // entries itself.
                        ArtistGrid(
                            items = adItems,
                            loading = loading.value,
                            hasMore = hasMore.value,
                            emptyVisible = emptyVisible.value,
                            pageItems = artists.value,
                            refreshCount = refreshCount.intValue,
                            onOpen = ::openArtist,
                            onRefresh = ::reloadArtists,
                            onLoadMore = ::loadMoreArtists
                        )
                    }
                }
            }
        }

        observeUiState()
        // Requests page 1 through the view model with no genre selected and empty keyword and role
        // filters.
        reloadArtists()

        if (FeatureUtil.isQinRegion()) {
            fetchGenres()
            // The cached genres fill the list only if it is still empty when this read finishes,
            // so genres already fetched by fetchGenres are kept.
            lifecycleScope.launch {
                val cachedGenres = CacheManager.read("genres", Genre::class.java)
                if (genres.isEmpty()) genres = ArrayList(cachedGenres)
            }
        }
        // Only an empty data_artist cache leads to a network load, which saves what it gets back
        // to that cache.
        lifecycleScope.launch {
            val localArtists = CacheManager.read("data_artist", Artist::class.java)
            if (localArtists.isEmpty()) {
                fetchAllArtists()
            } else {
                allArtists = localArtists
            }
        }
    }

    override fun onDestroy() {
        // adLoader is lateinit and set in onCreate, so the check keeps onDestroy from throwing if
        // onCreate never reached that assignment.
        if (::adLoader.isInitialized) {
            adLoader.cleanupAds(adItems.toList())
        }
        super.onDestroy()
    }

    private fun observeUiState() {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least started; repeatOnLifecycle
            // cancels it on stop and starts it again on start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                suspend fun render(state: ArtistListUiState) {
                    // A loading state only matters when refreshing: it shows the refresh indicator
                    // and bumps refreshCount, which scrolls the grid to the top; loading further
                    // pages changes nothing here.
                    if (state.isLoading) {
                        if (state.refreshing) {
                            loading.value = true
                            refreshCount.intValue++
                        }
                    } else {
                        loading.value = false
                        if (state.isError) {
                            // After a failed load the list is only cleared when it was a refresh
                            // with no artists; otherwise the items shown stay, and hasMore is left
                            // as it was.
                            if (state.refreshing && state.artists.isEmpty()) {
                                artists.value = emptyList()
                                // The loader gets a copy made before the clear, so emptying
                                // adItems does not empty the list handed to cleanupAds.
                                adLoader.cleanupAds(adItems.toList())
                                adItems.clear()
                                adOffset = 0
                                currentAds = null
                                emptyVisible.value = true
                            }
                        } else if (state.refreshing && state.artists.isEmpty()) {
                            // A refresh that succeeds with no artists clears as the error case
                            // does, but also takes canLoadMore from the state.
                            artists.value = emptyList()
                            adLoader.cleanupAds(adItems.toList())
                            adItems.clear()
                            adOffset = 0
                            currentAds = null
                            hasMore.value = state.canLoadMore
                            emptyVisible.value = true
                        } else {
                            emptyVisible.value = false
                            artists.value = state.artists
                            hasMore.value = state.canLoadMore
                            // A refresh rebuilds adItems from the whole artist list and drops old
                            // ads; a later page appends only artists past adOffset.
                            if (state.refreshing) {
                                adLoader.cleanupAds(adItems.toList())
                                adItems.clear()
                                adItems.addAll(state.artists)
                                adOffset = state.artists.size
                                currentAds = null
                            } else {
                                // Example: adOffset 10 and 20 artists in the state give 10 new
                                // ones and adOffset 20; the same state again drops all 20 and adds
                                // nothing.
                                val newArtists = state.artists.drop(adOffset)
                                if (newArtists.isNotEmpty()) {
                                    adItems.addAll(newArtists)
                                    adOffset = state.artists.size
                                }
                            }
                            val ads = state.displayItems
                            // Ads load only for a non-empty displayItems list that differs by
                            // identity from the last one; currentAds being null after a rebuild
                            // lets the first page load its ads again.
                            if (ads !== currentAds && ads.isNotEmpty()) {
                                currentAds = state.displayItems
                                adLoader.loadAdsIntoStateList(adItems, state.displayItems)
                            }
                        }
                    }
                }

                viewModel.uiState.collect { state -> render(state) }
            }
        }
    }

    private fun fetchAllArtists() {
        lifecycleScope.launch {
            artistRepository.fetchAllArtists(300).onSuccess { fetchedArtists ->
                allArtists = ArrayList(fetchedArtists)
                CacheManager.save("data_artist", allArtists)
            }
        }
    }

    private fun fetchGenres() {
        lifecycleScope.launch {
            genreRepository.fetchGenres(false).onSuccess { fetchedGenres ->
                if (!isFinishing && !isDestroyed) {
                    // An empty result leaves the current genres, such as cached ones already
                    // loaded, untouched.
                    if (fetchedGenres.isNotEmpty()) {
                        genres.clear()
                        genres.addAll(fetchedGenres)
                        CacheManager.save("genres", genres)
                    }
                }
            }
        }
    }

    private fun openArtist(artist: Artist) {
        searchVisible.value = false
        ArtistDetailLauncher.start(mContext, artist)
        FieldCounter.increase(artist, "searchCount", 2)
    }

    private fun searchGenre(genre: Genre) {
        genres.forEach { it.isSelected = it == genre }
        reloadArtists()
    }

    private fun clearFilters() {
        // Every tab is deselected, the all tab included, and labels go back to their defaults; the
        // filterVersion bump redraws the row. No reload is started here.
        filterTabs.forEach { it.isSelected = false }
        filterTabs.firstOrNull { it.key == "genre" }?.label = getString(R.string.genre)
        filterTabs.firstOrNull { it.key == "role" }?.label = getString(R.string.role)
        filterTabs.firstOrNull { it.key == "special" }?.label = specialMark
        genres.forEach { it.isSelected = false }
        filterVersion.intValue++
        keyword = ""
        roleFilter = ""
        hasMore.value = true
    }

    private fun reloadArtists() {
        // keyword goes to filterRegion and roleFilter to filterGenre; a page-1 load replaces the
        // artist list in ArtistListFetcher instead of appending to it.
        viewModel.filterName = genres.firstOrNull { it.isSelected }?.name
        viewModel.filterRegion = keyword
        viewModel.filterGenre = roleFilter
        viewModel.fetchArtists(1)
    }

    /** Loads the page after the last one loaded, with the same filters; one load at a time. */
    private fun loadMoreArtists() {
        // The local loading flag is only raised for refreshing loads, so a page load in flight is
        // held back by the view model's isLoading.
        if (loading.value || viewModel.uiState.value.isLoading) return
        viewModel.fetchArtists(viewModel.page + 1)
    }
}

/**
 * Reports toolbar hide (true) or show (false) from grid scrolling; the first position seen only
 * sets the baseline.
 */
private suspend fun artistListTrackScroll(
    listState: LazyGridState,
    onToolbarHiddenChanged: (Boolean) -> Unit
) {
    var lastPos = -1L
    snapshotFlow {
        // One number for the position: index 3 at offset 250 gives 300250, which keeps order as
        // long as an offset stays under 100000.
        listState.firstVisibleItemIndex.toLong() * 100000 + listState.firstVisibleItemScrollOffset
    }.collect { pos ->
        if (lastPos == -1L) {
            lastPos = pos
            return@collect
        }
        // A move of more than 20 down hides and more than 20 up shows; the baseline moves on every
        // emission, so steps of 20 or less never trigger.
        if (pos > lastPos + 20) onToolbarHiddenChanged(true)
        else if (pos < lastPos - 20) onToolbarHiddenChanged(false)
        lastPos = pos
    }
}

private suspend fun artistListScrollToTop(listState: LazyGridState, listScrollTick: Int) {
    // A tick of 0, as on first composition, leaves the grid where it is.
    if (listScrollTick > 0) listState.scrollToItem(0)
}

private suspend fun artistListLoadMore(
    listState: LazyGridState,
    hasMore: Boolean,
    displayItems: List<Any>,
    onLoadMore: () -> Unit
) {
    // Fires when the last visible index reaches the final item, e.g. index 9 of 10 artists;
    // snapshotFlow emits only when the index changes, so resting at the end asks once, and -1 for
    // an empty layout never matches.
    snapshotFlow {
        listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
    }
        .collect { lastVisibleIndex ->
            if (hasMore &&
                displayItems.size > 0 &&
                lastVisibleIndex >= displayItems.size - 1
            ) {
                onLoadMore()
            }
        }
}

/**
 * The artists of the list in a grid (feed ads, which the list may hold between them, take no
 * cell here), refreshed by pulling down and paged in at the end.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ArtistGrid(
    items: List<Any>,
    loading: Boolean,
    hasMore: Boolean,
    emptyVisible: Boolean,
    pageItems: List<Any>,
    refreshCount: Int,
    onOpen: (Artist) -> Unit,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit
) {
    val listState = rememberLazyGridState()
    // Ads are dropped here, so grid indices match artist indices, which artistListLoadMore relies
    // on.
    val artists = items.filterIsInstance<Artist>()
    // Keyed on refreshCount, so each refresh start relaunches the scroll to the top.
    LaunchedEffect(refreshCount) { artistListScrollToTop(listState, refreshCount) }
    // Restarted when hasMore or the artist count changes, so the load-more check sees current
    // values.
    LaunchedEffect(listState, hasMore, artists.size) {
        artistListLoadMore(listState, hasMore, artists, onLoadMore)
    }
    // The indicator follows loading, which render raises only for refreshing loads.
    PullToRefreshBox(isRefreshing = loading, onRefresh = onRefresh, modifier = Modifier.fillMaxSize()) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            state = listState,
            contentPadding = PaddingValues(8.dp),
            modifier = Modifier.fillMaxSize()
        ) {
            items(artists.size) { index -> ArtistCell(artists[index], onOpen) }
        }
        if (emptyVisible && artists.isEmpty()) {
            Text(
                text = stringResource(R.string.no_data),
                color = Color.Gray,
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}

/** One artist of the grid: round avatar and name. */
@Composable
private fun ArtistCell(artist: Artist, onOpen: (Artist) -> Unit) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .padding(6.dp)
            .clickable { onOpen(artist) }
    ) {
        // The default drawable stands in both while the avatar loads and when it fails.
        AsyncImage(
            model = artist.avatar,
            contentDescription = artist.name,
            placeholder = painterResource(drawable.ic_default),
            error = painterResource(drawable.ic_default),
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .size(72.dp)
                .clip(CircleShape)
        )
        Text(
            text = artist.name,
            fontSize = 14.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.padding(top = 4.dp)
        )
    }
}
