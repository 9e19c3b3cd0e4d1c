/*
 * Routes a value to one of two update functions chosen by mode. Mode 0 calls updateScale and any
 * other mode calls updateOffset, both with the stored state and the argument cast to an animation.
 */
package com.telnovan.huangmei.ui.compose;

import unnamed.cj1;
import unnamed.ry2;
import unnamed.tz2;

public final class ZoomTransformSelector implements cj1 {
    public final int mode;
    public final tz2 state;

    public ZoomTransformSelector(tz2 state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke(Object object) {
        int mode = this.mode;
        tz2 state = this.state;
        switch (mode) {
            case 0:
                // Mode 0 casts state to ry2, so a state that is not a ry2 throws
                // ClassCastException here.
                return ZoomableImageKt$ZoomableImage$5$transformModifier$1$1$1$1$1.updateScale((ry2) state,
                        (androidx.compose.animation.core.b) object);
            default:
                return ZoomableImageKt$ZoomableImage$5$transformModifier$1$1$1$1$2.updateOffset(state,
                        (androidx.compose.animation.core.b) object);
        }
    }
}
