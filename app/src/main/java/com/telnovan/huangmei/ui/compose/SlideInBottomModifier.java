/*
 * Returns a modifier made from the incoming one plus a visibility callback and a layer block. The
 * slots hold a Boolean flag and a progress animation that starts at 0. An effect given the
 * animation, 280 and the flag is passed the flag's current value on each call.
 */
package com.telnovan.huangmei.ui.compose;

import unnamed.SlideInLayerBlock;
import unnamed.StateLambdas;
import unnamed.ar0;
import unnamed.b00;
import unnamed.cj1;
import unnamed.ho;
import unnamed.j54;
import unnamed.kk1;
import unnamed.md3;
import unnamed.mg5;
import unnamed.nj1;
import unnamed.pj1;
import unnamed.rv2;
import unnamed.sz1;
import unnamed.tz2;
import unnamed.vd0;
import unnamed.xc0;
import unnamed.yc0;

public final class SlideInBottomModifier implements pj1 {
    @Override
    public final Object invoke(Object object, Object object1, Object object2) {
        rv2 modifier = (rv2) object;
        yc0 composer = (yc0) object1;
        kk1 composerImpl = (kk1) composer;
        // The group opened by a0 with this key is matched by p(false) just before the return.
        composerImpl.a0(-90990443);
        // The slide distance is density.m0(64) and is passed only to the layer block.
        float slideDistance = ((ar0) composerImpl.j(vd0.h)).m0(64.0F);
        Object visibleSlot = composerImpl.O();
        mg5 empty = xc0.a;
        if (visibleSlot == empty) {
            visibleSlot = j54.m(Boolean.FALSE);
            composerImpl.j0(visibleSlot);
        }
        tz2 visible = (tz2) visibleSlot;
        Object progressSlot = composerImpl.O();
        if (progressSlot == empty) {
            progressSlot = sz1.a(0.0F);
            composerImpl.j0(progressSlot);
        }
        androidx.compose.animation.core.b progress = (androidx.compose.animation.core.b) progressSlot;
        Boolean visibleValue = (Boolean) visible.getValue();
        // 280 is a constant, so only a new progress instance or an empty slot rebuilds the effect.
        boolean effectInvalid = composerImpl.h(progress) | composerImpl.d(280);
        Object effect = composerImpl.O();
        if (effectInvalid || effect == empty) {
            effect = new ListAnimationsKt$slideInBottom$1$1$1(progress, 280, visible, null);
            composerImpl.j0(effect);
        }
        // The effect is passed visibleValue, the flag's current Boolean, alongside itself.
        md3.m(composerImpl, (nj1) effect, visibleValue);
        Object visibilityCallback = composerImpl.O();
        if (visibilityCallback == empty) {
            // Built once with the visible holder and 19, then attached to the incoming modifier by
            // ho.B.
            visibilityCallback = new StateLambdas(visible, 19);
            composerImpl.j0(visibilityCallback);
        }
        rv2 trackedModifier = ho.B(modifier, (cj1) visibilityCallback);
        boolean layerInvalid = composerImpl.h(progress) | composerImpl.c(slideDistance);
        Object layerBlock = composerImpl.O();
        if (layerInvalid || layerBlock == empty) {
            layerBlock = new SlideInLayerBlock(progress, slideDistance);
            composerImpl.j0(layerBlock);
        }
        // The layer block is added after the visibility callback, so result chains modifier,
        // callback, then layer.
        rv2 result = b00.C(trackedModifier, (cj1) layerBlock);
        composerImpl.p(false);
        return result;
    }
}
