/*
 * Shows a paged list of operas mixed with feed ads, filtered by chips, an artist, a genre and a
 * keyword. The ViewModel's filterState is collected while the activity is STARTED, and render
 * copies each state into Compose state fields and into listItems. The filter callbacks change the
 * ViewModel's filter fields and chip labels, then call refresh, which starts a new emission.
 * onCreate also fills artists from cache or the repository and, in the Qin region, fills genres
 * from the network and from cache.
 */
package com.telnovan.huangmei.ui.opera

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.couplower.qin.R
import com.telnovan.huangmei.ads.FeedAdLoader
import com.telnovan.huangmei.data.model.Artist
import com.telnovan.huangmei.data.model.Genre
import com.telnovan.huangmei.data.model.Opera
import com.telnovan.huangmei.data.repository.ArtistBmobRepository
import com.telnovan.huangmei.data.repository.GenreBmobRepository
import com.telnovan.huangmei.data.source.local.CacheManager
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.tool.music.PlayerService
import com.telnovan.huangmei.ui.search.SearchActivity
import com.telnovan.huangmei.utils.FeatureUtil
import kotlinx.coroutines.launch
import androidx.compose.runtime.mutableIntStateOf as PaginationState
import unnamed.ComposeLambdaHandler
import unnamed.FilterItem
import unnamed.HeroTransitionRegistry
import unnamed.OperasUiState
import unnamed.OperasViewModelInitializer
import unnamed.RepositoryProvider
import unnamed.SystemBarUtil

class OperasActivity : BaseActivity() {

    private val artistRepository: ArtistBmobRepository = RepositoryProvider.artistRepository()
    private val genreRepository: GenreBmobRepository = RepositoryProvider.genreRepositoryLazy.value as GenreBmobRepository

    /**
     * Lazy, so the ViewModel is built on first access, which may come from the collector, refresh
     * or the genre cache read in onCreate.
     */
    val viewModel: OperasViewModel by lazy {
        OperasViewModelInitializer(this)()
    }

    // ── Compose UI State ──
    private val itemsState = mutableStateOf<List<Any>>(emptyList())
    /**
     * These flags are exposed as JVM fields for the Compose content; hasMoreState mirrors the last
     * state's canLoadMore.
     */
    @JvmField val hasMoreState = mutableStateOf(true)
    @JvmField val loadingState = mutableStateOf(false)
    @JvmField val searchingState = mutableStateOf(false)
    @JvmField val refreshingState = mutableStateOf(false)
    @JvmField val artistFilterState = mutableStateOf(false)
    @JvmField val genreFilterState = mutableStateOf(false)
    @JvmField val vtFilterState = mutableStateOf(false)
    /**
     * Holds the index of the selected filter chip in viewModel.filterItems: the "all" chip sets it
     * to 0, and other chips set it to their indexOf, which is -1 if the item is not in the list.
     */
    @JvmField val paginationState = PaginationState(0)

    // 列表项集合：包含歌剧和广告项
    @JvmField val listItems = SnapshotStateList<Any>()

    /**
     * Set later from a coroutine (cache or fetch), so readers must check isInitialized first, as
     * onFilterClick does; if the fetch fails it stays unset.
     */
    lateinit var artists: ArrayList<Artist>
    /**
     * Counts how many entries of the state's items have been appended to listItems; it is kept
     * apart because inserted ads make listItems longer than the item list.
     */
    private var lastLoadedCount = 0
    /**
     * Holds the pageItems list last passed to the ad loader; it is compared by identity so the
     * same list never loads ads twice.
     */
    private var lastUsedAdItems: List<Any>? = null
    private lateinit var feedAdLoader: FeedAdLoader

    companion object {

        /**
         * 播放歌剧带聚焦
         */
        fun OperasActivity.playOpera3(opera: Opera) {
            // The play queue is the latest state's full item list, unchecked-cast to operas, not
            // listItems, so ad entries never enter the queue.
            val queue: List<Opera> = itemsState.value as List<Opera>
            PlayerService.playOpera2(
                mContext,
                queue,
                opera,
                HeroTransitionRegistry.obtain(opera.objectId?.let { "hero_opera_$it" })
            )
        }

        /**
         * 跳转搜索界面
         */
        fun OperasActivity.openSearch4() {
            val intent = Intent(mContext, SearchActivity::class.java)
            intent.putExtra("keyword", "");
            mContext.startActivity(intent)
        }
    }

