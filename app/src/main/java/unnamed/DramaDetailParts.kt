package unnamed

import android.app.Activity
import android.widget.ImageView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import android.view.ViewGroup
import com.couplower.qin.R
import com.telnovan.huangmei.data.model.Drama
import com.telnovan.huangmei.ui.search.ResPageKt
import kotlinx.coroutines.launch

// Parts of the drama detail screen (DramaDetailActivity).

/** One results tab of a detail screen: its [title], the result [type] and the [keyword] searched. */
data class SearchTab(val title: String, val type: String, val keyword: String)

/** The search results of [tab]. [registerRefresher] lets the page hand over a refresh (unused here). */
@Composable
fun SearchTabPage(tab: SearchTab, registerRefresher: (() -> Unit) -> Unit) {
    ResPageKt.ResPage(tab.keyword, tab.type, "", "", Modifier.fillMaxSize(), { _: Any? -> Unit }, currentComposer, 0)
}

/**
 * A header, a summary, the tab row and the pages below it. Tapping the selected tab again runs
 * [onTabReselected]; another tab scrolls the pager there. [actions] would sit at the end of the
 * tab row; the heights are the header's when expanded and collapsed (0 keeps their own sizes).
 */
@Composable
fun CollapsingTabPager(
    pagerState: PagerState,
    titles: List<String>,
    actions: (@Composable RowScope.() -> Unit)?,
    expandedHeight: Float,
    collapsedHeight: Float,
    onTabReselected: () -> Unit,
    header: @Composable () -> Unit,
    summary: @Composable () -> Unit,
    page: @Composable (Int) -> Unit,
) {
    val scope = rememberCoroutineScope()
    Column(Modifier.fillMaxSize().background(Color.White)) {
        header()
        summary()
        if (titles.isNotEmpty()) {
            ScrollableTabRow(selectedTabIndex = pagerState.currentPage.coerceIn(0, titles.lastIndex), edgePadding = 8.dp) {
                titles.forEachIndexed { index, title ->
                    Tab(
                        selected = index == pagerState.currentPage,
                        onClick = {
                            if (index == pagerState.currentPage) onTabReselected()
                            else scope.launch { pagerState.animateScrollToPage(index) }
                        },
                        text = { Text(title) },
                    )
                }
            }
        }
        HorizontalPager(pagerState, Modifier.weight(1f).fillMaxWidth()) { index -> page(index) }
    }
}

/** The drama's picture (the screen's image view), its name over a shade, and back. */
@Composable
fun DramaHeader(colorPrimary: Color, imageView: ImageView, displayName: String, drama: Drama?) {
    val context = LocalContext.current
    Box(Modifier.fillMaxWidth().height(250.dp).background(colorPrimary)) {
        AndroidView(
            factory = { imageView.also { (it.parent as? ViewGroup)?.removeView(it) } },
            modifier = Modifier.fillMaxSize(),
        )
        Box(Modifier.fillMaxSize().background(Brush.verticalGradient(listOf(Color.Transparent, Color(0x99000000)))))
        Image(
            painterResource(com.telnovan.huangmei.R.drawable.ic_back),
            contentDescription = stringResource(R.string.back),
            modifier = Modifier.statusBarsPadding().clickable { (context as? Activity)?.finish() }.padding(12.dp),
        )
        Text(
            displayName,
            modifier = Modifier.align(Alignment.BottomStart).padding(16.dp),
            color = Color.White,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

/** The start of the drama's description; "more" opens all of it ([onMore]). */
@Composable
fun DramaSummary(drama: Drama?, onMore: () -> Unit) {
    val desc = drama?.desc
    if (desc.isNullOrBlank()) return
    Column(Modifier.fillMaxWidth().clickable(onClick = onMore).padding(16.dp, 10.dp)) {
        Text(desc.replace("\\n", "\n"), fontSize = 14.sp, color = colorResource(R.color.gray_dark), maxLines = 3, overflow = TextOverflow.Ellipsis)
        Text(stringResource(R.string.more), fontSize = 13.sp, color = colorResource(R.color.colorPrimary), modifier = Modifier.padding(top = 4.dp))
    }
}

/** The whole description of [drama] in a bottom sheet. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DramaSheet(drama: Drama, onDismiss: () -> Unit) {
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp).navigationBarsPadding()) {
            Text(formatDramaName(drama.name ?: ""), fontSize = 18.sp, fontWeight = FontWeight.Bold)
            Text((drama.desc ?: "").replace("\\n", "\n"), fontSize = 15.sp, modifier = Modifier.padding(top = 10.dp))
        }
    }
}

/** A grey block standing for text that is still loading. */
@Composable
fun SkeletonBlock(width: Dp, height: Dp) {
    Box(Modifier.size(width, height).background(colorResource(R.color.gray_light), RoundedCornerShape(4.dp)))
}

/** A drama's name in book-title brackets: "X" becomes "《X》", a bracketed name stays. */
fun formatDramaName(name: String): String =
    if (name.isEmpty() || (name.startsWith("《") && name.endsWith("》"))) name else "《$name》"
