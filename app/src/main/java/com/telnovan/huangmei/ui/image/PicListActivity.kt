package com.telnovan.huangmei.ui.image

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow

private suspend fun observeToolbarVisibility(
    gridState: LazyStaggeredGridState,
    toolbarVisible: MutableState<Boolean>,
) {
    var previousIndex = 0
    // Scrolling down (a larger first index) hides the toolbar and scrolling up shows it; an equal
    // index leaves it unchanged.
    snapshotFlow { gridState.firstVisibleItemIndex }.collect { index ->
        if (index > previousIndex) {
            toolbarVisible.value = false
        } else if (index < previousIndex) {
            toolbarVisible.value = true
        }
        previousIndex = index
    }
}

private suspend fun loadMoreWhenNeeded(
    uiState: PicListViewModel.UiState,
    shouldLoadMore: State<Boolean>,
    onLoadMore: () -> Unit,
) {
    if (!shouldLoadMore.value) return
    // Skips the request while one is in flight or after a short page.
    if (!uiState.hasMore || uiState.isLoading) return
    onLoadMore()
}
