/*
 * Loads one page of the photo wall from the repository and folds the result into the view model's
 * UI state. Page 1 replaces the list and may raise the stored latest sort value, while later pages
 * append to it. An empty or failed later page steps viewModel.page back, while an empty or failed
 * first page drives the empty view.
 */
package com.telnovan.huangmei.ui.home

import com.telnovan.huangmei.data.model.HmPic
import com.telnovan.huangmei.data.repository.PicBmobRepository
import com.telnovan.huangmei.data.source.local.AppPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import unnamed.LocalKeys

internal class HomeImageWallViewModelFetch2(
    private val viewModel: HomeImageWallViewModel,
    private val requestedPage: Int,
    private val requestedOrder: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        run(scope)
    }

    suspend fun run(scope: CoroutineScope) {
        // Requests pages of 50 items, the same size the hasMore check below compares against.
        val result = (viewModel.repository as PicBmobRepository).fetchPhotoWall(requestedPage, 50, requestedOrder)
        if (result.isSuccess) {
            val newItems: List<HmPic> = result.getOrThrow()
            // The first item's sort is taken as the page's highest; the stored value only ever
            // rises.
            if (requestedPage == 1 && newItems.isNotEmpty()) {
                // Remember the highest sort value seen on the first page
                val maxSort = newItems[0].sort
                val known = AppPreferences.get(LocalKeys.LATEST_PIC_SORT, 0)
                if (maxSort > known) {
                    AppPreferences.set(LocalKeys.LATEST_PIC_SORT, maxSort)
                }
            }
            if (newItems.isEmpty()) {
                if (requestedPage > 1) {
                    // An empty later page means the end was reached, so the page counter steps
                    // back and further loading stops.
                    viewModel.page--
                    viewModel._uiState.update {
                        it.copy(
                            isLoading = false,
                            hasMore = false,
                            loadMoreFailed = false
                        )
                    }
                } else {
                    viewModel._uiState.update {
                        it.copy(
                            dataSource = emptyList(),
                            isLoading = false,
                            hasMore = false,
                            showEmpty = true
                        )
                    }
                }
            } else {
                viewModel._uiState.update {
                    val merged =
                        (if (requestedPage == 1) newItems else it.dataSource + newItems)
                    it.copy(
                        dataSource = merged,
                        isLoading = false,
                        hasMore = newItems.size >= 50,
                    )
                }
            }
        } else {
            // A failed later page keeps the loaded list and sets loadMoreFailed; a failed first
            // page shows the empty view only when no data was loaded before.
            if (requestedPage > 1) {
                viewModel.page--
                viewModel._uiState.update { it.copy(isLoading = false, loadMoreFailed = true) }
            } else {
                viewModel._uiState.update {
                    it.copy(
                        isLoading = false,
                        showEmpty = it.dataSource.isEmpty(),
                    )
                }
            }
        }
    }
}
