package com.telnovan.huangmei.ui.drama;

import androidx.compose.foundation.lazy.grid.b;

import com.couplower.qin.R;

import java.util.List;

import unnamed.Action0;
import unnamed.Action1;
import unnamed.Action2;
import unnamed.Alignments;
import unnamed.Arrangements;
import unnamed.BoxArea;
import unnamed.Boxes;
import unnamed.ColumnPolicy;
import unnamed.Columns;
import unnamed.ComposableLambdas;
import unnamed.ComposerApi;
import unnamed.ComposerCore;
import unnamed.ComposerMarkers;
import unnamed.DpValue;
import unnamed.DramasScreenRestart;
import unnamed.Effects;
import unnamed.EmptyMarker;
import unnamed.EmptyModifier;
import unnamed.GridContentLambda;
import unnamed.GridStates;
import unnamed.Images;
import unnamed.LayoutPolicy;
import unnamed.Layouts;
import unnamed.LoadingImages;
import unnamed.LocalsMap;
import unnamed.NodeConstructor;
import unnamed.NodeSetter;
import unnamed.NodeSetters;
import unnamed.NodeUpdates;
import unnamed.Palette;
import unnamed.PointAlignment;
import unnamed.RefreshIndicatorLambda;
import unnamed.RefreshState;
import unnamed.RestartScope;
import unnamed.RuntimeHelpers;
import unnamed.ScreenDensity;
import unnamed.ScreenParts;
import unnamed.ShapeKit;
import unnamed.SizeChangedLambda;
import unnamed.SizeModifier;
import unnamed.Sizes;
import unnamed.StateHolder;
import unnamed.Strings;
import unnamed.StyleUtils;
import unnamed.ToolbarActionsLambda;
import unnamed.UiLocals;
import unnamed.UiModifier;
import unnamed.UiNodes;

