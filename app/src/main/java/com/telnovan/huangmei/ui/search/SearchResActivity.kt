/*
 * Shows search results for a keyword taken from the launching intent. onCreate binds a Compose
 * screen to two state holders, collects the view model's UI state while the activity is started,
 * and then asks the view model to resolve the keyword. Each state goes through render, which
 * toggles loading on every call. On its first pass it sets the title, queues a stats job and shows
 * an interstitial; once the search is done, it either hands off to the artist page or fills the
 * tab list. SearchResScreen draws the title, a tab row and a pager that share one pager state.
 */
package com.telnovan.huangmei.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.work.ExistingWorkPolicy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.couplower.qin.R
import com.telnovan.huangmei.ads.BaseAdActivity
import com.telnovan.huangmei.data.source.local.AppPreferences
import com.telnovan.huangmei.ui.artist.ArtistActivity
import com.telnovan.huangmei.utils.Channel
import com.telnovan.huangmei.utils.FeatureUtil
import com.telnovan.huangmei.work.SearchStatsWorker
import kotlinx.coroutines.launch
import unnamed.LocalKeys
import unnamed.StatusBarUtil

class SearchResActivity : BaseAdActivity() {

    private val viewModel by lazy { scopeViewModel<SearchResViewModel>() }

    /**
     * These guards make render's two blocks run once per activity instance, however many states
     * arrive; they are plain fields, so a recreated activity starts again at false.
     */
    private var searchLogged = false
    private var listBuilt = false

    /* ---------------------- UI 状态 ---------------------- */
    private val title = mutableStateOf("")
    /**
     * Stays empty until a done state is rendered, and SearchResScreen draws no tab row or pager
     * while it is empty.
     */
    private val tabs = mutableStateOf<List<TabData>>(emptyList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtil.setColor(this, mContext.getColor(R.color.transparent))
        transparentStatusBarFullScreen(true)

        // A missing or null extra ends the activity before any content or collection is set up;
        // the return leaves onCreate at once.
        val keyword = intent.getStringExtra("keyword") ?: run {
            finish()
            return
        }
        // 设置 Compose 内容
        setContent {
            // Reading value here makes the screen recompose whenever render writes the title or
            // tabs.
            SearchResScreen(title = title.value, tabs = tabs.value)
        }


        // 状态收集（随 lifecycle）
        lifecycleScope.launch {
            // Collection stops below STARTED and starts afresh on each return, so states already
            // rendered can come through render again; the two flags keep the one-time work from
            // repeating.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiStateFlow.collect { render(it) }
            }
        }
        // 启动查询
        viewModel.resolve(keyword)
    }

    /* ========================= 渲染 ========================= */

    private fun render(state: SearchResUiState) {
        if (state.isLoading) showLoading() else hideLoading()

        // 统计打点（只执行一次）
        if (!searchLogged && state.keyword.isNotEmpty()) {
            searchLogged = true
            title.value = "搜索结果：${state.keyword} "

            // 关键词统计
            val data = Data.Builder()
                .putString("keyword", state.keyword)
                .build()
            val work = OneTimeWorkRequestBuilder<SearchStatsWorker>()
                .setInputData(data)
                .build()
            // The unique name is per keyword, and KEEP drops a new request while one for the same
            // keyword is still queued or running, so two quick searches for one keyword are
            // counted once.
            WorkManager.getInstance(ctx).enqueueUniqueWork(
                "search_keyword_${state.keyword}",
                ExistingWorkPolicy.KEEP,
                work
            )

            // The interstitial appears with the first state that has a keyword, which can be
            // before the results are done.
            showInterstitial()
        }

        // 列表构建（只执行一次）
        if (!listBuilt && state.isDone) {
            listBuilt = true
            // When the state marks an artist and the activity was not opened through pure, the
            // artist page replaces this one and tabs stay empty.
            if (state.isArtist && !intent.getBooleanExtra(EXTRA_PURE, false)) {
                ArtistActivity.start(ctx, keyword = state.keyword)
                finish()
            } else {
                val newTabs = buildTabs(state.keyword)
                tabs.value = newTabs
            }
        }
    }

    /**
     * 构建 Tab
     */
    private fun buildTabs(keyword: String): List<TabData> {
        val list = mutableListOf<TabData>()

        // The video tab needs both a non-review build and a positive switch value, and it always
        // goes first when present.
        if (!FeatureUtil.isReviewVersion(ctx)
            && AppPreferences[LocalKeys.VIDEO_SWITCH] > 0
        ) {
            list.add(
                TabData(
                    title = getString(R.string.video),
                    request = "video",
                    keyword = keyword
                )
            )
        }

        list.add(
            TabData(
                title = getString(R.string.opera),
                request = "opera",
                keyword = keyword
            )
        )

        list.add(
            TabData(
                title = getString(R.string.image),
                request = "pic",
                keyword = keyword
            )
        )

        list.add(
            TabData(
                title = getString(R.string.accompaniment),
                request = "acc",
                keyword = keyword
            )
        )

        // The news tab is added only on the Google channel and only with its switch on.
        if (FeatureUtil.isChannel(this, Channel.GOOGLE)) {
            if (AppPreferences[LocalKeys.NEWS_SWITCH]) {
                list.add(
                    TabData(
                        title = getString(R.string.news),
                        request = "news",
                        keyword = keyword
                    )
                )
            }
        }

        list.add(
            TabData(
                title = getString(R.string.show),
                request = "show",
                keyword = keyword
            )
        )

        list.add(
            TabData(
                title = getString(R.string.encyclopedia),
                request = "nlg",
                keyword = keyword
            )
        )

        // List order is page order: with video off and news on, the pages are opera, pic, acc,
        // news, show, nlg, so news is index 3.
        return list
    }

    companion object {
        /** Set by [pure]: the results are shown even when the keyword names an artist. */
        private const val EXTRA_PURE = "pure"

        /** Opens the results for [keyword]; an artist's name opens the artist instead. */
        fun start(context: Context, keyword: String?) {
            // A null keyword is still put as an extra, and onCreate then finishes at once.
            context.startActivity(Intent(context, SearchResActivity::class.java).putExtra("keyword", keyword))
        }

        /**
         * Opens the results for [keyword] without the hand-off to an artist (for callers that an
         * artist's page leads to, such as a genre that was not found).
         */
        fun pure(context: Context, keyword: String?) {
            context.startActivity(
                Intent(context, SearchResActivity::class.java)
                    .putExtra("keyword", keyword)
                    .putExtra(EXTRA_PURE, true)
            )
        }
    }
}

@Composable
fun SearchResScreen(title: String, tabs: List<TabData>) {
    // The pager's page count is taken from the size of the tab list.
    val pagerState = rememberPagerState { tabs.size }
    val scope = rememberCoroutineScope()
    Column {
        Text(text = title)
        if (tabs.isNotEmpty()) {
            // The highlighted tab follows the pager's current page, so swiping moves it as well.
            ScrollableTabRow(selectedTabIndex = pagerState.currentPage) {
                tabs.forEachIndexed { index, tab ->
                    Tab(
                        selected = pagerState.currentPage == index,
                        // 点击 Tab 滚动到对应页
                        onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                        text = { Text(text = tab.title) }
                    )
                }
            }
            // Each page indexes into the same list as the tab row, so tab i and page i show the
            // same request.
            HorizontalPager(state = pagerState) { page ->
                SearchResTabPage(tab = tabs[page])
            }
        }
    }
}
