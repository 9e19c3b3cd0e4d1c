/*
 * Passes each event collected from PlaybackEvents.bus.flow to the view model's onPlaybackEvent, in
 * arrival order, for as long as collection runs.
 */
package com.telnovan.huangmei.ui.home

import kotlinx.coroutines.CoroutineScope

internal class MiniPlayerViewModelCollectPlaybackEvents1(
    private val viewModel: MiniPlayerViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        run(scope)
    }

    suspend fun run(scope: CoroutineScope) {
        PlaybackEvents.bus.flow.collect { event ->
            viewModel.onPlaybackEvent(event)
        }
    }
}
