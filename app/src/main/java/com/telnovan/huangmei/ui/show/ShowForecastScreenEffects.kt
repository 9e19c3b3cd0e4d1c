/*
 * Renders the show forecast screen in Compose: a title bar, a row of location chips, an optional
 * hint and a pull-to-refresh list of shows, with all data and callbacks passed in by the caller.
 * Small private composables each hold one LaunchedEffect tied to a LazyListState. Two of them
 * scroll the chip row or the show list back to the top when a counter changes. Another reports
 * scroll direction so the title bar can hide. TrackLoadMore asks for more shows near the end of a
 * list. The only state kept here is the two list states and the toolbar flag, and the caller owns
 * everything else.
 */
package com.telnovan.huangmei.ui.show

import android.app.Activity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.couplower.qin.R
import com.telnovan.huangmei.R.drawable
import unnamed.FilterItem
import androidx.compose.foundation.lazy.LazyListState as b
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import com.telnovan.huangmei.data.model.HmShow

/**
 * Scrolls the chip row back to its first item when the tick changes. The effect is keyed on the
 * tick, so passing the same value again does not restart it and does not scroll.
 */
@Composable
private fun ScrollRoutineRow(
    routineScrollTick: Int,
    routineRowState: b,
) {
    LaunchedEffect(routineScrollTick) {
        // Only positive ticks act, so a tick of 0 never triggers.
        if (routineScrollTick > 0) {
            routineRowState.scrollToItem(0)
        }
    }
}

/**
 * Works like ScrollRoutineRow but for the show list. The caller must pass a new number each time a
 * jump to the top is wanted.
 */
@Composable
private fun ScrollMainList(
    mainListScrollTick: Int,
    listState: b,
) {
    LaunchedEffect(mainListScrollTick) {
        if (mainListScrollTick > 0) {
            listState.scrollToItem(0)
        }
    }
}

/**
 * Calls onLoadMore when the last visible item is close to the end of shows. The effect restarts
 * whenever listState, hasMore or shows change, so the collector always checks against the current
 * list size and flag.
 */
@Composable
private fun TrackLoadMore(
    listState: b,
    shows: List<HmShow>,
    hasMore: Boolean,
    onLoadMore: () -> Unit,
) {
    LaunchedEffect(listState, hasMore, shows) {
        val lastVisibleIndex =
            snapshotFlow {
                lastVisibleItemIndex(listState)
            }

        // snapshotFlow emits the current index at once, then only when it changes. So onLoadMore
        // can fire again for each new index inside the last two items, and once more after every
        // restart.
        lastVisibleIndex.collect { lastVisible ->
            val totalItems = shows.size
            // Triggers within the last two items: with 20 shows, at index 18 or 19. An empty list
            // or -1 never triggers.
            val isFromBottom = totalItems > 0 && lastVisible >= totalItems - 2
            if (hasMore && isFromBottom) {
                onLoadMore()
            }
        }
    }
}

/**
 * Reports true when the scroll position key grows and false when it shrinks. The key is index *
 * 100000 + offset. For example, index 3 at offset 40 gives 300040, and moving to offset 90 gives
 * 300090, so the result is hidden = true. Index therefore outweighs any offset below 100000.
 */
@Composable
private fun TrackToolbarHidden(
    listState: b,
    onToolbarHiddenChanged: (Boolean) -> Unit,
) {
    LaunchedEffect(listState) {
        // Keys are never negative, so -1 means no earlier key yet. The first emission only records
        // a baseline and does not change the toolbar.
        var previousKey = -1L
        snapshotFlow { scrollPositionKey(listState) }
            .collect { key ->
                if (previousKey >= 0) {
                    onToolbarHiddenChanged(key > previousKey)
                }
                previousKey = key
            }
    }
}

// Combines the first visible item index and its scroll offset into one comparable key
private fun scrollPositionKey(listState: b): Long =
    listState.firstVisibleItemIndex.toLong() * 100000L + listState.firstVisibleItemScrollOffset.toLong()

/**
 * Gives -1 when no items are laid out, for example on an empty list. The bottom check in
 * TrackLoadMore never treats -1 as near the end.
 */
private fun lastVisibleItemIndex(listState: b): Int = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1

