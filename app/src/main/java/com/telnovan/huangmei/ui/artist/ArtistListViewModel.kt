/*
 * Loads one page of artists into a shared MutableStateFlow of list state. The block that
 * ArtistListViewModel.fetchArtists launches builds a fresh fetcher per call, runs it in its scope
 * and then reads refreshToken and isError to decide whether the view model's page moves forward.
 */
package com.telnovan.huangmei.ui.artist

import unnamed.ArtistListUiState
import com.telnovan.huangmei.data.repository.AppRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlin.coroutines.Continuation

/**
 * 歌手列表页面的状态拥有者。
 * The page load behind [ArtistListViewModel.fetchArtists].
 */
class ArtistListFetcher(
    private val repository: AppRepository,
    private val uiState: MutableStateFlow<ArtistListUiState>
) {
    private var page = 0

    suspend fun fetchArtists(
        scope: CoroutineScope,
        requestedPage: Int,
        requestedGenre: String?,
        requestedRole: String?,
        requestedSpecial: String?
    ) {
        // Results arriving after the scope is cancelled are dropped without touching the state.
        repository.fetchArtists(requestedPage, PAGE_SIZE, requestedGenre, requestedRole, requestedSpecial).onSuccess { data ->
            if (!scope.isActive) return
            page = requestedPage
            // Page 1 replaces the list and later pages append; displayItems holds only this page.
            // canLoadMore needs a full page: 10 items keep paging, 7 stop it.
            uiState.update { current ->
                current.copy(
                    artists = if (requestedPage == 1) data else current.artists + data,
                    displayItems = data,
                    isLoading = false,
                    canLoadMore = data.size >= PAGE_SIZE,
                    refreshToken = current.refreshToken + 1
                )
            }
        }.onFailure {
            if (!scope.isActive) return
            // Failure keeps the artists and bumps refreshToken too, so only isError tells it apart
            // from success.
            uiState.update { current ->
                current.copy(
                    isLoading = false,
                    isError = true,
                    refreshToken = current.refreshToken + 1
                )
            }
        }
    }

    companion object {
        private const val PAGE_SIZE = 10
    }
}

/**
 * The load that [ArtistListViewModel.fetchArtists] launches: one page with the filters taken at
 * call time. A successful load makes [page] the view model's current page.
 */
internal class `ArtistListViewModel$fetchArtists$2`(
    private val vm: ArtistListViewModel,
    private val page: Int,
    private val name: String?,
    private val region: String?,
    private val genre: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // An unchanged refreshToken means the fetcher dropped its result, so page stays as it was.
        val before = vm.uiState.value.refreshToken
        ArtistListFetcher(vm.repository, vm.uiState).fetchArtists(scope, page, name, region, genre)
        val after = vm.uiState.value
        if (after.refreshToken != before && !after.isError) vm.page = page
    }
}
