/*
 * Draws a stack of cards inside a box and wires the top card to drag and fling gestures. Each pass
 * works out the card width and swipe distance from the box. It keeps a coroutine scope, an offset
 * animation and two Boolean holders in composer slots. The swipe effect, layer block and drag
 * handler are rebuilt only when the inputs compared for them differ or their slot is empty. The
 * top card gets the layer, gesture and optional click modifiers, plus swipe fractions derived from
 * the x offset. Every other visible card gets none of these.
 */
package com.telnovan.huangmei.ui.compose;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;

import unnamed.TopCardDragHandler;
import unnamed.TopCardLayerBlock;
import unnamed.ar0;
import unnamed.b00;
import unnamed.b81;
import unnamed.cb4;
import unnamed.cj1;
import unnamed.cy4;
import unnamed.h43;
import unnamed.hl2;
import unnamed.i05;
import unnamed.j54;
import unnamed.jk4;
import unnamed.kk1;
import unnamed.ly;
import unnamed.md3;
import unnamed.mg5;
import unnamed.nj1;
import unnamed.ny0;
import unnamed.ov2;
import unnamed.pf0;
import unnamed.pj1;
import unnamed.pq3;
import unnamed.rv2;
import unnamed.sf3;
import unnamed.sk2;
import unnamed.t44;
import unnamed.tz2;
import unnamed.vd0;
import unnamed.wp2;
import unnamed.xc0;
import unnamed.xy;
import unnamed.y61;
import unnamed.yc0;
import unnamed.zi0;
import unnamed.zi1;

public final class FlingCardStackContent implements pj1 {
    public final List cards;
    public final nj1 onSwiped;
    public final cj1 onSwipeEnd;
    public final b81 swipeController;
    public final int visibleCount;
    /**
     * visibleCount goes to the swipe effect and the drag handler. pageSize is only passed to x0
     * with cards to form visibleCards.
     */
    public final int pageSize;
    public final float offsetThreshold;
    public final zi1 onCardClick;
    /**
     * Called once per visible card with the card, its index, the right and left swipe fractions,
     * the composer and a changed value of 0.
     */
    public final androidx.compose.runtime.internal.a cardContent;

    public FlingCardStackContent(List cards, nj1 onSwiped, cj1 onSwipeEnd, b81 swipeController, int visibleCount,
            int pageSize, float offsetThreshold, zi1 onCardClick, androidx.compose.runtime.internal.a cardContent) {
        this.cards = cards;
        this.onSwiped = onSwiped;
        this.onSwipeEnd = onSwipeEnd;
        this.swipeController = swipeController;
        this.visibleCount = visibleCount;
        this.pageSize = pageSize;
        this.offsetThreshold = offsetThreshold;
        this.onCardClick = onCardClick;
        this.cardContent = cardContent;
    }

