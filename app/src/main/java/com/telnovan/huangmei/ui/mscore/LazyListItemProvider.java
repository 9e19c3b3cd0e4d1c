package com.telnovan.huangmei.ui.mscore;

import unnamed.Function0;

/**
 * Supplies one of two readings of the same list state. Kind 0 returns scrollPosition; any other
 * value returns visibleInfo.
 */
public final class LazyListItemProvider implements Function0 {
    public final int kind;
    public final androidx.compose.foundation.lazy.b listState;

    public LazyListItemProvider(androidx.compose.foundation.lazy.b bVar, int i) {
        this.kind = i;
        this.listState = bVar;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        int i = this.kind;
        androidx.compose.foundation.lazy.b bVar = this.listState;
        switch (i) {
            case 0:
                return MScoreListActivityKt$MScoreListScreen$1$1.scrollPosition(bVar);
            default:
                return MScoreListActivityKt$MScoreListScreen$2$1.visibleInfo(bVar);
        }
    }
}
