/*
 * Shows a paged list of opera scores and opens one score's detail screen. The Compose state fields
 * below are what MScoreListScreen reads, and render copies the view model's UiState into them
 * while the activity is started. refresh and loadMore first write a loading state into the view
 * model and then request a page, and the finished fetch comes back through that same flow. The
 * page counter lives here, while the list and hasMore live in the view model.
 */
package com.telnovan.huangmei.ui.mscore

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.couplower.qin.R
import com.telnovan.huangmei.data.model.OperaScore
import com.telnovan.huangmei.framework.BaseActivity
import kotlinx.coroutines.launch
import unnamed.StatusBarUtils
import unnamed.TransitionUtils
import unnamed.HeroTransitionRegistry as TransitionViewCache

class MScoreListActivity : BaseActivity() {
    val scores = mutableStateOf<List<OperaScore>>(emptyList())
    val isLoading = mutableStateOf(false)
    val hasMore = mutableStateOf(true)
    private val isLoadingMore = mutableStateOf(false)
    val isEmpty = mutableStateOf(false)
    val toolbarHidden = mutableStateOf(false)
    /**
     * Zero-based page index sent to fetchScores: refresh resets it to 0, and each accepted
     * loadMore adds one.
     */
    private var page = 0
    private val viewModel by lazy {
        ViewModelProvider(this, MScoreListViewModel.VIEW_MODEL_FACTORY)[MScoreListViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transparentStatusBarFullScreen(true)
        StatusBarUtils.setColor(this, this@MScoreListActivity.mContext.getColor(R.color.transparent))
        lifecycleScope.launch {
            // Collection pauses below STARTED and restarts on return, and the StateFlow hands its
            // latest state to render at once.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { render(it) }
            }
        }
        setContent {
            MScoreListScreen(this@MScoreListActivity)
        }
        refresh()
    }

    private fun render(state: MScoreListViewModel.UiState) {
        // While loading, only a refresh (isAppending true) sets the loading flag and clears the
        // empty view, so a next-page load leaves the screen unchanged.
        if (state.isLoading) {
            if (state.isAppending) {
                isEmpty.value = false
                isLoading.value = true
            }
        } else {
            isLoading.value = false
            hideLoading()
            scores.value = state.scores
            hasMore.value = state.hasMore
            // Empty is shown only when a finished refresh returned no scores.
            isEmpty.value = state.isAppending && state.scores.isEmpty()
        }
    }


    /** The scores again from the first page. */
    fun refresh() {
        page = 0
        // Setting isLoading before the fetch makes render show loading and makes loadMore refuse
        // further pages until this request ends.
        viewModel.state.value = viewModel.state.value.copy(isLoading = true, isAppending = true)
        viewModel.fetchScores(page)
    }

    /** The next page, unless one is loading or the last page was short. */
    fun loadMore() {
        val state = viewModel.state.value
        if (!state.isLoading && state.hasMore) {
            page += 1
            viewModel.state.value = state.copy(isLoading = true, isAppending = false)
            viewModel.fetchScores(page)
        }
    }

    companion object {
        fun openScoreDetail(activity: MScoreListActivity, score: OperaScore) {
            val mContext = activity.mContext
            // A score with a null objectId throws here, so it cannot be opened.
            val objectId = score.objectId!!

            val keyValue = score.objectId?.let { "hero_score_$it" }

            val obtainViewByTransitionTagWithSourceView =
                TransitionViewCache.obtain(keyValue)

            val intent = Intent(mContext, MScoreActivity::class.java)
            intent.putExtra("MUSIC_SCORE_ID", objectId)
            TransitionUtils.startActivity(
                mContext,
                intent,
                obtainViewByTransitionTagWithSourceView
            )
        }
    }
}
