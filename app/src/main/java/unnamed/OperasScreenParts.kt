/*
 * Holds the function objects and small composables the Operas screen hands to Compose and to
 * layout callbacks, most of them carrying their inputs as constructor fields. The overlay height
 * flows one way: HeightMeasurer turns a measured pixel height into dp and stores it in a
 * MutableState, and PanelHeaderContent and OperaGridContent read that state while composing, so
 * the refresh indicator and the grid's first row sit below the overlay. OffsetProvider turns a
 * float state into the overlay's layout offset. TuneListContent and OperasScreenRestarter call
 * back into OperasScreenKt, one to draw the dialog again and one to recompose the whole screen
 * with stored arguments.
 */
package unnamed

import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.Glide
import com.couplower.qin.R
import com.telnovan.huangmei.data.model.Genre
import com.telnovan.huangmei.data.model.Opera
import com.telnovan.huangmei.ui.opera.FilterChipText
import com.telnovan.huangmei.ui.opera.OperasScreenKt
import kotlin.math.roundToInt

// Parts of the Operas screen (OperasScreenKt): the pull-to-refresh indicator, the opera grid,
// the filter row, the genre dialog, the overlay's measuring and offset, and restart blocks.

@Suppress("UNCHECKED_CAST")
private fun runContent(content: @Composable () -> Unit, composer: Composer, changed: Int) {
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}

/**
 * The pull-to-refresh indicator, below the overlay (toolbar and filter row) whose height in dp
 * [overlayHeight] holds. The id is the lambda's slot (5).
 */
@OptIn(ExperimentalMaterial3Api::class)
class PanelHeaderContent(
    private val state: PullToRefreshState,
    private val isRefreshing: Boolean,
    private val overlayHeight: State<Float>,
    private val id: Int,
) : (BoxScope, Composer, Int) -> Unit {
    /**
     * overlayHeight is read inside the lambda, not in the constructor, so the indicator follows
     * later height changes: with a 64dp overlay it sits 64dp below the box's top center.
     */
    private val content: @Composable BoxScope.() -> Unit = {
        PullToRefreshDefaults.Indicator(
            state = state,
            isRefreshing = isRefreshing,
            modifier = Modifier.align(Alignment.TopCenter).padding(top = overlayHeight.value.dp),
        )
    }

    /**
     * Hands the stored lambda and the receiving BoxScope to invokeScoped, so this object can stand
     * where a BoxScope content lambda is expected.
     */
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) = invokeScoped(content, scope, composer, changed)
}

/**
 * The opera grid, three a row, starting below the overlay. An opera shows its avatar (registered
 * as hero view "hero_opera_<id>"), its singers and its title; a tap goes to [onItemClick]. An ad
 * takes a whole row. The id is the lambda's slot (3).
 */
class OperaGridContent(
    private val gridState: LazyGridState,
    private val items: List<Any>,
    private val loading: Boolean,
    private val hasError: Boolean,
    private val onItemClick: (Any?) -> Any?,
    private val overlayHeight: State<Float>,
    private val id: Int,
) : (BoxScope, Composer, Int) -> Unit {
    /**
     * The top padding is the overlay height plus 8dp, so a 64dp overlay gives 72dp and the first
     * row starts 8dp below the overlay; reading the state here recomposes the grid when the
     * overlay is measured again.
     */
    private val content: @Composable BoxScope.() -> Unit = {
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            state = gridState,
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(start = 8.dp, end = 8.dp, top = overlayHeight.value.dp + 8.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // Every item, opera or not, must yield a String key, since the result is cast; two
            // equal keys in one list make the lazy grid throw. Items that are not an Opera span
            // maxLineSpan, which is 3 in this fixed three-column grid, so each fills its own row.
            itemsIndexed(
                items,
                key = { _, item -> DispatchFunction1(23).invoke(item) as String },
                span = { _, item -> if (item is Opera) GridItemSpan(1) else GridItemSpan(maxLineSpan) },
            ) { _, item ->
                if (item is Opera) {
                    // The whole Opera goes to onItemClick, and whatever that returns is dropped.
                    OperaGridItem(item) { onItemClick(item) }
                } else {
                    Box(Modifier.fillMaxWidth())
                }
            }
        }
    }

    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) = invokeScoped(content, scope, composer, changed)
}

