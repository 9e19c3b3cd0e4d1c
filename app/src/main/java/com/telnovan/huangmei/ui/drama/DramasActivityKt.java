/*
 * Renders the dramas list screen as a composable that stacks three layers inside one full-size
 * box: a pull-to-refresh grid, a centered overlay view shown while loading is true, and a white
 * header column holding the top bar. The header's measured height is kept in one remembered
 * mutable state that starts at 80 and is handed to both the refresh indicator and the grid
 * content. A launched effect keyed on the grid state, the load-more flag and the item count
 * receives the list and the load-more callback. All data and callbacks come from the caller, and
 * the function itself remembers only UI values.
 */
package com.telnovan.huangmei.ui.drama;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnRemeasuredModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Density;

import com.couplower.qin.R;
import com.telnovan.huangmei.ui.opera.ComposeInterop;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import unnamed.AccPartsKt;
import unnamed.DramasScreenRestart;
import unnamed.GridContentLambda;
import unnamed.HeightMeasurer;
import unnamed.IconPicker;
import unnamed.OperasScreenPartsKt;
import unnamed.PanelHeaderContent;
import unnamed.TopBarActions;

public abstract class DramasActivityKt {
    public static final void DramasScreen(
            final List list,
            final Integer num,
            final boolean loading,
            final boolean refreshing,
            final boolean canLoadMore,
            final Function0 onRefresh,
            final Function0 onLoadMore,
            final Function0 onBack,
            final Function0 onActionClick,
            final Function1 onItemAction,
            final Function0 onOverlayClick,
            final Function1 onItemClick,
            Composer composerApi,
            final int changed) {
        Composer composer = composerApi;
        composer.startRestartGroup(-353012169);
        // Packs one three-bit slot per argument in parameter order, where the higher bit means
        // changed and the lower bit means same; slot 1 is checked against a constant false. For
        // example, loading sits in bits 10 to 12, so it adds 2048 when changed and 1024 when not.
        int dirty = changed | (composer.changedInstance(list) ? 4 : 2) | (composer.changed(false) ? 32 : 16)
                | (composer.changed(num) ? 256 : 128) | (composer.changed(loading) ? 2048 : 1024)
                | (composer.changed(refreshing) ? 16384 : 8192) | (composer.changed(canLoadMore) ? 131072 : 65536)
                | (composer.changedInstance(onRefresh) ? 1048576 : 524288)
                | (composer.changedInstance(onLoadMore) ? 8388608 : 4194304)
                | (composer.changedInstance(onBack) ? 67108864 : 33554432)
                | (composer.changedInstance(onActionClick) ? 536870912 : 268435456);
        // A second word for the last three callbacks, using the same three-bit layout starting
        // again at bit 0.
        int dirty1 = (composer.changedInstance(onItemAction) ? 4 : 2) | (composer.changedInstance(onOverlayClick) ? 32 : 16)
                | (composer.changedInstance(onItemClick) ? 256 : 128);
        // The body runs unless every slot reports same and the composer may skip. 0x12492493 tests
        // the same bit of each of the ten slots plus bit 0, so a single changed argument breaks
        // equality with 0x12492492.
        if (((dirty & 0x12492493) != 306783378 || (dirty1 & 0x93) != 146) || !composer.getSkipping()) {
            // True only when loading's slot carries its changed bit, which is 2048 under mask
            // 0x1c00.
            int loadingChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
            Object cachedDrawable = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The drawable is recomputed only on first composition or when loading changes, so
            // other recompositions keep the same icon instead of calling next() again.
            if (loadingChanged != 0 || cachedDrawable == empty) {
                cachedDrawable = loading ? IconPicker.DEFAULT.next()
                        : com.telnovan.huangmei.R.drawable.ic_opera_error_1;
                composer.updateRememberedValue(cachedDrawable);
            }
            int drawableRes = ((Number) cachedDrawable).intValue();
            Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
            Object cachedHeight = composer.rememberedValue();
            if (cachedHeight == empty) {
                // Holds 80 until the header reports its real size through the size listener
                // created below.
                cachedHeight = SnapshotStateKt.mutableStateOf(80.0F, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(cachedHeight);
            }
            final MutableState headerHeight = (MutableState) cachedHeight;
            // The grid starts at the first item with zero offset, and the trailing 3 marks both
            // position arguments as defaults.
            LazyGridState gridState = LazyGridStateKt.rememberLazyGridState(0, 0, composer, 0, 3);
            Boolean canLoadMoreKey = canLoadMore;
            Integer itemCount = list.size();
            // The effect block is rebuilt when the grid state or the list instance changes, or
            // when the changed bits of canLoadMore (131072) or onLoadMore (8388608) are set;
            // otherwise the remembered block is reused.
            boolean effectChanged = composer.changed(gridState) | (dirty & 0x70000) == 131072
                    | composer.changedInstance(list) | (dirty & 0x1c00000) == 8388608;
            Object cachedEffect = composer.rememberedValue();
            Object effectBlock;
            LazyGridState effectState;
            if (!effectChanged && cachedEffect != empty) {
                effectBlock = cachedEffect;
                effectState = gridState;
            } else {
                effectBlock = new DramasActivityKt$DramasScreen$1$1(effectState = gridState, canLoadMore, list, onLoadMore, null);
                composer.updateRememberedValue(effectBlock);
            }
            Function2 effect = (Function2) effectBlock;
            // Moves refreshing's slot from bits 13 to 15 down to bits 1 to 3, which is the first
            // slot of the PullToRefreshBox call.
            int shifted = dirty >> 12;
            // The effect is cancelled and relaunched only when one of its three keys changes, and
            // the list is keyed by its size rather than its identity. A rebuilt block with
            // unchanged keys does not restart an effect that is already running.
            EffectsKt.LaunchedEffect(effectState, canLoadMoreKey, itemCount, effect, composer, 0);
            // Outer box holding the refreshable grid, the overlay image and the header
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            // Children stack from the top-start corner and later children draw over earlier ones,
            // so the header column added last sits above the grid and the overlay.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, fillMaxSize);
            ComposeUiNode.Companion.getClass();
            // Each node property below is applied only when the node is newly inserted or the
            // value differs from the remembered one, which avoids redundant node updates on
            // recomposition.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxPolicy)) { composer.updateRememberedValue(boxPolicy); composer.apply(boxPolicy, setMeasurePolicy); }
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), locals)) { composer.updateRememberedValue(locals); composer.apply(locals, setLocals); }
            Integer boxedKeyHash = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxedKeyHash)) { composer.updateRememberedValue(boxedKeyHash); composer.apply(boxedKeyHash, setKeyHash); }
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxModifier)) { composer.updateRememberedValue(boxModifier); composer.apply(boxModifier, setModifier); }
            // The same refresh state is passed to the box and to the custom indicator lambda, so
            // the gesture and the indicator stay in step.
            PullToRefreshState refreshState = PullToRefreshKt.rememberPullToRefreshState(composer, 0);
            // The null content alignment falls back to its default through mask 16. The first
            // lambda is the indicator and the second is the grid content. The flags forward
            // refreshing's bits (shifted & 0xe), and dirty >> 15 & 0x70 moves onRefresh's bits 19
            // to 21 into bits 4 to 6.
            PullToRefreshKt.PullToRefreshBox(refreshing, onRefresh, fillMaxSize, refreshState, null,
                    (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-1053882602, true,
                            new PanelHeaderContent(refreshState, refreshing, headerHeight, 2), composer, 54),
                    (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-1448286441, true,
                            new GridContentLambda(effectState, list, refreshing, loading, onItemClick, headerHeight, 2),
                            composer, 54),
                    composer, 0x1b0180 | shifted & 0xe | dirty >> 15 & 0x70, 16);
            Modifier.Companion modifierBase = Modifier.Companion;
            if (loading) {
                // The two branches use distinct group keys, so when loading turns false the
                // composer drops the overlay's slots instead of matching them against the empty
                // branch.
                composer.startReplaceGroup(-179955700);
                Alignment center = Alignment.Companion.getCenter();
                // dirty1 & 0x70 forwards onOverlayClick's slot, which sits in bits 4 to 6, as the
                // second argument.
                OperasScreenPartsKt.OperasErrorView(drawableRes, onOverlayClick, BoxScopeInstance.INSTANCE.align(modifierBase, center), composer,
                        dirty1 & 0x70);
            } else {
                composer.startReplaceGroup(-191154171);
            }
            composer.endReplaceGroup();
            Modifier fullWidth = SizeKt.fillMaxWidth(modifierBase, 1.0F);
            boolean densityChanged = composer.changed(density);
            Object cachedSizeListener = composer.rememberedValue();
            // The listener converts sizes using density, so it is recreated when density changes;
            // headerHeight stays the same remembered state throughout.
            if (densityChanged || cachedSizeListener == empty) {
                cachedSizeListener = new HeightMeasurer(density, headerHeight, 2);
                composer.updateRememberedValue(cachedSizeListener);
            }
            // Header column; its measured size is stored in headerHeight
            Modifier headerModifier = ComposeInterop.background(
                    OnRemeasuredModifierKt.onSizeChanged(fullWidth, (Function1) cachedSizeListener), ComposeInterop.white(),
                    RectangleShapeKt.getRectangleShape());
            // The column reuses the node constructor and setters fetched for the box and follows
            // the same insert-or-changed rule for its properties.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int columnKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, headerModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnPolicy)) { composer.updateRememberedValue(columnPolicy); composer.apply(columnPolicy, setMeasurePolicy); }
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnLocals)) { composer.updateRememberedValue(columnLocals); composer.apply(columnLocals, setLocals); }
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(columnKeyHash))) { composer.updateRememberedValue(Integer.valueOf(columnKeyHash)); composer.apply(Integer.valueOf(columnKeyHash), setKeyHash); }
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnModifier)) { composer.updateRememberedValue(columnModifier); composer.apply(columnModifier, setModifier); }
            // dirty >> 21 & 0x70 moves onBack's bits 25 to 27 into the second slot, and 0x180
            // fills the third slot for the remembered actions lambda.
            AccPartsKt.AccTopBar(StringResources_androidKt.stringResource(R.string.dramas_title, composer, 0), onBack,
                    (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(22491218, true, new TopBarActions(onActionClick, 1, null, null), composer, 54),
                    composer, dirty >> 21 & 0x70 | 0x180);
            composer.startReplaceGroup(150601967);
            composer.endReplaceGroup();
            // Closes the column node first and then the outer box, matching the order in which
            // they were opened above.
            composer.endNode();
            composer.endNode();
        } else {
            // No argument changed and skipping is allowed, so the previous output is kept.
            composer.skipToGroupEnd();
        }
        // A non-null scope means something read here can trigger recomposition; the restart lambda
        // replays this call with the same arguments and the original changed flags.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DramasScreenRestart(list, num, loading, refreshing, canLoadMore, onRefresh, onLoadMore,
                    onBack, onActionClick, onItemAction, onOverlayClick, onItemClick, changed));
        }
    }
}
