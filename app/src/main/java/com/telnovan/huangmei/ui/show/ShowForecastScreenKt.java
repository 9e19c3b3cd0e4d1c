/*
 * Builds the show forecast screen as one composable: a full-size box holding a refresh-wrapped
 * list, an optional empty-state image, and an overlay column with a title bar and a horizontal row
 * of finished items. Every input arrives as a parameter. The function itself remembers only an
 * overlay height, an empty-state image id, two list states, and the callback objects its effects
 * and modifiers capture. Four effects follow the main list state and the location and update
 * trigger counters. Change bits computed on entry decide whether the body runs, and the block
 * stored at the end lets the runtime call the function again with the same arguments.
 */
package com.telnovan.huangmei.ui.show;

import com.couplower.qin.R;
import com.telnovan.huangmei.R$drawable;
import com.telnovan.huangmei.framework.BaseActivity;

import java.util.List;

import unnamed.Measurable;
import unnamed.RecomposeScope;
import unnamed.ComposeLambdas;
import unnamed.HorizontalAlignment;
import unnamed.DpValue;
import unnamed.SizeModifiers;
import unnamed.ComposableFunction;
import unnamed.ImageButtons;
import unnamed.BoxAlignment;
import unnamed.ExceptionResumer;
import unnamed.Arrangements;
import unnamed.Alignment;
import unnamed.UiKit;
import unnamed.ComposerUtils;
import unnamed.ComposeNodeUpdater;
import unnamed.Backgrounds;
import unnamed.ComposerImpl;
import unnamed.Boxes;
import unnamed.ComposeSupport;
import unnamed.EmptyMarker;
import unnamed.Shape;
import unnamed.FloatState;
import unnamed.Function2;
import unnamed.EmptyStateImages;
import unnamed.AlignmentValues;
import unnamed.VerticalArrangement;
import unnamed.ModifierCompanion;
import unnamed.IndicatorLambdas;
import unnamed.LazyListStates;
import unnamed.ComposeNodeKeys;
import unnamed.InfoBarActions;
import unnamed.ShowForecastListContent;
import unnamed.Columns;
import unnamed.SizeLambdas;
import unnamed.ShowForecastScreenRecompose;
import unnamed.LazyProvider;
import unnamed.Modifier2;
import unnamed.OffsetLambdas;
import unnamed.ColumnPolicy;
import unnamed.PaddingSpec;
import unnamed.CompositionLocals;
import unnamed.ModifierChain;
import unnamed.RefreshState;
import unnamed.LazyLists;
import unnamed.MutableValue;
import unnamed.LocalValues;
import unnamed.TextResources;
import unnamed.BoxScopeImpl;
import unnamed.ComposerEmpty;
import unnamed.FillModifier;
import unnamed.Composer;
import unnamed.ContentLambda2;
import unnamed.AnimationSpecs;
import unnamed.Palette;
import unnamed.NodeSetter;
import unnamed.Function0;

