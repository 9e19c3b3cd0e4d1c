/*
 * Compose layout for a pull-to-refresh list of scores with a header overlay that can slide out of
 * view. It stores the overlay's measured height and animates the overlay's offset from it. It runs
 * two list effects: one keyed on the list state alone, and one keyed on the list state, the z2
 * flag and the list size. It emits a Box holding the refresh box, an optional error view and the
 * overlay column with SectionHeader. A bit mask of per-argument change flags decides whether the
 * whole body can be skipped and is also passed on to children.
 */
package com.telnovan.huangmei.ui.mscore;

import com.couplower.qin.R;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnRemeasuredModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.telnovan.huangmei.ui.opera.ComposeInterop;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import unnamed.IconPicker;
import unnamed.IndicatorLambdas;
import unnamed.LayoutLambdas;
import unnamed.MScoreListRestarter;
import unnamed.OperasScreenPartsKt;
import unnamed.ScoreListItems;
import unnamed.ScoreListPartsKt;
import unnamed.StateLambdas;

public abstract class MScoreListLayout {
    /**
     * z is the refreshing flag given to PullToRefreshBox. z2 is passed to the paging effect as
     * loading. z3 slides the overlay up by its own height. z4 picks the icon and shows the error
     * view. i holds the caller's change bits.
     */
    public static final void content(int i, Composer composer, Function0 onPageFirst, Function0 onPageLast, Function0 onRefresh, Function0 onTopClick, Function1 itemBuilder, Function1 onItemClick, List scores, boolean z, boolean z2, boolean z3, boolean z4) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(826488896);
        // Each argument gets a three-bit slot starting at bit 1: scores bits 1-3, z bits 4-6, and
        // so on up to onRefresh at bits 28-30. A slot holds the higher value (for example 4 or 32)
        // when the argument changed and the lower value (2 or 16) when it did not. onTopClick gets
        // its own mask in flags2.
        int flags = i | (composerImpl.changedInstance(scores) ? 4 : 2) | (composerImpl.changed(z) ? 32 : 16) | (composerImpl.changed(z2) ? 256 : 128) | (composerImpl.changed(z3) ? 2048 : 1024)
                | (composerImpl.changed(z4) ? 16384 : 8192) | (composerImpl.changedInstance(onPageFirst) ? 131072 : 65536) | (composerImpl.changedInstance(onPageLast) ? 1048576 : 524288)
                | (composerImpl.changedInstance(itemBuilder) ? 8388608 : 4194304) | (composerImpl.changedInstance(onItemClick) ? 67108864 : 33554432)
                | (composerImpl.changedInstance(onRefresh) ? 536870912 : 268435456);
        int flags2;
        if (composerImpl.changedInstance(onTopClick)) {
            flags2 = 4;
        } else {
            flags2 = 2;
        }
        // Skipping is possible only when bit 0 is clear, every slot shows its unchanged bit (2,
        // 16, 128, and so on), onTopClick's slot is 2, and the composer is skipping. For example,
        // a new scores list clears bit 1, the test fails, and the body runs.
        if (((flags & 0x12492493) != 306783378 || (flags2 & 3) != 2) || !composerImpl.getSkipping()) {
            Object remembered = composerImpl.rememberedValue();
            float f = 0.0f;
            Object empty = Composer.Companion.getEmpty();
            // Created once and not keyed, so the measured overlay height survives recompositions.
            if (remembered == empty) {
                remembered = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
                composerImpl.updateRememberedValue(remembered);
            }
            MutableFloatState overlayHeight = (MutableFloatState) remembered;
            // With z3 true the target is minus the stored height, so a stored height of 120 gives
            // -120. Otherwise the target is 0. The animation is a 200 ms fast-out-slow-in tween
            // with a 0.01 visibility threshold.
            State offset = AnimateAsStateKt.animateFloatAsState(z3 ? -((Number) overlayHeight.getValue()).floatValue() : f,
                    AnimationSpecKt.tween(200, 0, EasingKt.getFastOutSlowInEasing()), 0.01F, "mScoreListOverlayOffset", null, composerImpl, 3120, 20);
            // True only when z4's slot (bits 13-15) holds 16384, meaning the caller reported z4 as
            // changed.
            int topChanged = (0xe000 & flags) == 16384 ? 1 : 0;
            Object remembered1 = composerImpl.rememberedValue();
            if (topChanged != 0 || remembered1 == empty) {
                // Recomputed only on that change or on first use. With z4 true it takes the next
                // icon from IconPicker.DEFAULT, otherwise the fixed error drawable, so the icon
                // stays the same across ordinary recompositions.
                remembered1 = z4 ? IconPicker.DEFAULT.next() : com.telnovan.huangmei.R.drawable.ic_opera_error_1;
                composerImpl.updateRememberedValue(remembered1);
            }
            int intValue = ((Number) remembered1).intValue();
            // Starts at item 0 with offset 0. Mask 3 leaves both at their defaults.
            LazyListState listState = LazyListStateKt.rememberLazyListState(0, 0, composerImpl, 0, 3);
            // Rebuilt when listState changes or onItemClick's slot (bits 25-27) shows a change.
            // Because the effect is keyed on listState alone, a new onItemClick replaces the
            // stored block without restarting a running effect.
            boolean scrollChanged = composerImpl.changed(listState) | (0xe000000 & flags) == 67108864;
            Object remembered2 = composerImpl.rememberedValue();
            if (scrollChanged || remembered2 == empty) {
                remembered2 = new MScoreListActivityKt$MScoreListScreen$1$1(listState, onItemClick, null);
                composerImpl.updateRememberedValue(remembered2);
            }
            EffectsKt.LaunchedEffect(listState, (Function2) remembered2, composerImpl, 0);
            // The paging effect restarts when listState, z2 or the list size changes. For example,
            // going from 20 to 40 scores restarts it, but swapping in a different list of the same
            // size does not.
            Boolean loading = z2;
            Integer size = scores.size();
            // The block is rebuilt when z2's slot (bits 7-9), listState, the scores instance or
            // onPageLast's slot (bits 19-21) changes. The | operators make every check run on
            // every pass.
            boolean loadChanged = ((flags & 0x380) == 256) | composerImpl.changed(listState) | composerImpl.changedInstance(scores) | ((flags & 0x380000) == 1048576);
            Object remembered3 = composerImpl.rememberedValue();
            if (loadChanged || remembered3 == empty) {
                remembered3 = new MScoreListActivityKt$MScoreListScreen$2$1(listState, z2, scores, onPageLast, null);
                composerImpl.updateRememberedValue(remembered3);
            }
            // Shifting right by 3 moves z's slot from bits 4-6 to bits 1-3, the first parameter
            // position of PullToRefreshBox.
            int shifted = flags >> 3;
            EffectsKt.LaunchedEffect(listState, loading, size, (Function2) remembered3, composerImpl, 0);
            // fillSize is used both for the outer Box and as the modifier of PullToRefreshBox.
            Modifier fillSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            long background = ColorResources_androidKt.colorResource(R.color.background_gray, composerImpl, 0);
            Shape shape = RectangleShapeKt.getRectangleShape();
            Modifier boxModifier = ComposeInterop.background(fillSize, background, shape);
            // Top-start Box. The overlay column is emitted last, so it draws over the refresh box
            // and the error view.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int hashCode = composerImpl.getCompoundKeyHash();
            CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, boxModifier);
            ComposeUiNode.Companion.getClass();
            // A node is created on first composition and reused afterwards. Each property below is
            // applied only when inserting or when it differs from the value stored in its slot.
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.getInserting();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), boxPolicy)) { composerImpl.updateRememberedValue(boxPolicy); composerImpl.apply(boxPolicy, setPolicy); }
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), locals)) { composerImpl.updateRememberedValue(locals); composerImpl.apply(locals, setLocals); }
            Integer keyHash = hashCode;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) { composerImpl.updateRememberedValue(keyHash); composerImpl.apply(keyHash, setKeyHash); }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), materialized)) { composerImpl.updateRememberedValue(materialized); composerImpl.apply(materialized, setModifier); }
            PullToRefreshState refreshState = PullToRefreshKt.rememberPullToRefreshState(composerImpl, 0);
            // The box shows the refreshing state while z is true and calls onPageFirst on a pull.
            // The indicator lambda is built from the refresh state, z and overlayHeight. The
            // content lambda is built from the list state, scores, z, z4, the item builder and
            // overlayHeight.
            PullToRefreshKt.PullToRefreshBox(z, onPageFirst, fillSize, refreshState, null,
                    (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-1103341567, true, new IndicatorLambdas(refreshState, z, overlayHeight, 4), composerImpl, 54),
                    (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-1239368864, true, new ScoreListItems(listState, scores, z, z4, itemBuilder, overlayHeight, 0), composerImpl, 54), composerImpl,
                    shifted & 0xe | 0x1b0180 | flags >> 12 & 0x70, 16);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The error view exists only while z4 is true, centred in the Box. The two
            // replace-group keys separate the two layouts.
            if (z4) {
                composerImpl.startReplaceGroup(983067151);
                Alignment corner = Alignment.Companion.getCenter();
                // flags2 << 3 moves onTopClick's bits from the first slot to the second, matching
                // its position in OperasErrorView's arguments.
                OperasScreenPartsKt.OperasErrorView(intValue, onTopClick, BoxScopeInstance.INSTANCE.align(modifierCompanion, corner), composerImpl, flags2 << 3 & 0x70);
            } else {
                composerImpl.startReplaceGroup(974100680);
            }
            composerImpl.endReplaceGroup();
            Modifier widthModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
            // Built once around overlayHeight and not keyed. onSizeChanged calls it with the
            // full-width column's new size.
            Object remembered4 = composerImpl.rememberedValue();
            if (remembered4 == empty) {
                remembered4 = new LayoutLambdas(overlayHeight, 20);
                composerImpl.updateRememberedValue(remembered4);
            }
            Modifier sizedModifier = OnRemeasuredModifierKt.onSizeChanged(widthModifier, (Function1) remembered4);
            boolean offsetChanged = composerImpl.changed(offset);
            Object remembered5 = composerImpl.rememberedValue();
            // Rebuilt only when the offset State instance changes, not on every animated value.
            if (offsetChanged || remembered5 == empty) {
                remembered5 = new StateLambdas(offset, 8);
                composerImpl.updateRememberedValue(remembered5);
            }
            // The white background is applied after the graphics layer, so it is drawn inside that
            // layer and shares its transform.
            Modifier overlayModifier = ComposeInterop.background(GraphicsLayerModifierKt.graphicsLayer(sizedModifier, (Function1) remembered5), ComposeInterop.white(), shape);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
            int hashCode1 = composerImpl.getCompoundKeyHash();
            CompositionLocalMap locals1 = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized1 = ComposedModifierKt.materializeModifier(composerImpl, overlayModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnPolicy)) { composerImpl.updateRememberedValue(columnPolicy); composerImpl.apply(columnPolicy, setPolicy); }
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), locals1)) { composerImpl.updateRememberedValue(locals1); composerImpl.apply(locals1, setLocals); }
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(hashCode1))) { composerImpl.updateRememberedValue(Integer.valueOf(hashCode1)); composerImpl.apply(Integer.valueOf(hashCode1), setKeyHash); }
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), materialized1)) { composerImpl.updateRememberedValue(materialized1); composerImpl.apply(materialized1, setModifier); }
            // flags >> 24 & 0x70 moves onRefresh's slot from bits 28-30 to bits 4-6, the second
            // argument position of SectionHeader.
            ScoreListPartsKt.SectionHeader(StringResources_androidKt.stringResource(R.string.hot_music_score, composerImpl, 0), onRefresh, composerImpl, flags >> 24 & 0x70);
            // The two endNode calls close the column and then the outer Box, matching the two
            // startReusableNode calls.
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        // The restart scope is null when nothing read in this group can trigger a restart.
        // Otherwise its lambda is given every argument plus i, so the composer can re-run this
        // group by itself.
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new MScoreListRestarter(scores, z, z2, z3, z4, onPageFirst, onPageLast, itemBuilder, onItemClick, onRefresh, onTopClick, i));
        }
    }
}
