/*
 * Starts a block built from offsetAnimation on scope each time it is invoked, then returns i05.a.
 */
package com.telnovan.huangmei.ui.compose;

import unnamed.i05;
import unnamed.nl2;
import unnamed.zi0;
import unnamed.zi1;

public final class TopCardResetAction implements zi1 {
    public final zi0 scope;
    public final androidx.compose.animation.core.b offsetAnimation;

    public TopCardResetAction(zi0 scope, androidx.compose.animation.core.b offsetAnimation) {
        this.scope = scope;
        this.offsetAnimation = offsetAnimation;
    }

    @Override
    public final Object invoke() {
        // A new block object is made on every call, so repeated calls each start their own.
        FlingCardStackKt$FlingCardStack$2$topCardModifier$2$1$3$1 resetBlock = new FlingCardStackKt$FlingCardStack$2$topCardModifier$2$1$3$1(
                offsetAnimation, null);
        nl2.R(scope, null, null, resetBlock, 3);
        return i05.a;
    }
}
