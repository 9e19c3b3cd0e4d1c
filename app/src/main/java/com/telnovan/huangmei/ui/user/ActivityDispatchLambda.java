/*
 * Supplies the composable content body for three user screens from one function object. The index
 * given at construction picks the screen: 0 is bind-phone, 1 is password, and any other value is
 * register. Each branch casts the stored activity to that screen's class and tests the change
 * flags. It then either reads the activity's state, builds or reuses remembered callbacks and
 * renders the screen, or skips the group. Every branch returns the shared unit object.
 */
package com.telnovan.huangmei.ui.user;

import com.telnovan.huangmei.framework.BaseActivity;

import unnamed.ArrayListHelper;
import unnamed.ArtistRatingViewModelFactory;
import unnamed.BindPhoneAction;
import unnamed.BindPhoneContent;
import unnamed.ComposeScope;
import unnamed.ComposerEmpty;
import unnamed.ComposerState;
import unnamed.EmptyValue;
import unnamed.FocusTarget;
import unnamed.FunctionRef;
import unnamed.NoArgFunction;
import unnamed.OneArgFunction;
import unnamed.TwoArgFunction;
import unnamed.UnitObject;
import unnamed.UserScreenAction;

/**
 * Implements TwoArgFunction, so it can be passed where a (scope, change-flags) content function is
 * expected; one instance serves one screen.
 */
public final class ActivityDispatchLambda implements TwoArgFunction {
    /**
     * Branch selector. It must match the runtime class of activity, because each branch casts
     * activity to a specific subclass and a mismatch throws ClassCastException.
     */
    public final int index;
    public final BaseActivity activity;

