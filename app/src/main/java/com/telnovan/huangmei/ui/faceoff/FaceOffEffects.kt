package com.telnovan.huangmei.ui.faceoff

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import com.telnovan.huangmei.data.model.FaceMergeModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The effect blocks that FaceOffScreenKt and FaceOffContent launch, under their compiled names.

/** FaceOffScreen's effect keyed on the sheet trigger: folds the sheet ([collapsePanelEffect]). */
@OptIn(ExperimentalMaterial3Api::class)
internal class `FaceOffActivityKt$FaceOffScreen$1$1$1`(
    private val sheetTrigger: Int,
    private val sheetState: SheetState,
    c: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collapsePanelEffect(sheetTrigger, sheetState)
}

/** The panel's effect keyed on the scroll tick: takes the model grid to its top ([scrollModelsEffect]). */
internal class `FaceOffActivityKt$FaceOffScreen$1$2$1$1$2$1`(
    private val modelsScrollTick: Int,
    private val gridState: LazyGridState,
    c: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scrollModelsEffect(modelsScrollTick, gridState)
}

/** The panel's effect keyed on the grid and the models: fetches more near the end ([fetchMoreModelsEffect]). */
internal class `FaceOffActivityKt$FaceOffScreen$1$2$1$1$3$1`(
    private val gridState: LazyGridState,
    private val hasMoreModels: () -> Boolean,
    private val models: List<FaceMergeModel>,
    private val onFetchMoreModels: () -> Unit,
    c: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fetchMoreModelsEffect(gridState, hasMoreModels, models, onFetchMoreModels)
}
