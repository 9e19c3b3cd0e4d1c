/*
 * Shows one search result page per tab under a scrollable tab row, with the row and the pager
 * sharing a single pager state. Tapping a tab animates the pager to that page, and swiping the
 * pager moves the selected tab, because both read currentPage.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telnovan.huangmei.ui.search.SearchResTabPage
import com.telnovan.huangmei.ui.search.TabData
import kotlinx.coroutines.launch

/**
 * The result tabs of a detail screen (artist, genre, organization): a tab row over a pager whose
 * pages are the search result pages of each tab's type and keyword.
 */
@Composable
fun ResTabPager(tabs: List<ArtistTab>, modifier: Modifier = Modifier) {
    // With no tabs nothing is drawn, and no pager state is remembered for a pager with zero pages.
    if (tabs.isEmpty()) return
    // The page count is read through a lambda, so a later change in the list's size reaches the
    // pager.
    val pagerState = rememberPagerState { tabs.size }
    // The scope belongs to this composition, so a page animation a tap has started stops when the
    // pager leaves the screen.
    val scope = rememberCoroutineScope()
    Column(modifier) {
        ScrollableTabRow(selectedTabIndex = pagerState.currentPage, edgePadding = 0.dp) {
            tabs.forEachIndexed { index, tab ->
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                    text = { Text(text = tab.title) }
                )
            }
        }
        // weight(1f) gives the pager all the column height left below the tab row.
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxWidth().weight(1f)) { page ->
            val tab = tabs[page]
            SearchResTabPage(tab = TabData(title = tab.title, request = tab.type, keyword = tab.keyword.orEmpty()))
        }
    }
}
