package com.telnovan.huangmei.ui.acc

import LocalKeys
import com.telnovan.huangmei.data.model.Acc
import com.telnovan.huangmei.data.repository.AccBmobRepository
import com.telnovan.huangmei.data.source.local.AppPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * 伴奏列表页 ViewModel。
 */
class AccListViewModel(
    private val accRepository: AccBmobRepository
) {
    val uiState = MutableStateFlow(UiState())

    data class UiState(
        val isLoading: Boolean = false,
        val isRefreshing: Boolean = false,
        val hasMore: Boolean = true,
        val accs: List<Acc> = emptyList(),
        val displayItems: List<Acc?> = emptyList()
    )

    suspend fun fetchAccList(requestedPage: Int, requestedType: Int) {
        accRepository.fetchAccs(requestedPage, PAGE_SIZE, requestedType)
            .onSuccess { page ->
                if (requestedType == 0 && page.isNotEmpty()) {
                    // Only type 0 with a non-empty page stores ACC_ORDER, taken from the page's
                    // first item.
                    AppPreferences[LocalKeys.ACC_ORDER] = page[0].order
                }
                // Only a full page of PAGE_SIZE items keeps hasMore true, so a total that is an
                // exact multiple (e.g. 24) costs one extra, empty fetch.
                uiState.update {
                    // Page 0 replaces accs and later pages append, while displayItems holds just
                    // the latest page.
                    it.copy(
                        accs = if (requestedPage == 0) page else it.accs + page,
                        displayItems = page,
                        isLoading = false,
                        hasMore = page.isNotEmpty() && page.size % PAGE_SIZE == 0
                    )
                }
            }
            .onFailure {
                // accs is left as is on failure, and hasMore false stops further paging.
                uiState.update {
                    it.copy(
                        displayItems = emptyList(),
                        isLoading = false,
                        hasMore = false
                    )
                }
            }
    }

    companion object {
        private const val PAGE_SIZE = 24
    }
}
