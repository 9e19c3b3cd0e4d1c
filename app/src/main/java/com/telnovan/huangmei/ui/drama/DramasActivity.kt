/*
 * Shows a paged grid of dramas with feed ads mixed in. While the activity is started, it collects
 * DramasViewModel's UI state and turns each state into Compose state that DramasContent reads. A
 * refresh state replaces the displayed list and cleans up the old ads. Any other state appends
 * only the items past loadedCount. Each new, non-empty page list starts an ad load into
 * displayItems, and the ads are cleaned up again in onDestroy.
 */
package com.telnovan.huangmei.ui.drama

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.couplower.qin.R
import com.telnovan.huangmei.ads.FeedAdLoader
import com.telnovan.huangmei.data.model.Drama
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.ui.search.SearchActivity
import unnamed.DramasUiState
import unnamed.StatusBarUtil
import kotlinx.coroutines.launch

class DramasActivity : BaseActivity() {
    val showEmpty = mutableStateOf(false)
    val loading = mutableStateOf(false)
    private val items = mutableStateOf<List<Drama>>(emptyList())
    val hasMore = mutableStateOf(true)
    /**
     * Holds the dramas plus whatever the ad loader inserts into it, so its element type is Any
     * rather than Drama.
     */
    val displayItems = mutableStateListOf<Any>()
    /**
     * Counts the state items already copied into displayItems, so a non-refresh state appends only
     * items beyond this count; inserted ads do not change it.
     */
    private var loadedCount = 0
    private lateinit var feedAdLoader: FeedAdLoader
    /**
     * The last pageItems list handed to the ad loader, compared by identity so the same page never
     * triggers a second ad load.
     */
    private var adList: List<Drama>? = null
    private val selectedItem = mutableStateOf<Any?>(null)

    val viewModel: DramasViewModel by lazy { ViewModelProvider(this)[DramasViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setColor(this, mContext.getColor(R.color.transparent))
        transparentStatusBarFullScreen(true)
        feedAdLoader = FeedAdLoader.create(this)
        lifecycleScope.launch {
            // Collection stops below STARTED and starts again on return, so the current state is
            // rendered again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect(::render)
            }
        }
        setContent {
            DramasContent(this@DramasActivity)
        }
    }

    override fun onDestroy() {
        // The lateinit check avoids an exception when onCreate never reached the assignment.
        if (::feedAdLoader.isInitialized) {
            feedAdLoader.cleanupAds(displayItems.toList())
        }
        super.onDestroy()
    }

    /** The next page, unless one is loading or the last page was short. */
    fun loadMore() {
        val state = viewModel.uiState.value
        if (!state.isLoading && state.hasMore) {
            // Requests the page after the last one loaded; the view model advances its page only
            // after a successful fetch.
            viewModel.fetchDramas(viewModel.page + 1)
        }
    }

    /** Opens [drama]'s detail page. */
    fun openDrama(drama: Drama) {
        val intent = Intent(mContext, DramaDetailActivity::class.java)
        intent.putExtra("drama", drama)
        intent.putExtra("name", drama.name)
        intent.putExtra("dramaImage", drama.image)
        mContext.startActivity(intent)
    }

    fun openSearch() {
        val intent = Intent(mContext, SearchActivity::class.java)
        intent.putExtra("keyword", "")
        mContext.startActivity(intent)
    }

    private fun render(state: DramasUiState) {
        // While loading, only a refresh shows the spinner and hides the empty view; a load-more
        // leaves the shown list untouched.
        if (state.isLoading) {
            if (state.isRefresh) {
                showEmpty.value = false
                loading.value = true
            }
            return
        }
        loading.value = false
        if (state.isRefresh) {
            // The empty view appears only when a first-page fetch failed and the list is empty.
            showEmpty.value = state.errorShown && state.items.isEmpty()
        }
        items.value = state.items
        hasMore.value = state.hasMore
        if (state.isRefresh) {
            feedAdLoader.cleanupAds(displayItems.toList())
            displayItems.clear()
            displayItems.addAll(state.items)
            loadedCount = state.items.size
            adList = null
        } else {
            // For example, with 20 items loaded and 40 in the state, the last 20 are appended and
            // loadedCount becomes 40.
            val append = state.items.drop(loadedCount)
            if (append.isNotEmpty()) {
                displayItems.addAll(append)
                loadedCount = state.items.size
            }
        }
        // A failed fetch keeps the same pageItems reference, so the identity check stops ads from
        // loading again for that page.
        if (state.pageItems !== adList && state.pageItems.isNotEmpty()) {
            adList = state.pageItems
            feedAdLoader.loadAdsIntoStateList(displayItems, state.pageItems)
        }
    }
}
