/*
 * Connects MScoreListActivity to MScoreListLayout: the activity's refresh, load-more and back
 * actions, and its scores and flag states, go to the layout. The layout reports score taps and
 * toolbar changes back through the callbacks.
 */
package com.telnovan.huangmei.ui.mscore

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import com.telnovan.huangmei.data.model.OperaScore

/**
 * The music-score list for [activity]: MScoreListLayout with the activity's scores and flags; a
 * tap on a score opens it.
 */
@Composable
fun MScoreListScreen(activity: MScoreListActivity) {
    // Each callback is remembered per activity, so recomposition hands the layout the same
    // instances.
    val onRefresh = remember(activity) { { activity.refresh() } }
    val onLoadMore = remember(activity) { { activity.loadMore() } }
    val onBack = remember(activity) { { activity.onBackPressedDispatcher.onBackPressed() } }
    // The layout passes items untyped; each one must be an OperaScore, or the cast throws.
    val onItemClick = remember(activity) { { score: Any? -> MScoreListActivity.openScoreDetail(activity, score as OperaScore) } }
    val onToolbarHidden = remember(activity) { { hidden: Any? -> activity.toolbarHidden.value = hidden as Boolean } }
    MScoreListLayout.content(
        0,
        currentComposer,
        onRefresh,
        onLoadMore,
        onBack,
        onRefresh,
        onItemClick,
        onToolbarHidden,
        activity.scores.value,
        activity.isLoading.value,
        activity.hasMore.value,
        activity.toolbarHidden.value,
        activity.isEmpty.value,
    )
}
