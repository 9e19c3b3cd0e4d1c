package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import coil.compose.AsyncImage
import com.couplower.qin.R
import com.telnovan.huangmei.data.model.Drama
import com.telnovan.huangmei.ui.drama.DramasActivityKt
import com.telnovan.huangmei.ui.drama.DramasViewModel

/**
 * State of the drama list, kept by DramasViewModel.uiState.
 *
 * @property items every drama loaded so far (page 0 replaces, later pages append)
 * @property pageItems the last page fetched; feed ads are placed against it
 * @property isLoading a fetch is running
 * @property isRefresh the running or last fetch is of page 0
 * @property hasMore the last page was full (20), so another may follow
 * @property errorShown the first page could not be loaded
 * @property tabIndex how many pages have arrived
 */
data class DramasUiState(
    val items: List<Drama>,
    val pageItems: List<Drama>,
    val isLoading: Boolean,
    val isRefresh: Boolean,
    val hasMore: Boolean,
    val errorShown: Boolean,
    val tabIndex: Int,
)

/** The DramasViewModel initializer of DramasViewModel.factory (id 3). */
class DramasViewModelCreator(private val id: Int) : (CreationExtras) -> ViewModel {
    override fun invoke(extras: CreationExtras): ViewModel = DramasViewModel(0)
}

/**
 * The drama grid below the header, two a row: picture and name; a tap goes to [onItemClick], an
 * ad takes a whole row. The id is the lambda's slot (2).
 */
class GridContentLambda(
    private val gridState: LazyGridState,
    private val items: List<*>,
    private val refreshing: Boolean,
    private val showError: Boolean,
    private val onItemClick: (Any?) -> Any?,
    private val headerHeight: State<Float>,
    private val id: Int,
) : (BoxScope, Composer, Int) -> Unit {
    private val content: @Composable BoxScope.() -> Unit = {
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            state = gridState,
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(start = 10.dp, end = 10.dp, top = headerHeight.value.dp + 10.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            itemsIndexed(
                items,
                key = { index, item -> (item as? Drama)?.objectId ?: "item_$index" },
                span = { _, item -> if (item is Drama) GridItemSpan(1) else GridItemSpan(maxLineSpan) },
            ) { _, item ->
                if (item is Drama) {
                    Column(Modifier.fillMaxWidth().clickable { onItemClick(item) }) {
                        AsyncImage(
                            model = item.image,
                            contentDescription = item.name,
                            modifier = Modifier.fillMaxWidth().aspectRatio(1.5f).clip(RoundedCornerShape(6.dp))
                                .background(colorResource(R.color.gray_light)),
                            contentScale = ContentScale.Crop,
                        )
                        Text(
                            item.name ?: item.title ?: "",
                            modifier = Modifier.fillMaxWidth().padding(4.dp),
                            textAlign = TextAlign.Center,
                            fontSize = 14.sp,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                } else {
                    Box(Modifier.fillMaxWidth())
                }
            }
        }
    }

    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) = invokeScoped(content, scope, composer, changed)
}

/** Composes DramasScreen again with the arguments of its last call (its restart block). */
class DramasScreenRestart(
    private val list: List<*>,
    private val num: Int?,
    private val loading: Boolean,
    private val refreshing: Boolean,
    private val canLoadMore: Boolean,
    private val onRefresh: () -> Any?,
    private val onLoadMore: () -> Any?,
    private val onBack: () -> Any?,
    private val onActionClick: () -> Any?,
    private val onItemAction: ((Any?) -> Any?)?,
    private val onOverlayClick: () -> Any?,
    private val onItemClick: (Any?) -> Any?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        DramasActivityKt.DramasScreen(
            list, num, loading, refreshing, canLoadMore, onRefresh, onLoadMore, onBack, onActionClick, onItemAction,
            onOverlayClick, onItemClick, composer, changed or 1
        )
    }
}
