/*
 * Called with an offset, it starts a block on scope carrying panX, panY, that offset, the
 * transform callback, the zoom state and the transforming holder, then returns i05.a.
 */
package com.telnovan.huangmei.ui.compose;

import unnamed.cj1;
import unnamed.h43;
import unnamed.i05;
import unnamed.nl2;
import unnamed.ry2;
import unnamed.tz2;
import unnamed.zi0;

public final class ZoomableTransformHandler implements cj1 {
    public final zi0 scope;
    public final float panX;
    public final float panY;
    public final cj1 onTransform;
    public final ry2 zoomState;
    public final tz2 transforming;

    public ZoomableTransformHandler(zi0 scope, float panX, float panY, cj1 onTransform, ry2 zoomState, tz2 transforming) {
        this.scope = scope;
        this.panX = panX;
        this.panY = panY;
        this.onTransform = onTransform;
        this.zoomState = zoomState;
        this.transforming = transforming;
    }

    @Override
    public final Object invoke(Object object) {
        // The argument must be an h43; anything else throws ClassCastException before a block is
        // started.
        h43 offset = (h43) object;
        ZoomableImageKt$ZoomableImage$5$transformModifier$1$1$1$1 transformBlock = new ZoomableImageKt$ZoomableImage$5$transformModifier$1$1$1$1(panX,
                panY, offset, onTransform, zoomState, transforming, null);
        nl2.R(scope, null, null, transformBlock, 3);
        return i05.a;
    }
}
