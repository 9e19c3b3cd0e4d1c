/*
 * Shows the home picture wall as Compose content inside a fragment's ComposeView.
 * HomeImageWallViewModel's state flow drives a two-column staggered grid with pull to refresh, an
 * empty message and a retry item for a failed page load. The grid starts from a position packed
 * into viewModel.wallPosition, and two effects hand the grid state to observeFirstVisibleIndex and
 * observeScrollKey. After the view exists, refreshOnNetwork starts on the view's lifecycle. Taps
 * open the picture pager on the loaded pictures, and the bar either scrolls back to the top or
 * opens the swipe screen through openTinder.
 */
package com.telnovan.huangmei.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.lazy.staggeredgrid.itemsIndexed
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import coil.compose.AsyncImage
import com.couplower.qin.R
import com.telnovan.huangmei.data.model.HmPic
import com.telnovan.huangmei.data.source.local.AppPreferences
import com.telnovan.huangmei.framework.BaseFragment
import com.telnovan.huangmei.ui.theme.CoupleTheme
import kotlinx.coroutines.launch
import unnamed.AppUtils
import unnamed.HomeImageWallState
import unnamed.LocalKeys

/** Load the next page once the first visible picture is this close to the end of the loaded ones. */
internal const val PRELOAD_AFTER_POSITION = 20

/**
 * Home's tab 1: the picture wall, paged over the picture repository (HomeImageWallViewModel) in
 * the order its seed gives; its "tinder" button opens the picture swipe screen.
 */
class HomeImageWallFragment : BaseFragment() {

    /**
     * The view model is created on first access. It is scoped to this fragment, so it outlives
     * recreation of the view, and the factory supplies its constructor.
     */
    val viewModel: HomeImageWallViewModel by lazy {
        ViewModelProvider(this, HomeImageWallViewModel.factory)[HomeImageWallViewModel::class.java]
    }

    /** The "tinder" button's new-feature dot: shown until the swipe screen has been opened once. */
    val tinderFlagState = mutableStateOf(AppPreferences[LocalKeys.tinderFlag])

    /**
     * The fragment's view is a bare ComposeView; the theme wraps the whole screen.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the view is detached, so a detached and reattached view keeps its state.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { CoupleTheme { ImageWallScreen() } }
        }

    /**
     * The coroutine runs in the view lifecycle's scope, so it is cancelled when the view is
     * destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first page loads once a network is there (and only once: refreshed).
        viewLifecycleOwner.lifecycleScope.launch { refreshOnNetwork(this@HomeImageWallFragment) }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun ImageWallScreen() {
        // Each new state from the view model recomposes the screen.
        val state by viewModel.state.collectAsState()
        // wallPosition packs index × 100,000,000 + offset. For example, 1,200,000,350 gives index
        // 12 and offset 350. Zero or less starts at the top. The values are only used when the
        // grid state is first remembered.
        val saved = viewModel.wallPosition
        val gridState = rememberLazyStaggeredGridState(
            if (saved > 0) (saved / 100_000_000L).toInt() else 0,
            if (saved > 0) (saved % 100_000_000L).toInt() else 0
        )
        // Scrolling to the top is a suspend call, so the title's click launches it in this
        // composition-bound scope.
        val scope = rememberCoroutineScope()
        // Keyed on the state too, so the observer restarts with each new state instead of holding
        // an old one.
        LaunchedEffect(gridState, state) { observeFirstVisibleIndex(gridState, state, this@HomeImageWallFragment) }
        // Keyed only on the grid state, so this observer runs for the screen's whole life.
        LaunchedEffect(gridState) { observeScrollKey(gridState, this@HomeImageWallFragment) }

        Column(Modifier.fillMaxSize()) {
            // The title click scrolls to the top; the trailing block opens the swipe screen.
            WallBar(tinderFlagState.value, onTop = { scope.launch { scrollWallGridToTop(gridState) } }) {
                openTinder(this@HomeImageWallFragment)
            }
            // The refresh indicator shows only for a loading refresh, not while the next page
            // loads. A pull refreshes with the current seed.
            PullToRefreshBox(
                isRefreshing = state.isLoading && state.isRefreshing,
                onRefresh = { viewModel.refresh(state.seed) },
                modifier = Modifier.weight(1f)
            ) {
                // The message is composed before the grid, which is drawn over it.
                if (state.showEmpty) {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Text(stringResource(R.string.no_data), color = Color.Gray)
                    }
                }
                LazyVerticalStaggeredGrid(
                    columns = StaggeredGridCells.Fixed(2),
                    state = gridState,
                    contentPadding = PaddingValues(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalItemSpacing = 8.dp,
                    modifier = Modifier.fillMaxSize()
                ) {
                    // Lazy layouts need unique keys. Each picture's objectId, or its url when
                    // objectId is null, must differ from every other's. The index passed on is the
                    // position in dataSource.
                    itemsIndexed(state.dataSource, key = { _, pic -> pic.objectId ?: pic.url.orEmpty() }) { index, pic ->
                        WallPicture(pic) { openPicture(state.dataSource, index) }
                    }
                    // The retry button spans both columns and asks the view model to load the next
                    // page again.
                    if (state.loadMoreFailed) item(span = StaggeredGridItemSpan.FullLine) {
                        TextButton(onClick = { viewModel.loadMore() }) { Text(stringResource(R.string.home_retry)) }
                    }
                }
            }
        }
    }

    /** Opens the picture pager on the wall's pictures at [index]. */
    private fun openPicture(pics: List<HmPic>, index: Int) {
        // A fragment no longer attached has no activity, so the tap does nothing. The list is
        // copied into an ArrayList for openPicPager.
        val activity = activity ?: return
        AppUtils.openPicPager(activity, ArrayList(pics), index)
    }
}

/** The wall's top bar: its title (a click goes back to the top) and the "tinder" button (with its dot while [tinderFlag]). */
@Composable
private fun WallBar(tinderFlag: Boolean, onTop: () -> Unit, onTinder: () -> Unit) {
    // The title takes weight(1f), which pushes the tinder button to the end of the bar.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 6.dp)
    ) {
        Text(stringResource(R.string.image_wall), fontSize = 17.sp, modifier = Modifier.weight(1f).clickable(onClick = onTop))
        Box {
            TextButton(onClick = onTinder) { Text(stringResource(R.string.tinder), fontSize = 13.sp) }
            // The dot is an 8dp circle in the theme's primary colour, drawn over the button's
            // top-right corner.
            if (tinderFlag) Box(
                Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 6.dp, end = 6.dp)
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.primary)
            )
        }
    }
}

/**
 * Draws one wall cell at the picture's own width-to-height ratio, cropped and clickable.
 */
@Composable
private fun WallPicture(pic: HmPic, onClick: () -> Unit) {
    // The picture keeps its own shape when its size is known.
    val ratio = if (pic.width > 0 && pic.height > 0) pic.width.toFloat() / pic.height else 0.75f
    // The ratio is clamped to between 0.4 and 2.5. For example, a 100 by 1000 picture (0.1) is
    // shown 2.5 times as tall as it is wide and cropped. A picture with an unknown size uses 0.75.
    AsyncImage(
        model = pic.url,
        contentDescription = pic.description,
        placeholder = painterResource(com.telnovan.huangmei.R.drawable.ic_default),
        error = painterResource(com.telnovan.huangmei.R.drawable.ic_default),
        contentScale = ContentScale.Crop,
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(ratio.coerceIn(0.4f, 2.5f))
            .clip(RoundedCornerShape(6.dp))
            .clickable(onClick = onClick)
    )
}
