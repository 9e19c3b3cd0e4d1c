package com.telnovan.huangmei.ui.mscore;

import unnamed.CoroutineScope;
import unnamed.Function0;
import unnamed.LaunchKt;
import unnamed.UnitObject;
import unnamed.PagerStateImpl;
import unnamed.IntStateHolder;

public final class ScrollToLastPageAction implements Function0 {
    public final androidx.compose.foundation.pager.d pagerState;
    public final int pageCount;
    public final CoroutineScope scope;

    /**
     * The constructor takes the count first, unlike the field order.
     */
    public ScrollToLastPageAction(int i, CoroutineScope coroutineScope, PagerStateImpl pagerStateImpl) {
        this.pagerState = pagerStateImpl;
        this.pageCount = i;
        this.scope = coroutineScope;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        androidx.compose.foundation.pager.d dVar = this.pagerState;
        // pageCount - 1 is the last index. With 5 pages the scroll runs only while the value is
        // below 4; with 0 pages the bound is -1 and nothing launches.
        if (((IntStateHolder) dVar.d.c).getIntValue() < this.pageCount - 1) {
            MScoreActivityKt$MScoreScreen$1$3$2$1$1 mScoreActivityKt$MScoreScreen$1$3$2$1$1 = new MScoreActivityKt$MScoreScreen$1$3$2$1$1(dVar, null);
            LaunchKt.launch(this.scope, null, null, mScoreActivityKt$MScoreScreen$1$3$2$1$1, 3);
        }
        return UnitObject.INSTANCE;
    }
}
