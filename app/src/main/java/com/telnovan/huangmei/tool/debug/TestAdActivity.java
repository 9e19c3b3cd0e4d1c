package com.telnovan.huangmei.tool.debug;

import android.os.Bundle;

import androidx.compose.material3.c;
import androidx.compose.ui.node.b;

import com.telnovan.huangmei.ads.AdConfig;
import com.telnovan.huangmei.ads.AdUtil;
import com.telnovan.huangmei.ads.BaseAdActivity;
import com.telnovan.huangmei.utils.FeatureUtil;

import unnamed.ActivityComposeKt;
import unnamed.Alignments;
import unnamed.AndroidViews;
import unnamed.Arrangements;
import unnamed.Columns;
import unnamed.ComposeNodeKeys;
import unnamed.ComposeNodeUpdater;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.Composer;
import unnamed.CompositionLocalMap;
import unnamed.Function0;
import unnamed.Function1;
import unnamed.IndexedLambda;
import unnamed.IntChecks;
import unnamed.MeasurePolicy;
import unnamed.ModifierChain;
import unnamed.ModifierCompanion;
import unnamed.ModifierDecorations;
import unnamed.Modifier2;
import unnamed.MutableComposeState;
import unnamed.ScopeUpdateScope;
import unnamed.SizeModifiers;
import unnamed.TestAdActions;
import unnamed.TestAdContent;
import unnamed.TestAdLabels;
import unnamed.TextKt;
import unnamed.Units;

public final class TestAdActivity extends BaseAdActivity {

    /**
     * Observable state; setting it recomposes the text that reads it.
     */
    public final MutableComposeState text = ComposeNodeUpdater.mutableStateOf("");

    /**
     * Builds a padded column: a clickable info text, three ad buttons, then an embedded Android
     * view.
     */
    public final void ComposeContent(Composer composer, final int $changed) {
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(2108278126);
        // The dirty check uses changedInstance(this), so the body reruns when the activity
        // instance differs from the last composition.
        final int $dirty = $changed | ($composer.changedInstance(this) ? 4 : 2);
        if ($composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
            Modifier2 $this$Android = IntChecks.padding(ModifierDecorations.decorate(SizeModifiers.fillMaxSizeModifier, ModifierDecorations.defaultDecoration), 10.0f);
            final MeasurePolicy measurePolicy = Columns.columnMeasurePolicy(Arrangements.top, Alignments.start, $composer, 0);
            int currentCompositeKeyHash = Long.hashCode($composer.compoundKeyHash);
            CompositionLocalMap localMap = $composer.currentCompositionLocalMap();
            Modifier2 materialized = ModifierChain.materialize($composer, $this$Android);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(b.T);
            } else {
                $composer.useNode();
            }
            ComposeNodeUpdater.set($composer, ComposeNodeKeys.setMeasurePolicy, measurePolicy);
            ComposeNodeUpdater.set($composer, ComposeNodeKeys.setCompositionLocalMap, localMap);
            ComposeNodeUpdater.set($composer, ComposeNodeKeys.setCompositeKeyHash, Integer.valueOf(currentCompositeKeyHash));
            ComposeNodeUpdater.commitKeyHash($composer);
            ComposeNodeUpdater.set($composer, ComposeNodeKeys.setModifier, materialized);
            // Reading the state here subscribes this group, so a later text.setValue triggers
            // recomposition.
            String text = (String) this.text.getValue();
            long fontSize = Units.sp(22);
            ModifierCompanion companion = ModifierCompanion.instance;
            Modifier2 textModifier = SizeModifiers.fillMaxWidth(IntChecks.padding(companion, 20.0f), 1.0f);
            // Each click handler is remembered and rebuilt only when the activity instance
            // changes; the index picks which action it runs.
            boolean z = $composer.changedInstance(this);
            Object value$iv = $composer.rememberedValue();
            if (z || value$iv == ComposerEmpty.empty) {
                value$iv = new TestAdActions(this, 0);
                $composer.updateRememberedValue(value$iv);
            }
            // The whole 22 sp text row, with 20 dp padding, is clickable.
            TextKt.text(text, ModifierChain.clickable(textModifier, false, null, (Function0) value$iv, 15), 0L, fontSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 24576, 0, 262124);
            boolean z1 = $composer.changedInstance(this);
            Object value$iv1 = $composer.rememberedValue();
            if (z1 || value$iv1 == ComposerEmpty.empty) {
                value$iv1 = new TestAdActions(this, 1);
                $composer.updateRememberedValue(value$iv1);
            }
            c.a((Function0) value$iv1, SizeModifiers.fillMaxWidth(companion, 1.0f), false, null, null, null, null, TestAdLabels.bannerLabel, $composer, 805306416, 508);
            boolean z2 = $composer.changedInstance(this);
            Object value$iv2 = $composer.rememberedValue();
            if (z2 || value$iv2 == ComposerEmpty.empty) {
                value$iv2 = new TestAdActions(this, 2);
                $composer.updateRememberedValue(value$iv2);
            }
            // The second and third buttons get 20 dp of top spacing; the first button has none.
            c.a((Function0) value$iv2, SizeModifiers.fillMaxWidth(IntChecks.paddingWithDefaults(companion, 0.0f, 20.0f, 0.0f, 0.0f, 13), 1.0f), false, null, null, null, null, TestAdLabels.interstitialLabel, $composer, 805306416, 508);
            boolean z3 = $composer.changedInstance(this);
            Object value$iv3 = $composer.rememberedValue();
            if (z3 || value$iv3 == ComposerEmpty.empty) {
                value$iv3 = new TestAdActions(this, 3);
                $composer.updateRememberedValue(value$iv3);
            }
            c.a((Function0) value$iv3, SizeModifiers.fillMaxWidth(IntChecks.paddingWithDefaults(companion, 0.0f, 20.0f, 0.0f, 0.0f, 13), 1.0f), false, null, null, null, null, TestAdLabels.rewardLabel, $composer, 805306416, 508);
            // Remembered with no key: created on first composition and never replaced, since it
            // does not depend on the activity.
            Object p$iv = $composer.rememberedValue();
            if (p$iv == ComposerEmpty.empty) {
                p$iv = new IndexedLambda(23);
                $composer.updateRememberedValue(p$iv);
            }
            AndroidViews.androidView((Function1) p$iv, SizeModifiers.fillMaxWidth(companion, 1.0f), null, $composer, 54, 4);
            $composer.endNode(true);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new TestAdContent(this, $changed);
        }
    }

    /**
     * Multi-line summary of the review flag, first-open flag, ad switch and the three slot ids; it
     * is built only when called, so later changes show only after text is set again.
     */
    public final String buildDebugInfo() {
        return "isr: " + FeatureUtil.isReviewVersion(this) + " \n 1st: " + FeatureUtil.isFirstOpenToday() +
                " \n on: " + AdUtil.Companion.isAdOn(this) + " \n Mimo Banner: " + getBannerSlotId() + " \n Mimo Interstitial: " + getInterstitialSlotId() + " \n Mimo Reward: " + AdConfig.INSTANCE.getRewardId();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String debugInfo = buildDebugInfo();
        // Set before setContent, so the first composition shows the info rather than the empty
        // initial value.
        text.setValue(debugInfo);
        final TestAdContent function2 = new TestAdContent(this, 0, (byte) 0);
        ActivityComposeKt.setContent(this, new androidx.compose.runtime.internal.a(1604671873, function2, true));
    }
}
