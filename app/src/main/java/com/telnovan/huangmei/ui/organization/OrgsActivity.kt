/*
 * Shows the organizations as a two-column grid of logos, names and member counts under a toolbar
 * that changes color once the grid is scrolled. OrgsViewModel loads the list, and the activity
 * collects its state while started. The activity copies that state into Compose state holders,
 * which setContent reads, so each change recomposes OrgsScreen. A separate OrganizationViewModel
 * is shared by every tile, and its loading flag swaps each logo for a spinner. Tapping a tile
 * opens OrganizationActivity, and scrolling reports back through a callback that sets the toolbar
 * flag.
 */
package com.telnovan.huangmei.ui.organization

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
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
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import coil.compose.AsyncImage
import com.couplower.qin.R
import com.telnovan.huangmei.data.model.Organization
import com.telnovan.huangmei.data.repository.OrganizationBmobRepository
import com.telnovan.huangmei.framework.BaseActivity
import kotlinx.coroutines.launch
import unnamed.StatusBarUtil

class OrgsActivity : BaseActivity() {

    /**
     * Compose state mirrored from the view model by render. setContent reads these values, so
     * writing them recomposes the screen.
     */
    private val organizations = mutableStateOf<List<Organization>>(emptyList())
    private val loading = mutableStateOf(false)
    /**
     * Set by the screen's scroll callback, not by render. It is true once the grid has left its
     * top position.
     */
    private val toolbarHidden = mutableStateOf(false)
    private val empty = mutableStateOf(false)
    /**
     * One instance is passed to every grid tile, so all of them share its state.
     */
    private val organizationViewModel by lazy { OrganizationViewModel() }
    private val viewModel by lazy {
        OrgsViewModel(
            OrganizationBmobRepository(),
        )
    }

    /**
     * Collection starts before loadOrgs is called, so both the loading state and the result reach
     * render. repeatOnLifecycle stops collecting when the activity stops and resubscribes on
     * start; because uiState is a StateFlow, the latest state is delivered again right away.
     */
    override fun onCreate(bundle: Bundle?) {
        transparentNavigationbar()
        super.onCreate(bundle)
        StatusBarUtil.setColor(this, mContext.getColor(R.color.transparent))

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect(::render)
            }
        }
        viewModel.loadOrgs()
        setContent {
            OrgsScreen(
                organizations = organizations.value,
                loading = loading.value,
                empty = empty.value,
                toolbarHidden = toolbarHidden.value,
                organizationViewModel = organizationViewModel,
                onToolbarHiddenChanged = { toolbarHidden.value = it },
                onBack = { (mContext as? Activity)?.finish() },
            )
        }
    }

    /**
     * Copies one view-model state into the Compose holders. While loading, only the flag changes,
     * so the previous list stays in place. Otherwise the list is replaced, and empty is set only
     * when the state is fully loaded and holds no organizations. For example, fullyLoaded=false
     * with an empty list leaves empty false and shows an empty grid.
     */
    private fun render(state: OrgsViewModel.UiState) {
        if (state.loading) {
            loading.value = true
        } else {
            loading.value = false
            hideLoading()
            empty.value = state.fullyLoaded && state.organizations.isEmpty()
            organizations.value = state.organizations
        }
    }

    companion object {
        const val DEFAULT_TAB = 0

        /** Opens the troupe list (the old screens' call). */
        fun start2(ctx: android.content.Context) = ctx.startActivity(android.content.Intent(ctx, OrgsActivity::class.java))
    }
}

