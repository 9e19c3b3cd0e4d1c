package com.telnovan.huangmei.ui.video

internal suspend fun VideoPlayViewModel.getLikeStatus() {
    repository.fetchVideoLikes(video)
        .onSuccess { likes ->
            likeCount.value = likes.size
            // Liked only if some like equals likeCheckTarget.
            isLiked.value = likes.any { it == likeCheckTarget }
        }
        .onFailure { throwable ->
            isLiked.value = false
            likeCount.value = 0
            throwable.message
        }
}
