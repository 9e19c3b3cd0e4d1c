/*
 * Builds the home feed as one LazyColumn under pull to refresh. Each section is added only when
 * HomeUiState or entrances hold data for it, and gets a fixed key. The screen owns no data: it
 * reads uiState, entrances and listState, and sends every tap, "more" and retry out through its
 * parameters. Two effects on listState run BottomBarScrollEffect for the tab bar and
 * NewsLoadMoreEffect for news paging. The focus banner and the hot spots run their own timed
 * effects, tied to the lifecycle owner. The rest are private row and card composables.
 */
package com.telnovan.huangmei.ui.home

import android.widget.ImageView
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.couplower.qin.R
import com.telnovan.huangmei.data.model.Artist
import com.telnovan.huangmei.data.model.FaceMergeModel
import com.telnovan.huangmei.data.model.FocusNews
import com.telnovan.huangmei.data.model.HmAd
import com.telnovan.huangmei.data.model.HmNews
import com.telnovan.huangmei.data.model.HmShow
import com.telnovan.huangmei.data.model.HmVideo
import com.telnovan.huangmei.data.model.HomeEntrance
import com.telnovan.huangmei.data.model.Opera
import com.telnovan.huangmei.data.model.SearchKeyword
import com.telnovan.huangmei.data.source.local.AppPreferences
import com.telnovan.huangmei.ui.compose.autoAdvance
import unnamed.HomeUiState
import unnamed.LocalKeys

/** Pages the focus banner pretends to have, so it can cycle on in both directions. */
private const val BANNER_PAGES = 10_000

