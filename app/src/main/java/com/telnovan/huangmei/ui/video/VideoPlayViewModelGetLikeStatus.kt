/*
 * Loads the video's likes and publishes their count and whether one matches likeCheckTarget; a
 * failed load resets both values.
 */
package com.telnovan.huangmei.ui.video

import unnamed.VideoPlayViewModel

internal suspend fun VideoPlayViewModel.getLikeStatus() {
    repository.fetchVideoLikes(video)
        .onSuccess { likes ->
            likeCount.value = likes.size
            // Liked only if some like equals likeCheckTarget.
            isLiked.value = likes.any { like -> likeCheckTarget?.let { it.objectId == like.objectId } == true }
        }
        .onFailure { throwable ->
            isLiked.value = false
            // Zero replaces any earlier count instead of keeping it.
            likeCount.value = 0
            throwable.message
        }
}
