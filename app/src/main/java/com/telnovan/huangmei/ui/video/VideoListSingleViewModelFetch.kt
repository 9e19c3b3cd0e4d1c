/*
 * Loads one page of five videos for the view model's source and folds the result into its state
 * flow: page 1 replaces the list, later pages append to it.
 */
package com.telnovan.huangmei.ui.video

import kotlinx.coroutines.flow.update

private suspend fun VideoListSingleViewModel.fetchPage(requestedPage: Int) {
    repository
        .fetchVideosByVType(
            vType = source,
            page = requestedPage,
            pageSize = 5,
        ).onSuccess { pageVideos ->
            state.update { currentState ->
                currentState.copy(
                    videos = when {
                        // An empty later page keeps the list, while an empty page 1 clears it.
                        pageVideos.isEmpty() && requestedPage > 1 -> currentState.videos
                        requestedPage == 1 -> pageVideos
                        else -> currentState.videos + pageVideos
                    },
                    isLoading = false,
                    hasMore = pageVideos.isNotEmpty() && pageVideos.size % 5 == 0,
                    isError = false,
                )
            }
        }.onFailure {
            // A failure stops paging and keeps the list; only a failed first page raises the error
            // note.
            state.update { currentState ->
                currentState.copy(
                    isLoading = false,
                    hasMore = false,
                    isError = requestedPage == 1,
                )
            }
        }
}

/** The page fetch VideoListSingleViewModel.fetchVideos starts. */
internal class `VideoListSingleViewModel$fetchVideos$2`(
    private val vm: VideoListSingleViewModel,
    private val requestedPage: Int,
    c: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = vm.fetchPage(requestedPage)
}
