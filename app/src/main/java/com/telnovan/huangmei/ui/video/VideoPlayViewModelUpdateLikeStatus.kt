/*
 * Saves a user's like or unlike of the current video through the repository. Only when that
 * succeeds does it mirror the change into isLiked and likeCount. A small wrapper class runs the
 * same update as a coroutine block.
 */
package com.telnovan.huangmei.ui.video

import unnamed.VideoPlayViewModel

import com.telnovan.huangmei.data.model.User

internal suspend fun VideoPlayViewModel.updateLikeStatus(
    user: User,
    isLike: Boolean,
) {
    repository.updateVideoLikeRelation(video, user, isLike)
        .onSuccess {
            isLiked.value = isLike
            if (isLike) {
                likeCount.value += 1
            } else {
                // The count is clamped at zero, so 3 becomes 2 but 0 stays 0.
                likeCount.value = if (likeCount.value > 0) likeCount.value - 1 else 0
            }
        }.onFailure { throwable ->
            throwable.message
        }
}

/** The like change VideoPlayLikeHandler starts. */
internal class `VideoPlayViewModel$updateLikeStatus$1`(
    private val vm: VideoPlayViewModel,
    private val user: User,
    private val isLike: Boolean,
    c: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope is ignored, and the call just delegates with the stored user and flag.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = vm.updateLikeStatus(user, isLike)
}
