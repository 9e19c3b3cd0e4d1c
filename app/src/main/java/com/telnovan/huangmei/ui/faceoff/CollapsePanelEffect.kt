/*
 * Moves the sheet to its partially expanded state only when the tick is positive; a tick of zero
 * or below leaves it untouched.
 */
package com.telnovan.huangmei.ui.faceoff

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState as v

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun collapsePanelEffect(
    collapsePanelTick: Int,
    sheetState: v,
) {
    if (collapsePanelTick > 0) {
        sheetState.partialExpand()
    }
}

