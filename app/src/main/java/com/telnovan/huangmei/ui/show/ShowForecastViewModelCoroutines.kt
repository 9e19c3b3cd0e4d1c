/*
 * Loads the show forecast into the view model's state: one routine rebuilds the location filter
 * list from city statistics, another fetches upcoming shows, orders them by sale state and may top
 * them up with finished shows. Both return to the caller only after updating the shared state
 * flow, and each show result is checked against the view model's generation so that a load started
 * earlier cannot overwrite a newer one. The two wrapper classes run these routines as suspend
 * lambdas for the given view model.
 */
package com.telnovan.huangmei.ui.show

import androidx.lifecycle.viewModelScope
import com.telnovan.huangmei.data.model.HmShow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import unnamed.DateUtils
import unnamed.FilterItem
import unnamed.ShowComparator
import android.text.TextUtils as StringHelper
import unnamed.Validators

/**
 * If the fetch fails, nothing is updated and the old locations stay in place.
 */
private suspend fun ShowForecastViewModel.refreshLocations() {
    repository.fetchCityStatistics(DateUtils.now()).onSuccess { stats ->
        val locs = stats.mapNotNullTo(ArrayList<FilterItem>()) { stat ->
            val name = stat.name
            val count = stat.count
            // Stats with an empty name or a count of zero or less are left out.
            if (StringHelper.isEmpty(name) || count <= 0) return@mapNotNullTo null
            FilterItem(stat.name, "", 1, false).also { it.code = count.toString() }
        }.also { it.sortWith(ShowComparator.statsRank) }
            .also { it.add(0, FilterItem("全部", 0)) }
        state.update { it.copy(locations = locs) }
    }
}

private suspend fun ShowForecastViewModel.fetchShows(filter: FilterItem?, gen: Int) {
    // Kinds 0 and 100 never send a keyword; kind 100 sends the query value of every current
    // location, the leading entry included, as the city list.
    val keyword = if (filter != null && filter.kind != 0 && filter.kind != 100) filter.queryValue() else null
    val cities = if (filter != null && filter.kind == 100)
        ArrayList<String>(state.value.locations.map { it.queryValue() }) else null

    repository.fetchUpcomingShows(keyword, cities, DateUtils.now(), 100)
        .onSuccess { rawShows ->
            if (gen != generation) return
            Validators.validate(rawShows)

            // Groups are appended in state order 1, 0, 2, each sorted by its own comparator
            val shows = rawShows.groupBy { it.state }.let { groups ->
                mutableListOf<HmShow>().apply {
                    // Shows whose state is not 1, 0 or 2 are dropped: states [2, 1, 5, 0] give
                    // order 1, 0, 2.
                    if (groups.containsKey(1))
                        addAll(groups.getValue(1).sortedWith(ShowComparator.onSale))
                    if (groups.containsKey(0))
                        addAll(groups.getValue(0).sortedWith(ShowComparator.preSale))
                    if (groups.containsKey(2))
                        addAll(groups.getValue(2).sortedWith(ShowComparator.draft))
                }
            }

            // Loading stays true here until one of the branches below ends it.
            state.update { it.copy(shows = shows, featuredShows = emptyList()) }

            // For example, 12 upcoming shows start a fetch of 20 finished shows to append after
            // them.
            if (shows.size < 20) {
                viewModelScope.launch {
                    val kw = if (filter != null && filter.kind != 0 && filter.kind != 100) filter.queryValue() else null
                    val cl = if (filter != null && filter.kind == 100)
                        ArrayList<String>(state.value.locations.map { it.queryValue() }) else null
                    // The keyword and cities are worked out again when the coroutine runs, so the
                    // cities use the locations in state at that moment.
                    repository.fetchFinishedShows(page, 20, kw, cl, DateUtils.now())
                        .onSuccess { finished ->
                            if (gen != generation) return@onSuccess
                            // The page only advances on a success for the current generation.
                            page++
                            Validators.validate(finished)
                            state.update { cur ->
                                val all = cur.shows + finished.sortedWith(ShowComparator.finished)
                                cur.copy(
                                    shows = all,
                                    loading = false,
                                    hasMore = finished.size >= 20,
                                    empty = all.isEmpty() && cur.featuredShows.isEmpty(),
                                )
                            }
                        }.onFailure {
                            if (gen != generation) return@onFailure
                            // On failure the existing shows are kept and only the error flag is
                            // raised.
                            state.update {
                                it.copy(
                                    loading = false,
                                    error = true,
                                    empty = it.shows.isEmpty() && it.featuredShows.isEmpty(),
                                )
                            }
                        }
                }
            } else {
                // With 20 or more upcoming shows, no finished shows are fetched and hasMore is
                // left as it was.
                state.update { it.copy(loading = false) }
            }
        }.onFailure {
            if (gen != generation) return
            state.update {
                it.copy(
                    loading = false,
                    error = true,
                    empty = it.shows.isEmpty() && it.featuredShows.isEmpty(),
                )
            }
        }
}

/** The location refresh that [ShowForecastViewModel.reload] launches for "all places". */
internal class `ShowForecastViewModel$refreshLocations$1`(
    private val vm: ShowForecastViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; the refresh runs in the coroutine that invokes this.
     */
    override suspend fun invoke(scope: CoroutineScope) = vm.refreshLocations()
}

/** The show load that [ShowForecastViewModel.reload] launches for [filter] and [gen]. */
internal class `ShowForecastViewModel$fetchShows$2`(
    private val filter: FilterItem?,
    private val vm: ShowForecastViewModel,
    private val gen: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.fetchShows(filter, gen)
}
