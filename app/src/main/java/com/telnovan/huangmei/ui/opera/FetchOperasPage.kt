/*
 * Loads one page of up to 12 operas through the view model's repository, using the given filters,
 * and merges the result into the view model's filterState. If the calling scope has been
 * cancelled, neither success nor failure changes any state.
 */
package com.telnovan.huangmei.ui.opera

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.fetchOperasPage(
    viewModel: OperasViewModel,
    requestedPage: Int,
    typeId: Int?,
    juzhongId: Int?,
    artistName: String?,
    genre: String?,
    vTuneParam: String?
) {
    viewModel.repository.fetchOperas(requestedPage, 12, typeId, juzhongId, artistName, genre, vTuneParam)
    .onSuccess { operas ->
        if (isActive) {
            viewModel.page = requestedPage
            viewModel.filterState.update {
                // Page 0 replaces the list and later pages append to it, so 12 items already
                // loaded plus 12 new ones give 24.
                val mergedItems = if (requestedPage == 0) operas else it.items + operas
                operas.forEach { o -> o.prefetchAvatar() }
                // canLoadMore is true only for a non-empty page whose size is a multiple of 12: a
                // page of 12 allows another load, while 7 or 0 stops loading.
                it.copy(
                    items = mergedItems,
                    pageItems = operas,
                    isLoading = false,
                    canLoadMore = operas.isNotEmpty() && operas.size % 12 == 0,
                    page = it.page + 1
                )
            }
        }
    }.onFailure {
        if (isActive) {
            viewModel.filterState.update { it.copy(
                isLoading = false,
                hasError = true,
                page = it.page + 1
            ) }
        }
    }
}
