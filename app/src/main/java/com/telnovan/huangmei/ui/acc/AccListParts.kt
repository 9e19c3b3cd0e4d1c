package com.telnovan.huangmei.ui.acc

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.telnovan.huangmei.data.model.Acc
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import unnamed.FilterTab

/** The coroutine AccListViewModel.fetchAccList launches: one page of the selected type. */
internal class `AccListViewModel$fetchAccList$2`(
    private val vm: AccListViewModel,
    private val page: Int,
    private val type: Int,
    c: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.fetchAccList(page, type)
}

/** The owner's AccListViewModel, made through AccListViewModel.initializer (one per owner). */
fun AccListViewModelHolder(owner: ViewModelStoreOwner): AccListViewModel =
    ViewModelProvider(owner, AccListViewModel.initializer)[AccListViewModel::class.java]

/**
 * The accompaniment list for [activity]: AccListScreen with the activity's list, tabs and flags;
 * a tap on an accompaniment opens it, on a tab shows that type, the button opens what plays.
 */
@Composable
fun AccListScreenContent(activity: AccListActivity) {
    val onToolbarHidden = remember(activity) { { hidden: Any? -> activity.toolbarHidden.value = hidden as Boolean } }
    val onBack = remember(activity) { { activity.onBackPressedDispatcher.onBackPressed() } }
    val onSearch = remember(activity) { { AccListActivity.openSearch2(activity) } }
    val onFab = remember(activity) { { AccListActivity.openOperaPage(activity) } }
    val onRefresh = remember(activity) { { activity.refresh() } }
    val onLoadMore = remember(activity) { { activity.loadMore() } }
    val onTabClick = remember(activity) { { tab: Any? -> activity.selectTab(tab as FilterTab) } }
    val onItemClick = remember(activity) { { item: Any? -> if (item is Acc) AccListActivity.openAccDetail(activity, item) } }
    AccListActivityKt.AccListScreen(
        activity.displayItems,
        activity.filterTabs,
        activity.paginationState.intValue,
        activity.toolbarHidden.value,
        activity.showEmpty.value,
        activity.isPlaying.value,
        activity.isRefreshing.value,
        activity.hasMore.value,
        onToolbarHidden,
        onBack,
        onSearch,
        null,
        null,
        onFab,
        onRefresh,
        onRefresh,
        onLoadMore,
        onTabClick,
        onItemClick,
        currentComposer,
        0,
    )
}
