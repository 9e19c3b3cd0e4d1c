package com.telnovan.huangmei.ui.home;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.jvm.functions.Function0;

// Reads a value of the home list state; index 0 and any other index use different readers.
public final class HomeMainScreenSlot
        implements Function0 {
    public final int index;
    public final LazyListState listState;
    public HomeMainScreenSlot(LazyListState listState, int index) {
        this.index = index;
        this.listState = listState;
    }
    @Override
    public final Object invoke() {
        int i = this.index;
        LazyListState listState = this.listState;
        // Any nonzero index, not just 1, reads the last visible index. Only 0 reads the scroll
        // position key.
        return i != 0
                ? NewsLoadMoreEffect.Companion.lastVisibleIndex(listState)
                : BottomBarScrollEffect.Companion.scrollPositionKey(listState);
    }
}
