/*
 * Hosts the search screen and mirrors SearchViewModel's uiState into Compose states that the
 * screen content reads. onCreate works out a chip width budget from the screen size, sets the
 * content, and collects uiState while the activity is at least STARTED. It then asks the view
 * model for initial data, with a count chosen from that budget. render copies the plain fields and
 * acts on the one-shot fields searchPending, event and showBanner. It clears each one through
 * uiState.update, so the next emission does not act on it again.
 */
package com.telnovan.huangmei.ui.search

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.couplower.qin.R
import com.telnovan.huangmei.ads.BaseAdActivity
import com.telnovan.huangmei.data.model.SearchKeyword
import com.telnovan.huangmei.tool.debug.SharedPreferenceActivity
import com.telnovan.huangmei.tool.debug.TestAdActivity
import com.telnovan.huangmei.utils.AdRouter
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.OpenKeywordEvent
import unnamed.OpenPathEvent
import unnamed.OpenPreferencesEvent
import unnamed.OpenTestAdEvent
import unnamed.SearchKeywordItem
import unnamed.SearchUiState
import unnamed.openCorporateAd
import unnamed.showToast

class SearchActivity : BaseAdActivity() {

    /**
     * Built lazily with the typeModule factory, so it is first resolved after the activity is
     * attached; ViewModelProvider returns the same instance for this activity across recreation.
     */
    val viewModel: SearchViewModel by lazy { ViewModelProvider(this, SearchViewModel.typeModule)[SearchViewModel::class.java] }

    // 状态
    val keywordList = mutableStateOf(emptyList<SearchKeywordItem>())
    val isLoading = mutableStateOf(false)
    val hasSearched = mutableStateOf(false)
    val recentKeywords = mutableStateOf(emptyList<SearchKeywordItem>())
    val isHotLoaded = mutableStateOf(false)

    /**
     * 将 ViewModel 的新状态映射到 Compose 状态中，并处理单次事件 (Event)。
     */
    fun render(m: SearchUiState) {
        isLoading.value = m.isLoading
        isHotLoaded.value = m.dataLoaded
        keywordList.value = m.keywordResults
        if (recentKeywords.value != m.recentKeywords) {
            recentKeywords.value = m.recentKeywords
        }

        // searchPending is one-shot. It sets hasSearched, which then stays true, and is cleared in
        // the view model so a later emission does not repeat it.
        if (m.searchPending) {
            hasSearched.value = true
            viewModel.uiState.update { it.copy(searchPending = false) }
        }

        // 逐个处理队列中的条目，处理后从队列中移除
        val message = m.pendingKeywords.firstOrNull()
        if (message != null) {
            showToast(null, message)
            viewModel.uiState.update { it.copy(searchHistory = it.searchHistory.drop(1)) }
        }

        val event = m.event
        if (event != null) {
            // Each event is handled once and then cleared below. A path goes through AdRouter, the
            // two tool screens open by explicit intent, and a keyword item becomes a SearchKeyword
            // for openCorporateAd.
            when (event) {
                is OpenPathEvent -> AdRouter.openUrl(mContext, event.path)

                OpenPreferencesEvent -> ctx.startActivity(
                    Intent().apply {
                        setClass(ctx, SharedPreferenceActivity::class.java)
                    }
                )

                OpenTestAdEvent -> ctx.startActivity(
                    Intent(ctx, TestAdActivity::class.java)
                )

                is OpenKeywordEvent -> {
                    // 将 SearchKeywordItem 转换为 SearchKeyword
                    val searchKeyword = SearchKeyword(
                        word = event.item.text,
                    ).apply {
                        // type is set in apply after construction because it is not a constructor
                        // argument.
                        type = event.item.type
                    }

                    ctx.openCorporateAd(searchKeyword)
                }
            }
            // 事件已处理，清除
            viewModel.uiState.update { it.copy(event = null) }
        }

        if (m.showBanner) {
            showBanner()
            viewModel.uiState.update { it.copy(showBanner = false) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        transparentStatusBarFullScreen()
        setStatusBarColor(mContext.getColor(R.color.transparent))

        // Screen width in pixels minus 120dp of margins: 1080px at density 3 gives 1080 - 360 =
        // 720.
        val mScreenWidth = with(mContext) {
            (resources.displayMetrics.widthPixels.toFloat() -
                    120 * resources.displayMetrics.density)
        }

        // 屏幕宽度超过 600dp 时减半
        val mMaxStrLen = with(mContext) {
            // A screen wider than 600dp halves the budget. 1600px at density 2 is 800dp, so (1600
            // - 240) / 2 = 680, while the 1080px phone keeps 720.
            mScreenWidth / (if ((resources.displayMetrics.widthPixels / resources.displayMetrics.density).toInt() > 600) 2 else 1)
        }

        setContent {
            SearchScreenContent(
                mMaxStrLen,
                this
            ).invoke(currentComposer, 0)
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // update only exists on a mutable state flow, so each restart of the collection
                // first delivers the current state. Collection stops while the activity is below
                // STARTED.
                viewModel.uiState.collect(RenderCollector(this@SearchActivity))
            }
        }

        // Count of initial items by budget: 480 gives 15, 720 or 680 gives 25, and 800 or more
        // gives 40.
        val n = when {
            mMaxStrLen < 500f -> 15
            mMaxStrLen < 800f -> 25
            else -> 40
        }

        viewModel.loadInitialData(n)
    }

    companion object {
        /** Read by the compiled screen body (SearchScreenContent.java); it has no other use. */
        const val DEFAULT_INDEX = 0
    }
}
