package com.telnovan.huangmei.ui.home;

import unnamed.Function0;

// Reads a value of the home list state; index 0 and any other index use different readers.
public final class HomeMainScreenSlot
        implements Function0 {
    public final int index;
    public final androidx.compose.foundation.lazy.b listState;
    public HomeMainScreenSlot(androidx.compose.foundation.lazy.b listState, int index) {
        this.index = index;
        this.listState = listState;
    }
    @Override
    public final Object invoke() {
        int i = this.index;
        androidx.compose.foundation.lazy.b listState = this.listState;
        // Any nonzero index, not just 1, reads the last visible index. Only 0 reads the scroll
        // position key.
        return i != 0
                ? HomeMainScreenKt$HomeMainScreen$2$1.lastVisibleIndex(listState)
                : HomeMainScreenKt$HomeMainScreen$1$1.scrollPositionKey(listState);
    }
}
