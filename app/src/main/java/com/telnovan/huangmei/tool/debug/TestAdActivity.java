/*
 * Debug screen for ads. It gathers review, first-open, ad-switch and slot-id facts into a text
 * state, then lays out a screen with that text, four remembered actions and a remembered
 * one-argument callback. onCreate fills the text state before setting the content. ComposeContent
 * rebuilds its callbacks only when the activity instance changes, and otherwise reuses what the
 * composer remembered.
 */
package com.telnovan.huangmei.tool.debug;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.activity.compose.ComponentActivityKt;

import com.telnovan.huangmei.ads.AdConfig;
import com.telnovan.huangmei.ads.AdUtil;
import com.telnovan.huangmei.ads.BaseAdActivity;
import com.telnovan.huangmei.utils.FeatureUtil;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.IndexedLambda;
import unnamed.TestAdActions;
import unnamed.TestAdContent;

public final class TestAdActivity extends BaseAdActivity {

    /**
     * Uses structural equality, so setting an equal string does not trigger recomposition. Reading
     * it inside ComposeContent subscribes that scope to later changes.
     */
    public final MutableState text = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());

    public final void ComposeContent(Composer composer, final int $changed) {
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(2108278126);
        // Sets 4 when the composer sees a different activity instance, else 2. The body is skipped
        // only when the low bits equal 2 and the composer allows skipping.
        final int $dirty = $changed | ($composer.changedInstance(this) ? 4 : 2);
        if ((($dirty & 3) != 2 || !$composer.getSkipping())) {
            // Reading the state during composition is what makes a later setValue recompose this
            // screen.
            String text = (String) this.text.getValue();
            boolean z = $composer.changedInstance(this);
            Object value$iv = $composer.rememberedValue();
            // Creates action 0 when the activity instance changed or the slot is still empty, then
            // stores it. Remembered values are matched by call position, so the order of these
            // five remember blocks must stay fixed.
            if (z || value$iv == Composer.Companion.getEmpty()) {
                value$iv = new TestAdActions(this, 0);
                $composer.updateRememberedValue(value$iv);
            }
            boolean z1 = $composer.changedInstance(this);
            Object value$iv1 = $composer.rememberedValue();
            if (z1 || value$iv1 == Composer.Companion.getEmpty()) {
                value$iv1 = new TestAdActions(this, 1);
                $composer.updateRememberedValue(value$iv1);
            }
            boolean z2 = $composer.changedInstance(this);
            Object value$iv2 = $composer.rememberedValue();
            if (z2 || value$iv2 == Composer.Companion.getEmpty()) {
                value$iv2 = new TestAdActions(this, 2);
                $composer.updateRememberedValue(value$iv2);
            }
            boolean z3 = $composer.changedInstance(this);
            Object value$iv3 = $composer.rememberedValue();
            if (z3 || value$iv3 == Composer.Companion.getEmpty()) {
                value$iv3 = new TestAdActions(this, 3);
                $composer.updateRememberedValue(value$iv3);
            }
            Object p$iv = $composer.rememberedValue();
            // Has no key, so this callback is created on first composition and then kept for as
            // long as this composition lives.
            if (p$iv == Composer.Companion.getEmpty()) {
                p$iv = new IndexedLambda(23);
                $composer.updateRememberedValue(p$iv);
            }
            // The padded column: the clickable info text, three ad buttons (the second and third
            // with 20 dp of top spacing), then the banner's Android view.
            DebugScreensKt.TestAdScreen(text, (Function0) value$iv, (Function0) value$iv1, (Function0) value$iv2, (Function0) value$iv3, (Function1) p$iv, $composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Lets Compose rerun ComposeContent by itself with the original $changed.
            endRestartGroup.updateScope(new TestAdContent(this, $changed));
        }
    }

    /**
     * Each value follows a short label, and each label after the first starts on a new line. The
     * result is computed on each call from the current feature, ad-switch and slot-id values.
     */
    public final String buildDebugInfo() {
        return "isr: " + FeatureUtil.isReviewVersion(this) + " \n 1st: " + FeatureUtil.isFirstOpenToday() +
                " \n on: " + AdUtil.Companion.isAdOn(this) + " \n Mimo Banner: " + getBannerSlotId() + " \n Mimo Interstitial: " + getInterstitialSlotId() + " \n Mimo Reward: " + AdConfig.INSTANCE.getRewardId();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String debugInfo = buildDebugInfo();
        // Set before setContent, so the first frame already shows the info text rather than the
        // empty initial string.
        text.setValue(debugInfo);
        final TestAdContent function2 = new TestAdContent(this, 0, (byte) 0);
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(1604671873, true, function2));
    }
}
