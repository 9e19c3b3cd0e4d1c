/*
 * Runs one fold or unfold pass of the card stack's progress, timed by how many cards the geometry
 * holds.
 */
package com.telnovan.huangmei.ui.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.State
import unnamed.Easings
import unnamed.FoldGeometry

/**
 * 展开 [expanded] 为 true 时将 [progress] 动画到 1f，否则到 0f；没有卡片时不展开。
 * 时长随卡片数量增长（至少按 2 张计算）。
 */
private suspend fun FoldExpandCardProgress(
    expanded: Boolean,
    progress: Animatable<Float, *>,
    geometry: State<FoldGeometry>,
) {
    // Collapsing still runs with no cards, so progress can always return to 0.
    if (expanded && geometry.value.items.isEmpty()) return
    val cardCount = geometry.value.items.size.coerceAtLeast(2)
    progress.animateTo(
        targetValue = if (expanded) 1f else 0f,
        animationSpec = tween(
            (1000 * (cardCount - 1)) / cardCount,
            easing = Easings.foldExpand,
        ),
    )
}