@Composable
private fun OperaGridItem(opera: Opera, onClick: () -> Unit) {
    // The picture and the title together form one click target.
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        // The picture area has a fixed 120dp height, with a light grey rounded background behind
        // the image.
        Box(Modifier.fillMaxWidth().height(120.dp).background(colorResource(R.color.gray_light), RoundedCornerShape(4.dp))) {
            // Without an objectId the tag is null, and the view is then neither registered nor
            // unregistered as a hero view.
            val tag = opera.objectId?.let { "hero_opera_$it" }
            // The ImageView is built once per cell; update runs again on each recomposition, and
            // onRelease removes the registration when the view leaves composition.
            AndroidView(
                factory = { context -> ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP } },
                modifier = Modifier.fillMaxSize(),
                onRelease = { view -> if (tag != null) HeroTransitionRegistry.unregister(tag, view) },
                update = { view ->
                    if (view.tag != opera.avatar) {
                        // The avatar address is kept in the view's tag so Glide is asked to load
                        // only when the address changes; a recomposition with the same avatar
                        // sends no new request.
                        view.tag = opera.avatar
                        Glide.with(view).load(opera.avatar).into(view)
                    }
                    if (tag != null) HeroTransitionRegistry.register(tag, view)
                },
            )
            // Copying to a local val lets the null-or-empty check hold for the Text call below.
            val artist = opera.artist
            if (!artist.isNullOrEmpty()) {
                Text(
                    artist,
                    modifier = Modifier.align(Alignment.BottomStart)
                        .background(colorResource(R.color.background_22_transparent_black), RoundedCornerShape(topEnd = 4.dp))
                        .padding(horizontal = 6.dp, vertical = 4.dp),
                    color = Color.White,
                    fontSize = 12.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        // A missing title shows as empty text, so the cell keeps its layout; long titles stop
        // after two lines with an ellipsis.
        Text(
            opera.title ?: "",
            modifier = Modifier.fillMaxWidth().padding(3.dp),
            fontSize = 13.sp,
            textAlign = TextAlign.Center,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * The filter row: one chip per filter item, the one at [selected] highlighted; a tap goes to
 * [onClick]. The id is the lambda's slot (1).
 */
class GenreRowContent(
    private val selected: Int,
    private val id: Int,
    private val onClick: (Any?) -> Any?,
    private val items: List<*>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // A chip is highlighted when its index equals selected or when the item itself is marked
        // selected, so two chips can be highlighted at once when these disagree.
        scope.itemsIndexed(items) { index, item ->
            // The Operas screen's filters are FilterItems, the accompaniment list's tabs FilterTabs.
            when (item) {
                is FilterTab -> FilterChipText(item.label, index == selected || item.isSelected) { onClick(item) }
                else -> {
                    // Anything that is not a FilterTab is cast to FilterItem, so items must hold
                    // only these two types, or composing the row throws ClassCastException.
                    val filter = item as FilterItem
                    FilterChipText(filter.label, index == selected || filter.isSelected) { onClick(filter) }
                }
            }
        }
    }
}

/**
 * The genre dialog: the content form (onDismiss, genres, onItemClick) lists the genres, a tap
 * picks one; the restart form (genres, onDismiss, onItemClick, changed, 2) composes the dialog
 * again.
 */
class TuneListContent private constructor(
    private val onDismiss: () -> Any?,
    private val tunes: List<*>,
    private val onItemClick: (Any?) -> Any?,
    private val changed: Int,
    private val id: Int,
) : (Composer, Int) -> Unit {
    /**
     * This form sets changed and id to 0, which makes invoke draw the dialog content.
     */
    constructor(onDismiss: () -> Any?, tunes: List<*>, onItemClick: (Any?) -> Any?) : this(onDismiss, tunes, onItemClick, 0, 0)

    /**
     * This form takes the list first; with id 2 invoke recomposes OperasDialog from the stored
     * values.
     */
    constructor(tunes: List<*>, onDismiss: () -> Any?, onItemClick: (Any?) -> Any?, changed: Int, id: Int) :
        this(onDismiss, tunes, onItemClick, changed, id)

    /**
     * The list is capped at 420dp high, so a long genre list scrolls inside the dialog; the
     * content never calls onDismiss, which is used only by the restart call.
     */
    private val content: @Composable () -> Unit = {
        Column(Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(8.dp)).padding(vertical = 8.dp)) {
            Text(stringResource(R.string.genre), fontSize = 17.sp, modifier = Modifier.padding(16.dp, 8.dp))
            LazyColumn(Modifier.heightIn(max = 420.dp)) {
                // Each entry is cast to Genre; a selected genre shows in the primary colour,
                // others in dark grey, and a tap hands the Genre to onItemClick.
                items(tunes) { tune ->
                    val genre = tune as Genre
                    Text(
                        genre.name,
                        modifier = Modifier.fillMaxWidth().clickable { onItemClick(genre) }.padding(16.dp, 10.dp),
                        color = if (genre.isSelected) colorResource(R.color.colorPrimary) else colorResource(R.color.gray_dark),
                        fontSize = 15.sp,
                    )
                }
            }
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        // Id 2 recomposes OperasDialog; any other id runs the content with the incoming flags.
        if (id == 2) {
            // The stored changed with bit 0 set is passed on, and the changed argument of invoke
            // goes unused on this path.
            OperasScreenKt.OperasDialog(tunes, onDismiss, onItemClick, composer, this.changed or 1)
        } else {
            runContent(content, composer, changed)
        }
    }
}

/** Composes OperasScreen again with the arguments of its last call (its restart block). */
class OperasScreenRestarter(
    private val operas: List<*>,
    private val genres: List<*>,
    private val selectedGenre: Int,
    private val isLoading: Boolean,
    private val hasError: Boolean,
    private val isDownloading: Boolean,
    private val isRefreshing: Boolean,
    private val onLoadMore: (Any?) -> Any?,
    private val onBack: () -> Any?,
    private val onSearch: () -> Any?,
    private val onRetry: () -> Any?,
    private val onDone: () -> Any?,
    private val onOperaSelected: () -> Any?,
    private val onGenreClick: (Any?) -> Any?,
    private val onOperaItemClick: (Any?) -> Any?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * The incoming flags are ignored: OperasScreen gets the stored changed with bit 0 set, and all
     * fifteen values as they were when this object was built.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        OperasScreenKt.OperasScreen(
            operas, genres, selectedGenre, isLoading, hasError, isDownloading, isRefreshing, onLoadMore, onBack,
            onSearch, onRetry, onDone, onOperaSelected, onGenreClick, onOperaItemClick, composer, changed or 1
        )
    }
}

/** Keeps the measured overlay height, in dp, in [overlayHeight] (id 4). */
class HeightMeasurer(
    private val density: Density,
    private val overlayHeight: MutableState<Float>,
    private val id: Int,
) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        // Pixels divided by density give dp: a 168px overlay at density 2.625 stores 64f, and
        // writing the state recomposes whatever read it.
        overlayHeight.value = size.height / density.density
    }
}

