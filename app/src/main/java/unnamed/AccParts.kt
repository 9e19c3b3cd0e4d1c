/*
 * Compose pieces of the accompaniment screens, mostly wrapped in classes that implement function
 * types such as (Composer, Int) -> Unit or (Context) -> View, so screen code can hand them over as
 * plain lambdas. AccListContent and TopBarActions keep their composable bodies in private
 * properties and pick what to show from the constructor that built them or from an id.
 * ViewProvider and LayoutProvider give AndroidView an existing view after taking it out of any
 * parent. AccItemRestarter and AccListScreenRestart keep the arguments of the last call so the
 * runtime can compose AccItem or AccListScreen again with the same values.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.couplower.qin.R
import com.telnovan.huangmei.data.model.Acc
import com.telnovan.huangmei.data.model.Opera
import com.telnovan.huangmei.ui.acc.AccActivity
import com.telnovan.huangmei.ui.acc.AccItemKt
import com.telnovan.huangmei.ui.acc.AccListActivityKt

// Parts of the accompaniment screens (AccItemKt, AccListActivityKt).

@Suppress("UNCHECKED_CAST")
private fun runPlain(content: @Composable () -> Unit, composer: Composer, changed: Int) {
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}

/**
 * Two list contents. The list form (listState, accs, refreshing, showError, onItemClick,
 * headerHeight, 0) is the accompaniment grid below the overlay: avatar, title and voice, a tap goes
 * to onItemClick, an ad takes a whole row. The lyric form (lines, onClick, 0) lists the lines of
 * the accompaniment screen; a tap opens all of them.
 */
class AccListContent private constructor(
    private val gridState: LazyGridState?,
    private val items: List<*>,
    private val onItemClick: ((Any?) -> Any?)?,
    private val headerHeight: State<Float>?,
    private val onLinesClick: (() -> Any?)?,
) {
    /**
     * The list form. refreshing, showError and id are accepted but not stored, and onLinesClick
     * stays null, so a tap on lines built from this object does nothing.
     */
    constructor(
        gridState: LazyGridState,
        items: List<*>,
        refreshing: Boolean,
        showError: Boolean,
        onItemClick: (Any?) -> Any?,
        headerHeight: State<Float>,
        id: Int,
    ) : this(gridState, items, onItemClick, headerHeight, null)

    /**
     * The lyric form leaves gridState null, so grid must not be composed from an object made this
     * way: gridContent dereferences gridState with !! and would throw a NullPointerException.
     */
    constructor(lines: List<*>, onClick: () -> Any?, id: Int) : this(null, lines, null, null, onClick)

    /** The grid, as PullToRefreshBox content. */
    val grid: (BoxScope, Composer, Int) -> Unit = { scope, composer, changed -> invokeScoped(gridContent, scope, composer, changed) }

    /** The lyric lines, as LazyColumn content. */
    val lines: (LazyListScope) -> Unit = { scope ->
        scope.itemsIndexed(items) { _, line ->
            Text(
                (line as? String)?.trim() ?: "",
                modifier = Modifier.fillMaxWidth().clickable { onLinesClick?.invoke() }.padding(horizontal = 16.dp, vertical = 4.dp),
                textAlign = TextAlign.Center,
                color = Color.White,
                fontSize = 15.sp,
            )
        }
    }

    /**
     * grid's lambda reads gridContent only when it runs, so declaring gridContent after grid is
     * fine once construction has finished. The top padding is headerHeight in dp plus 8, so a 120f
     * header puts the first row 128.dp down, below the overlay. Reading the State here makes the
     * grid recompose when the header height changes.
     */
    private val gridContent: @Composable BoxScope.() -> Unit = {
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            state = gridState!!,
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(start = 8.dp, end = 8.dp, top = (headerHeight?.value ?: 0f).dp + 8.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // An Acc is keyed by its objectId. Anything else, or an Acc without an objectId, is
            // keyed by its position, so a non-Acc entry at index 9 gets "item_9". Lazy grid keys
            // must be unique, so items must not hold two Accs with the same objectId. A non-Acc
            // spans maxLineSpan, all three columns, and so sits on a row of its own.
            itemsIndexed(
                items,
                key = { index, item -> (item as? Acc)?.objectId ?: "item_$index" },
                span = { _, item -> if (item is Acc) GridItemSpan(1) else GridItemSpan(maxLineSpan) },
            ) { _, item ->
                if (item is Acc) {
                    // The tapped Acc itself goes to onItemClick and the returned value is dropped;
                    // with a null onItemClick the tap does nothing.
                    AccGridItem(item) { onItemClick?.invoke(item) }
                } else {
                    // A non-Acc entry shows an empty full-width Box with no height of its own, but
                    // the 10.dp row gaps still surround it.
                    Box(Modifier.fillMaxWidth())
                }
            }
        }
    }
}

