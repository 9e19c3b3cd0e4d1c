/*
 * Decides what happens to the top card from its current x offset. An offset within flingThreshold
 * starts a block on scope built from offsetAnimation. A larger one in either direction hands the
 * stored values and Left or Right to FlingCardStackKt.requestFlingExit.
 */
package com.telnovan.huangmei.ui.compose;

import unnamed.h43;
import unnamed.i05;
import unnamed.nl2;
import unnamed.tz2;
import unnamed.zi0;
import unnamed.zi1;

public final class TopCardFlingAction implements zi1 {
    public final androidx.compose.animation.core.b offsetAnimation;
    public final float flingThreshold;
    public final zi0 scope;
    public final float maxWidth;
    public final tz2 currentCards;
    public final tz2 flingDirection;
    public final int visibleCount;
    public final tz2 currentOnSwiped;
    public final tz2 currentOnSwipeEnd;

    public TopCardFlingAction(androidx.compose.animation.core.b offsetAnimation, float flingThreshold, zi0 scope,
            float maxWidth, tz2 currentCards, tz2 flingDirection, int visibleCount, tz2 currentOnSwiped,
            tz2 currentOnSwipeEnd) {
        this.offsetAnimation = offsetAnimation;
        this.flingThreshold = flingThreshold;
        this.scope = scope;
        this.maxWidth = maxWidth;
        this.currentCards = currentCards;
        this.flingDirection = flingDirection;
        this.visibleCount = visibleCount;
        this.currentOnSwiped = currentOnSwiped;
        this.currentOnSwipeEnd = currentOnSwipeEnd;
    }

    @Override
    public final Object invoke() {
        androidx.compose.animation.core.b offsetAnimation = this.offsetAnimation;
        // x is the float stored in the upper 32 bits of the packed offset value.
        float offsetX = Float.intBitsToFloat((int) (((h43) offsetAnimation.d()).a >> 32));
        float flingThreshold = this.flingThreshold;
        FlingDirection exitDirection;
        // Only offsets strictly beyond the threshold fling. With flingThreshold 100, -150 gives
        // Left, 150 gives Right, and -100, 0 or 100 give null.
        if (offsetX < -flingThreshold) {
            exitDirection = FlingDirection.Left;
        } else if (offsetX > flingThreshold) {
            exitDirection = FlingDirection.Right;
        } else {
            exitDirection = null;
        }
        zi0 scope = this.scope;
        if (exitDirection == null) {
            nl2.R(scope, null, null, new FlingCardStackKt$FlingCardStack$2$topCardModifier$2$1$2$1(offsetAnimation, null), 3);
        } else {
            // requestFlingExit receives maxWidth, scope, the card and callback holders, the second
            // Boolean holder, offsetAnimation, visibleCount and the chosen direction.
            FlingCardStackKt.requestFlingExit(maxWidth, scope, currentCards, flingDirection, offsetAnimation,
                    visibleCount, currentOnSwiped, currentOnSwipeEnd, exitDirection);
        }
        return i05.a;
    }
}
