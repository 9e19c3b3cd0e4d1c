package com.telnovan.huangmei.ui.search

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * State of the search results screen.
 *
 * @param keyword the keyword as searched (after conversion); empty until resolved
 * @param isLoading the artist check is running
 * @param isArtist the keyword is an artist's name
 * @param isDone the check is over and the tabs can be built
 */
data class SearchResUiState(
    val keyword: String = "",
    val isLoading: Boolean = false,
    val isArtist: Boolean = false,
    val isDone: Boolean = false,
)

/** One tab of the results: its title, the result type it asks for ([request]) and the keyword. */
data class TabData(
    val title: String,
    val request: String,
    val keyword: String,
)

/** The view model of type [VM] kept by this activity (one per activity, surviving rotation). */
internal inline fun <reified VM : ViewModel> ComponentActivity.scopeViewModel(): VM =
    ViewModelProvider(this)[VM::class.java]

/** The results of one tab: the shared result page for the tab's type and keyword. */
@Composable
fun SearchResTabPage(tab: TabData) {
    ResPageKt.ResPage(tab.keyword, tab.request, "", "", Modifier, { _: Boolean -> }, currentComposer, 0)
}

/** The tab click of SearchResScreen: the pager scrolls to the tab's page ([page]). */
internal class `SearchResActivityKt$SearchResScreen$1$2$1$1$1$1`(
    private val pagerState: androidx.compose.foundation.pager.PagerState,
    private val page: Int,
    c: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = pagerState.animateScrollToPage(page)
}
