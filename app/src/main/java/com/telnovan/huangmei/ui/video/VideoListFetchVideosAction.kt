/*
 * Loads one page of up to 200 videos for the list view model and merges the result into its state
 * flow. run asks the repository using the view model's mineOnly and currentUser values. On success
 * it records the first video's order for the first type-0 page and prefixes the tags of type-12
 * videos. It then replaces the list on page 1 and appends to it on later pages. A coroutine
 * wrapper builds the action and runs it.
 */
package com.telnovan.huangmei.ui.video

import com.telnovan.huangmei.data.source.local.AppPreferences

import kotlinx.coroutines.flow.update

import unnamed.PrefKeys
import unnamed.TitleFormatter

internal class VideoListFetchVideosAction(
    private val viewModel: VideoListViewModel,
    private val vType: Int?,
    private val onlyWeb: Boolean,
    private val requestedPage: Int,
) {
    suspend fun run() {
        val result = viewModel.repository.fetchVideos(
            vType,
            onlyWeb,
            viewModel.mineOnly,
            viewModel.currentUser,
            requestedPage,
            200
        )

        if (result.isSuccess) {
            val videos = result.getOrThrow()
            // Only page 1 of type 0 stores the order of its first video, and an empty page skips
            // this so index 0 is never read.
            if (requestedPage == 1 && vType == 0 && videos.isNotEmpty()) {
                val v = videos[0].order
                AppPreferences[PrefKeys.LATEST_ORDER] = v
            }
            for (video in videos) {
                if (video.vType == 12) {
                    video.tags = "黄梅戏展演周," + TitleFormatter.format(video.title)
                }
            }

            // Load-more stays on only when the page came back full: 200 items keep it enabled,
            // while 199 mark the end.
            viewModel.state.update { currentState ->
                currentState.copy(
                    videoList = if (videos.isEmpty() && requestedPage > 1) {
                        currentState.videoList
                    } else {
                        if (requestedPage == 1) {
                            videos
                        } else {
                            currentState.videoList.orEmpty() + videos
                        }
                    },
                    isLoading = false,
                    enableLoadMore = videos.size >= 200,
                    showPageError = false,
                )
            }
        } else {
            // A failed first page shows the page error, while a failed later page only stops
            // loading and keeps the loaded list.
            viewModel.state.update { currentState ->
                currentState.copy(
                    isLoading = false,
                    showPageError = requestedPage == 1,
                )
            }
        }
    }
}

/** The page fetch VideoListViewModel.fetchVideos starts. */
internal class `VideoListViewModel$fetchVideos$2`(
    private val vm: VideoListViewModel,
    private val vType: Int?,
    private val onlyWeb: Boolean,
    private val requestedPage: Int,
    c: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        VideoListFetchVideosAction(vm, vType, onlyWeb, requestedPage).run()
}