    public ActivityDispatchLambda(BaseActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    /**
     * arg0 must be the composer scope and arg1 a boxed Integer of change flags. shouldRun receives
     * bit 0 and whether the low two bits equal 2, so flags 2 give (0, false) and flags 3 give (1,
     * true).
     */
    @Override
    public final Object invoke(Object arg0, Object arg1) {
        int index = this.index;
        Object unit = UnitObject.INSTANCE;
        // Marker that a slot has never been filled; the branches compare it by identity, not
        // equals.
        EmptyValue empty = ComposerEmpty.EMPTY;
        Object owner = this.activity;
        switch (index) {
            case 0:
                BindPhoneActivity bindPhoneActivity = (BindPhoneActivity) owner;
                ComposeScope bindPhoneScope = (ComposeScope) arg0;
                int bindPhoneChanged = (Integer) arg1;
                int defaultFlag = BindPhoneActivity.DEFAULT_FLAG;
                ComposerState bindPhoneComposer = (ComposerState) bindPhoneScope;
                // When shouldRun returns false, the body is skipped through skipToGroupEnd and no
                // callbacks are created or read.
                if (bindPhoneComposer.shouldRun(bindPhoneChanged & 1, (bindPhoneChanged & 3) != 2)) {
                    // Snapshots the activity's state holders. The casts assume verifyCode and both
                    // errors hold String, codeSent holds Boolean and countdown holds any Number.
                    String phoneNumber = bindPhoneActivity.getPhoneNumber();
                    String verifyCode = (String) bindPhoneActivity.verifyCode.getValue();
                    boolean codeSent = (Boolean) bindPhoneActivity.codeSent.getValue();
                    int countdown = ((Number) bindPhoneActivity.countdown.getValue()).intValue();
                    String phoneError = (String) bindPhoneActivity.phoneError.getValue();
                    String codeError = (String) bindPhoneActivity.codeError.getValue();
                    FocusTarget phoneErrorShake = bindPhoneActivity.phoneErrorShake;
                    FocusTarget codeErrorShake = bindPhoneActivity.codeErrorShake;
                    // Five slots are read one after another. Each is rebuilt only when the
                    // composer reports the activity changed or the slot still holds the empty
                    // marker, so otherwise the same callback objects are reused. rememberedValue
                    // takes no key, so each read depends on its position in this sequence.
                    boolean firstChanged = bindPhoneComposer.changed(bindPhoneActivity);
                    Object firstValue = bindPhoneComposer.rememberedValue();
                    if (firstChanged || firstValue == empty) {
                        // The two BindPhoneAction callbacks differ only by their index argument, 0
                        // here and 1 in the next slot.
                        firstValue = new BindPhoneAction(bindPhoneActivity, 0);
                        bindPhoneComposer.updateRememberedValue(firstValue);
                    }

                    NoArgFunction firstCallback = (NoArgFunction) firstValue;
                    boolean secondChanged = bindPhoneComposer.changed(bindPhoneActivity);
                    Object secondValue = bindPhoneComposer.rememberedValue();
                    if (secondChanged || secondValue == empty) {
                        secondValue = new BindPhoneAction(bindPhoneActivity, 1);
                        bindPhoneComposer.updateRememberedValue(secondValue);
                    }

                    NoArgFunction secondCallback = (NoArgFunction) secondValue;
                    boolean thirdChanged = bindPhoneComposer.changed(bindPhoneActivity);
                    Object thirdValue = bindPhoneComposer.rememberedValue();
                    if (thirdChanged || thirdValue == empty) {
                        // This slot holds an ArtistRatingViewModelFactory built with index 7,
                        // which is passed on as a one-argument callback.
                        thirdValue = new ArtistRatingViewModelFactory(bindPhoneActivity, 7);
                        bindPhoneComposer.updateRememberedValue(thirdValue);
                    }

                    OneArgFunction thirdCallback = (OneArgFunction) thirdValue;
                    boolean fourthChanged = bindPhoneComposer.changed(bindPhoneActivity);
                    Object fourthValue = bindPhoneComposer.rememberedValue();
                    if (fourthChanged || fourthValue == empty) {
                        fourthValue = new BindPhoneActivity$onCreate$2$1$4$1(bindPhoneActivity);
                        bindPhoneComposer.updateRememberedValue(fourthValue);
                    }

                    // The cached object is cast through FunctionRef and then to OneArgFunction, so
                    // whatever this slot holds must satisfy both.
                    OneArgFunction fourthCallback = (OneArgFunction) (FunctionRef) fourthValue;
                    boolean fifthChanged = bindPhoneComposer.changed(bindPhoneActivity);
                    Object fifthValue = bindPhoneComposer.rememberedValue();
                    if (fifthChanged || fifthValue == empty) {
                        fifthValue = new BindPhoneActivity$onCreate$2$1$5$1(bindPhoneActivity);
                        bindPhoneComposer.updateRememberedValue(fifthValue);
                    }

                    OneArgFunction fifthCallback = (OneArgFunction) (FunctionRef) fifthValue;
                    // Argument order is the eight state values, then the two no-argument and three
                    // one-argument callbacks, then the composer and zero flags.
                    BindPhoneContent.render(phoneNumber, verifyCode, codeSent, countdown, phoneError, codeError, phoneErrorShake, codeErrorShake, firstCallback, secondCallback, thirdCallback, fourthCallback, fifthCallback, bindPhoneComposer, 0);
                } else {
                    bindPhoneComposer.skipToGroupEnd();
                }

                return unit;
            case 1:
                PswActivity pswActivity = (PswActivity) owner;
                ComposeScope pswScope = (ComposeScope) arg0;
                int pswChanged = (Integer) arg1;
                int defaultCode = PswActivity.defaultCode;
                ComposerState pswComposer = (ComposerState) pswScope;
                if (pswComposer.shouldRun(pswChanged & 1, (pswChanged & 3) != 2)) {
                    // settingMode picks the set-password title; otherwise the verify-password
                    // title is used.
                    String title = pswActivity.settingMode ? "设置密码" : "验证密码";
                    boolean firstChanged = pswComposer.changed(pswActivity);
                    Object firstValue = pswComposer.rememberedValue();
                    if (firstChanged || firstValue == empty) {
                        firstValue = new PswActivity$onCreate$1$1$1$1(pswActivity);
                        pswComposer.updateRememberedValue(firstValue);
                    }

                    NoArgFunction firstCallback = (NoArgFunction) (FunctionRef) firstValue;
                    boolean secondChanged = pswComposer.changed(pswActivity);
                    Object secondValue = pswComposer.rememberedValue();
                    if (secondChanged || secondValue == empty) {
                        secondValue = new UserScreenAction(pswActivity, 12);
                        pswComposer.updateRememberedValue(secondValue);
                    }

                    // PswScreen takes flags first and the composer second, then the one-argument
                    // callback before the no-argument one, and the title last.
                    PswActivityKt.PswScreen(0, pswComposer, (OneArgFunction) secondValue, firstCallback, title);
                } else {
                    pswComposer.skipToGroupEnd();
                }

                return unit;
            // Every index other than 0 or 1 lands here, so the owner must be a RegisterActivity.
            default:
                RegisterActivity registerActivity = (RegisterActivity) owner;
                ComposeScope registerScope = (ComposeScope) arg0;
                int registerChanged = (Integer) arg1;
                int registerFlag = RegisterActivity.defaultFlag;
                ComposerState registerComposer = (ComposerState) registerScope;
                if (registerComposer.shouldRun(registerChanged & 1, (registerChanged & 3) != 2)) {
                    boolean firstChanged = registerComposer.changed(registerActivity);
                    Object firstValue = registerComposer.rememberedValue();
                    if (firstChanged || firstValue == empty) {
                        firstValue = new RegisterActivity$onCreate$1$1$1$1(registerActivity);
                        registerComposer.updateRememberedValue(firstValue);
                    }

                    TwoArgFunction firstCallback = (TwoArgFunction) (FunctionRef) firstValue;
                    boolean secondChanged = registerComposer.changed(registerActivity);
                    Object secondValue = registerComposer.rememberedValue();
                    if (secondChanged || secondValue == empty) {
                        secondValue = new UserScreenAction(registerActivity, 17);
                        registerComposer.updateRememberedValue(secondValue);
                    }

                    // Renders the register content with the two-argument callback, the
                    // one-argument UserScreenAction built with index 17, the composer and zero
                    // flags.
                    ArrayListHelper.render(firstCallback, (OneArgFunction) secondValue, registerComposer, 0);
                } else {
                    registerComposer.skipToGroupEnd();
                }

                return unit;
        }
    }
}
