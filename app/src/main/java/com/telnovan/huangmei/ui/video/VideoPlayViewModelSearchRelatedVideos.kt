/*
 * Fetches related videos for the current video by its tags, passing 30 to the repository, and
 * orders them by tag when tags exist. It tidies their titles and publishes the list to
 * relatedVideos. Empty results and failures leave relatedVideos unchanged.
 */
package com.telnovan.huangmei.ui.video

import unnamed.VideoPlayViewModel

import com.telnovan.huangmei.data.model.HmVideo
import unnamed.QueryValueHelper

internal suspend fun VideoPlayViewModel.searchRelatedVideos(tags: List<String>) {
    repository.searchRelatedVideos(video.objectId, tags, 30)
        .onSuccess { videos ->
            if (videos.isEmpty()) return@onSuccess
            val result = if (tags.isNotEmpty()) {
                // Ordered by the first tag each video matches, without duplicates
                val matched = LinkedHashSet<HmVideo>()
                // Videos that match no tag are dropped. For tags [a, b] and videos V1{b}, V2{a},
                // V3{c}, the result is [V2, V1].
                for (tag in tags) {
                    for (video in videos) {
                        if (video.tags.contains(tag)) {
                            matched.add(video)
                        }
                    }
                }
                matched.toList()
            } else {
                videos
            }
            // Titles are rewritten on the video objects themselves before the list is published.
            result.forEach { video ->
                video.title = QueryValueHelper.formatTitle(video.title)
            }
            relatedVideos.value = result
        }.onFailure { throwable ->
            throwable.message
        }
}
