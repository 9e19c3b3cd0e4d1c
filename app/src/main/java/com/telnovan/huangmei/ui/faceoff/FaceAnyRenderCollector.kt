/*
 * Serves as a flow collector that passes each emitted UI state straight to the activity's
 * renderState, so each collected state redraws it.
 */
package com.telnovan.huangmei.ui.faceoff

import kotlinx.coroutines.flow.FlowCollector

class FaceAnyRenderCollector(
    private val activity: FaceAnyActivity,
) : FlowCollector<FaceAnyViewModel.UiState> {
    override suspend fun emit(value: FaceAnyViewModel.UiState) {
        activity.renderState(value)
    }
}