/**
 * The home feed (tab 0): search bar, hot keywords, the focus banner, the entrances, the home ad
 * and hot spots, the board, then the sections HomeMainViewModel loads, and the paged news list.
 * Every click goes to the callback HomeMainBody built for it; the parameter order is the order
 * HomeMainBody passes them in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeMainScreen(
    uiState: HomeUiState,
    entrances: List<HomeEntrance>,
    listState: LazyListState,
    onRefresh: () -> Unit,
    onLoadMoreNews: () -> Unit,
    onEntranceClick: (HomeEntrance) -> Unit,
    onFocusNewsClick: (FocusNews) -> Unit,
    onArtistClick: (Artist) -> Unit,
    onHotKeywordClick: (SearchKeyword) -> Unit,
    onSearchClick: (String) -> Unit,
    onMoreOperas: () -> Unit,
    onNewsClick: (HmNews) -> Unit,
    onFaceModelClick: (FaceMergeModel) -> Unit,
    onMoreShows: () -> Unit,
    onOperaClick: (Opera, ImageView?) -> Unit,
    onMoreArtists: () -> Unit,
    onVideoClick: (HmVideo, ImageView?) -> Unit,
    onMoreVideos: () -> Unit,
    onShowClick: (HmShow, ImageView?) -> Unit,
    onMoreFaceModels: () -> Unit,
    onAdClick: (HmAd) -> Unit,
    onRetry: () -> Unit,
    onMoreFocus: () -> Unit,
    onBackToTop: () -> Unit,
    onToggleBoard: () -> Unit,
    onHotSpotClick: (HmAd) -> Unit,
    onBoardOperaClick: (Opera) -> Unit,
    onBarVisible: (Boolean) -> Unit,
) {
    // The tab bar follows the scroll direction; near the end of the news list the next page loads.
    LaunchedEffect(listState) { BottomBarScrollEffect(listState, onBarVisible).invoke(this) }
    // Keyed on the news count, so the effect restarts with the current uiState each time a page
    // arrives instead of keeping the one it started with.
    LaunchedEffect(listState, uiState.news.size) { NewsLoadMoreEffect(listState, uiState, onLoadMoreNews).invoke(this) }

    // The refresh indicator follows uiState.loading; a pull calls onRefresh.
    PullToRefreshBox(isRefreshing = uiState.loading, onRefresh = onRefresh, modifier = Modifier.fillMaxSize()) {
        // The 16dp bottom padding keeps the last row clear of the list's end.
        LazyColumn(state = listState, modifier = Modifier.fillMaxSize(), contentPadding = PaddingValues(bottom = 16.dp)) {
            // The search bar is always the first item, whatever else is empty.
            item(key = "search") { SearchBar(onSearchClick) }
            if (uiState.hotKeywords.isNotEmpty()) item(key = "hot") { HotKeywords(uiState.hotKeywords, onHotKeywordClick) }
            // The header and the banner share one item, so they scroll in and out together.
            if (uiState.focusNews.isNotEmpty()) item(key = "focus") {
                SectionHeader(stringResource(R.string.top_news), onMoreFocus)
                FocusBanner(uiState.focusNews, onFocusNewsClick)
            }
            // Entrances come from their own parameter rather than uiState.
            if (entrances.isNotEmpty()) item(key = "entrances") { Entrances(entrances, onEntranceClick) }
            // No ad in the state means no ad item at all.
            uiState.ad?.let { ad -> item(key = "ad") { AdCard(ad, onAdClick) } }
            if (uiState.hotSpots.isNotEmpty()) item(key = "hotSpots") { HotSpots(uiState.hotSpots, onHotSpotClick) }
            // The board's operas are separate items under its card and exist only while
            // uiState.expanded is true. The card's click calls onToggleBoard.
            uiState.board?.let { board ->
                item(key = "board") {
                    // A null cover image falls back to the avatar; null title and desc become
                    // empty strings.
                    BoardCard(board.title.orEmpty(), board.desc.orEmpty(), board.coverImage ?: board.avatar, uiState.expanded, onToggleBoard)
                }
                // The "board_" prefix keeps these keys apart from the "opera_" ones below. The
                // same opera can then appear in both lists without a duplicate key.
                if (uiState.expanded) items(uiState.boardOperas, key = { "board_" + it.objectId }) { opera ->
                    OperaRow(opera) { onBoardOperaClick(opera) }
                }
            }
            if (uiState.operas.isNotEmpty()) {
                item(key = "operasHeader") { SectionHeader(stringResource(R.string.opera_selection), onMoreOperas) }
                // No ImageView is passed for these rows, so the callback gets null.
                items(uiState.operas, key = { "opera_" + it.objectId }) { opera -> OperaRow(opera) { onOperaClick(opera, null) } }
            }
            if (uiState.shows.isNotEmpty()) item(key = "shows") {
                SectionHeader(stringResource(R.string.show), onMoreShows)
                CardRow(uiState.shows, { it.title }, { it.avatar }) { onShowClick(it, null) }
            }
            // Home artists come first, followed by the other artists; the two lists are joined as
            // they are, without removing repeats.
            val artists = uiState.homeArtists + uiState.artists
            if (artists.isNotEmpty()) item(key = "artists") {
                SectionHeader(stringResource(R.string.top_artist), onMoreArtists)
                ArtistRow(artists, onArtistClick)
            }
            if (uiState.faceModels.isNotEmpty()) item(key = "faceModels") {
                SectionHeader(stringResource(R.string.face_merge), onMoreFaceModels)
                // A model's title is its artist, then its genre, then an empty string.
                CardRow(uiState.faceModels, { it.artist ?: it.genre.orEmpty() }, { it.modelUrl }) { onFaceModelClick(it) }
            }
            if (uiState.videos.isNotEmpty()) item(key = "videos") {
                SectionHeader(stringResource(R.string.video), onMoreVideos)
                CardRow(uiState.videos, { it.title.orEmpty() }, { it.coverImage }) { onVideoClick(it, null) }
            }
            if (uiState.news.isNotEmpty()) {
                // Null for onMore, so the news header has no "more" link.
                item(key = "newsHeader") { SectionHeader(stringResource(R.string.news), null) }
                items(uiState.news, key = { "news_" + it.objectId }) { news -> NewsRow(news) { onNewsClick(news) } }
            }
            // The empty state with its retry button is added only when uiState reports one.
            if (uiState.isEmptyState) item(key = "empty") { EmptyState(onRetry) }
            // Reading firstVisibleItemIndex here recomposes the list as it scrolls. The
            // back-to-top button appears at the end once more than ten items are scrolled past.
            if (listState.firstVisibleItemIndex > 10) item(key = "top") {
                TextButton(onClick = onBackToTop, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.back_to_top)) }
            }
        }
    }
}

/** The search bar: its hint is the online config's search hint; a click searches the home keyword. */
@Composable
private fun SearchBar(onSearchClick: (String) -> Unit) {
    // The hint is read from the online config key, with the string resource used when it is blank.
    // The click reads a different key, HOME_KEYWORD, at the moment of the tap.
    val hint = AppPreferences[LocalKeys.HOME_SEARCH_KEYWORD].ifBlank { stringResource(R.string.search_keyword_hint) }
    Surface(
        shape = RoundedCornerShape(20.dp),
        color = Color(0xFFF2F2F2),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clickable { onSearchClick(AppPreferences[LocalKeys.HOME_KEYWORD]) }
    ) {
        Text(hint, color = Color.Gray, fontSize = 14.sp, modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp))
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun HotKeywords(keywords: List<SearchKeyword>, onClick: (SearchKeyword) -> Unit) {
    // FlowRow wraps the keywords onto new lines as needed, spacing them 8dp both ways.
    FlowRow(
        modifier = Modifier.padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The "hot" label is the row's first element, so it wraps with the keywords.
        Text(stringResource(R.string.hot), color = MaterialTheme.colorScheme.primary, fontSize = 13.sp, modifier = Modifier.padding(vertical = 4.dp))
        // Each keyword shows its displayText, falling back to its text, and is a rounded chip that
        // sends that keyword.
        keywords.forEach { keyword ->
            Text(
                keyword.displayText ?: keyword.text,
                fontSize = 13.sp,
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .background(Color(0xFFF6EDED))
                    .clickable { onClick(keyword) }
                    .padding(horizontal = 10.dp, vertical = 4.dp)
            )
        }
    }
}

/** The focus news banner: it cycles every five seconds while the screen is resumed. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun FocusBanner(items: List<FocusNews>, onClick: (FocusNews) -> Unit) {
    // A single item does not cycle, so its pager has just one page.
    val infinite = items.size > 1
    // Starts near the middle on a multiple of the item count, so the first item shows and there is
    // room to swipe both ways. With 3 items: 5000 − 5000 % 3 = 4998, and 4998 % 3 = 0.
    val initialPage = if (infinite) BANNER_PAGES / 2 - (BANNER_PAGES / 2) % items.size else 0
    // The count lambda gives 10,000 virtual pages when cycling, otherwise the real count.
    val pagerState = rememberPagerState(initialPage) { if (infinite) BANNER_PAGES else items.size }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Restarts whenever the item count changes, receiving the initial page for that count.
    LaunchedEffect(items.size) { autoScrollFocusBanner(infinite, pagerState, initialPage) }
    // Restarts if the pager state or cycling changes; it gets the lifecycle owner as well.
    LaunchedEffect(pagerState, infinite) { focusBannerAutoScroll(infinite, lifecycleOwner, pagerState) }
    HorizontalPager(state = pagerState, modifier = Modifier.fillMaxWidth()) { page ->
        val news = items[page % items.size]
        Box(
            Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .aspectRatio(2f)
                .clip(RoundedCornerShape(8.dp))
                .clickable { onClick(news) }
        ) {
            AsyncImage(
                model = news.imageUrl,
                contentDescription = news.title,
                placeholder = painterResource(com.telnovan.huangmei.R.drawable.ic_default_banner),
                error = painterResource(com.telnovan.huangmei.R.drawable.ic_default_banner),
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize()
            )
            // The title is one line, cut with an ellipsis, on a black strip at about 53% opacity
            // (0x88).
            Text(
                news.title,
                color = Color.White,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .fillMaxWidth()
                    .background(Color(0x88000000))
                    .padding(horizontal = 12.dp, vertical = 6.dp)
            )
        }
    }
}

/** The entrances, five a row: icon (a drawable of the app or an image address) and title. */
@Composable
private fun Entrances(entrances: List<HomeEntrance>, onClick: (HomeEntrance) -> Unit) {
    Column(Modifier.padding(horizontal = 8.dp, vertical = 8.dp)) {
        // With 7 entrances the rows hold 5 and 2.
        entrances.chunked(5).forEach { row ->
            Row(Modifier.fillMaxWidth()) {
                row.forEach { entrance ->
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                        modifier = Modifier
                            .weight(1f)
                            .clickable { onClick(entrance) }
                            .padding(vertical = 6.dp)
                    ) {
                        // A positive ic is drawn as a local painter resource; otherwise icName is
                        // loaded as an image, with ic_default on failure.
                        if (entrance.ic > 0) {
                            Image(painterResource(entrance.ic), contentDescription = null, modifier = Modifier.size(40.dp))
                        } else {
                            AsyncImage(
                                model = entrance.icName,
                                contentDescription = null,
                                error = painterResource(com.telnovan.huangmei.R.drawable.ic_default),
                                modifier = Modifier.size(40.dp)
                            )
                        }
                        Text(entrance.title, fontSize = 12.sp, maxLines = 1, modifier = Modifier.padding(top = 4.dp))
                    }
                }
                // Spacers fill the short last row: 3 for a row of 2. Each icon keeps one fifth of
                // the width instead of stretching.
                repeat(5 - row.size) { Spacer(Modifier.weight(1f)) }
            }
        }
    }
}

