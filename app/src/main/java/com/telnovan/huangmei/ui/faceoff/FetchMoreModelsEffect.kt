/*
 * Watches the grid's scroll position and asks for more models once the last loaded one comes into
 * view.
 */
package com.telnovan.huangmei.ui.faceoff

import androidx.compose.foundation.lazy.grid.LazyGridState as b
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
        // With 20 models, this fires once index 19 is visible. The -1 case never passes, since the
        // list must be non-empty.
        if (hasMoreModels() && models.isNotEmpty() && it >= models.size - 1) {
            onFetchMoreModels()
        }
    }
}

