/*
 * Builds the content of the NLG list screen. Each call reads the current UI state from the view
 * model, the activity's card tracker and content frame, and passes them with eight activity-bound
 * callbacks to NlgListScreen. When the activity's showingLast value is true, it also draws
 * NlgCardList over the state's lastCards with one more callback. The callbacks are built in a
 * fixed sequence, each in its own remember block, so new blocks should keep that sequence. The
 * call always returns UnitObject.INSTANCE.
 */
package com.telnovan.huangmei.ui.nlg;

import android.widget.FrameLayout;

import java.util.List;

import unnamed.CardTracker;
import unnamed.ComposableFunction;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.Function0;
import unnamed.Function2;
import unnamed.ActivityComposableFunction;
import unnamed.ActivityFunction0;
import unnamed.EmptyValue;
import unnamed.NlgListScreenKt;
import unnamed.NlgUiState;
import unnamed.State;
import unnamed.UnitObject;

/**
 * A two-argument function called with a composer and an integer of bit flags. It keeps the
 * activity whose view model, tracker, frame and callbacks the content uses.
 */
public final class NlgListContent implements Function2 {
    public final NlgListActivity activity;

    public NlgListContent(NlgListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The branch below tests bit 0 and whether the low two bits equal 2. For example, 3 gives
        // (3 & 3) != 2, which is true, while 2 gives false.
        int intValue = ((Number) obj2).intValue();
        int i = NlgListActivity.$stable;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.R(intValue & 1, (intValue & 3) != 2)) {
            NlgListActivity nlgListActivity = this.activity;
            // The state holder is kept, not just its value, because lastCards is read from it
            // again further down.
            State uiStateHolder = androidx.lifecycle.compose.a.a(nlgListActivity.getViewModel().uiState, composerImpl);
            NlgUiState nlgUiState = (NlgUiState) uiStateHolder.getValue();
            CardTracker cardTracker = nlgListActivity.cardTracker;
            FrameLayout frameLayout = (FrameLayout) nlgListActivity.contentFrame.getValue();
            // Each callback is remembered and only re-created when the activity changes
            boolean changed = composerImpl.h(nlgListActivity);
            Object rememberedValue = composerImpl.O();
            // A stored value equal to this sentinel means nothing has been stored yet, so that
            // callback is built and stored.
            EmptyValue composerEmpty = ComposerEmpty.INSTANCE;
            if (changed || rememberedValue == composerEmpty) {
                // The integer tells the ActivityFunction0 instances apart: 2 and 3 here, and 4 for
                // the card list. The two ActivityComposableFunction instances take 0 and 1.
                rememberedValue = new ActivityFunction0(nlgListActivity, 2);
                composerImpl.j0(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            boolean changed2 = composerImpl.h(nlgListActivity);
            Object rememberedValue2 = composerImpl.O();
            if (changed2 || rememberedValue2 == composerEmpty) {
                rememberedValue2 = new ActivityFunction0(nlgListActivity, 3);
                composerImpl.j0(rememberedValue2);
            }
            boolean changed3 = composerImpl.h(nlgListActivity);
            Object rememberedValue3 = composerImpl.O();
            if (changed3 || rememberedValue3 == composerEmpty) {
                rememberedValue3 = new NlgListActivity$onCreate$1$1$3$1(nlgListActivity);
                composerImpl.j0(rememberedValue3);
            }
            boolean changed4 = composerImpl.h(nlgListActivity);
            Object rememberedValue4 = composerImpl.O();
            if (changed4 || rememberedValue4 == composerEmpty) {
                rememberedValue4 = new NlgListActivity$onCreate$1$1$4$1(nlgListActivity);
                composerImpl.j0(rememberedValue4);
            }
            boolean changed5 = composerImpl.h(nlgListActivity);
            Object rememberedValue5 = composerImpl.O();
            if (changed5 || rememberedValue5 == composerEmpty) {
                rememberedValue5 = new NlgListActivity$onCreate$1$1$5$1(nlgListActivity);
                composerImpl.j0(rememberedValue5);
            }
            boolean changed6 = composerImpl.h(nlgListActivity);
            Object rememberedValue6 = composerImpl.O();
            if (changed6 || rememberedValue6 == composerEmpty) {
                rememberedValue6 = new NlgListActivity$onCreate$1$1$6$1(nlgListActivity);
                composerImpl.j0(rememberedValue6);
            }
            boolean changed7 = composerImpl.h(nlgListActivity);
            Object rememberedValue7 = composerImpl.O();
            if (changed7 || rememberedValue7 == composerEmpty) {
                rememberedValue7 = new ActivityComposableFunction(nlgListActivity, 0);
                composerImpl.j0(rememberedValue7);
            }
            boolean changed8 = composerImpl.h(nlgListActivity);
            Object rememberedValue8 = composerImpl.O();
            if (changed8 || rememberedValue8 == composerEmpty) {
                rememberedValue8 = new ActivityComposableFunction(nlgListActivity, 1);
                composerImpl.j0(rememberedValue8);
            }
            // The argument order must match the signature: three Function0, one Function2, then
            // three ComposableFunction, and a trailing int of 0.
            NlgListScreenKt.NlgListScreen(nlgUiState, cardTracker, frameLayout, function0, (Function0) rememberedValue2, (Function0) rememberedValue3, (Function0) rememberedValue4, (Function2) rememberedValue5, (ComposableFunction) rememberedValue6, (ComposableFunction) rememberedValue7, (ComposableFunction) rememberedValue8, composerImpl, 0);
            // showingLast is read on every call, so changing it adds or removes the card list the
            // next time this runs.
            if (((Boolean) nlgListActivity.showingLast.getValue()).booleanValue()) {
                composerImpl.a0(-922250521);
                // lastCards is read through the holder again rather than from the nlgUiState
                // snapshot taken above.
                List list = ((NlgUiState) uiStateHolder.getValue()).lastCards;
                boolean changed9 = composerImpl.h(nlgListActivity);
                Object rememberedValue9 = composerImpl.O();
                if (changed9 || rememberedValue9 == composerEmpty) {
                    rememberedValue9 = new ActivityFunction0(nlgListActivity, 4);
                    composerImpl.j0(rememberedValue9);
                }
                NlgListScreenKt.NlgCardList(list, (Function0) rememberedValue9, composerImpl, 0);
            } else {
                composerImpl.a0(-926624962);
            }
            composerImpl.p(false);
        } else {
            composerImpl.U();
        }
        return UnitObject.INSTANCE;
    }
}