/**
 * One grid cell: a square cover with the voice label over its bottom-left corner, then the title.
 * The whole column is the click target.
 */
@Composable
private fun AccGridItem(acc: Acc, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        // aspectRatio(1f) makes the cover as tall as the column is wide. clip rounds both the grey
        // background and the image, and the grey stays visible while the picture loads or when it
        // cannot be loaded.
        Box(Modifier.fillMaxWidth().aspectRatio(1f).clip(RoundedCornerShape(4.dp)).background(colorResource(R.color.gray_light))) {
            AsyncImage(model = acc.avatar, contentDescription = acc.title, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            val vocal = acc.vocal
            // The voice label is drawn only when vocal is neither null nor empty. It keeps to one
            // line, and only its top-end corner is rounded, since it sits in the cover's
            // bottom-start corner.
            if (!vocal.isNullOrEmpty()) {
                Text(
                    vocal,
                    modifier = Modifier.align(Alignment.BottomStart)
                        .background(colorResource(R.color.background_22_transparent_black), RoundedCornerShape(topEnd = 4.dp))
                        .padding(horizontal = 6.dp, vertical = 3.dp),
                    color = Color.White,
                    fontSize = 11.sp,
                    maxLines = 1,
                )
            }
        }
        // The title takes at most two lines and is cut with an ellipsis. Status 1 picks the
        // lighter grey and any other status the darker one.
        Text(
            acc.title,
            modifier = Modifier.fillMaxWidth().padding(3.dp),
            fontSize = 13.sp,
            textAlign = TextAlign.Center,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            // A wished-for accompaniment (status 1) has no page yet.
            color = if (acc.status == 1) colorResource(R.color.gray) else colorResource(R.color.gray_dark),
        )
    }
}

/**
 * The actions at the end of a top bar. The accompaniment form (onShare, onReport, 0) shares the
 * accompaniment and reports an error in it; the list form (onSearch, 1, second, third) searches,
 * and shows the two others only when given.
 */
class TopBarActions private constructor(
    private val first: (() -> Any?)?,
    private val second: (() -> Any?)?,
    private val third: (() -> Any?)?,
    private val id: Int,
) : (RowScope, Composer, Int) -> Unit {
    /**
     * Accompaniment form, with no third action. The body is chosen by id alone, so this form needs
     * id 0 to get the share and report buttons.
     */
    constructor(onShare: () -> Any?, onReport: () -> Any?, id: Int) : this(onShare, onReport, null, id)

    /**
     * List form. Here id comes second, and it must not be 0, or the share and report buttons would
     * show with onSearch and second wired to them.
     */
    constructor(onSearch: () -> Any?, id: Int, second: (() -> Any?)?, third: (() -> Any?)?) : this(onSearch, second, third, id)

    /**
     * With id 0, both buttons always show and call first and second. With any other id, search
     * always shows, while the share and warning buttons appear only when second and third are
     * non-null.
     */
    private val content: @Composable RowScope.() -> Unit = {
        if (id == 0) {
            IconButton(onClick = { first?.invoke() }) { Icon(Icons.Filled.Share, stringResource(R.string.share), tint = Color.White) }
            IconButton(onClick = { second?.invoke() }) { Icon(Icons.Filled.Warning, stringResource(R.string.report_error), tint = Color.White) }
        } else {
            IconButton(onClick = { first?.invoke() }) { Icon(Icons.Filled.Search, stringResource(R.string.search), tint = Color.White) }
            // These two buttons carry no content description, unlike the share and report buttons
            // of the id 0 branch.
            second?.let { action -> IconButton(onClick = { action() }) { Icon(Icons.Filled.Share, null, tint = Color.White) } }
            third?.let { action -> IconButton(onClick = { action() }) { Icon(Icons.Filled.Warning, null, tint = Color.White) } }
        }
    }

    /**
     * Hands the body, the receiving RowScope, the composer and the change flags to invokeScoped.
     */
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = invokeScoped(content, scope, composer, changed)
}