/** The overlay's offset: its animated vertical position, in pixels (id 9). */
class OffsetProvider(private val offset: State<Float>, private val id: Int) : (Density) -> IntOffset {
    /**
     * The offset is rounded to whole pixels and the horizontal part is always 0: -12.6 gives
     * IntOffset(0, -13).
     */
    override fun invoke(density: Density): IntOffset = IntOffset(0, offset.value.roundToInt())
}

/** Picks the picture of the error view. */
class IconPicker private constructor() {
    /**
     * The array holds one drawable, so next always returns it; random on an empty array throws, so
     * it must keep at least one entry.
     */
    private val icons = intArrayOf(com.telnovan.huangmei.R.drawable.ic_opera_error_1)

    fun next(): Int = icons.random()

    companion object {
        // @JvmField exposes DEFAULT as a static field Java callers read directly; the private
        // constructor keeps outside code from building other instances.
        @JvmField
        val DEFAULT = IconPicker()
    }
}

/** The list's error view: a picture, "load failed" and a retry button. */
@Composable
fun OperasErrorView(icon: Int, onRetry: () -> Unit, modifier: Modifier) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // With contentDescription null, accessibility services pass over the picture and read only
        // the text below.
        androidx.compose.foundation.Image(androidx.compose.ui.res.painterResource(icon), contentDescription = null)
        Text(stringResource(R.string.load_failed), modifier = Modifier.padding(8.dp), color = colorResource(R.color.gray))
        // The button only forwards to onRetry; hiding this view or showing progress is left to the
        // caller.
        androidx.compose.material3.TextButton(onClick = onRetry) {
            Text(stringResource(R.string.retry), color = colorResource(R.color.colorPrimary))
        }
    }
}
