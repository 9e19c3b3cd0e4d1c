/*
 * Pointer input handler for a zoomable image. Each invocation passes the pointer scope to d.d,
 * together with a new block carrying the scale limits, the transform callback, the zoom state, the
 * transforming holder and both extents.
 */
package com.telnovan.huangmei.ui.compose;

import androidx.compose.foundation.gestures.d;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import unnamed.bh0;
import unnamed.cj1;
import unnamed.el3;
import unnamed.i05;
import unnamed.ry2;
import unnamed.tz2;

public final class ZoomableGestureHandler implements PointerInputEventHandler {
    /**
     * minScale and maxScale are handed unchanged to the gesture block, along with extentX and
     * extentY.
     */
    public final float minScale;
    public final float maxScale;
    public final cj1 onTransform;
    public final ry2 zoomState;
    public final tz2 transforming;
    public final float extentX;
    public final float extentY;

    public ZoomableGestureHandler(float minScale, float maxScale, cj1 onTransform, ry2 zoomState, tz2 transforming,
            float extentX, float extentY) {
        this.minScale = minScale;
        this.maxScale = maxScale;
        this.onTransform = onTransform;
        this.zoomState = zoomState;
        this.transforming = transforming;
        this.extentX = extentX;
        this.extentY = extentY;
    }

    @Override
    public final Object invoke(el3 pointerScope, bh0 continuation) {
        float extentY = this.extentY;
        float minScale = this.minScale;
        float maxScale = this.maxScale;
        cj1 onTransform = this.onTransform;
        ry2 zoomState = this.zoomState;
        tz2 transforming = this.transforming;
        float extentX = this.extentX;
        Object result = d.d(pointerScope, new ZoomableImageKt$ZoomableImage$5$transformModifier$2$1$1(minScale, maxScale,
                onTransform, zoomState, transforming, extentX, extentY, null), continuation);
        // When d.d suspends, the suspension marker is returned so the caller's coroutine can
        // resume later. Any other result is replaced by i05.a.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return i05.a;
    }
}
