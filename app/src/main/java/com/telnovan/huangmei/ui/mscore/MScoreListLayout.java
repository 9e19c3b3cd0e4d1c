package com.telnovan.huangmei.ui.mscore;

import com.couplower.qin.R;

import java.util.List;

import unnamed.ScoreListItems;
import unnamed.RestartScope;
import unnamed.Helpers;
import unnamed.MScoreListRestarter;
import unnamed.SizeModifiers;
import unnamed.ComposableFunction;
import unnamed.TopButtons;
import unnamed.BoxAlignment;
import unnamed.ExceptionResumer;
import unnamed.ComposeKt;
import unnamed.LayoutPolicy;
import unnamed.UiHelpers;
import unnamed.ComposerUtils;
import unnamed.ComposeNodeUpdater;
import unnamed.ColorHelpers;
import unnamed.ComposerImpl;
import unnamed.LayoutLambdas;
import unnamed.BoxPolicies;
import unnamed.Effects;
import unnamed.EmptySentinel;
import unnamed.ShapeValue;
import unnamed.ObservedState;
import unnamed.Function2;
import unnamed.IdSource;
import unnamed.Alignments;
import unnamed.ModifierCompanion;
import unnamed.IndicatorLambdas;
import unnamed.ListStates;
import unnamed.ComposeNodeKeys;
import unnamed.ColumnPolicies;
import unnamed.UiNode;
import unnamed.LazyProvider;
import unnamed.Modifier2;
import unnamed.StateLambdas;
import unnamed.ColumnPolicy;
import unnamed.CompositionLocals;
import unnamed.ModifierChain;
import unnamed.RefreshState;
import unnamed.FloatHolder;
import unnamed.Strings;
import unnamed.BoxScopes;
import unnamed.ComposerEmpty;
import unnamed.SizeElement;
import unnamed.Composer;
import unnamed.Animations;
import unnamed.Colors;
import unnamed.NodeSetter;
import unnamed.Function0;

/**
 * Score list screen: a pull-to-refresh list, an optional corner icon button, and a header overlay
 * that can slide up out of view.
 */