/**
 * Draws the home ad as a clickable card.
 */
@Composable
private fun AdCard(ad: HmAd, onClick: (HmAd) -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .clickable { onClick(ad) }
    ) {
        // The picture is four times as wide as it is tall and cropped to fit.
        AsyncImage(
            model = ad.image,
            contentDescription = ad.title,
            error = painterResource(com.telnovan.huangmei.R.drawable.ic_default_banner),
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(4f)
        )
        // The title line appears only when the title is neither null nor blank.
        ad.title?.takeIf { it.isNotBlank() }?.let { Text(it, fontSize = 13.sp, modifier = Modifier.padding(8.dp)) }
    }
}

/** The hot spots as a one-line marquee: one title at a time, the next every three seconds (MarqueeBar.kt). */
@Composable
private fun HotSpots(hotSpots: List<HmAd>, onClick: (HmAd) -> Unit) {
    // The shown index lives here, and autoAdvance moves it on.
    val index = remember { mutableIntStateOf(0) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Restarts when the list or lifecycle owner changes, so the timer works on the current spots.
    LaunchedEffect(hotSpots, lifecycleOwner) { autoAdvance(hotSpots, lifecycleOwner, index) }
    // An index past the end (the list got shorter) shows the first spot.
    val spot = hotSpots.getOrNull(index.intValue) ?: hotSpots.first()
    // The click sends the spot showing at the moment of the tap.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .clickable { onClick(spot) }
    ) {
        Text(stringResource(R.string.hot), color = MaterialTheme.colorScheme.primary, fontSize = 13.sp, modifier = Modifier.padding(end = 8.dp))
        Text(spot.title.orEmpty(), fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

/** The board: a card that opens to list its operas, and closes again. */
@Composable
private fun BoardCard(title: String, desc: String, cover: String?, expanded: Boolean, onToggle: () -> Unit) {
    // The whole card is the toggle; the arrow at its end shows whether it is open.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .clickable(onClick = onToggle)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(12.dp)) {
            // The cover is 56dp square and cropped, with ic_default on failure; a null cover shows
            // that too.
            AsyncImage(
                model = cover,
                contentDescription = title,
                error = painterResource(com.telnovan.huangmei.R.drawable.ic_default),
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(56.dp)
                    .clip(RoundedCornerShape(6.dp))
            )
            // The text column takes the space between the cover and the arrow. The desc line
            // appears only when it isn't blank.
            Column(Modifier.weight(1f).padding(start = 12.dp)) {
                Text(title, fontSize = 16.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                if (desc.isNotBlank()) Text(desc, fontSize = 12.sp, color = Color.Gray, maxLines = 2, overflow = TextOverflow.Ellipsis)
            }
            Text(if (expanded) "▲" else "▼", color = Color.Gray)
        }
    }
}

/**
 * Draws one opera row, used for both the board list and the opera selection; the whole row is the
 * click target.
 */
@Composable
private fun OperaRow(opera: Opera, onClick: () -> Unit) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 6.dp)
    ) {
        AsyncImage(
            model = opera.avatar,
            contentDescription = opera.title,
            error = painterResource(com.telnovan.huangmei.R.drawable.ic_default),
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .size(48.dp)
                .clip(RoundedCornerShape(6.dp))
        )
        // Null title and artist become empty strings, so the row keeps its two lines.
        Column(Modifier.padding(start = 12.dp)) {
            Text(opera.title.orEmpty(), fontSize = 15.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(opera.artist.orEmpty(), fontSize = 12.sp, color = Color.Gray, maxLines = 1)
        }
    }
}

