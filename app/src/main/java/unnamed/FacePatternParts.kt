/*
 * Builds the face pattern list screen's pieces as function objects. The header's height travels
 * through shared state: DensityStateLambda turns the measured pixel height into dp and stores it
 * in headerHeight, and FacePatternGridContent reads that value as the grid's top padding so the
 * first row starts below the header. StateOffsetLambda shifts the header vertically by a pixel
 * offset held in another state. The content classes forward each call to invokeScoped with their
 * composable body, and the two updater classes compose FacePatternListScreen or SearchBar again
 * with the arguments they captured.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.couplower.qin.R
import com.telnovan.huangmei.data.model.FacePattern
import com.telnovan.huangmei.ui.fp.FacePatternActivity
import com.telnovan.huangmei.ui.fp.FacePatternListActivityKt
import kotlin.math.roundToInt

// Parts of the face pattern list screen (FacePatternListActivityKt).

/**
 * The face patterns, three a row, below the header's height in dp ([headerHeight]); a tap opens
 * the pattern. While [hasMore], a spinner row ends the grid; tapping it loads more ([onLoadMore]).
 */
class FacePatternGridContent(
    private val gridState: LazyGridState,
    private val items: List<*>,
    private val context: Context,
    private val hasMore: Boolean,
    private val onLoadMore: () -> Unit,
    private val headerHeight: State<Float>,
) : (BoxScope, Composer, Int) -> Unit {
    /**
     * Reading headerHeight.value inside the composable ties the grid to that state, so the top
     * padding follows every new header measurement; the three fixed columns split the width left
     * after the 6dp side padding.
     */
    private val content: @Composable BoxScope.() -> Unit = {
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            state = gridState,
            contentPadding = PaddingValues(start = 6.dp, end = 6.dp, top = headerHeight.value.dp, bottom = 12.dp),
            modifier = Modifier.fillMaxSize(),
        ) {
            // Elements that are not FacePattern are dropped. Each key is the objectId, or the
            // image when objectId is null; lazy grid keys must be unique, so two patterns without
            // an objectId that share one image would collide.
            items(items.filterIsInstance<FacePattern>(), key = { it.objectId ?: it.image }) { fp ->
                Column(
                    modifier = Modifier
                        .padding(6.dp)
                        .clickable {
                            // The tapped pattern object itself goes into the intent under
                            // FACE_PATTERN, so FacePattern has to stay a type an Intent extra can
                            // hold.
                            context.startActivity(
                                Intent(context, FacePatternActivity::class.java)
                                    .putExtra(FacePatternActivity.FACE_PATTERN, fp),
                            )
                        },
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // A blank thumbnail (empty or only whitespace) falls back to the full image:
                    // thumbnail "" with image "a.jpg" loads a.jpg.
                    AsyncImage(
                        model = fp.thumbnail.ifBlank { fp.image },
                        contentDescription = fp.character,
                        contentScale = ContentScale.Crop,
                        placeholder = painterResource(R.drawable.ic_default),
                        error = painterResource(R.drawable.ic_default),
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1f)
                            .clip(RoundedCornerShape(8.dp)),
                    )
                    // The caption is the same text that serves as the image's content description.
                    Text(text = fp.character, fontSize = 13.sp, modifier = Modifier.padding(top = 4.dp))
                }
            }
            // The check uses the unfiltered list, so there is no loader row when the list is
            // empty, and one follows the items while more pages remain.
            if (hasMore && items.isNotEmpty()) {
                // maxLineSpan makes this single item take a whole row, all three columns.
                item(span = { GridItemSpan(maxLineSpan) }) {
                    // clickable comes before the padding, so the whole padded row responds;
                    // tapping it is what calls onLoadMore here.
                    Box(
                        modifier = Modifier.fillMaxWidth().clickable(onClick = onLoadMore).padding(12.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The indicator is indeterminate, so it keeps turning for as long as the
                        // row is shown.
                        CircularProgressIndicator(color = colorResource(R.color.colorPrimary), modifier = Modifier.size(24.dp))
                    }
                }
            }
        }
    }

    /**
     * The stored body is forwarded with the BoxScope it receives, so the grid can be laid out
     * inside the caller's Box.
     */
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) = invokeScoped(content, scope, composer, changed)
}

/**
 * The title bar's actions (id 1): "分类" moves on to the next category ([onNextCategory]), the
 * search icon ([onToggleSearch]) shows yellow while [searchVisible].
 */
