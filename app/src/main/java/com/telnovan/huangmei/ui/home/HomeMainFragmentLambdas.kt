package com.telnovan.huangmei.ui.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import unnamed.HomeUiState

/** The feed's server-failure effect (HomeMainContent): tells the user once failures pile up. */
internal class `HomeMainFragment$onCreateView$1$1$1$1`(
    private val fragment: HomeMainFragment,
    private val serverErrorText: String,
    private val uiState: State<HomeUiState>,
    c: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = checkServerError(fragment, serverErrorText, uiState)
}

/** scrollToTop in the feed's own (composition) scope: a short animated scroll to the first item. */
internal class `HomeMainFragment$scrollToTop$1`(
    private val listState: LazyListState,
    c: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = listState.scrollToTopIfFar()
}

/** scrollToTop in the view's lifecycle scope, which has no frame clock: a jump without animation. */
internal class `HomeMainFragment$scrollToTop$2`(
    private val listState: LazyListState,
    c: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = listState.scrollToFirst()
}

/** The refresh HomeMainFragment.refreshData launches (RefreshHome.kt). */
internal class `HomeMainViewModel$refreshHome$2`(
    private val viewModel: HomeMainViewModel,
    private val reviewing: Boolean,
    private val showVideos: Boolean,
    private val wxInstalled: Boolean,
    c: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.refreshHome(reviewing, showVideos, wxInstalled)
}
