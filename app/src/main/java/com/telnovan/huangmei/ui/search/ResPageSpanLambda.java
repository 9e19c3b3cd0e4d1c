/*
 * Zero-argument accessor over a staggered grid's scroll state. Kind 0 returns whether the grid is
 * scrolled to its start, and any other kind returns its first visible index. Both are computed
 * fresh on each call, so a caller always reads the current scroll position.
 */
package com.telnovan.huangmei.ui.search;

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;

import kotlin.jvm.functions.Function0;

public final class ResPageSpanLambda implements Function0 {
    public final int kind;
    public final LazyStaggeredGridState owner;

    public ResPageSpanLambda(LazyStaggeredGridState gridState, int kind) {
        this.kind = kind;
        this.owner = gridState;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        LazyStaggeredGridState gridState = this.owner;
        switch (kind) {
            case 0:
                return ResPageKt$ResPage$2$1$1.isScrolledToStart(gridState);
            default:
                return ResPageKt$ResPage$2$2$1.firstVisibleIndex(gridState);
        }
    }
}
