/*
 * Pieces of the face merge screen passed around as plain function objects. ViewBinder and the
 * FaceOffLambdas label wrap a composable body and forward each call to invokeScoped. ScopeUpdater
 * composes FaceOffScreenKt.FaceOffScreen again with the arguments it captured. ItemsContentLambda
 * fills the panel's tag row or model grid with TagChip and ModelCell, which report a tap by
 * handing their own tag or model to the shared onClick and show the checked flag that object
 * carries.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.AsyncImage
import com.couplower.qin.R
import com.telnovan.huangmei.data.model.FaceMergeModel
import com.telnovan.huangmei.data.model.FaceMergeTag
import com.telnovan.huangmei.ui.faceoff.FaceOffScreenKt

// Parts of the face merge screen (FaceOffScreenKt, FaceOffContent).

/**
 * The scaffold's content (id 1): the big picture [view], filling the screen; a long press on it
 * saves it, like the save action [onSave].
 */
class ViewBinder(private val onSave: () -> Unit, private val id: Int, private val view: View) :
    (PaddingValues, Composer, Int) -> Unit {
    /**
     * The factory runs when the AndroidView first enters composition, so the long-click listener
     * is set once and the given view instance itself is placed.
     */
    private val content: @Composable (PaddingValues) -> Unit = {
        AndroidView(
            factory = {
                view.setOnLongClickListener {
                    onSave()
                    // Returning true consumes the long press, so no ordinary click follows it.
                    true
                }
                view
            },
            modifier = Modifier.fillMaxSize(),
        )
    }

    /**
     * The padding the scaffold supplies is passed through to the stored content, along with the
     * composer and the flags, unchanged.
     */
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) = invokeScoped(content, padding, composer, changed)
}

/** FaceOffScreen's restart block: composes it again with the same arguments. */
class ScopeUpdater(
    private val view: ImageView, private val backgroundColor: Int, private val progressColor: Int,
    private val panelColor: Int, private val modelsLoading: Boolean, private val merging: Boolean,
    private val tags: List<*>, private val models: List<*>, private val modelsScrollTick: Int, private val sheetTrigger: Int,
    private val hasMoreModels: () -> Any?, private val onBack: () -> Any?, private val onSave: () -> Any?,
    private val onViewOriginal: () -> Any?, private val onWechatShare: () -> Any?, private val onMomentShare: () -> Any?,
    private val onSelectPhoto: () -> Any?, private val onTagSelected: (Any?) -> Any?, private val onModelSelected: (Any?) -> Any?,
    private val onFetchMoreModels: () -> Any?, private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * The Int the runtime passes in is not used; the flags captured when this block was built are
     * sent instead.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        // All twenty arguments go back in FaceOffScreen's own order, with the lowest bit of the
        // stored flags set (e.g. 0b100 becomes 0b101).
        FaceOffScreenKt.FaceOffScreen(
            view, backgroundColor, progressColor, panelColor, modelsLoading, merging, tags, models, modelsScrollTick,
            sheetTrigger, hasMoreModels, onBack, onSave, onViewOriginal, onWechatShare, onMomentShare, onSelectPhoto,
            onTagSelected, onModelSelected, onFetchMoreModels, composer, changed or 1,
        )
    }
}

/** The face merge panel's composable lambdas. */
object FaceOffLambdas {
    /** The photo button's label. */
    @JvmField
    val HANDLE: (RowScope, Composer, Int) -> Unit = { scope, composer, changed ->
        invokeScoped(handle, scope, composer, changed)
    }

    /**
     * HANDLE reads this field only when invoked, after the object has finished initializing, so
     * declaring it below HANDLE does not leave it null at call time.
     */
    private val handle: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.please_select_image))
    }
}

/**
 * The face merge panel's list contents, by kind: 2 is the tag row (a tap selects a tag), 3 the
 * model grid (a tap selects a model, the selected one is framed).
 */
class ItemsContentLambda(private val kind: Int, private val onClick: (Any?) -> Any?, private val items: List<*>) :
    (Any?) -> Unit {
    /**
     * The scope arrives untyped; the kind decides which lazy scope it is cast to, so a kind 2
     * lambda given a grid scope, or the reverse, fails with a ClassCastException.
     */
    override fun invoke(scope: Any?) {
        when (kind) {
            // Items are added by count and looked up by index; an element that is not a
            // FaceMergeTag makes the cast throw when that item composes.
            2 -> (scope as LazyListScope).items(items.size) { index -> TagChip(items[index] as FaceMergeTag, onClick) }
            // No keys are given, so grid cells are tracked by position.
            3 -> (scope as LazyGridScope).items(items.size) { index -> ModelCell(items[index] as FaceMergeModel, onClick) }
            else -> throw IllegalArgumentException("No list content $kind")
        }
    }
}

@Composable
private fun TagChip(tag: FaceMergeTag, onClick: (Any?) -> Any?) {
    // Modifier order matters: the end padding sits outside the clip so the 8dp gap stays
    // uncolored, clip precedes background to round it, and clickable precedes the inner padding so
    // the padded area takes taps too.
    Text(
        text = tag.text,
        color = if (tag.isChecked) Color.White else Color.DarkGray,
        fontSize = 14.sp,
        modifier = Modifier
            .padding(end = 8.dp)
            .clip(RoundedCornerShape(14.dp))
            .background(if (tag.isChecked) colorResource(R.color.colorPrimary) else Color(0xFFEEEEEE))
            .clickable { onClick(tag) }
            .padding(horizontal = 12.dp, vertical = 4.dp),
    )
}

@Composable
private fun ModelCell(model: FaceMergeModel, onClick: (Any?) -> Any?) {
    // Placeholder and error use the same drawable, so a slow load and a failed one look alike; an
    // unchecked model gets a zero-width transparent border.
    AsyncImage(
        model = model.modelUrl,
        contentDescription = model.info,
        contentScale = ContentScale.Crop,
        placeholder = painterResource(R.drawable.ic_default),
        error = painterResource(R.drawable.ic_default),
        modifier = Modifier
            .padding(2.dp)
            .aspectRatio(1f)
            .clip(RoundedCornerShape(4.dp))
            .border(
                width = if (model.checked) 2.dp else 0.dp,
                color = if (model.checked) colorResource(R.color.colorPrimary) else Color.Transparent,
                shape = RoundedCornerShape(4.dp),
            )
            .clickable { onClick(model) },
    )
}
