package com.telnovan.huangmei.ui.video

import androidx.compose.runtime.MutableState
import com.telnovan.huangmei.data.model.HmVideo
import kotlinx.coroutines.flow.update
import unnamed.VideoListState

/** Shows or hides the remove buttons of the liked videos. */
fun VideoListViewModel.switchEditMode() {
    state.update { it.copy(isEditing = !it.isEditing) }
}

/** The next page, unless one is being fetched or the last page was short. */
fun VideoListViewModel.loadMore() {
    val current = state.value
    if (current.isLoading || !current.enableLoadMore) return
    filter++
    fetchVideos()
}

/** Takes [video] out of the user's liked videos, and out of the list once that is saved. */
suspend fun VideoListViewModel.deleteFavorite(video: HmVideo) {
    val user = currentUser ?: return
    repository.updateVideoLikeRelation(video, user, false).onSuccess {
        state.update { s -> s.copy(videoList = s.videoList.filterNot { it.objectId == video.objectId }) }
    }
}

/** Puts this state into the list screen's holders. */
fun VideoListState.ui(
    isLoading: MutableState<Boolean>,
    isEditing: MutableState<Boolean>,
    hasMore: MutableState<Boolean>,
    videos: MutableState<List<HmVideo>>,
    likedItems: MutableState<List<HmVideo>>,
    isRefreshing: MutableState<Boolean>,
) {
    isLoading.value = this.isLoading
    isRefreshing.value = this.isLoading && this.isRefreshing
    isEditing.value = this.isEditing
    hasMore.value = enableLoadMore
    videos.value = videoList
    likedItems.value = if (mineOnly) videoList else emptyList()
}
