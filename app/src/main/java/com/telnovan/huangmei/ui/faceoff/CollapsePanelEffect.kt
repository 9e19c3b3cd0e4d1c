package com.telnovan.huangmei.ui.faceoff

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState as v
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun collapsePanelEffect(
    collapsePanelTick: Int,
    sheetState: v,
) {
    // Zero is the starting tick, so nothing runs until a request bumps it.
    if (collapsePanelTick > 0) {
        sheetState.partialExpand()
    }
}

/** The face merge screen's effect that folds the panel back each time the trigger is bumped. */
@OptIn(ExperimentalMaterial3Api::class)
internal class `FaceOffActivityKt$FaceOffScreen$1$1$1`(
    private val collapsePanelTick: Int,
    private val sheetState: v,
    c: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collapsePanelEffect(collapsePanelTick, sheetState)
}
