package com.telnovan.huangmei.ui.video

import com.telnovan.huangmei.data.model.User

internal suspend fun VideoPlayViewModel.updateLikeStatus(
    user: User,
    isLike: Boolean,
) {
    repository.updateVideoLikeRelation(video, user, isLike)
        .onSuccess {
            // The count changes only after the update succeeds.
            if (isLike) {
                likeCount.value += 1
            } else {
                // Floors at zero so the count never goes negative.
                likeCount.value = if (likeCount.value > 0) likeCount.value - 1 else 0
            }
        }.onFailure { throwable ->
            throwable.message
        }
}