/**
 * A stateless screen: all data arrives as parameters, and scroll changes go out through
 * onToolbarHiddenChanged while the activity holds the flag.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun OrgsScreen(
    organizations: List<Organization>,
    loading: Boolean,
    empty: Boolean,
    toolbarHidden: Boolean,
    organizationViewModel: OrganizationViewModel,
    onToolbarHiddenChanged: (Boolean) -> Unit,
    onBack: () -> Unit,
) {
    // Animates between a transparent toolbar over the top of the grid and a grey_100 one once the
    // grid is scrolled. The content color switches from white to onSurface at the same point,
    // without animation.
    val toolbarBackground by animateColorAsState(
        targetValue = if (toolbarHidden) {
            colorResource(R.color.grey_100)
        } else {
            Color.Transparent
        },
        label = "organizations_toolbar_background",
    )
    val toolbarContentColor = if (toolbarHidden) {
        MaterialTheme.colorScheme.onSurface
    } else {
        Color.White
    }
    // Remembered here rather than inside the grid branch, so the scroll position and the
    // LaunchedEffect keyed on it survive switching between loading, empty and grid.
    val gridState = rememberLazyGridState()

    AppScaffold(
        toolbar = {
            Toolbar(
                navigationIcon = {
                    IconButton(onBack) {
                        Icon(
                            painterResource(R.drawable.arrow_back),
                            contentDescription = stringResource(R.string.abc_action_bar_up_description),
                        )
                    }
                },
                title = { Text(stringResource(R.string.organizations)) },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = toolbarBackground,
                    navigationIconContentColor = toolbarContentColor,
                    titleContentColor = toolbarContentColor,
                    actionIconContentColor = toolbarContentColor,
                ),
            )
        },
        onBack = onBack,
    ) { innerPadding ->
        LaunchedEffect(gridState) {
            // Starts at -1 so that the first key, even 0 at the top, passes the check and sets the
            // toolbar flag.
            var lastScrollKey = -1L
            // Combines item index and offset into one comparable scroll position
            snapshotFlow {
                // Weighting the index by 100000 keeps a later item above any offset within an
                // earlier one, as long as offsets stay under that. For example, index 2 with
                // offset 30 gives 200030. Only 0, the very top, counts as not hidden.
                gridState.firstVisibleItemIndex.toLong() * 100_000L +
                    gridState.firstVisibleItemScrollOffset.toLong()
            }.collect { scrollKey ->
                if (scrollKey != lastScrollKey) {
                    lastScrollKey = scrollKey
                    onToolbarHiddenChanged(scrollKey > 0L)
                }
            }
        }

        when {
            // The branch order gives loading priority over empty, and empty priority over the
            // grid.
            loading -> {
                AppLoadingIndicator(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(innerPadding),
                )
            }

            empty -> {
                AppEmptyMessage(
                    text = stringResource(R.string.no_organizations_available),
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(innerPadding),
                )
            }

            else -> {
                // The 150dp bottom content padding leaves space after the last row.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    state = gridState,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(innerPadding),
                    contentPadding = PaddingValues(bottom = 150.dp),
                ) {
                    // Items are keyed by id, so each id must be unique in the list, because
                    // Compose rejects duplicate keys. The keys also let tiles keep their state
                    // when the list reorders.
                    items(organizations, key = { it.id }) { organization ->
                        OrgItem(organization, organizationViewModel)
                    }
                }
            }
        }
    }
}

@Composable
private fun OrgItem(
    organization: Organization,
    viewModel: OrganizationViewModel,
) {
    // Every tile collects the same shared state, so a change there recomposes all tiles at once.
    val state by viewModel.uiState.collectAsState()
    val loading = state.loading
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // Passes the tapped organization object to OrganizationActivity.start, together
                // with the current composition context.
                OrganizationActivity.start(context, organization = organization)
            }
            .padding(vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier.size(90.dp),
            contentAlignment = Alignment.Center,
        ) {
            if (loading) {
                CircularProgressIndicator(modifier = Modifier.size(60.dp))
            } else {
                // The logo loads asynchronously, and the same empty drawable fills the slot while
                // loading and on failure.
                AsyncImage(
                    model = organization.logo,
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                    placeholder = painterResource(R.drawable.empty),
                    error = painterResource(R.drawable.empty),
                    modifier = Modifier
                        .size(60.dp)
                        .clip(RoundedCornerShape(12.dp)),
                )
            }
        }
        Text(
            text = organization.name,
            style = MaterialTheme.typography.bodyMedium,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            modifier = Modifier.fillMaxWidth(),
        )
        // Shows the member count followed by the localized members word; for example, 12 and
        // "members" give "12 members".
        Text(
            text = "${organization.stats.membercount.toString()} ${stringResource(R.string.members)}",
            style = MaterialTheme.typography.bodySmall,
            color = colorResource(R.color.text_grey),
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
