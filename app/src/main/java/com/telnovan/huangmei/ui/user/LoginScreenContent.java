/*
 * Compose content for LoginActivity's login screen. On each composition it reads the activity's
 * input, error, agreement, button-text and button-visibility values and passes them to
 * LoginScreens.LoginScreen, together with two focus requesters and eleven callbacks bound to the
 * activity. The callbacks are cached in the composer's remembered slots, so recomposition reuses
 * them unless the activity instance changes. When Compose reports nothing changed and skipping is
 * allowed, the whole body is skipped.
 */
package com.telnovan.huangmei.ui.user;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.AgreementCheckedCallback;
import unnamed.LoginClickAction;
import unnamed.LoginScreens;

public final class LoginScreenContent implements Function2 {

    public final LoginActivity activity;
    /**
     * Captured when the content is built and passed straight to LoginScreen, separately from the
     * activity's agreementChecked state.
     */
    public final boolean $isAgreed;

    public LoginScreenContent(final LoginActivity loginActivity, final boolean b) {
        this.activity = loginActivity;
        this.$isAgreed = b;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        final int intValue = (Integer)o2;
        final boolean shouldFinishOnResume = LoginActivity.shouldFinishOnResume;
        // Bits 0–1 of the flags carry the caller's change state, and 2 in those bits means
        // unchanged; bit 0 set forces composition. For example, flags 2 (binary 10) while the
        // composer is skipping take the skipToGroupEnd branch, but flags 3 or 0 compose the
        // screen.
        final boolean b2 = (intValue & 0x3) != 0x2;
        final int n = intValue & 0x1;
        final ComposerImpl composerImpl = (ComposerImpl)composer;
        if (b2 || n != 0 || !composerImpl.getSkipping()) {
            final LoginActivity loginActivity = this.activity;
            // Each value is read once per composition and handed down as a plain value, so
            // LoginScreen sees a consistent snapshot.
            final String phoneInput = (String)loginActivity.phoneInput.getValue();
            final String codeInput = (String)loginActivity.codeInput.getValue();
            final String phoneError = (String)loginActivity.phoneError.getValue();
            final String codeError = (String)loginActivity.codeError.getValue();
            final boolean agreementChecked = (Boolean)loginActivity.agreementChecked.getValue();
            final String authButtonText = (String)loginActivity.authButtonText.getValue();
            final boolean loginButtonVisible = (Boolean)loginActivity.loginButtonVisible.getValue();
            final FocusRequester phoneErrorEvent = loginActivity.phoneErrorEvent;
            final FocusRequester codeErrorEvent = loginActivity.codeErrorEvent;
            // Each callback is remembered and only recreated when the activity instance changes
            boolean changed = composerImpl.changedInstance(loginActivity);
            Object remembered = composerImpl.rememberedValue();
            final Object empty = Composer.Companion.getEmpty();
            // Remembered slots are positional: each block reads the next slot in order. Adding,
            // removing or reordering any block shifts which cached object each later call gets. A
            // slot equal to Composer empty means first composition, so the handler is created
            // then.
            if (changed || remembered == empty) {
                // Each handler wraps the activity. The four LoginClickAction handlers differ only
                // in the integer passed to them, 1 to 4.
                remembered = new LoginActivity$onCreate$3$1$1$1(loginActivity);
                composerImpl.updateRememberedValue(remembered);
            }
            final Function1 firstTextHandler = (Function1)remembered;
            // changedInstance is asked again for every slot rather than reusing the first answer,
            // because each call takes its own change-tracking slot in the composer.
            changed = composerImpl.changedInstance(loginActivity);
            remembered = composerImpl.rememberedValue();
            if (changed || remembered == empty) {
                remembered = new LoginActivity$onCreate$3$1$2$1(loginActivity);
                composerImpl.updateRememberedValue(remembered);
            }
            final Function1 secondTextHandler = (Function1)remembered;
            changed = composerImpl.changedInstance(loginActivity);
            remembered = composerImpl.rememberedValue();
            if (changed || remembered == empty) {
                remembered = new LoginClickAction(loginActivity, 1);
                composerImpl.updateRememberedValue(remembered);
            }
            final Function0 firstClickHandler = (Function0)remembered;
            changed = composerImpl.changedInstance(loginActivity);
            remembered = composerImpl.rememberedValue();
            if (changed || remembered == empty) {
                remembered = new LoginClickAction(loginActivity, 2);
                composerImpl.updateRememberedValue(remembered);
            }
            final Function0 secondClickHandler = (Function0)remembered;
            changed = composerImpl.changedInstance(loginActivity);
            remembered = composerImpl.rememberedValue();
            if (changed || remembered == empty) {
                remembered = new LoginActivity$onCreate$3$1$5$1(loginActivity);
                composerImpl.updateRememberedValue(remembered);
            }
            final Function0 thirdClickHandler = (Function0)remembered;
            changed = composerImpl.changedInstance(loginActivity);
            remembered = composerImpl.rememberedValue();
            if (changed || remembered == empty) {
                remembered = new LoginActivity$onCreate$3$1$6$1(loginActivity);
                composerImpl.updateRememberedValue(remembered);
            }
            final Function0 fourthClickHandler = (Function0)remembered;
            changed = composerImpl.changedInstance(loginActivity);
            remembered = composerImpl.rememberedValue();
            if (changed || remembered == empty) {
                remembered = new AgreementCheckedCallback(loginActivity);
                composerImpl.updateRememberedValue(remembered);
            }
            final Function1 thirdTextHandler = (Function1)remembered;
            changed = composerImpl.changedInstance(loginActivity);
            remembered = composerImpl.rememberedValue();
            if (changed || remembered == empty) {
                remembered = new LoginClickAction(loginActivity, 3);
                composerImpl.updateRememberedValue(remembered);
            }
            final Function0 fifthClickHandler = (Function0)remembered;
            changed = composerImpl.changedInstance(loginActivity);
            remembered = composerImpl.rememberedValue();
            if (changed || remembered == empty) {
                remembered = new LoginClickAction(loginActivity, 4);
                composerImpl.updateRememberedValue(remembered);
            }
            final Function0 sixthClickHandler = (Function0)remembered;
            changed = composerImpl.changedInstance(loginActivity);
            remembered = composerImpl.rememberedValue();
            if (changed || remembered == empty) {
                remembered = new LoginActivity$onCreate$3$1$10$1(loginActivity);
                composerImpl.updateRememberedValue(remembered);
            }
            final Function0 seventhClickHandler = (Function0)remembered;
            changed = composerImpl.changedInstance(loginActivity);
            remembered = composerImpl.rememberedValue();
            if (changed || remembered == empty) {
                remembered = new LoginActivity$onCreate$3$1$11$1(loginActivity);
                composerImpl.updateRememberedValue(remembered);
            }
            final Function0 eighthClickHandler = (Function0)remembered;
            // Arguments are positional, and text handlers and click handlers are interleaved. The
            // trailing zeros pass all-zero changed masks (21 parameters take three ints).
            LoginScreens.LoginScreen(phoneInput, codeInput, phoneError, codeError, agreementChecked, authButtonText, loginButtonVisible, this.$isAgreed, phoneErrorEvent, codeErrorEvent, firstTextHandler, secondTextHandler, firstClickHandler, secondClickHandler, thirdClickHandler, fourthClickHandler, thirdTextHandler, fifthClickHandler, sixthClickHandler, seventhClickHandler, eighthClickHandler, composerImpl, 0, 0, 0);
        }
        else {
            // Nothing changed and skipping is allowed, so the UI emitted last time is kept without
            // reading any state or building handlers.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
