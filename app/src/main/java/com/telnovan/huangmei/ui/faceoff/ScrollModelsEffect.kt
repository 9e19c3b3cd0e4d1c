/*
 * Snaps the grid back to its first item, with no animation, whenever the tick is positive.
 */
package com.telnovan.huangmei.ui.faceoff

import androidx.compose.foundation.lazy.grid.LazyGridState as b

internal suspend fun scrollModelsEffect(
    modelsScrollTick: Int,
    gridState: b,
) {
    if (modelsScrollTick > 0) {
        gridState.scrollToItem(0)
    }
}

