package com.telnovan.huangmei.ui.compose

import androidx.compose.ui.geometry.Offset

/**
 * Keeps [offset] within the room that content of [width] x [height] has at [scale]: half the
 * overflow on each side, none at scale 1 or below. Example: width 1000 at scale 2 allows x in
 * [-500, 500].
 */
fun clampOffset(width: Float, height: Float, scale: Float, offset: Offset): Offset {
    val xLimit = (width * (scale - 1f) / 2f).coerceAtLeast(0f)
    val yLimit = (height * (scale - 1f) / 2f).coerceAtLeast(0f)
    return Offset(offset.x.coerceIn(-xLimit, xLimit), offset.y.coerceIn(-yLimit, yLimit))
}