/** A title bar: back, [title] and [actions], on the primary colour below the status bar. */
@Composable
fun AccTopBar(title: String, onBack: () -> Unit, actions: @Composable RowScope.() -> Unit) {
    // background comes before statusBarsPadding, so the primary colour also fills the area behind
    // the status bar. The 56.dp height is measured inside that padding, so the bar's content sits
    // below the status bar.
    Row(
        Modifier.fillMaxWidth().background(colorResource(R.color.colorPrimary)).statusBarsPadding().height(56.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // clickable comes before padding, so the 12.dp around the back icon is part of the touch
        // area too.
        Image(
            painterResource(com.telnovan.huangmei.R.drawable.ic_back),
            contentDescription = stringResource(R.string.back),
            modifier = Modifier.clickable(onClick = onBack).padding(12.dp),
        )
        // weight(1f) gives the title all the width the back icon and the actions leave, which
        // pushes the actions to the end of the bar.
        Text(title, color = Color.White, fontSize = 18.sp, modifier = Modifier.weight(1f))
        actions()
    }
}

/** The opera an accompaniment belongs to: avatar, title and singers, as a card. */
@Composable
fun AccOperaItem(opera: Opera, modifier: Modifier) {
    // The caller's modifier comes first, so its placement applies to the whole card. The fill is
    // white at alpha 0x33, about 20%, with 8.dp of inner padding.
    Row(
        modifier.fillMaxWidth().background(Color(0x33FFFFFF), RoundedCornerShape(6.dp)).padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AsyncImage(
            model = opera.avatar,
            contentDescription = opera.title,
            modifier = Modifier.size(48.dp).clip(RoundedCornerShape(4.dp)),
            contentScale = ContentScale.Crop,
        )
        Column(Modifier.padding(start = 10.dp)) {
            // The title and the singers each take one line. A null artist shows an empty line.
            Text(opera.displayTitle(), color = Color.White, fontSize = 15.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(opera.artist ?: "", color = Color(0xCCFFFFFF), fontSize = 13.sp, maxLines = 1)
        }
    }
}

/** An AndroidView factory that hands out the given view (id 0), taken out of a former parent. */
class ViewProvider(private val view: ImageView, private val id: Int) : (Context) -> View {
    /**
     * A view that still has a parent cannot be added to another ViewGroup (addView throws
     * IllegalStateException). Taking it out of any former parent first lets AndroidView host the
     * same instance again after it was shown elsewhere.
     */
    override fun invoke(context: Context): View = view.also { (it.parent as? ViewGroup)?.removeView(it) }
}

/** An AndroidView factory that hands out the given layout (id 0), taken out of a former parent. */
class LayoutProvider(private val layout: FrameLayout, private val id: Int) : (Context) -> View {
    /**
     * The same detaching step as ViewProvider, for a FrameLayout.
     */
    override fun invoke(context: Context): View = layout.also { (it.parent as? ViewGroup)?.removeView(it) }
}

/** The list's floating button: the playing sign while something plays, the play sign otherwise. */
class FabIcon(private val isPlaying: Boolean, private val id: Int) : (Composer, Int) -> Unit {
    /**
     * isPlaying is fixed when the object is built, so switching between the pause and play icons
     * needs a new FabIcon.
     */
    private val content: @Composable () -> Unit = {
        Image(
            painterResource(if (isPlaying) com.telnovan.huangmei.R.drawable.ic_mini_pause else com.telnovan.huangmei.R.drawable.ic_mini_play),
            contentDescription = stringResource(R.string.play_queue),
            modifier = Modifier.size(28.dp),
        )
    }

    /**
     * runPlain calls the composable body directly with the composer and the change flags the
     * runtime passed in.
     */
    override fun invoke(composer: Composer, changed: Int) = runPlain(content, composer, changed)
}

/** Composes AccItem again with the arguments of its last call (its restart block). */
class AccItemRestarter(
    private val title: String, private val singer: String, private val cover: ImageView?, private val coLoverInfo: String?,
    private val composerText: String, private val opera: Opera?, private val hasScore: Boolean,
    private val downloadUi: AccActivity.DownloadUi, private val downloadProgress: Int, private val isPlaying: Boolean,
    private val isSeeking: Boolean, private val trackProgress: Float, private val seekDisplayFraction: Float?,
    private val currentTime: String, private val totalDuration: String, private val isLoading: Boolean,
    private val stageContainer: FrameLayout, private val accList: List<*>,
    private val onScrollTo: () -> Any?, private val onDismiss: () -> Any?, private val onMoreClick: () -> Any?,
    private val onScoreClick: () -> Any?, private val onBackClick: () -> Any?, private val onCoverClick: () -> Any?,
    private val onRetry: () -> Any?, private val onSeekTo: (Any?) -> Any?, private val onPlayPauseClick: () -> Any?,
    private val onDeleteClick: () -> Any?, private val onDownloadClick: () -> Any?, private val onOperaClick: () -> Any?,
    private val onShowLyrics: () -> Any?, private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * The Int the runtime passes is ignored. The flags captured at the last call are reused with
     * bit 0 set, so 6 becomes 7, and every other argument goes to AccItem unchanged.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        AccItemKt.AccItem(
            title, singer, cover, coLoverInfo, composerText, opera, hasScore, downloadUi, downloadProgress, isPlaying,
            isSeeking, trackProgress, seekDisplayFraction, currentTime, totalDuration, isLoading, stageContainer, accList,
            onScrollTo, onDismiss, onMoreClick, onScoreClick, onBackClick, onCoverClick, onRetry, onSeekTo, onPlayPauseClick,
            onDeleteClick, onDownloadClick, onOperaClick, onShowLyrics, composer, changed or 1
        )
    }
}

/** Composes AccListScreen again with the arguments of its last call (its restart block). */
class AccListScreenRestart(
    private val accs: List<*>, private val tabs: List<*>, private val selectedTab: Int, private val toolbarHidden: Boolean,
    private val showError: Boolean, private val isPlaying: Boolean, private val refreshing: Boolean, private val hasMore: Boolean,
    private val onToolbarHiddenChanged: (Any?) -> Any?, private val onBack: () -> Any?, private val onSearch: () -> Any?,
    private val onSecond: (() -> Any?)?, private val onThird: (() -> Any?)?, private val onFab: () -> Any?,
    private val onRetry: () -> Any?, private val onRefresh: () -> Any?, private val onLoadMore: () -> Any?,
    private val onTabClick: (Any?) -> Any?, private val onItemClick: (Any?) -> Any?, private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * As in AccItemRestarter, the captured arguments go back to AccListScreen unchanged and the
     * flags get bit 0 set, so 0 becomes 1.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        AccListActivityKt.AccListScreen(
            accs, tabs, selectedTab, toolbarHidden, showError, isPlaying, refreshing, hasMore, onToolbarHiddenChanged,
            onBack, onSearch, onSecond, onThird, onFab, onRetry, onRefresh, onLoadMore, onTabClick, onItemClick,
            composer, changed or 1
        )
    }
}