public abstract class MScoreListLayout {
    public static final void content(int i, Composer composer, Function0 onPageFirst, Function0 onPageLast, Function0 onRefresh, Function0 onTopClick, ComposableFunction itemBuilder, ComposableFunction onItemClick, List scores, boolean z, boolean z2, boolean z3, boolean z4) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(826488896);
        // Each parameter gets two bits: the higher one when it changed, the lower one when not.
        // For example, changed scores give 4 and unchanged give 2. onTopClick has no room left, so
        // it uses flags2.
        int flags = i | (composerImpl.changedInstance(scores) ? 4 : 2) | (composerImpl.changedFlag(z) ? 32 : 16) | (composerImpl.changedFlag(z2) ? 256 : 128) | (composerImpl.changedFlag(z3) ? 2048 : 1024)
                | (composerImpl.changedFlag(z4) ? 16384 : 8192) | (composerImpl.changedInstance(onPageFirst) ? 131072 : 65536) | (composerImpl.changedInstance(onPageLast) ? 1048576 : 524288)
                | (composerImpl.changedInstance(itemBuilder) ? 8388608 : 4194304) | (composerImpl.changedInstance(onItemClick) ? 67108864 : 33554432)
                | (composerImpl.changedInstance(onRefresh) ? 536870912 : 268435456);
        int flags2;
        if (composerImpl.changedInstance(onTopClick)) {
            flags2 = 4;
        } else {
            flags2 = 2;
        }
        // 306783378 is 0x12492492, the lower "unchanged" bit of every group with bit 0 clear. The
        // body is skipped only when every parameter, including onTopClick, reports unchanged.
        if (composerImpl.shouldExecute(flags & 1, (flags & 0x12492493) != 306783378 || (flags2 & 3) != 2)) {
            Object remembered = composerImpl.rememberedValue();
            float f = 0.0f;
            EmptySentinel empty = ComposerEmpty.EMPTY;
            if (remembered == empty) {
                // Created once with no keys; it holds the overlay height, is handed to the size
                // callback and the list content, and starts at 0.
                remembered = ComposeNodeUpdater.floatState(0.0f);
                composerImpl.updateRememberedValue(remembered);
            }
            FloatHolder overlayHeight = (FloatHolder) remembered;
            // With z3 the target is minus the overlay height, so a 120 px overlay animates to -120
            // over 200 ms; otherwise it returns to 0.
            ObservedState offset = androidx.compose.animation.core.c.b(z3 ? -((Number) overlayHeight.getValue()).floatValue() : f,
                    Animations.tween(200, 6, null), "mScoreListOverlayOffset", composerImpl, 3120, 20);
            // (flags & 0xe000) == 16384 means z4 changed, so the icon value below is recomputed
            // only then.
            int topChanged = (0xe000 & flags) == 16384 ? 1 : 0;
            Object remembered1 = composerImpl.rememberedValue();
            if (topChanged != 0 || remembered1 == empty) {
                // With z4 a new id is taken from IdSource; otherwise a fixed drawable is used.
                remembered1 = z4 ? IdSource.DEFAULT.next() : com.telnovan.huangmei.R.drawable.ic_opera_error_1;
                composerImpl.updateRememberedValue(remembered1);
            }
            int intValue = ((Number) remembered1).intValue();
            androidx.compose.foundation.lazy.b listState = ListStates.remember(composerImpl);
            // The bit test means onItemClick changed. The effect is keyed on listState only, so a
            // new lambda does not restart an effect that is already running.
            boolean scrollChanged = composerImpl.changed(listState) | (0xe000000 & flags) == 67108864;
            Object remembered2 = composerImpl.rememberedValue();
            if (scrollChanged || remembered2 == empty) {
                remembered2 = new MScoreListActivityKt$MScoreListScreen$1$1(listState, onItemClick, null);
                composerImpl.updateRememberedValue(remembered2);
            }
            Effects.launchedEffect(composerImpl, (Function2) remembered2, listState);
            Boolean loading = z2;
            Integer size = scores.size();
            // Bit tests: 0x380 == 256 means z2 changed and 0x380000 == 1048576 means onPageLast
            // changed. The effect restarts whenever the loading flag or the list size changes.
            boolean loadChanged = ((flags & 0x380) == 256) | composerImpl.changed(listState) | composerImpl.changedInstance(scores) | ((flags & 0x380000) == 1048576);
            Object remembered3 = composerImpl.rememberedValue();
            if (loadChanged || remembered3 == empty) {
                remembered3 = new MScoreListActivityKt$MScoreListScreen$2$1(listState, z2, scores, onPageLast, null);
                composerImpl.updateRememberedValue(remembered3);
            }
            // Moves z's change bits from positions 4-6 down to 1-3 for refreshBox.
            int shifted = flags >> 3;
            Effects.launchedEffectKeys(listState, loading, size, (Function2) remembered3, composerImpl);
            SizeElement fillSize = SizeModifiers.FILL_MAX_SIZE;
            long background = ColorHelpers.colorResource(composerImpl, R.color.background_gray);
            ShapeValue shape = ComposerUtils.RECTANGLE;
            Modifier2 boxModifier = ColorHelpers.background(fillSize, background, shape);
            LayoutPolicy boxPolicy = BoxPolicies.boxPolicy(Alignments.BOX_CONTENT, false);
            // The box node is built inline. Everything from startReusableNode to the last
            // end(true) belongs to it, and the column node below is nested inside it.
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocals locals = composerImpl.currentCompositionLocalMap();
            Modifier2 materialized = ModifierChain.materialize(composerImpl, boxModifier);
            UiNode.COMPANION.getClass();
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            LazyProvider factory = androidx.compose.ui.node.b.T;
            // The first composition creates the node; later ones reuse the existing one and only
            // rerun the setters.
            if (inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setPolicy = ComposeNodeKeys.SET_MEASURE_POLICY;
            ComposeNodeUpdater.set(composerImpl, setPolicy, boxPolicy);
            NodeSetter setLocals = ComposeNodeKeys.SET_LOCALS;
            ComposeNodeUpdater.set(composerImpl, setLocals, locals);
            Integer keyHash = hashCode;
            NodeSetter setKeyHash = ComposeNodeKeys.SET_KEY_HASH;
            ComposeNodeUpdater.set(composerImpl, setKeyHash, keyHash);
            ComposeNodeUpdater.commitKeyHash(composerImpl);
            NodeSetter setModifier = ComposeNodeKeys.SET_MODIFIER;
            ComposeNodeUpdater.set(composerImpl, setModifier, materialized);
            RefreshState refreshState = ModifierChain.rememberRefreshState(composerImpl);
            // In the last mask, shifted & 0xe carries z's bits and flags >> 12 & 0x70 moves
            // onPageFirst's bits from 16-18 down to 4-6.
            ModifierChain.refreshBox(z, onPageFirst, fillSize, refreshState, null,
                    Helpers.composableLambda(-1103341567, new IndicatorLambdas(refreshState, z, overlayHeight, 4), composerImpl),
                    Helpers.composableLambda(-1239368864, new ScoreListItems(listState, scores, z, z4, itemBuilder, overlayHeight, 0), composerImpl), composerImpl,
                    shifted & 0xe | 0x1b0180 | flags >> 12 & 0x70, 16);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // The icon button exists only with z4. The distinct group keys keep its slots apart
            // from the empty branch, and one end(false) closes either.
            if (z4) {
                composerImpl.startReplaceGroup(983067151);
                BoxAlignment corner = Alignments.BUTTON_CORNER;
                // flags2 << 3 turns 2 or 4 into 16 or 32, placing onTopClick's bits in the second
                // parameter slot.
                TopButtons.iconButton(intValue, onTopClick, BoxScopes.INSTANCE.align(modifierCompanion, corner), composerImpl, flags2 << 3 & 0x70, 0);
            } else {
                composerImpl.startReplaceGroup(974100680);
            }
            composerImpl.end(false);
            Modifier2 widthModifier = SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f);
            Object remembered4 = composerImpl.rememberedValue();
            // No keys are needed here, because overlayHeight is the same remembered object for the
            // life of this composition.
            if (remembered4 == empty) {
                remembered4 = new LayoutLambdas(overlayHeight, 20);
                composerImpl.updateRememberedValue(remembered4);
            }
            Modifier2 sizedModifier = UiHelpers.onSized(widthModifier, (ComposableFunction) remembered4);
            boolean offsetChanged = composerImpl.changed(offset);
            Object remembered5 = composerImpl.rememberedValue();
            // Rebuilt only when the animated offset state object changes.
            if (offsetChanged || remembered5 == empty) {
                remembered5 = new StateLambdas(offset, 8);
                composerImpl.updateRememberedValue(remembered5);
            }
            // The overlay is added after the refresh box inside the same box, so it draws on top
            // of the list.
            Modifier2 overlayModifier = ColorHelpers.background(Helpers.layerModifier(sizedModifier, (ComposableFunction) remembered5), Colors.BACKGROUND, shape);
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(ComposeKt.topArrangement, Alignments.COLUMN_START, composerImpl, 0);
            int hashCode1 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocals locals1 = composerImpl.currentCompositionLocalMap();
            Modifier2 materialized1 = ModifierChain.materialize(composerImpl, overlayModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, setPolicy, columnPolicy);
            ComposeNodeUpdater.set(composerImpl, setLocals, locals1);
            ExceptionResumer.applyKeyHash(hashCode1, composerImpl, setKeyHash, composerImpl);
            ComposeNodeUpdater.set(composerImpl, setModifier, materialized1);
            // flags >> 24 & 0x70 moves onRefresh's bits from 28-30 down to 4-6.
            UiHelpers.sectionHeader(Strings.stringResource(composerImpl, R.string.hot_music_score), onRefresh, null, 0L, null, composerImpl, flags >> 24 & 0x70, 28);
            // The first end closes the column node and the second closes the box node; they must
            // stay in this order.
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // When state read here changes, the restart block re-invokes content with the same
            // arguments.
            restartScope.block = new MScoreListRestarter(scores, z, z2, z3, z4, onPageFirst, onPageLast, itemBuilder, onItemClick, onRefresh, onTopClick, i);
        }
    }
}