    /**
     * Only refreshingState is driven here; loadingState is set directly in render.
     */
    private fun setLoading(loading: Boolean) {
        refreshingState.value = loading
    }

    /**
     * 重置过滤器
     */
    private fun resetFilters() {
        // 重置过滤器选项
        for (i in viewModel.filterItems) {
            // Clears selection and restores the default labels and keyword but does not refresh;
            // callers call viewModel.refresh themselves.
            i.isSelected = false
        }
        // 重置艺术家过滤器
        viewModel.filterItems.find { it.key == "artist" }?.label = "艺术家▼"
        viewModel.artist = null
        // 重置流派过滤器
        for (genre in viewModel.genres) { genre.isSelected = false }
        viewModel.filterItems.find { it.key == "genre" }?.label = "流派▼"
        // 重置 VT 过滤器
        for (vT in viewModel.items) { vT.isSelected = false }
        viewModel.filterItems.find { it.key == "vt" }?.label = "声腔▼"
        // 重置搜索关键词
        viewModel.keyword = ""
    }

    // ── Callbacks of the Operas screen (OperasAction / OperasCallback) ──

    /**
     * A filter chip was tapped. "all" clears every filter; "artist" and "genre" open their dialogs
     * (the artist dialog of the fetched artists once they are there, else the built-in names);
     * a type or juzhong chip becomes the one selected filter.
     */
    fun onFilterClick(item: FilterItem) {
        when (item.key) {
            "all" -> {
                resetFilters()
                // Must follow resetFilters, which clears every chip's isSelected including this
                // one.
                item.isSelected = true
                paginationState.intValue = 0
                viewModel.refresh()
            }
            "artist" -> if (::artists.isInitialized && artists.isNotEmpty()) vtFilterState.value = true else artistFilterState.value = true
            "genre" -> genreFilterState.value = true
            else -> {
                for (i in viewModel.filterItems) {
                    i.isSelected = false
                }
                item.isSelected = true
                paginationState.intValue = viewModel.filterItems.indexOf(item)
                viewModel.refresh()
            }
        }
    }

    /** A name was tapped in the artist-name dialog: it becomes the only one selected there. */
    fun onArtistNameSelect(item: FilterItem) {
        for (i in viewModel.artistFilters) {
            // Identity comparison, so exactly the tapped instance is selected even if another item
            // is equal to it.
            i.isSelected = i === item
        }
    }

    /** The artist-name dialog was confirmed: its selected name filters the list ("全部" or none clears it). */
    fun applyArtistName(item: FilterItem?) {
        artistFilterState.value = false
        if (item == null || item.label == "全部") {
            applyArtist(null)
        } else {
            // The artist is built from the dialog label alone, so only its name is set.
            applyArtist(Artist(item.label))
        }
    }

    /** The list shows only [artist]'s operas (all for null). */
    fun applyArtist(artist: Artist?) {
        vtFilterState.value = false
        viewModel.artist = artist
        // For an artist named X the chip reads "X▼"; null restores the default label.
        viewModel.filterItems.find { it.key == "artist" }?.label = if (artist == null) "艺术家▼" else artist.name + "▼"
        viewModel.refresh()
    }

    /** The list shows only operas of [genre]. */
    fun applyGenre(genre: Genre) {
        genreFilterState.value = false
        for (g in viewModel.genres) {
            // Identity comparison leaves exactly the chosen genre instance selected.
            g.isSelected = g === genre
        }
        viewModel.filterItems.find { it.key == "genre" }?.label = genre.name + "▼"
        viewModel.refresh()
    }

    /** The next page, unless one is loading or the last page was short. */
    fun loadMore() {
        val state = viewModel.filterState.value
        // The guard stops duplicate requests for the same page while one is in flight, and stops
        // paging once canLoadMore is false.
        if (!state.isLoading && state.canLoadMore) {
            viewModel.fetchOperas(viewModel.page + 1)
        }
    }