public abstract class DramasActivityKt {
    public static final void DramasScreen(
            final List list,
            final Integer num,
            final boolean loading,
            final boolean refreshing,
            final boolean canLoadMore,
            final Action0 onRefresh,
            final Action0 onLoadMore,
            final Action0 onBack,
            final Action0 onActionClick,
            final Action1 onItemAction,
            final Action0 onOverlayClick,
            final Action1 onItemClick,
            ComposerApi composerApi,
            final int changed) {
        ComposerCore composer = (ComposerCore) composerApi;
        composer.startRestartGroup(-353012169);
        // Each argument gets a 3-bit slot from bit 1 up. Slot n holds 4<<3n if the value changed
        // and 2<<3n if not: list is 4/2, the false slot 32/16, num 256/128, and so on up to
        // onActionClick.
        int dirty = changed | (composer.changedInstance(list) ? 4 : 2) | (composer.changedFlag(false) ? 32 : 16)
                | (composer.changed(num) ? 256 : 128) | (composer.changedFlag(loading) ? 2048 : 1024)
                | (composer.changedFlag(refreshing) ? 16384 : 8192) | (composer.changedFlag(canLoadMore) ? 131072 : 65536)
                | (composer.changedInstance(onRefresh) ? 1048576 : 524288)
                | (composer.changedInstance(onLoadMore) ? 8388608 : 4194304)
                | (composer.changedInstance(onBack) ? 67108864 : 33554432)
                | (composer.changedInstance(onActionClick) ? 536870912 : 268435456);
        // Slots for the last three callbacks no longer fit in one int, so they start again at bit
        // 1 of a second mask.
        int dirty1 = (composer.changedInstance(onItemAction) ? 4 : 2) | (composer.changedInstance(onOverlayClick) ? 32 : 16)
                | (composer.changedInstance(onItemClick) ? 256 : 128);
        // Run the body only if forced (bit 0) or some slot is not "unchanged". 0x12492492 is every
        // slot reporting 2 (unchanged) with bit 0 clear. dirty1 & 0x93 == 0x92 checks the three
        // extra slots the same way.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x93) != 146)) {
            // 0x1c00 is the loading slot (bits 10-12). 2048 means loading changed, so the cached
            // drawable id must be picked again.
            int loadingChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
            // Remembered values are read by position. The order of these rememberedValue calls
            // must stay the same on every composition, or slots get mixed up.
            Object cachedDrawable = composer.rememberedValue();
            EmptyMarker empty = ComposerMarkers.EMPTY;
            if (loadingChanged != 0 || cachedDrawable == empty) {
                cachedDrawable = loading ? LoadingImages.INSTANCE.drawableRes()
                        : com.telnovan.huangmei.R.drawable.ic_opera_error_1;
                composer.updateRememberedValue(cachedDrawable);
            }
            // The remembered value is a boxed resource id.
            int drawableRes = ((Number) cachedDrawable).intValue();
            ScreenDensity density = (ScreenDensity) composer.consume(UiLocals.DENSITY);
            Object cachedHeight = composer.rememberedValue();
            if (cachedHeight == empty) {
                // Starts at 80 dp until the header's size listener reports its real size.
                cachedHeight = RuntimeHelpers.mutableStateOf(new DpValue(80.0F));
                composer.updateRememberedValue(cachedHeight);
            }
            final StateHolder headerHeight = (StateHolder) cachedHeight;
            b gridState = GridStates.rememberGridState(composer);
            Boolean canLoadMoreKey = canLoadMore;
            Integer itemCount = list.size();
            // 0x70000 == 131072 is canLoadMore changed, and 0x1c00000 == 8388608 is onLoadMore
            // changed. Together with gridState and the list instance, these decide when the effect
            // block is rebuilt.
            boolean effectChanged = composer.changed(gridState) | (dirty & 0x70000) == 131072
                    | composer.changedInstance(list) | (dirty & 0x1c00000) == 8388608;
            Object cachedEffect = composer.rememberedValue();
            Object effectBlock;
            b effectState;
            if (!effectChanged && cachedEffect != empty) {
                effectBlock = cachedEffect;
                effectState = gridState;
            } else {
                effectBlock = new DramasActivityKt$DramasScreen$1$1(effectState = gridState, canLoadMore, list, onLoadMore, null);
                composer.updateRememberedValue(effectBlock);
            }
            Action2 effect = (Action2) effectBlock;
            // Shifting by 12 moves the refreshing slot (bits 13-15) to bits 1-3, the first slot of
            // pullToRefreshBox.
            int shifted = dirty >> 12;
            // The keys are gridState, canLoadMore and list.size(). Appending a page changes the
            // size, so the effect restarts.
            Effects.launchEffect3(effectState, canLoadMoreKey, itemCount, effect, composer);
            // Outer box holding the refreshable grid, the overlay image and the header
            SizeModifier fillMaxSize = Sizes.FILL_MAX_SIZE;
            // Children stack in call order: grid, then overlay image, then header drawn on top.
            LayoutPolicy boxPolicy = Boxes.boxPolicy(Alignments.TOP_START, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            UiModifier boxModifier = Layouts.materialize(composer, fillMaxSize);
            UiNodes.COMPANION.getClass();
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeConstructor nodeConstructor = androidx.compose.ui.node.b.T;
            // On first composition a new node is created; after that the existing node is reused
            // and only updated.
            if (inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            RuntimeHelpers.update(composer, setMeasurePolicy, boxPolicy);
            NodeSetter setLocals = NodeSetters.SET_LOCALS;
            RuntimeHelpers.update(composer, setLocals, locals);
            Integer boxedKeyHash = keyHash;
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            RuntimeHelpers.update(composer, setKeyHash, boxedKeyHash);
            RuntimeHelpers.finishUpdate(composer);
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            RuntimeHelpers.update(composer, setModifier, boxModifier);
            RefreshState refreshState = Layouts.rememberRefreshState(composer);
            // dirty >> 15 & 0x70 moves onRefresh (bits 19-21) into the callee's second slot, bits
            // 4-6.
            Layouts.pullToRefreshBox(refreshing, onRefresh, fillMaxSize, refreshState, null,
                    ComposableLambdas.rememberLambda(-1053882602,
                            new RefreshIndicatorLambda(refreshState, refreshing, headerHeight, 2), composer),
                    ComposableLambdas.rememberLambda(-1448286441,
                            new GridContentLambda(effectState, list, refreshing, loading, onItemClick, headerHeight, 2),
                            composer),
                    composer, 0x1b0180 | shifted & 0xe | dirty >> 15 & 0x70, 16);
            EmptyModifier modifierBase = EmptyModifier.INSTANCE;
            // The two branches use different group keys, so toggling loading swaps the groups
            // instead of reusing slots across them.
            if (loading) {
                composer.startReplaceGroup(-179955700);
                PointAlignment center = Alignments.CENTER;
                // onOverlayClick already sits in bits 4-6 of dirty1, which matches the callee's
                // second slot, so no shift is needed.
                Images.clickableImage(drawableRes, onOverlayClick, BoxArea.INSTANCE.align(modifierBase, center), composer,
                        dirty1 & 0x70, 0);
            } else {
                composer.startReplaceGroup(-191154171);
            }
            composer.endGroup(false);
            UiModifier fullWidth = Sizes.fillMaxWidth(modifierBase, 1.0F);
            // The size listener captures density, so it is rebuilt whenever density changes.
            boolean densityChanged = composer.changed(density);
            Object cachedSizeListener = composer.rememberedValue();
            if (densityChanged || cachedSizeListener == empty) {
                cachedSizeListener = new SizeChangedLambda(density, headerHeight, 2);
                composer.updateRememberedValue(cachedSizeListener);
            }
            // Header column; its measured size is stored in headerHeight
            UiModifier headerModifier = StyleUtils.background(
                    ScreenParts.onSizeChanged(fullWidth, (Action1) cachedSizeListener), Palette.BACKGROUND,
                    ShapeKit.RECTANGLE);
            ColumnPolicy columnPolicy = Columns.columnPolicy(Arrangements.TOP, Alignments.START, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap columnLocals = composer.currentLocals();
            UiModifier columnModifier = Layouts.materialize(composer, headerModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            RuntimeHelpers.update(composer, setMeasurePolicy, columnPolicy);
            RuntimeHelpers.update(composer, setLocals, columnLocals);
            NodeUpdates.setKeyHash(columnKeyHash, composer, setKeyHash, composer);
            RuntimeHelpers.update(composer, setModifier, columnModifier);
            ScreenParts.topBar(Strings.stringResource(composer, R.string.dramas_title), onBack, null, 0L,
                    ComposableLambdas.rememberLambda(22491218, new ToolbarActionsLambda(1, onActionClick), composer),
                    composer, dirty >> 21 & 0x70 | 0x6000, 12);
            composer.startReplaceGroup(150601967);
            composer.endGroup(false);
            // Closes the header column node first and then the outer box. Nodes must be ended
            // innermost first.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // On recomposition the function is called again with the same arguments and the
            // original changed flags.
            scope.updateBlock = new DramasScreenRestart(list, num, loading, refreshing, canLoadMore, onRefresh, onLoadMore,
                    onBack, onActionClick, onItemAction, onOverlayClick, onItemClick, changed);
        }
    }
}
