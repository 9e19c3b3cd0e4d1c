/*
 * Works like FocusSpecialActivity but for FocusSpecialYfyViewModel, whose state also carries a
 * title and whose items are FocusSpecialYfyItem. Both retry and load-more request
 * viewModel.nextPage, and the content's cover-finished callback goes straight to the view model's
 * onCoverFinished. The collector runs only while the activity is at least started. Because a
 * StateFlow hands its current value to each new collector, the fields resync every time the
 * activity returns to that state.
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
import com.telnovan.huangmei.framework.BaseActivity
import kotlinx.coroutines.launch

class FocusSpecialYfyActivity : BaseActivity() {
    private val viewModel: FocusSpecialYfyViewModel by lazy {
        ViewModelProvider(this, FocusActivityAction(this))[FocusSpecialYfyViewModel::class.java]
    }
    /**
     * A plain field outside Compose state. It starts empty, so the first non-empty title always
     * applies, and a later empty title never clears the one shown.
     */
    private var lastTitle = ""
    private var title by mutableStateOf("")
    private var focuses by mutableStateOf<List<FocusSpecialYfyItem>>(emptyList())
    private var loading by mutableStateOf(false)
    private var hasMore by mutableStateOf(true)
    private var hasError by mutableStateOf(false)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transparentStatusBarFullScreen(true)
        setContent {
            FocusSpecialYfyContent(
                title = title,
                focuses = focuses,
                loading = loading,
                hasMore = hasMore,
                hasError = hasError,
                onBack = { finish() },
                onRetry = { viewModel.load(viewModel.nextPage) },
                onLoadMore = { viewModel.load(viewModel.nextPage) },
                onCoverFinished = viewModel::onCoverFinished,
            )
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    // Only push a new, non-empty title to the UI
                    if (state.title.isNotEmpty() && state.title != lastTitle) {
                        lastTitle = state.title
                        title = state.title
                    }
                    // While a request runs, the existing list and flags stay as they were. The
                    // indicator appears only when the state asks for it.
                    if (state.loading) {
                        if (state.showLoading) {
                            loading = true
                        }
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