    @Override
    public final Object invoke(Object object, Object object1, Object object2) {
        xy boxScope = (xy) object;
        yc0 composer = (yc0) object1;
        int changed = (Integer) object2;
        // When the caller left the bits for boxScope unset, the composer is asked whether boxScope
        // changed, and 4 (changed) or 2 (unchanged) is recorded.
        if ((changed & 6) == 0) {
            changed |= ((kk1) composer).f(boxScope) ? 4 : 2;
        }
        // shouldRun is false only when the masked bits equal 18, for example boxScope reported
        // unchanged (2) with bit 16 set and bit 0 clear. That value and bit 0 go to R, and a false
        // result leads to U() instead of the body.
        boolean shouldRun = (changed & 0x13) != 18;
        int forceFlag = changed & 1;
        kk1 composerImpl = (kk1) composer;
        if (composerImpl.R(forceFlag, shouldRun)) {
            ar0 density = (ar0) composerImpl.j(vd0.h);
            float maxWidth = pf0.i(boxScope.b);
            // The box width is capped at density.m0(420) and kept at least 1, so fractionDistance
            // is never zero. With a zero-width box, cardWidth becomes 1 and fractionDistance 0.25.
            float cardWidth = Math.min(maxWidth, density.m0(420.0F));
            if (cardWidth < 1.0F) {
                cardWidth = 1.0F;
            }
            // The smaller of 35% of the box width and density.m0(150); a box 1000 wide gives 350
            // unless that call returns less. It feeds only the drag handler.
            float swipeDistance = Math.min(0.35F * maxWidth, density.m0(150.0F));
            // Each slot value built on the sentinel is handed to j0, and on later passes whatever
            // O() returns is cast and used. The effect, layer block and drag handler built below
            // therefore receive these same objects.
            Object scopeSlot = composerImpl.O();
            mg5 empty = xc0.a;
            if (scopeSlot == empty) {
                scopeSlot = md3.y(EmptyCoroutineContext.INSTANCE, composerImpl);
                composerImpl.j0(scopeSlot);
            }
            zi0 scope = (zi0) scopeSlot;
            cy4 vectorConverter = wp2.B;
            Object animationSlot = composerImpl.O();
            if (animationSlot == empty) {
                // Starts from h43(0L), whose upper half, read below as the x offset, is 0.0.
                animationSlot = new androidx.compose.animation.core.b(new h43(0L), vectorConverter, null, 12);
                composerImpl.j0(animationSlot);
            }
            androidx.compose.animation.core.b offsetAnimation = (androidx.compose.animation.core.b) animationSlot;
            Object draggingSlot = composerImpl.O();
            if (draggingSlot == empty) {
                // Both Boolean holders start false. dragging goes to the layer block and drag
                // handler; the second holder goes to the effect and drag handler.
                draggingSlot = j54.m(Boolean.FALSE);
                composerImpl.j0(draggingSlot);
            }
            tz2 dragging = (tz2) draggingSlot;
            Object flingSlot = composerImpl.O();
            if (flingSlot == empty) {
                flingSlot = j54.m(Boolean.FALSE);
                composerImpl.j0(flingSlot);
            }
            tz2 flingDirection = (tz2) flingSlot;
            List cards = this.cards;
            // cards, onSwiped and onSwipeEnd are wrapped by j54.o. The long-lived effect and
            // handler objects receive these tz2 holders instead of the raw values.
            tz2 currentCards = j54.o(cards, composerImpl);
            tz2 currentOnSwiped = j54.o(onSwiped, composerImpl);
            tz2 currentOnSwipeEnd = j54.o(onSwipeEnd, composerImpl);
            b81 swipeController = this.swipeController;
            // The effect is rebuilt when any compared input differs from the last pass or its slot
            // is empty. A rebuilt effect therefore carries the current maxWidth, scope,
            // visibleCount and holders.
            boolean invalid = composerImpl.f(swipeController) | composerImpl.f(currentCards) | composerImpl.c(maxWidth)
                    | composerImpl.h(scope) | composerImpl.h(offsetAnimation) | composerImpl.f(currentOnSwiped);
            int visibleCount = this.visibleCount;
            boolean effectInvalid = invalid | composerImpl.d(visibleCount) | composerImpl.f(currentOnSwipeEnd);
            Object effect = composerImpl.O();
            if (effectInvalid || effect == empty) {
                effect = new FlingCardStackKt$FlingCardStack$2$1$1(swipeController, maxWidth, scope, currentCards,
                        flingDirection, offsetAnimation, visibleCount, currentOnSwiped, currentOnSwipeEnd, null);
                composerImpl.j0(effect);
            }
            // md3.m receives the effect together with swipeController.
            md3.m(composerImpl, (nj1) effect, swipeController);
            Object topCard = kotlin.collections.a.k0(cards);
            // The x offset is the float whose bits sit in the upper 32 bits of the packed h43
            // value held by offsetAnimation.
            float offsetX = Float.intBitsToFloat((int) (((h43) offsetAnimation.d()).a >> 32));
            float fractionDistance = cardWidth / 4.0F;
            // Each fraction divides the offset by a quarter of the card width and is passed to
            // t44.n with limits 0 and 1. With cardWidth 400 and offsetX 50, the right value is 0.5
            // and the left one -0.5 before that call.
            float swipeRightFraction = t44.n(offsetX / fractionDistance, 0.0F, 1.0F);
            float swipeLeftFraction = t44.n(-offsetX / fractionDistance, 0.0F, 1.0F);
            List visibleCards = kotlin.collections.a.x0(cards, this.pageSize);
            y61 emptyModifier = cb4.c;
            boolean layerInvalid = composerImpl.h(offsetAnimation);
            float offsetThreshold = this.offsetThreshold;
            layerInvalid = layerInvalid | composerImpl.c(offsetThreshold) | composerImpl.c(cardWidth);
            Object layerBlock = composerImpl.O();
            // The layer block depends on the animation, offsetThreshold and cardWidth. dragging is
            // not compared because its holder comes from a slot built once.
            if (layerInvalid || layerBlock == empty) {
                layerBlock = new TopCardLayerBlock(offsetAnimation, offsetThreshold, cardWidth, dragging);
                composerImpl.j0(layerBlock);
            }
            rv2 layeredModifier = b00.C(emptyModifier, (cj1) layerBlock);
            // Compares the same inputs as the effect, except swipeController, and adds
            // swipeDistance.
            boolean gestureInvalid = composerImpl.h(offsetAnimation) | composerImpl.c(swipeDistance)
                    | composerImpl.h(scope) | composerImpl.f(currentCards) | composerImpl.c(maxWidth)
                    | composerImpl.f(currentOnSwiped) | composerImpl.d(visibleCount)
                    | composerImpl.f(currentOnSwipeEnd);
            Object gestureHandler = composerImpl.O();
            if (gestureInvalid || gestureHandler == empty) {
                TopCardDragHandler handler = new TopCardDragHandler(dragging, offsetAnimation, swipeDistance, scope,
                        maxWidth, currentCards, flingDirection, visibleCount, currentOnSwiped, currentOnSwipeEnd);
                composerImpl.j0(handler);
                gestureHandler = handler;
            }
            // jk4.a attaches the handler to the layered modifier together with topCard, which is
            // read from cards, not from visibleCards.
            rv2 topCardModifier = jk4.a(layeredModifier, topCard, (PointerInputEventHandler) gestureHandler);
            zi1 onCardClick = this.onCardClick;
            rv2 clickModifier = ov2.a;
            // Without onCardClick, the top card keeps plain ov2.a and no click handling.
            if (onCardClick != null) {
                clickModifier = sk2.v(clickModifier, false, null, onCardClick, 15);
            }
            // Cards are emitted from the back of the stack to the top one so the top card is drawn last
            int cardIndex = visibleCards.size() - 1;
            // An empty visibleCards gives cardIndex -1, so no card is emitted. Three cards are
            // visited at indexes 2, 1, then 0.
            if (cardIndex >= 0) {
                while (true) {
                    int nextIndex = cardIndex - 1;
                    Object card = visibleCards.get(cardIndex);
                    // Only index 0 is the top card. Every other card gets cb4.c and swipe
                    // fractions of 0.
                    boolean isTop = cardIndex == 0;
                    rv2 cardModifier = isTop ? topCardModifier.C(clickModifier) : cb4.c;
                    hl2 measurePolicy = ly.c(ny0.f, false);
                    int compositeKeyHash = Long.hashCode(composerImpl.T);
                    sf3 localMap = composerImpl.l();
                    rv2 materializedModifier = sk2.J(composerImpl, cardModifier);
                    // d0 and p(true) bracket each card's node. Between them the measure policy,
                    // locals, key hash and modifier are set before cardContent runs, so this order
                    // must be kept.
                    composerImpl.d0();
                    if (composerImpl.S) {
                        composerImpl.k(androidx.compose.ui.node.b.T);
                    } else {
                        composerImpl.m0();
                    }
                    j54.p(composerImpl, pq3.i, measurePolicy);
                    j54.p(composerImpl, pq3.h, localMap);
                    Integer keyHash = compositeKeyHash;
                    j54.p(composerImpl, pq3.j, keyHash);
                    j54.n(composerImpl);
                    j54.p(composerImpl, pq3.g, materializedModifier);
                    Integer index = cardIndex;
                    Float rightFraction = isTop ? swipeRightFraction : 0.0F;
                    Float leftFraction = isTop ? swipeLeftFraction : 0.0F;
                    Integer contentChanged = 0;
                    this.cardContent.invoke(card, index, rightFraction, leftFraction, composerImpl, contentChanged);
                    composerImpl.p(true);
                    if (nextIndex < 0) {
                        break;
                    }
                    cardIndex = nextIndex;
                }
            }
        } else {
            // When the body is skipped, U() is called and no cardContent runs in that pass.
            composerImpl.U();
        }
        return i05.a;
    }
}
