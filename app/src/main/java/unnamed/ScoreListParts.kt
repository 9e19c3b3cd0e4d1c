/*
 * Parts that MScoreListLayout puts together. A layout callback stores the overlay's measured
 * height in a shared float state. The refresh indicator and the score list read that state and
 * turn it into dp with the current density, so both sit below the overlay. A graphics-layer
 * callback moves a layer by an animated offset. The two content classes each hold a composable
 * lambda and pass it to invokeScoped when the layout calls them. MScoreListRestarter composes the
 * layout again from its stored arguments. Until the overlay has been measured, the padding uses
 * whatever value the height state already holds.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.couplower.qin.R
import com.telnovan.huangmei.data.model.OperaScore
import com.telnovan.huangmei.ui.mscore.MScoreListLayout

// Parts of the music-score list (MScoreListLayout): overlay measuring and offset, the refresh
// indicator, the score list, the header and the restart block.

/** Keeps the measured overlay height, in pixels, in [height] (id 20). */
class LayoutLambdas(private val height: MutableFloatState, private val id: Int) : (IntSize) -> Unit {
    /**
     * This runs for each new size of the overlay, and only the height is kept. It is kept as a
     * Float so that toDp can read it: an overlay 300 pixels tall stores 300f.
     */
    override fun invoke(size: IntSize) {
        height.floatValue = size.height.toFloat()
    }
}

/** Moves a layer by the animated [offset], in pixels (id 8). */
class StateLambdas(private val offset: State<Float>, private val id: Int) : (GraphicsLayerScope) -> Unit {
    /**
     * Each time the layer block runs, translationY is set from the state. A value of -120f draws
     * the layer 120 pixels higher without moving its layout position.
     */
    override fun invoke(scope: GraphicsLayerScope) {
        scope.translationY = offset.value
    }
}

/** The pull-to-refresh indicator below the overlay, whose height in pixels [overlayHeight] holds (id 4). */
@OptIn(ExperimentalMaterial3Api::class)
class IndicatorLambdas(
    private val state: PullToRefreshState,
    private val isRefreshing: Boolean,
    private val overlayHeight: MutableFloatState,
    private val id: Int,
) : (BoxScope, Composer, Int) -> Unit {
    /**
     * The pixel height becomes dp at the current density: at density 3, 300f gives 100.dp. The
     * indicator is centred at the top, padded down by that amount so it appears just under the
     * overlay.
     */
    private val content: @Composable BoxScope.() -> Unit = {
        val top = with(LocalDensity.current) { overlayHeight.floatValue.toDp() }
        PullToRefreshDefaults.Indicator(
            state = state,
            isRefreshing = isRefreshing,
            modifier = Modifier.align(Alignment.TopCenter).padding(top = top),
        )
    }

    /**
     * The call goes through invokeScoped so that the lambda runs as a composable with this box
     * scope. The composer and the changed flags are passed on unchanged.
     */
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) = invokeScoped(content, scope, composer, changed)
}

/**
 * The music scores below the overlay: cover, title and description; a tap goes to [onItemClick].
 * The id is the lambda's slot (0).
 */
class ScoreListItems(
    private val listState: LazyListState,
    private val scores: List<*>,
    private val refreshing: Boolean,
    private val isEmpty: Boolean,
    private val onItemClick: (Any?) -> Any?,
    private val overlayHeight: MutableFloatState,
    private val id: Int,
) : (BoxScope, Composer, Int) -> Unit {
    /**
     * The pixels become dp as in the indicator. The top padding adds 8.dp, so the first card
     * starts 8.dp under the overlay, and items still scroll up through the padded area.
     */
    private val content: @Composable BoxScope.() -> Unit = {
        val top = with(LocalDensity.current) { overlayHeight.floatValue.toDp() }
        LazyColumn(
            Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(start = 12.dp, end = 12.dp, top = top + 8.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // Each item's key is what DispatchFunction1(4) returns for it when that is a String.
            // Otherwise the key is "score_" plus the position, for example "score_3". LazyColumn
            // needs keys to be unique within the list.
            itemsIndexed(scores, key = { index, item -> DispatchFunction1(4).invoke(item) as? String ?: "score_$index" }) { _, item ->
                val score = item as OperaScore
                Row(
                    Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(6.dp)).clickable { onItemClick(score) }.padding(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The cover is cropped into a 72dp rounded square with a light grey background
                    // behind it.
                    AsyncImage(
                        model = score.coverImage,
                        contentDescription = score.title,
                        modifier = Modifier.size(72.dp).clip(RoundedCornerShape(4.dp)).background(colorResource(R.color.gray_light)),
                        contentScale = ContentScale.Crop,
                    )
                    Column(Modifier.padding(start = 10.dp)) {
                        // A null title or description is shown as blank. Titles are cut to one
                        // line and descriptions to two, each ending in an ellipsis.
                        Text(score.title ?: "", fontSize = 16.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                        Text(score.desc ?: "", fontSize = 13.sp, color = colorResource(R.color.gray), maxLines = 2, overflow = TextOverflow.Ellipsis)
                    }
                }
            }
        }
    }

    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) = invokeScoped(content, scope, composer, changed)
}

/** A list screen's header: back and the title, on the primary colour. */
@Composable
fun SectionHeader(title: String, onBack: () -> Unit) {
    // The empty trailing block puts no actions at the end of the bar.
    AccTopBar(title, onBack) { }
}

/** Composes MScoreListLayout.content again with the arguments of its last call (its restart block). */
class MScoreListRestarter(
    private val scores: List<*>,
    private val refreshing: Boolean,
    private val hasMore: Boolean,
    private val toolbarHidden: Boolean,
    private val isEmpty: Boolean,
    private val onRefresh: () -> Any?,
    private val onLoadMore: () -> Any?,
    private val onItemClick: (Any?) -> Any?,
    private val onToolbarHiddenChanged: (Any?) -> Any?,
    private val onBack: () -> Any?,
    private val onRetry: () -> Any?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * The flag passed in is not used. The stored changed flags go on with bit 0 set, which
     * Compose's changed flags read as a forced call, so the content is not skipped. The callbacks
     * are passed in the order content takes them, which is not the constructor's order.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        MScoreListLayout.content(
            changed or 1, composer, onRefresh, onLoadMore, onBack, onRetry, onItemClick, onToolbarHiddenChanged,
            scores, refreshing, hasMore, toolbarHidden, isEmpty
        )
    }
}
