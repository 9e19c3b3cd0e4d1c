package com.telnovan.huangmei.ui.video

import kotlinx.coroutines.flow.FlowCollector

class UiStateCollector(
    private val activity: VideoListSingleActivity,
) : FlowCollector<VideoListSingleViewModel.UiState> {
    /**
     * Each state is rendered by the activity as it arrives.
     */
    override suspend fun emit(value: VideoListSingleViewModel.UiState) {
        activity.render(value)
    }
}
