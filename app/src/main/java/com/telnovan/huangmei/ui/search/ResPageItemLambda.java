/*
 * Zero-argument accessor over a lazy list's scroll state. Kind 0 returns whether the list is
 * scrolled to its start, and any other kind returns the first visible index. Each value is
 * computed at call time, so the caller always sees the current position.
 */
package com.telnovan.huangmei.ui.search;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.jvm.functions.Function0;

public final class ResPageItemLambda implements Function0 {
    public final int kind;
    public final LazyListState owner;

    public ResPageItemLambda(LazyListState listState, int kind) {
        this.kind = kind;
        this.owner = listState;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        LazyListState listState = this.owner;
        switch (kind) {
            case 0:
                return ResPageKt$ResPage$2$5$1.isScrolledToStart(listState);
            default:
                return ResPageKt$ResPage$2$6$1.firstVisibleIndex(listState);
        }
    }
}
