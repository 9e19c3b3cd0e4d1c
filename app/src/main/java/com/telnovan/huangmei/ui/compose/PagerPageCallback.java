/*
 * A one-argument callback that takes a page index and launches a coroutine in the stored scope to
 * act on pagerState. mode 0 launches one coroutine type, and any other mode launches a different
 * one; both receive the pager state and the index. The result is always the unit instance.
 */
package com.telnovan.huangmei.ui.compose;

import androidx.compose.foundation.pager.d;

import unnamed.ComposableFunction;
import unnamed.CoroutineScope;
import unnamed.LaunchKt;
import unnamed.UnitObject;

/**
 * 折叠Tab页面的页码回调：在给定协程作用域中启动切换到所选页的协程。
 * mode 区分两处调用位置。
 */
public final class PagerPageCallback implements ComposableFunction {

    public final int mode;

    public final CoroutineScope scope;

    public final d pagerState;

    public PagerPageCallback(int mode, CoroutineScope scope, d pagerState) {
        this.mode = mode;
        this.scope = scope;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = mode;
        final UnitObject result = UnitObject.INSTANCE;
        final d c = pagerState;
        final CoroutineScope b = scope;
        // The argument must be a non-null Integer; anything else fails at the cast or the unboxing
        // before a coroutine starts.
        final int intValue = (Integer) obj;
        switch (i) {
            case 0:
                LaunchKt.launch(b, null, null, new CollapsingTabPagerKt$CollapsingTabPager$4$2$3$1$1(c, intValue, null), 3);
                break;
            default:
                LaunchKt.launch(b, null, null, new CollapsingTabPagerKt$CollapsingTabPager$2$2$1$1$1$1(c, intValue, null), 3);
                break;
        }
        return result;
    }
}
