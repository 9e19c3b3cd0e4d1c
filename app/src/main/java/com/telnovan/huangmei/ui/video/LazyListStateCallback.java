/*
 * Holds a value of type b and a kind code behind the Function0 interface, so one class serves four
 * call sites. invoke passes the held value to one of four invoke$lambda helpers, chosen by kind.
 */
package com.telnovan.huangmei.ui.video;

import unnamed.Function0;

public final class LazyListStateCallback implements Function0 {
    public final int kind;
    public final androidx.compose.foundation.lazy.b listState;


    public LazyListStateCallback(androidx.compose.foundation.lazy.b bVar, int kind) {
        this.kind = kind;
        this.listState = bVar;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        int kind = this.kind;
        androidx.compose.foundation.lazy.b bVar = this.listState;
        // Kinds 0, 1 and 2 each have their own helper. Any other kind, including 3 or a negative
        // number, falls to the default branch.
        switch (kind) {
            case 0:
                return VideoListActivityKt$VideoListScreen$1$1.invoke$lambda$0(bVar);
            case 1:
                return VideoListActivityKt$VideoListScreen$2$1.invoke$lambda$2(bVar);
            case 2:
                return VideoListSingleActivityKt$VideoListSingleScreen$1$1.invoke$lambda$0(bVar);
            default:
                return VideoListSingleActivityKt$VideoListSingleScreen$2$1.invoke$lambda$2(bVar);
        }
    }
}
