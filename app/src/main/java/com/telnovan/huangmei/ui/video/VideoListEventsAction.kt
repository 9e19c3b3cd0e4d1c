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

/** The app-event listener VideoListViewModel starts on creation. */
internal class `VideoListViewModel$5`(
    private val vm: VideoListViewModel,
    c: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = VideoListEventsAction(vm).run()
}