/** A horizontal row of cover cards with a title under each. */
@Composable
private fun <T> CardRow(items: List<T>, title: (T) -> String, cover: (T) -> String?, onClick: (T) -> Unit) {
    // Shared by the shows, face models and videos. The caller supplies how to get each item's
    // title and cover, and what a click does.
    LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        items(items) { item ->
            Column(Modifier.width(120.dp).clickable { onClick(item) }) {
                // Every card is a 120 by 150dp cover, cropped; the title text is also the content
                // description.
                AsyncImage(
                    model = cover(item),
                    contentDescription = title(item),
                    error = painterResource(com.telnovan.huangmei.R.drawable.ic_default),
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(150.dp)
                        .clip(RoundedCornerShape(6.dp))
                )
                Text(title(item), fontSize = 13.sp, maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.padding(top = 4.dp))
            }
        }
    }
}

/**
 * Draws the artists as 64dp round pictures, each with its name under it, in a horizontal row.
 */
@Composable
private fun ArtistRow(artists: List<Artist>, onClick: (Artist) -> Unit) {
    LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        items(artists) { artist ->
            Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.width(72.dp).clickable { onClick(artist) }) {
                AsyncImage(
                    model = artist.avatar,
                    contentDescription = artist.name,
                    error = painterResource(com.telnovan.huangmei.R.drawable.ic_default),
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .size(64.dp)
                        .clip(CircleShape)
                )
                Text(artist.name, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.padding(top = 4.dp))
            }
        }
    }
}

