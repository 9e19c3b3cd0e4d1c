package com.telnovan.huangmei.ui.faceoff

import androidx.compose.foundation.lazy.grid.LazyGridState as b
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun scrollModelsEffect(
    modelsScrollTick: Int,
    gridState: b,
) {
    // Zero is the starting tick; only a bumped tick triggers the call.
    if (modelsScrollTick > 0) {
        gridState.scrollToItem(0)
    }
}

/** The face merge screen's effect that brings the model grid back to its top. */
internal class `FaceOffActivityKt$FaceOffScreen$1$2$1$1$2$1`(
    private val modelsScrollTick: Int,
    private val gridState: b,
    c: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scrollModelsEffect(modelsScrollTick, gridState)
}
