/*
 * Asks the repository for other videos, passing 30, and publishes a non-empty result to
 * otherVideos.
 */
package com.telnovan.huangmei.ui.video

import unnamed.VideoPlayViewModel

internal suspend fun VideoPlayViewModel.fetchOtherVideos() {
    repository.fetchOtherVideos(30)
        .onSuccess { videos ->
            if (videos.isNotEmpty()) {
                // An empty result or a failure keeps the previous list.
                otherVideos.value = videos
            }
        }.onFailure { throwable ->
            throwable.message
        }
}
