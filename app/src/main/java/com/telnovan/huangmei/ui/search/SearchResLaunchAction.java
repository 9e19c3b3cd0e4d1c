package com.telnovan.huangmei.ui.search;

import unnamed.CoroutineScope;
import unnamed.Function0;
import unnamed.LaunchKt;
import unnamed.SearchResCallback;
import unnamed.UnitObject;

/**
 * Each invoke starts a new coroutine in scope and returns at once without waiting for it. The mode
 * and callback are passed in unchanged.
 */
public final class SearchResLaunchAction implements Function0 {
    public final int mode;
    public final SearchResCallback callback;
    public final CoroutineScope scope;

    public SearchResLaunchAction(int mode, CoroutineScope coroutineScope, SearchResCallback searchResCallback) {
        this.scope = coroutineScope;
        this.callback = searchResCallback;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        LaunchKt.launch(this.scope, null, null, new SearchResActivityKt$SearchResScreen$1$2$1$1$1$1(this.callback, this.mode, null), 3);
        return UnitObject.INSTANCE;
    }
}
