/*
 * Click action that starts a coroutine in the captured scope and hands it the pager state and the
 * mode number. invoke returns Unit at once without waiting, and each call launches a fresh
 * coroutine, so repeated taps can run overlapping coroutines.
 */
package com.telnovan.huangmei.ui.search;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class SearchResLaunchAction implements Function0 {
    public final int mode;
    public final PagerState callback;
    public final CoroutineScope scope;

    public SearchResLaunchAction(int mode, CoroutineScope coroutineScope, PagerState searchResCallback) {
        this.scope = coroutineScope;
        this.callback = searchResCallback;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchResActivityKt$SearchResScreen$1$2$1$1$1$1(this.callback, this.mode, null));
        return Unit.INSTANCE;
    }
}
