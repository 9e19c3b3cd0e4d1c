/*
 * Forwards every UI state the collected flow emits straight to the activity's render method.
 */
package com.telnovan.huangmei.ui.video

import kotlinx.coroutines.flow.FlowCollector

class UiStateCollector(
    private val activity: VideoListSingleActivity,
) : FlowCollector<VideoListSingleUiState> {
    override suspend fun emit(value: VideoListSingleUiState) {
        activity.render(value)
    }
}
