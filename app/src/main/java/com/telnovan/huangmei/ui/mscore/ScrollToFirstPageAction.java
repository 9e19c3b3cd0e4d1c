/*
 * Callback guarded so it acts only when the pager is past page 0. It then launches the coroutine
 * built from the pager state in the supplied scope and returns at once.
 */
package com.telnovan.huangmei.ui.mscore;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ScrollToFirstPageAction implements Function0 {
    public final PagerState pagerState;
    public final CoroutineScope scope;

    public ScrollToFirstPageAction(PagerState pagerState, CoroutineScope coroutineScope) {
        this.pagerState = pagerState;
        this.scope = coroutineScope;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PagerState dVar = this.pagerState;
        // On page 3 the coroutine is launched. On page 0 the call returns without launching
        // anything, so repeated taps at the start do nothing.
        if (dVar.getCurrentPage() > 0) {
            MScoreActivityKt$MScoreScreen$1$3$1$1$1 mScoreActivityKt$MScoreScreen$1$3$1$1$1 = new MScoreActivityKt$MScoreScreen$1$3$1$1$1(dVar, null);
            // launch does not block, so the work runs in the given scope and is cancelled with it.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, mScoreActivityKt$MScoreScreen$1$3$1$1$1);
        }
        return Unit.INSTANCE;
    }
}
