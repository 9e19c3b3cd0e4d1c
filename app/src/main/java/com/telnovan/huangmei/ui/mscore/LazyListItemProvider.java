/*
 * Zero-argument lambda over a LazyListState whose kind field picks what it returns. Kind 0 returns
 * scrollPosition from the first list effect, and every other kind returns visibleInfo from the
 * second.
 */
package com.telnovan.huangmei.ui.mscore;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.jvm.functions.Function0;

public final class LazyListItemProvider implements Function0 {
    public final int kind;
    public final LazyListState listState;

    public LazyListItemProvider(LazyListState bVar, int i) {
        this.kind = i;
        this.listState = bVar;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        LazyListState bVar = this.listState;
        // Any value other than 0, including negative ones, goes to the visibleInfo branch.
        switch (i) {
            case 0:
                return MScoreListActivityKt$MScoreListScreen$1$1.scrollPosition(bVar);
            default:
                return MScoreListActivityKt$MScoreListScreen$2$1.visibleInfo(bVar);
        }
    }
}
