package com.telnovan.huangmei.ui.faceoff

import androidx.compose.foundation.lazy.grid.LazyGridState as b
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import androidx.compose.runtime.snapshotFlow
import com.telnovan.huangmei.data.model.FaceMergeModel

internal suspend fun fetchMoreModelsEffect(
    gridState: b,
    hasMoreModels: () -> Boolean,
    models: List<FaceMergeModel>,
    onFetchMoreModels: () -> Unit,
) {
    // Observes the index of a visible grid item, -1 when nothing is visible
    snapshotFlow {
        val info = gridState.layoutInfo
        info.visibleItemsInfo.lastOrNull()?.index ?: -1
    }.collect {
        // Fires once the observed index reaches the last loaded model, e.g. index 19 of 20. An
        // empty list never triggers.
        if (hasMoreModels() && models.isNotEmpty() && it >= models.size - 1) {
            onFetchMoreModels()
        }
    }
}

/** The face merge screen's effect that asks for more models near the grid's end. */
internal class `FaceOffActivityKt$FaceOffScreen$1$2$1$1$3$1`(
    private val gridState: b,
    private val hasMoreModels: () -> Boolean,
    private val models: List<FaceMergeModel>,
    private val onFetchMoreModels: () -> Unit,
    c: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        fetchMoreModelsEffect(gridState, hasMoreModels, models, onFetchMoreModels)
}
