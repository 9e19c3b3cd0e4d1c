package com.telnovan.huangmei.ui.video

import unnamed.AppEventFlow
import unnamed.EventCollector

internal class VideoListEventsAction(
    private val viewModel: VideoListViewModel,
) {
    /**
     * Forwards each app-wide event to the view model through EventCollector.
     */
    suspend fun run() {
        // listens for app-wide events for the whole lifetime of the view model
        AppEventFlow.events.collect(EventCollector(viewModel, 12))
    }
}
