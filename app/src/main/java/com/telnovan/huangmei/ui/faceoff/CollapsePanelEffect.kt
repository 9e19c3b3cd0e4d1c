package com.telnovan.huangmei.ui.faceoff

import androidx.compose.material3.v

internal suspend fun collapsePanelEffect(
    collapsePanelTick: Int,
    sheetState: v,
) {
    // Zero is the starting tick, so nothing runs until a request bumps it.
    if (collapsePanelTick > 0) {
        sheetState.f()
    }
}