/**
 * The show forecast: title bar (hidden while the list scrolls down), the location filters in one
 * scrolling row or in full, and the shows, refreshed by pulling down. A location click scrolls
 * the row and the list back to their start ([selectionVersion], [contentVersion] count the
 * clicks). The info dialog tells where the show data comes from.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun ShowScreen(
    featuredItems: List<HmShow>,
    regularItems: List<HmShow>,
    shows: List<FilterItem>,
    loading: Boolean,
    emptyState: Boolean,
    expanded: Boolean,
    showHint: Boolean,
    dialogVisible: Boolean,
    @Suppress("UNUSED_PARAMETER") sheetVisible: Boolean,
    selectionVersion: Int,
    contentVersion: Int,
    onToggleDialog: () -> Unit,
    onUpdate: () -> Unit,
    onLocationClick: (Int) -> Unit,
    onRoutineClick: (Int) -> Unit,
    onToggleExpand: () -> Unit,
) {
    val context = LocalContext.current
    // The chip row and the show list each need their own state. rowState is attached only while
    // the LazyRow is shown, that is, while not expanded.
    val rowState = rememberLazyListState()
    val listState = rememberLazyListState()
    // Written only by the TrackToolbarHidden callback. It starts visible and is kept across
    // recompositions.
    var toolbarHidden by remember { mutableStateOf(false) }
    ScrollRoutineRow(selectionVersion, rowState)
    ScrollMainList(contentVersion, listState)
    TrackToolbarHidden(listState) { toolbarHidden = it }
    val primary = colorResource(R.color.colorPrimary)
    Column(
        Modifier
            .fillMaxSize()
            .background(Color.White)
            .statusBarsPadding()
    ) {
        // Hiding the bar removes its 56dp of height, so the chips and list move up while the user
        // scrolls forward.
        AnimatedVisibility(visible = !toolbarHidden) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .background(primary)
            ) {
                Image(
                    painter = painterResource(drawable.ic_back),
                    contentDescription = stringResource(R.string.back),
                    modifier = Modifier
                        .clickable { (context as? Activity)?.finish() }
                        .padding(16.dp)
                        .size(24.dp)
                )
                Text(
                    text = stringResource(R.string.show),
                    color = Color.White,
                    fontSize = 18.sp,
                    modifier = Modifier.weight(1f)
                )
                Text(
                    text = stringResource(R.string.show_info),
                    color = Color.White,
                    fontSize = 14.sp,
                    modifier = Modifier
                        .clickable(onClick = onToggleDialog)
                        .padding(16.dp)
                )
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // When expanded, a FlowRow wraps every chip and has no scroll state. The
            // scroll-to-start from selectionVersion only affects the collapsed LazyRow.
            if (expanded) {
                FlowRow(
                    Modifier
                        .weight(1f)
                        .padding(horizontal = 8.dp)
                ) {
                    shows.forEachIndexed { index, location ->
                        LocationChip(location, primary) { onLocationClick(index) }
                    }
                }
            } else {
                LazyRow(
                    state = rowState,
                    contentPadding = PaddingValues(horizontal = 8.dp),
                    modifier = Modifier.weight(1f)
                ) {
                    itemsIndexed(shows) { index, location ->
                        LocationChip(location, primary) { onLocationClick(index) }
                    }
                }
            }
            // The arrow only shows the expanded flag and hands the tap to the caller. Nothing here
            // flips it.
            Text(
                text = if (expanded) "▲" else "▼",
                color = Color.Gray,
                modifier = Modifier
                    .clickable(onClick = onToggleExpand)
                    .padding(12.dp)
            )
        }
        if (showHint) {
            Text(
                text = stringResource(R.string.show_from_internet),
                fontSize = 12.sp,
                color = Color.Gray,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp)
            )
        }
        // The spinner follows loading alone. Pulling calls onUpdate, and the indicator stays until
        // the caller sets loading to false.
        PullToRefreshBox(isRefreshing = loading, onRefresh = onUpdate, modifier = Modifier.fillMaxSize()) {
            LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
                // Featured rows get a null click, so they are not clickable. Regular rows report
                // their index within regularItems, not within the whole list. With 2 featured
                // shows, the third row reports 0.
                items(featuredItems) { show -> ShowRow(show, null) }
                itemsIndexed(regularItems) { index, show -> ShowRow(show) { onRoutineClick(index) } }
            }
            // Placed inside the refresh box, so the no-data text is centered over the list area,
            // below the bars.
            if (emptyState) {
                Text(
                    text = stringResource(R.string.no_data),
                    color = Color.Gray,
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }
    }
    // Dismissing and pressing OK both call the same toggle, so the caller must flip dialogVisible
    // back to false.
    if (dialogVisible) {
        AlertDialog(
            onDismissRequest = onToggleDialog,
            confirmButton = { TextButton(onClick = onToggleDialog) { Text(stringResource(R.string.okay)) } },
            title = { Text(stringResource(R.string.show_info)) },
            text = { Text(stringResource(R.string.show_from_internet)) }
        )
    }
}

/** One location filter: its name and, when known, its number of shows. */
@Composable
private fun LocationChip(location: FilterItem, selectedColor: Color, onClick: () -> Unit) {
    // The code is appended after a space only when it is not blank. A name with code "5" shows as
    // that name followed by " 5", and a blank code shows the name alone.
    val label = if (location.code.isBlank()) location.name else "${location.name} ${location.code}"
    Text(
        text = label,
        fontSize = 14.sp,
        color = if (location.selected) Color.White else Color.DarkGray,
        modifier = Modifier
            .padding(4.dp)
            .clip(RoundedCornerShape(14.dp))
            .background(if (location.selected) selectedColor else Color(0xFFF0F0F0))
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 5.dp)
    )
}

/** One show of a list: poster, title, time, place and troupe. */
@Composable
internal fun ShowRow(show: HmShow, onClick: (() -> Unit)?) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        AsyncImage(
            model = show.avatar,
            contentDescription = show.title,
            placeholder = painterResource(drawable.ic_sc_show),
            error = painterResource(drawable.ic_sc_show),
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .size(width = 72.dp, height = 96.dp)
                .clip(RoundedCornerShape(6.dp))
        )
        Column(
            Modifier
                .padding(start = 12.dp)
                .weight(1f)
        ) {
            Text(show.title, fontSize = 16.sp, fontWeight = FontWeight.Bold, maxLines = 2, overflow = TextOverflow.Ellipsis)
            Text(show.time, fontSize = 13.sp, color = Color.DarkGray, modifier = Modifier.padding(top = 4.dp))
            // Blank parts are dropped before joining. A city alone shows just the city, and if
            // both are blank the line is skipped.
            val place = listOf(show.city, show.theater).filter { it.isNotBlank() }.joinToString(" · ")
            if (place.isNotBlank()) Text(place, fontSize = 13.sp, color = Color.Gray)
            if (show.orgName.isNotBlank()) Text(show.orgName, fontSize = 13.sp, color = Color.Gray)
            // Only shows in the finished state get this extra gray label under their details.
            if (show.state == HmShow.STATE_FINISHED) {
                Text("已结束", fontSize = 12.sp, color = Color.Gray)
            }
        }
    }
}