/**
 * Draws one news row; the text column's weight leaves the thumbnail a fixed 96 by 64dp at the end.
 */
@Composable
private fun NewsRow(news: HmNews, onClick: () -> Unit) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        Column(Modifier.weight(1f)) {
            Text(news.title.orEmpty(), fontSize = 15.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
            // The description line appears only when it isn't null or blank.
            news.desc?.takeIf { it.isNotBlank() }?.let { Text(it, fontSize = 12.sp, color = Color.Gray, maxLines = 1, overflow = TextOverflow.Ellipsis) }
        }
        // Without an image address the text takes the whole row.
        if (!news.image.isNullOrBlank()) {
            AsyncImage(
                model = news.image,
                contentDescription = null,
                error = painterResource(com.telnovan.huangmei.R.drawable.ic_default),
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .padding(start = 12.dp)
                    .size(width = 96.dp, height = 64.dp)
                    .clip(RoundedCornerShape(4.dp))
            )
        }
    }
}

/** A section title; the "more" link shows only when the section has a list screen. */
@Composable
private fun SectionHeader(title: String, onMore: (() -> Unit)?) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 4.dp, top = 12.dp, bottom = 4.dp)
    ) {
        // The title's weight pushes the "more" link to the end of the row.
        Text(title, fontSize = 17.sp, color = MaterialTheme.colorScheme.onBackground, modifier = Modifier.weight(1f))
        if (onMore != null) TextButton(onClick = onMore) { Text(stringResource(R.string.more), fontSize = 13.sp) }
    }
}

@Composable
private fun EmptyState(onRetry: () -> Unit) {
    // Shows the no-data message with a retry button under it, inside 32dp padding.
    Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.fillMaxWidth().padding(32.dp)) {
        Text(stringResource(R.string.no_data), color = Color.Gray)
        TextButton(onClick = onRetry) { Text(stringResource(R.string.home_retry)) }
    }
}
