package com.telnovan.huangmei.ui.mscore;

import unnamed.CoroutineScope;
import unnamed.Function0;
import unnamed.LaunchKt;
import unnamed.UnitObject;
import unnamed.PagerStateImpl;
import unnamed.IntStateHolder;

/**
 * Callback that launches a pager scroll coroutine in the given scope.
 */
public final class ScrollToFirstPageAction implements Function0 {
    public final androidx.compose.foundation.pager.d pagerState;
    public final CoroutineScope scope;

    public ScrollToFirstPageAction(PagerStateImpl pagerState, CoroutineScope coroutineScope) {
        this.pagerState = pagerState;
        this.scope = coroutineScope;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        androidx.compose.foundation.pager.d dVar = this.pagerState;
        // Launches only when the value read from the pager state is above 0; at 0 a tap does
        // nothing and no coroutine starts.
        if (((IntStateHolder) dVar.d.c).getIntValue() > 0) {
            MScoreActivityKt$MScoreScreen$1$3$1$1$1 mScoreActivityKt$MScoreScreen$1$3$1$1$1 = new MScoreActivityKt$MScoreScreen$1$3$1$1$1(dVar, null);
            LaunchKt.launch(this.scope, null, null, mScoreActivityKt$MScoreScreen$1$3$1$1$1, 3);
        }
        return UnitObject.INSTANCE;
    }
}