    /**
     * 渲染状态到UI
     */
    private fun OperasActivity.render(s: OperasUiState, ) {
        // A refresh state replaces listItems; any other finished state appends only the items past
        // lastLoadedCount. For example, with lastLoadedCount 20 and a state of 35 items, drop(20)
        // appends 15 and the count becomes 35. A state with no new items changes nothing but the
        // flags.
        val items = listItems
        // 处理加载状态
        if (s.isLoading) {
            // 加载中只在刷新时显示转圈
            if (s.isRefresh) {
                loadingState.value = true
                setLoading(false)
            }
        } else {
            // 加载完成
            loadingState.value = false
            // 刷新出错时同样结束刷新状态，并继续更新列表
            if (s.isRefresh && s.hasError) {
                setLoading(false)
            }
            // 执行到这里说明：任务结束了
            setLoading(false)
            itemsState.value = s.items
            hasMoreState.value = s.canLoadMore
            // 刷新时清理原有的广告并重置列表
            if (s.isRefresh) {
                if (::feedAdLoader.isInitialized) {
                    // The ads are released from a copy of the list before it is cleared, so the
                    // loader still sees every ad entry.
                    feedAdLoader.cleanupAds(items.toList())
                }
                items.clear()
                items.addAll(s.items)
                lastLoadedCount = s.items.size
                lastUsedAdItems = null
            } else {
                val currentCount = lastLoadedCount
                val newOperas = s.items.drop(currentCount)
                if (newOperas.isNotEmpty()) {
                    items.addAll(newOperas)
                    val newTotalCount = s.items.size
                    // 记录本次加载数
                    lastLoadedCount = newTotalCount
                }
            }
            // 有广告加载
            if (s.pageItems !== lastUsedAdItems && s.pageItems.isNotEmpty()) {
                // Recorded before loading, so a later emission carrying the same pageItems list
                // skips this block.
                lastUsedAdItems = s.pageItems
                // feedAdLoader is assigned in onCreate before the collector starts, so no
                // isInitialized check is needed here.
                feedAdLoader.loadAdsIntoStateList(items, s.pageItems)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transparentNavigationbar()
        SystemBarUtil.setBarColor(this, mContext.getColor(R.color.transparent))

        // 初始化广告加载
        feedAdLoader = FeedAdLoader.create(this)

        // 最新监听状态
        lifecycleScope.launch {
            // Collection stops when the activity leaves STARTED and restarts on each return, so
            // render runs only while the UI is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.filterState.collect { render(it) }
            }
        }

        // Starts the first load; the collector above picks up its states.
        viewModel.refresh()

        // Set up Compose content - all UI is handled by Compose
        setContent {
            ComposeLambdaHandler(this, 26).widget()
        }

        // init artists
        lifecycleScope.launch {
            // An empty cache falls through to a network fetch; a non-empty cache is used as is,
            // with no fetch.
            val data: ArrayList<Artist> = CacheManager.read("data_artist", Artist::class.java)
            if(data.isEmpty()){
                lifecycleScope.launch {
                    val result=artistRepository.fetchAllArtists(300)
                    // Only a successful fetch sets artists and writes the cache; on failure
                    // artists stays unset, and onFilterClick falls back to the built-in names.
                    result.onSuccess {
                        val fetched = ArrayList(it)
                        artists = fetched
                        CacheManager.save("data_artist", fetched)
                    }
                }
            }else{
                artists = data
            }
        }

        if (FeatureUtil.isQinRegion()) {
            lifecycleScope.launch {
                genreRepository.fetchGenres(false).onSuccess { genres ->
                    if (!isFinishing && !isDestroyed) {
                        // An empty result keeps whatever genres are already there, including
                        // cached ones.
                        if (genres.isNotEmpty()) {
                            viewModel.genres.clear()
                            viewModel.genres.addAll(genres)
                            CacheManager.save("genres", viewModel.genres)
                        }
                    }
                }
            }
            // 从缓存填充 genres（lazy 访问会实例化 ViewModel）
            // The cache fills genres only while the fetch above has not.
            lifecycleScope.launch {
                val cachedGenres = CacheManager.read("genres", Genre::class.java)
                // Both launches run concurrently; whichever finishes first decides, since a
                // non-empty list blocks the cache from replacing it.
                if (viewModel.genres.isEmpty()) viewModel.genres = cachedGenres
            }
        }
    }

    override fun onDestroy() {
        // 清理广告
        if (::feedAdLoader.isInitialized) {
            // Ads in the current list are released before the activity is torn down.
            feedAdLoader.cleanupAds(listItems.toList())
        }
        super.onDestroy()
    }

}
