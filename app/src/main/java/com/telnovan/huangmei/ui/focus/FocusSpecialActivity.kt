/*
 * Shows the focus-news list in Compose by copying FocusSpecialViewModel's state into
 * Compose-observed fields that FocusSpecialScreen reads. The view model is created lazily with
 * FocusActivityAction as its factory, and creating it starts the page-0 load. A collector runs
 * while the activity is at least started and applies each finished state to the fields. While a
 * load is in progress, the current list stays on screen. Retry uses the view model's default page
 * choice, and load-more asks for the page after the last one loaded.
 */
package com.telnovan.huangmei.ui.focus

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.telnovan.huangmei.data.model.FocusNews
import com.telnovan.huangmei.framework.BaseActivity
import kotlinx.coroutines.launch

class FocusSpecialActivity : BaseActivity() {
    private val viewModel: FocusSpecialViewModel by lazy {
        ViewModelProvider(this, FocusActivityAction(this))[FocusSpecialViewModel::class.java]
    }
    private var focuses by mutableStateOf<List<FocusNews>>(emptyList())
    private var loading by mutableStateOf(false)
    /**
     * Starts true, so load-more can fire before the first result says otherwise.
     */
    private var hasMore by mutableStateOf(true)
    private var hasError by mutableStateOf(false)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transparentStatusBarFullScreen(true)
        setContent {
            FocusSpecialScreen(
                focuses = focuses,
                loading = loading,
                hasMore = hasMore,
                hasError = hasError,
                onBack = { finish() },
                onRetry = { viewModel.fetchFocuses() },
                onLoadMore = { viewModel.fetchFocuses(viewModel.page + 1) },
            )
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    // While loading, only show the indicator when asked to; keep the current list
                    if (state.loading) {
                        // The view model sets showLoading only for page-0 requests, so paging
                        // never shows the full indicator.
                        if (state.showLoading) {
                            loading = true
                        }
                        // Skipping the assignments below leaves the previous list, hasMore and
                        // hasError untouched until the request finishes.
                        return@collect
                    }
                    loading = false
                    hideLoading()
                    focuses = state.focuses
                    hasMore = state.hasMore
                    hasError = state.hasError
                }
            }
        }
    }
}
