/*
 * Shows a paged, tab-filtered grid of accompaniments mixed with feed ads. onCreate builds the
 * filter tabs, collects the holder's _uiState while STARTED and gives the Compose screen this
 * activity. refresh, loadMore and selectTab only change holder fields and call fetchAccList, and
 * the results come back through render. render keeps displayItems in step with state.items,
 * replacing it on a refresh or appending only unseen items, and has feedAdLoader place ads into
 * that same list.
 */
package com.telnovan.huangmei.ui.acc

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.couplower.qin.R
import com.telnovan.huangmei.ads.FeedAdLoader
import com.telnovan.huangmei.data.model.Acc
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.tool.music.PlayerService
import com.telnovan.huangmei.ui.search.SearchActivity
import kotlinx.coroutines.launch
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableIntStateOf as PaginationState
import androidx.compose.runtime.snapshots.SnapshotStateList as DisplayItems
import unnamed.AccListUiState
import unnamed.FilterTab
import unnamed.TransitionUtils
import unnamed.setStatusBarColor

class AccListActivity : BaseActivity() {

    companion object {

        fun openSearch2(activity: AccListActivity) {
            val intent = Intent(activity.mContext, SearchActivity::class.java)
            intent.putExtra("keyword", "")
            activity.mContext.startActivity(intent)
        }

        fun openAccDetail(activity: AccListActivity, acc: Acc) {
            // An item with status 1 opens nothing.
            if (acc.status == 1) return

            val accId = acc.objectId
            val accAvatar = acc.avatar

            val intent = Intent(activity.mContext, AccActivity::class.java)
            intent.putExtra("acc_id", accId)
            intent.putExtra("acc_avatar", accAvatar)
            TransitionUtils.start(activity.mContext, intent, TransitionUtils.getOptions(null))
        }

        /**
         * Sends action_open_opera_page to PlayerService through sendCommand rather than starting
         * an activity.
         */
        fun openOperaPage(activity: AccListActivity) {
            val intent2 = Intent(activity.mContext, PlayerService::class.java)
            intent2.setAction("action_open_opera_page")
            PlayerService.sendCommand(activity.mContext, intent2)
        }
    }

    private val stateHolder by lazy { AccListViewModelHolder(this) }
    private lateinit var feedAdLoader: FeedAdLoader
    val filterTabs = ArrayList<FilterTab>()
    /**
     * Index of the selected tab in filterTabs, set by selectTab.
     */
    val paginationState = PaginationState(0)
    private val accs = mutableStateOf<List<Any>>(emptyList())
    val hasMore = mutableStateOf(true)
    val isRefreshing = mutableStateOf(false)
    private val isLoading = mutableStateOf(false)
    val showEmpty = mutableStateOf(false)
    val isPlaying = mutableStateOf(PlayerService.isRunning)

    /**
     * The list the grid shows: state items plus the ads feedAdLoader inserts, so its size can
     * exceed loadedCount.
     */
    val displayItems = DisplayItems<Any>()
    /**
     * How many of state.items are already in displayItems, so later pages can skip them.
     */
    private var loadedCount = 0
    /**
     * The last adSource handed to feedAdLoader, compared by identity so one list is not loaded
     * twice.
     */
    private var pendingAdSource: List<Any>? = null

    val toolbarHidden = mutableStateOf(false)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transparentNavigationbar()
        setStatusBarColor(mContext.getColor(R.color.transparent))

        // Assigned before the collector below is launched, so render can call feedAdLoader without
        // a check.
        feedAdLoader = FeedAdLoader.create(this)

        // The tab types are 0, 1, 2, 3 and 10; only the first tab starts selected.
        filterTabs.add(FilterTab(getString(R.string.all), "", 0, true))
        filterTabs.add(FilterTab(getString(R.string.male_voice), "", 1, false))
        filterTabs.add(FilterTab(getString(R.string.female_voice), "", 2, false))
        filterTabs.add(FilterTab(getString(R.string.duet), "", 3, false))
        filterTabs.add(FilterTab(getString(R.string.acc_wish_list), "", 10, false))

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateHolder._uiState.collect { state ->
                    render(state)
                }
            }
        }

        setContent {
            AccListScreenContent(this)
        }
    }

    public override fun onDestroy() {
        if (::feedAdLoader.isInitialized) {
            feedAdLoader.cleanupAds(displayItems.toList())
        }
        super.onDestroy()
    }

    /** The list again from its first page. */
    fun refresh() {
        stateHolder.currentLoadingPage = 0
        stateHolder.fetchAccList()
    }

    /** The next page, unless one is loading or the last page was short. */
    fun loadMore() {
        val state = stateHolder._uiState.value
        // Skips while a fetch runs or once no more pages remain, so repeated scroll events cannot
        // advance currentLoadingPage twice.
        if (!state.loading && state.hasMore) {
            stateHolder.currentLoadingPage += 1
            stateHolder.fetchAccList()
        }
    }

    /** Shows the accompaniments of [tab]'s type, from the first page. */
    fun selectTab(tab: FilterTab) {
        // The identity comparison selects exactly the passed tab and clears the rest.
        filterTabs.forEach { it.isSelected = it === tab }
        paginationState.intValue = filterTabs.indexOf(tab)
        stateHolder.pageSize = tab.type
        refresh()
    }

    public override fun onResume() {
        super.onResume()
        isPlaying.value = PlayerService.isRunning
    }

    internal fun render(state: AccListUiState) {
        when {
            !state.loading -> {
                isRefreshing.value = false
                hideLoading()
                accs.value = state.items
                hasMore.value = state.hasMore
                // The empty view appears only for a finished refresh that returned nothing; an
                // empty later page leaves it off.
                showEmpty.value = state.refreshing && state.items.isEmpty()

                if (state.refreshing) {
                    if (::feedAdLoader.isInitialized) {
                        feedAdLoader.cleanupAds(displayItems.toList())
                    }
                    displayItems.clear()
                    displayItems.addAll(state.items)
                    loadedCount = state.items.size
                    // Reset so that the next non-empty adSource, even the same list instance, is
                    // loaded again.
                    pendingAdSource = null
                } else {
                    // 只追加尚未展示的新条目
                    val newItems = state.items.drop(loadedCount)
                    // Example: with loadedCount 20 and 40 state items, 20 are appended after any
                    // ads and loadedCount becomes 40.
                    if (newItems.isNotEmpty()) {
                        displayItems.addAll(newItems)
                        loadedCount = state.items.size
                    }
                }

                // The same adSource arriving again with another state is ignored, and an empty one
                // never triggers a load.
                if (state.adSource !== pendingAdSource && state.adSource.isNotEmpty()) {
                    pendingAdSource = state.adSource
                    feedAdLoader.loadAdsIntoStateList(displayItems, state.adSource)
                }
            }
            else -> {
                // A loading state that is not a refresh changes nothing here.
                if (state.refreshing) {
                    isRefreshing.value = true
                    showEmpty.value = false
                }
            }
        }
    }
}
