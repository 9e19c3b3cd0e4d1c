/*
 * Callback guarded so it acts only when the pager is before its last page, the index pageCount
 * minus 1. It then launches the coroutine built from the pager state in the supplied scope and
 * returns at once.
 */
package com.telnovan.huangmei.ui.mscore;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ScrollToLastPageAction implements Function0 {
    public final PagerState pagerState;
    public final int pageCount;
    public final CoroutineScope scope;

    /**
     * The parameters come in the order page count, scope, pager state, unlike the fields.
     */
    public ScrollToLastPageAction(int i, CoroutineScope coroutineScope, PagerState pagerStateImpl) {
        this.pagerState = pagerStateImpl;
        this.pageCount = i;
        this.scope = coroutineScope;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PagerState dVar = this.pagerState;
        // With pageCount 5, pages 0 to 3 launch the coroutine and page 4 does nothing. With
        // pageCount 0 the bound is -1, so no page is ever below it.
        if (dVar.getCurrentPage() < this.pageCount - 1) {
            MScoreActivityKt$MScoreScreen$1$3$2$1$1 mScoreActivityKt$MScoreScreen$1$3$2$1$1 = new MScoreActivityKt$MScoreScreen$1$3$2$1$1(dVar, null);
            // launch does not block, so the work runs in the given scope and is cancelled with it.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, mScoreActivityKt$MScoreScreen$1$3$2$1$1);
        }
        return Unit.INSTANCE;
    }
}
