/*
 * Mirrors a view model's state flow into Compose mutable states and hands them, along with click
 * handlers, to ShowScreen. The state is collected only while the activity is STARTED, and render
 * copies its fields into the states so the screen recomposes. Clicking a location rewrites the
 * selection in the view model state and reloads. A refresh reloads and, when a preference allows
 * it, also queues show searches on two services. Tapping a routine opens HmShowActivity for that
 * show.
 */
package com.telnovan.huangmei.ui.show

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.couplower.qin.R
import com.telnovan.huangmei.data.model.HmShow
import com.telnovan.huangmei.data.source.local.AppPreferences
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.tool.gather.DamaiShowCallback
import com.telnovan.huangmei.tool.gather.TjShowCallback
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AppModule
import unnamed.DamaiService
import unnamed.PrefKeys
import unnamed.ShowForecastUiState
import unnamed.ShowHost
import unnamed.FilterItem as ShowLocation
import unnamed.StatusBarHelper
import unnamed.TjService

class ShowForecastActivity : BaseActivity() {

    val dialogVisible = mutableStateOf(false)
    val emptyState = mutableStateOf(false)
    val loading = mutableStateOf(false)
    val featuredItems = mutableStateOf(emptyList<HmShow>())
    val regularItems = mutableStateOf(emptyList<HmShow>())
    val shows = mutableStateOf(emptyList<ShowLocation>())
    val expanded = mutableStateOf(true)
    val showHint = mutableStateOf(false)

    // Bumped on every location click
    val selectionVersion = mutableIntStateOf(0)
    /**
     * Incremented together with selectionVersion on any non-negative location click, even when the
     * index is past the end of the list and nothing else changes.
     */
    val contentVersion = mutableIntStateOf(0)
    val sheetVisible = mutableStateOf(false)

    val viewModel by lazy {
        createViewModel(this, ShowForecastViewModel::class.java)
    }

    /**
     * The show opens only when index + 1 fits in the current list: with 3 shows, indices up to 2
     * start the activity and 3 is ignored.
     */
    fun openShow(index: Int) {
        val current = viewModel.state.value.shows
        if (current.size >= index + 1) {
            val opera = current[index]
            val i = Intent(mContext, HmShowActivity::class.java)
            i.putExtra("hm_show_info", opera)
            mContext.startActivity(i)
        }
    }

    /**
     * Clears emptyState first, so the empty view stays hidden until render decides it again from
     * the reloaded state.
     */
    private fun refreshShows() {
        emptyState.value = false
        viewModel.reload()
        AppModule.settings
        // The searches are queued only when the GATHER_SHOWS preference is true, falling back to
        // the key's own default when it is unset.
        if (AppPreferences.get(PrefKeys.GATHER_SHOWS, PrefKeys.GATHER_SHOWS.defaultValue)) {
            // Any exception thrown while building or queuing the requests is caught here, and the
            // result is discarded. Responses arrive later through the callbacks.
            try {
                DamaiService.instance.searchShows(getString(R.string.opera_name)).enqueue(DamaiShowCallback(ShowHost()))
                TjService.instance.searchShows(getString(R.string.opera_name)).enqueue(TjShowCallback(ShowHost()))
            } catch (e: Exception) {
                e.localizedMessage
            }
        }
    }

    /**
     * Negative indexes do nothing. An index past the end skips the state update and reload but
     * still bumps both version counters.
     */
    private fun onLocationClicked(index: Int) {
        if (index >= 0) {
            val locations = viewModel.state.value.locations
            if (locations.getOrNull(index) != null) {
                // Rebuilds every location so that only the clicked one is flagged as selected,
                // turning a null extra into an empty string.
                viewModel.state.update { current ->
                    current.copy(locations = locations.mapIndexed { idx, h ->
                        ShowLocation(h.name, h.code, h.kind, idx == index).also { it.extra = h.extra ?: "" }
                    })
                }
                viewModel.reload()
            }
            selectionVersion.intValue++
            contentVersion.intValue++
        }
    }

    private fun onRoutineClicked(index: Int) {
        openShow(index)
    }

    private fun render(w: ShowForecastUiState) {
        shows.value = w.locations
        when {
            // The loading indicator appears only for a refresh. A plain load leaves the current
            // content as it is.
            w.loading && w.refreshing -> {
                loading.value = true
                emptyState.value = false
            }
            // Still loading without a refresh: keep the current content
            w.loading -> {}
            else -> {
                loading.value = false
                featuredItems.value = w.featuredShows
                regularItems.value = w.shows
                expanded.value = w.expanded
                // The hint stays hidden while a refresh is in progress.
                showHint.value = w.hint && !w.refreshing
                // The screen is empty only when the state says so and both the featured and
                // regular lists are empty.
                emptyState.value = w.empty && w.featuredShows.isEmpty() && w.shows.isEmpty()
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        transparentNavigationbar()
        StatusBarHelper.setColor(this, mContext.getColor(R.color.transparent))

        // repeatOnLifecycle stops collecting when the activity stops and restarts on start, so
        // render is fed the latest state again.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect(::render)
            }
        }

        // Each state's value is read inside setContent, so any change made by render or a handler
        // recomposes ShowScreen.
        setContent {
            ShowScreen(
                featuredItems = featuredItems.value,
                regularItems = regularItems.value,
                shows = shows.value,
                loading = loading.value,
                emptyState = emptyState.value,
                expanded = expanded.value,
                showHint = showHint.value,
                dialogVisible = dialogVisible.value,
                sheetVisible = sheetVisible.value,
                selectionVersion = selectionVersion.intValue,
                contentVersion = contentVersion.intValue,
                onToggleDialog = {
                    dialogVisible.value = !dialogVisible.value
                },
                onUpdate = ::refreshShows,
                onLocationClick = ::onLocationClicked,
                onRoutineClick = ::onRoutineClicked,
                onToggleExpand = { viewModel.toggleExpanded() }
            )
        }
    }
}
