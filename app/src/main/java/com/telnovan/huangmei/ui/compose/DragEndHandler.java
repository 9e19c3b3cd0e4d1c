/*
 * Handles each drag event for the top card. It calls a() on the pointer change and, unless the
 * flinging holder is true, starts a block on scope that is built from offsetAnimation and the drag
 * amount.
 */
package com.telnovan.huangmei.ui.compose;

import unnamed.al3;
import unnamed.h43;
import unnamed.i05;
import unnamed.nj1;
import unnamed.nl2;
import unnamed.tz2;
import unnamed.zi0;

public final class DragEndHandler implements nj1 {
    public final zi0 scope;
    public final tz2 flinging;
    public final androidx.compose.animation.core.b offsetAnimation;

    public DragEndHandler(zi0 scope, tz2 flinging, androidx.compose.animation.core.b offsetAnimation) {
        this.scope = scope;
        this.flinging = flinging;
        this.offsetAnimation = offsetAnimation;
    }

    @Override
    public final Object invoke(Object object, Object object1) {
        al3 change = (al3) object;
        h43 dragAmount = (h43) object1;
        change.a();
        // While the flinging value is true, the drag starts no block. offsetAnimation is left to
        // whatever is already running.
        if (!(Boolean) flinging.getValue()) {
            FlingCardStackKt$FlingCardStack$2$topCardModifier$2$1$4$1 dragBlock = new FlingCardStackKt$FlingCardStack$2$topCardModifier$2$1$4$1(
                    this.offsetAnimation, dragAmount, null);
            nl2.R(scope, null, null, dragBlock, 3);
        }
        return i05.a;
    }
}