public abstract class ShowForecastScreenKt {
    public static final void showForecastScreen(
            List list,
            List regularItems,
            List finishedItems,
            boolean refreshing,
            boolean emptyState,
            boolean loading,
            boolean expanded,
            boolean showHint,
            int locationTrigger,
            int updateTrigger,
            boolean wxAvailable,
            BaseActivity activity,
            ComposableFunction onScrollPositionChange,
            Function0 onPrimaryClick,
            Function0 onSecondaryClick,
            ComposableFunction onLoadMore,
            ComposableFunction onSearchClick,
            ComposableFunction onShowSelect,
            ComposableFunction onTabSelected,
            Function0 onLocationClick,
            Function0 onTabIndicatorClick,
            Function0 onInfoClick,
            Function0 onProfileClick,
            Function0 onRefresh,
            Composer composer,
            int changedFlags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-2017379273);
        // Change flags, three bits per parameter.
        int dirty = changedFlags | (composerImpl.changed(list) ? 4 : 2);
        dirty |= composerImpl.changed(regularItems) ? 32 : 16;
        dirty |= composerImpl.changed(finishedItems) ? 256 : 128;
        dirty |= composerImpl.changedBoolean(refreshing) ? 2048 : 1024;
        dirty |= composerImpl.changedBoolean(emptyState) ? 16384 : 8192;
        dirty |= composerImpl.changedBoolean(loading) ? 131072 : 65536;
        dirty |= composerImpl.changedBoolean(expanded) ? 1048576 : 524288;
        dirty |= composerImpl.changedBoolean(showHint) ? 8388608 : 4194304;
        dirty |= composerImpl.changedInt(locationTrigger) ? 67108864 : 33554432;
        dirty |= composerImpl.changedInt(updateTrigger) ? 536870912 : 268435456;
        int dirty1 = (composerImpl.changedBoolean(wxAvailable) ? 4 : 2) | (composerImpl.changed(activity) ? 32 : 16)
                | (composerImpl.changed(onScrollPositionChange) ? 256 : 128)
                | (composerImpl.changed(onPrimaryClick) ? 2048 : 1024)
                | (composerImpl.changed(onSecondaryClick) ? 16384 : 8192)
                | (composerImpl.changed(onLoadMore) ? 131072 : 65536)
                | (composerImpl.changed(onSearchClick) ? 1048576 : 524288)
                | (composerImpl.changed(onShowSelect) ? 8388608 : 4194304)
                | (composerImpl.changed(onTabSelected) ? 67108864 : 33554432)
                | (composerImpl.changed(onLocationClick) ? 536870912 : 268435456);
        int dirty2 = (composerImpl.changed(onTabIndicatorClick) ? 4 : 2) | (composerImpl.changed(onInfoClick) ? 32 : 16)
                | (composerImpl.changed(onProfileClick) ? 256 : 128) | (composerImpl.changed(onRefresh) ? 2048 : 1024);
        // The body runs unless the masked tests on all three words hold their fixed values;
        // shouldExecute makes that decision together with bit 0 of dirty. When the body is
        // skipped, skipToGroupEnd keeps what was emitted before.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378
                || (dirty1 & 0x12492493) != 306783378 || (dirty2 & 0x493) != 1170)) {
            Measurable density = (Measurable) composerImpl.consume(LocalValues.density);
            // Remembered once with a starting value of 120 dp. The same MutableValue instance goes
            // to the size callback, the refresh indicator lambda and the list content, so all
            // three hold one shared height.
            Object heightValue = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerEmpty.EMPTY;
            if (heightValue == empty) {
                heightValue = ComposeNodeUpdater.mutableStateOf(new DpValue(120.0F));
                composerImpl.updateRememberedValue(heightValue);
            }
            MutableValue overlayHeight = (MutableValue) heightValue;
            // The animation target is the overlay height in pixels, negated, while refreshing, and
            // 0 otherwise. For example, if toPx turns the 120 dp start into 240, refreshing
            // animates toward -240 and stopping animates back to 0.
            FloatState overlayOffset = androidx.compose.animation.core.c.b(
                    refreshing ? -density.toPx(((DpValue) overlayHeight.getValue()).value) : 0.0F,
                    AnimationSpecs.tween(200, 6, null), "showForecastOverlayOffset", composerImpl, 3120, 20);
            // 0xe000 isolates emptyState's slot (bits 13 to 15), and 16384 is the value written
            // when changedBoolean reported a change. The image id is therefore chosen again only
            // when emptyState changes or on the first composition; other recompositions keep the
            // same drawable.
            int emptyStateChanged = (dirty & 0xe000) == 16384 ? 1 : 0;
            Object imageValue = composerImpl.rememberedValue();
            if (emptyStateChanged != 0 || imageValue == empty) {
                imageValue = emptyState ? EmptyStateImages.INSTANCE.next() : R$drawable.ic_opera_error_1;
                composerImpl.updateRememberedValue(imageValue);
            }
            int imageRes = ((Number) imageValue).intValue();
            // Two separate remember calls give the main list and the tab row independent states in
            // their own slots.
            androidx.compose.foundation.lazy.b listState = LazyListStates.remember(composerImpl);
            androidx.compose.foundation.lazy.b tabListState = LazyListStates.remember(composerImpl);
            // The scroll effect object is rebuilt when listState is a new instance or when
            // onScrollPositionChange's slot (0x380, bits 7 to 9) holds its changed value. The
            // effect is keyed on listState alone.
            boolean scrollChanged = composerImpl.changedInstance(listState) | (dirty1 & 0x380) == 256;
            Object scrollEffect = composerImpl.rememberedValue();
            if (scrollChanged || scrollEffect == empty) {
                scrollEffect = new ShowForecastActivityKt$ShowForecastScreen$1$1(listState, onScrollPositionChange, null);
                composerImpl.updateRememberedValue(scrollEffect);
            }
            ComposeSupport.launchedEffect(composerImpl, (Function2) scrollEffect, listState);
            // These four values are the load-more effect's keys. The two lists enter only by size,
            // so a list replaced by another of the same size, for example 20 items by 20 others,
            // gives equal keys.
            Object[] keys = new Object[4];
            keys[0] = listState;
            keys[1] = expanded;
            keys[2] = list.size();
            keys[3] = regularItems.size();
            // The effect object is rebuilt when expanded's slot (0x380000) or onSecondaryClick's
            // slot in dirty1 (0xe000) shows a change, when listState is a new instance, or when
            // list compares as changed. Each value it captures is therefore current.
            boolean loadMoreChanged = (dirty & 0x380000) == 1048576 | composerImpl.changedInstance(listState)
                    | composerImpl.changed(list) | (dirty1 & 0xe000) == 16384;
            Object loadMoreEffect = composerImpl.rememberedValue();
            if (loadMoreChanged || loadMoreEffect == empty) {
                loadMoreEffect = new ShowForecastActivityKt$ShowForecastScreen$2$1(listState, expanded, list,
                        onSecondaryClick, null);
                composerImpl.updateRememberedValue(loadMoreEffect);
            }
            ComposeSupport.launchedEffectKeys(keys, (Function2) loadMoreEffect, composerImpl);
            // The location effect is keyed on the boxed trigger value, so bumping locationTrigger
            // from 3 to 4 gives a new key. Its object is rebuilt when that slot (0xe000000) holds
            // its changed value or when tabListState is new.
            Integer locationKey = locationTrigger;
            boolean locationChanged = (dirty & 0xe000000) == 67108864 | composerImpl.changedInstance(tabListState);
            Object locationEffect = composerImpl.rememberedValue();
            if (locationChanged || locationEffect == empty) {
                locationEffect = new ShowForecastActivityKt$ShowForecastScreen$3$1(locationTrigger, tabListState, null);
                composerImpl.updateRememberedValue(locationEffect);
            }
            ComposeSupport.launchedEffect(composerImpl, (Function2) locationEffect, locationKey);
            // updateTrigger follows the same pattern with slot mask 0x70000000, but it pairs with
            // the main listState rather than the tab row's state.
            Integer updateKey = updateTrigger;
            boolean updateChanged = (dirty & 0x70000000) == 536870912 | composerImpl.changedInstance(listState);
            Object updateEffect = composerImpl.rememberedValue();
            if (updateChanged || updateEffect == empty) {
                updateEffect = new ShowForecastActivityKt$ShowForecastScreen$4$1(updateTrigger, listState, null);
                composerImpl.updateRememberedValue(updateEffect);
            }
            ComposeSupport.launchedEffect(composerImpl, (Function2) updateEffect, updateKey);
            FillModifier fillMaxSize = SizeModifiers.fillMaxSize;
            Alignment boxPolicy = Boxes.measurePolicy(AlignmentValues.boxContentAlignment, false);
            // The key hash, current locals and materialized modifier are taken before
            // startReusableNode. A node is then created while the composer is inserting and reused
            // otherwise. Measure policy, locals, key hash and modifier are set on the node before
            // any child is emitted.
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocals locals = composerImpl.currentLocals();
            Modifier2 boxModifier = ModifierChain.materialize(composerImpl, fillMaxSize);
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            LazyProvider nodeFactory = androidx.compose.ui.node.b.T;
            if (inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeKeys.setMeasurePolicy;
            ComposeNodeUpdater.set(composerImpl, setMeasurePolicy, boxPolicy);
            NodeSetter setLocals = ComposeNodeKeys.setLocals;
            ComposeNodeUpdater.set(composerImpl, setLocals, locals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = ComposeNodeKeys.setKeyHash;
            ComposeNodeUpdater.set(composerImpl, setKeyHash, keyHashValue);
            ComposeNodeUpdater.applyKeyHash(composerImpl);
            NodeSetter setModifier = ComposeNodeKeys.setModifier;
            ComposeNodeUpdater.set(composerImpl, setModifier, boxModifier);
            RefreshState refreshState = ModifierChain.rememberRefreshState(composerImpl);
            // The last flags word forwards change bits into the callee's first two slots. dirty >>
            // 15 & 0xe moves loading's slot (bits 16 to 18) to bits 1 to 3, and dirty1 >> 6 & 0x70
            // moves onPrimaryClick's slot (bits 10 to 12) to bits 4 to 6, matching the order of
            // the first two arguments.
            ModifierChain.refreshBox(loading, onPrimaryClick, fillMaxSize, refreshState, null,
                    ComposeLambdas.composableLambda(131189270,
                            new IndicatorLambdas(refreshState, loading, overlayHeight, 7), composerImpl),
                    ComposeLambdas.composableLambda(964119831,
                            new ShowForecastListContent(listState, regularItems, tabListState, onSearchClick, list,
                                    loading, emptyState, onTabSelected, onShowSelect, activity, showHint,
                                    onSecondaryClick, overlayHeight),
                            composerImpl),
                    composerImpl, dirty >> 15 & 0xe | 0x1b0180 | dirty1 >> 6 & 0x70, 16);
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            // The two branches use distinct replace-group keys, so the image's slots never mix
            // with the empty branch. Both branches close at the shared end(false) below.
            if (emptyState) {
                composerImpl.startReplaceGroup(896712204);
                BoxAlignment imageAlignment = AlignmentValues.imageAlignment;
                // dirty2 >> 6 & 0x70 moves onRefresh's slot (bits 10 to 12) to bits 4 to 6, the
                // slot of floatingImage's second argument.
                ImageButtons.floatingImage(imageRes, onRefresh, BoxScopeImpl.INSTANCE.align(modifier, imageAlignment),
                        composerImpl, dirty2 >> 6 & 0x70, 0);
            } else {
                composerImpl.startReplaceGroup(881564581);
            }
            composerImpl.end(false);
            // The overlay column's modifier is built in order: full width, then the size callback
            // holding density and overlayHeight, then the graphicsLayer callback, then the
            // background. Each callback is rebuilt only when the density or animation instance it
            // captures is new.
            Modifier2 fullWidth = SizeModifiers.fillMaxWidth(modifier, 1.0F);
            boolean densityChanged = composerImpl.changedInstance(density);
            Object sizeCallback = composerImpl.rememberedValue();
            if (densityChanged || sizeCallback == empty) {
                sizeCallback = new SizeLambdas(density, overlayHeight, 5);
                composerImpl.updateRememberedValue(sizeCallback);
            }
            Modifier2 measured = UiKit.onSizeChanged(fullWidth, (ComposableFunction) sizeCallback);
            boolean offsetChanged = composerImpl.changedInstance(overlayOffset);
            Object offsetCallback = composerImpl.rememberedValue();
            if (offsetChanged || offsetCallback == empty) {
                offsetCallback = new OffsetLambdas(overlayOffset, 12);
                composerImpl.updateRememberedValue(offsetCallback);
            }
            // overlayOffset is not read anywhere else in this composition; it reaches the overlay
            // only through this remembered callback.
            Modifier2 shifted = ComposeLambdas.graphicsLayer(measured, (ComposableFunction) offsetCallback);
            long backgroundColor = Palette.background;
            Shape rectangle = ComposerUtils.rectangleShape;
            Modifier2 overlayModifier = Backgrounds.background(shifted, backgroundColor, rectangle);
            VerticalArrangement top = Arrangements.top;
            HorizontalAlignment columnAlignment = AlignmentValues.columnAlignment;
            ColumnPolicy columnPolicy = Columns.measurePolicy(top, columnAlignment, composerImpl, 0);
            // Same node sequence as the box, except that ExceptionResumer.updateKeyHash replaces
            // the separate key-hash set and applyKeyHash call used there.
            int columnKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocals columnLocals = composerImpl.currentLocals();
            Modifier2 columnModifier = ModifierChain.materialize(composerImpl, overlayModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy);
            ComposeNodeUpdater.set(composerImpl, setLocals, columnLocals);
            ExceptionResumer.updateKeyHash(columnKeyHash, composerImpl, setKeyHash, composerImpl);
            ComposeNodeUpdater.set(composerImpl, setModifier, columnModifier);
            // dirty1 >> 24 & 0x70 moves onLocationClick's slot (bits 28 to 30) to bits 4 to 6, the
            // slot of titleBar's second argument.
            UiKit.titleBar(TextResources.string(composerImpl, R.string.show_info), onLocationClick, null, 0L,
                    ComposeLambdas.composableLambda(1289693010,
                            new InfoBarActions(wxAvailable, onProfileClick, onTabIndicatorClick, onInfoClick),
                            composerImpl),
                    composerImpl, dirty1 >> 24 & 0x70 | 0x6000, 12);
            Modifier2 tabsModifier = Backgrounds.background(SizeModifiers.fillMaxWidth(modifier, 1.0F),
                    Backgrounds.colorResource(composerImpl, R.color.colorPrimary), rectangle);
            PaddingSpec padding = new PaddingSpec(8.0F, 8.0F, 8.0F, 8.0F);
            // The row content is rebuilt when finishedItems compares as changed or when
            // onLoadMore's slot (0x70000) holds its changed value, so it captures the current
            // items and callback.
            boolean tabsChanged = composerImpl.changed(finishedItems) | (dirty1 & 0x70000) == 131072;
            Object tabsContent = composerImpl.rememberedValue();
            if (tabsChanged || tabsContent == empty) {
                tabsContent = new ContentLambda2(10, onLoadMore, finishedItems);
                composerImpl.updateRememberedValue(tabsContent);
            }
            LazyLists.lazyRow(tabsModifier, null, padding, null, null, null, false, null,
                    (ComposableFunction) tabsContent, composerImpl, 384, 506);
            // The first end closes the column node and the second closes the outer box, in reverse
            // order of the two startReusableNode calls.
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // A non-null scope receives a block holding every argument plus the original changedFlags,
        // so the runtime can rerun this function on its own.
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new ShowForecastScreenRecompose(list, regularItems, finishedItems, refreshing,
                    emptyState, loading, expanded, showHint, locationTrigger, updateTrigger, wxAvailable, activity,
                    onScrollPositionChange, onPrimaryClick, onSecondaryClick, onLoadMore, onSearchClick, onShowSelect,
                    onTabSelected, onLocationClick, onTabIndicatorClick, onInfoClick, onProfileClick, onRefresh,
                    changedFlags);
        }
    }
}
