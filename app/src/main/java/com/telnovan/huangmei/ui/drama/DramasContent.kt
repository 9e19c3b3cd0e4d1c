package com.telnovan.huangmei.ui.drama

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import com.telnovan.huangmei.data.model.Drama

/**
 * The drama list for [activity]: DramasScreen with the activity's list and flags; a tap on a drama
 * opens it, the header's button searches.
 */
@Composable
fun DramasContent(activity: DramasActivity) {
    val onRefresh = remember(activity) { { activity.viewModel.refresh() } }
    val onLoadMore = remember(activity) { { activity.loadMore() } }
    val onBack = remember(activity) { { activity.onBackPressedDispatcher.onBackPressed() } }
    val onSearch = remember(activity) { { activity.openSearch() } }
    val onItemClick = remember(activity) { { item: Any? -> if (item is Drama) activity.openDrama(item) } }
    DramasActivityKt.DramasScreen(
        activity.displayItems,
        null,
        activity.showEmpty.value,
        activity.loading.value,
        activity.hasMore.value,
        onRefresh,
        onLoadMore,
        onBack,
        onSearch,
        null,
        onRefresh,
        onItemClick,
        currentComposer,
        0,
    )
}
