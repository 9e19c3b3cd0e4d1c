package com.telnovan.huangmei.ui.web;

import unnamed.ComposableFunction;

public final class WebScreenInvoker implements ComposableFunction {
    // 0 forwards to the web screen, any other value to the pure web screen.
    public final int kind;

    public WebScreenInvoker(int i) {
        this.kind = i;
    }
    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Long or null; any other type throws ClassCastException.
        Long timestamp = (Long) obj;
        switch (this.kind) {
            case 0:
                return WebActivity$WebScreen$1$1.handle(timestamp);
            default:
                return WebPureActivity$WebPureScreen$1$1.handle(timestamp);
        }
    }
}