class FacePatternTitleActions(
    private val onNextCategory: () -> Unit,
    private val id: Int,
    private val onToggleSearch: () -> Unit,
    private val searchVisible: Boolean,
) : (RowScope, Composer, Int) -> Unit {
    /**
     * The text comes first and the icon second, so the category action sits to the left of the
     * search icon.
     */
    private val content: @Composable RowScope.() -> Unit = {
        Text(
            text = "分类",
            color = Color.White,
            modifier = Modifier.clickable(onClick = onNextCategory).padding(horizontal = 10.dp),
        )
        Icon(
            Icons.Filled.Search,
            contentDescription = stringResource(R.string.search),
            tint = if (searchVisible) Color.Yellow else Color.White,
            modifier = Modifier.clickable(onClick = onToggleSearch).padding(horizontal = 12.dp),
        )
    }

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = invokeScoped(content, scope, composer, changed)
}

/** The search field's decoration: the hint while [query] is empty, then the field. */
class SearchTextContent(private val query: String, private val hint: String, private val id: Int) :
    (Function2<Composer, Int, Unit>, Composer, Int) -> Unit {
    /**
     * inner is the text field itself; the hint is placed before it in the Box, so it lies
     * underneath the field at the start edge.
     */
    private val content: @Composable (@Composable () -> Unit) -> Unit = { inner ->
        Box(contentAlignment = Alignment.CenterStart) {
            // Typing one character hides the hint; clearing the field brings it back.
            if (query.isEmpty()) {
                Text(text = hint, color = Color.Gray, fontSize = 13.sp)
            }
            // A decoration box must call inner exactly once, or the field is neither drawn nor
            // editable.
            inner()
        }
    }

    override fun invoke(inner: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) =
        invokeScoped(content, inner, composer, changed)
}

/** The header's measured height, in dp, into [headerHeight] (id 3). */
class DensityStateLambda(private val density: Density, private val headerHeight: MutableState<Float>, private val id: Int) :
    (IntSize) -> Unit {
    /**
     * The height alone is stored; the width of the size is not read.
     */
    override fun invoke(size: IntSize) {
        // Pixels divided by the density factor give dp: 150 px at density 3.0 stores 50.0. The Int
        // height is widened to Float before dividing, so nothing is rounded here.
        headerHeight.value = size.height / density.density
    }
}

/** The header's offset: [offset] pixels down (negative: up) (id 3). */
class StateOffsetLambda(private val offset: State<Float>, private val id: Int) : (Density) -> IntOffset {
    /**
     * The offset is taken as pixels with no density conversion and applied only vertically;
     * roundToInt sends ties toward positive infinity, so -12.5 becomes -12 and 12.5 becomes 13.
     */
    override fun invoke(density: Density): IntOffset = IntOffset(0, offset.value.roundToInt())
}

/** The face pattern list's composable lambdas. */
object FacePatternLambdas {
    /** The search button's label. */
    @JvmField
    val SEARCH: (RowScope, Composer, Int) -> Unit = { scope, composer, changed -> invokeScoped(search, scope, composer, changed) }

    /**
     * HANDLE-style lazy lookup: SEARCH reads this field only when invoked, after the object is
     * initialized.
     */
    private val search: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.search))
    }
}

/** FacePatternListScreen's restart block: composes it again with the same arguments. */
class FacePatternScreenUpdater(
    private val items: List<*>, private val toolbarHidden: Boolean, private val showEmpty: Boolean,
    private val showLoading: Boolean, private val searchVisible: Boolean, private val categories: List<*>,
    private val selectedIndex: Int, private val query: String, private val hasMore: Boolean, private val gridHasMore: Boolean,
    private val searchScrollTick: Int, private val onRefresh: () -> Any?, private val onToolbarHiddenChanged: (Any?) -> Any?,
    private val onBack: () -> Any?, private val onNextCategory: () -> Any?, private val onToggleSearch: () -> Any?,
    private val onQueryChange: (Any?) -> Any?, private val onSearch: () -> Any?, private val onSelectCategory: (Any?) -> Any?,
    private val onRetry: () -> Any?, private val onLoadMore: () -> Any?, private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * The Int passed in by the runtime is not used; the flags captured when the block was built
     * are sent instead.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        // All twenty-one arguments go back in the screen's own order, with the lowest bit of the
        // stored flags set.
        FacePatternListActivityKt.FacePatternListScreen(
            items, toolbarHidden, showEmpty, showLoading, searchVisible, categories, selectedIndex, query, hasMore,
            gridHasMore, searchScrollTick, onRefresh, onToolbarHiddenChanged, onBack, onNextCategory, onToggleSearch,
            onQueryChange, onSearch, onSelectCategory, onRetry, onLoadMore, composer, changed or 1,
        )
    }
}

/** SearchBar's restart block. */
class SearchBarUpdater(
    private val query: String,
    private val hint: String,
    private val onQueryChange: (Any?) -> Any?,
    private val onSearch: () -> Any?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        // The same restart pattern for SearchBar: the four captured arguments, then the stored
        // flags with their lowest bit set.
        FacePatternListActivityKt.SearchBar(query, hint, onQueryChange, onSearch, composer, changed or 1)
    }
}
