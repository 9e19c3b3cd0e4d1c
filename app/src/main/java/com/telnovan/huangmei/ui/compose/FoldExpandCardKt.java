/*
 * Shows a card that switches between collapsed and expanded content, driven by a progress
 * animation. One pass reads the expanded flag and keeps the animation and an ExpandContentState
 * holder in composer slots. It starts an effect tied to the flag and to the state's item count,
 * then lays out content that receives the animation, the state and both content lambdas. A restart
 * object records the arguments so the call can be repeated.
 */
package com.telnovan.huangmei.ui.compose;

import kotlin.collections.EmptyList;

import unnamed.ExpandContentState;
import unnamed.FoldExpandCardContent;
import unnamed.FoldExpandCardRestart;
import unnamed.ar3;
import unnamed.j54;
import unnamed.ka5;
import unnamed.kk1;
import unnamed.md3;
import unnamed.mg5;
import unnamed.nj1;
import unnamed.ov2;
import unnamed.rv2;
import unnamed.sk2;
import unnamed.sz1;
import unnamed.tz2;
import unnamed.uz4;
import unnamed.xc0;
import unnamed.yc0;

public abstract class FoldExpandCardKt {
    public static final int cardElevation;
    public static final long cardColor;

    static {
        cardElevation = 0;
        cardColor = uz4.d(4287137928L);
    }

    public static final void FoldExpandCard(boolean expanded, rv2 modifier, androidx.compose.runtime.internal.a collapsed,
            androidx.compose.runtime.internal.a expandedContent, yc0 composer, int changed) {
        kk1 composerImpl = (kk1) composer;
        composerImpl.b0(-1684586309);
        // The bits for expanded become 4 when the composer reports a change and 2 otherwise. 0x30
        // is always ORed in for the modifier.
        int dirty = changed | (composerImpl.g(expanded) ? 4 : 2) | 0x30;
        rv2 usedModifier;
        // The body is skipped only when the masked bits equal 1170 (0x492) and bit 0 is clear.
        if (composerImpl.R(dirty & 1, (dirty & 0x493) != 1170)) {
            Object progressSlot = composerImpl.O();
            mg5 empty = xc0.a;
            if (progressSlot == empty) {
                // The start value is read from expanded only when the slot is first filled: 1 when
                // true, 0 when false.
                progressSlot = sz1.a(expanded ? 1.0F : 0.0F);
                composerImpl.j0(progressSlot);
            }
            androidx.compose.animation.core.b progress = (androidx.compose.animation.core.b) progressSlot;
            Object stateSlot = composerImpl.O();
            if (stateSlot == empty) {
                // The state starts with an empty item list and 0.
                stateSlot = j54.m(new ExpandContentState(EmptyList.INSTANCE, 0));
                composerImpl.j0(stateSlot);
            }
            tz2 contentState = (tz2) stateSlot;
            Boolean expandedKey = expanded;
            Integer itemCount = ((ExpandContentState) contentState.getValue()).items.size();
            // expandedBits equal to 4 means expanded was reported changed. That forces a new
            // effect and content object even when progress is the same instance.
            int expandedBits = dirty & 0xe;
            boolean effectInvalid = expandedBits == 4 | composerImpl.h(progress);
            Object effect = composerImpl.O();
            if (effectInvalid || effect == empty) {
                effect = new FoldExpandCardKt$FoldExpandCard$1$1(expanded, progress, contentState, null);
                composerImpl.j0(effect);
            }
            // md3.n gets the expanded flag and the current item count, then the effect.
            md3.n(expandedKey, itemCount, (nj1) effect, composerImpl);
            ov2 emptyModifier = ov2.a;
            rv2 layoutModifier = sk2.x(emptyModifier);
            boolean contentInvalid = composerImpl.h(progress) | expandedBits == 4;
            Object content = composerImpl.O();
            if (contentInvalid || content == empty) {
                FoldExpandCardContent cardContent = new FoldExpandCardContent(expanded, progress, contentState, collapsed,
                        expandedContent);
                composerImpl.j0(cardContent);
                content = cardContent;
            }
            ka5.p(layoutModifier, (nj1) content, composerImpl, 0);
            // When the body runs, usedModifier is ov2.a, and that value, not the modifier
            // argument, is stored in the restart object.
            usedModifier = emptyModifier;
        } else {
            composerImpl.U();
            usedModifier = modifier;
        }
        // A non-null restart scope gets, in its d field, a FoldExpandCardRestart holding the
        // arguments and the original changed value.
        ar3 restartScope = composerImpl.t();
        if (restartScope != null) {
            restartScope.d = new FoldExpandCardRestart(expanded, usedModifier, collapsed, expandedContent, changed);
        }
    }
}
