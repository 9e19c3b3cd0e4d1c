/*
 * Builds a full-screen Jetpack Compose list screen and its search row by driving the Composer
 * directly. FacePatternListScreen composes a Box that stacks, in drawing order, a pull-to-refresh
 * grid, an optional dimmed loading overlay, an optional error view, and a header column. The
 * header's height is kept in remembered state, and the header slides up out of view when
 * allChecked is true. Three LaunchedEffect coroutines react to the grid state, to an integer key
 * and to list growth. SearchBar draws the header's text field and button. Both methods compare
 * their parameters with the previous call so unchanged calls can skip, and each registers an
 * updater so it can be recomposed on its own.
 */
package com.telnovan.huangmei.ui.fp;

import android.content.Context;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnRemeasuredModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Density;

import com.couplower.qin.R;
import com.telnovan.huangmei.ui.opera.ComposeInterop;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import unnamed.DensityStateLambda;
import unnamed.ErrorViewKt;
import unnamed.FacePatternGridContent;
import unnamed.FacePatternLambdas;
import unnamed.FacePatternScreenUpdater;
import unnamed.FacePatternTitleActions;
import unnamed.IconPicker;
import unnamed.ScreenWidgets;
import unnamed.SearchBarUpdater;
import unnamed.SearchTextContent;
import unnamed.StateOffsetLambda;

public abstract class FacePatternListActivityKt {

    /**
     * Parameters act by what the code does with them: allChecked hides the header, isAllReady
     * shows ErrorView and picks its icon, isFinish shows the loading overlay, and onBackClick keys
     * a grid effect. isLoadingMore is the search text, usedPatsContent is the pull-to-refresh
     * callback and onPatternClick goes to the title bar. onSelect and onSearch are the search
     * field's change and button callbacks. clampList carries the caller's change flags.
     */
    public static final void FacePatternListScreen(List items, boolean allChecked, boolean isAllReady, boolean isFinish,
            boolean tagError, List onRetry, int scrollToIndex, String isLoadingMore, boolean isItem,
            boolean onScrollChanged, int onBackClick, Function0 usedPatsContent, Function1 onAllClick,
            Function0 onPatternClick, Function0 onRefresh, Function0 onKeywordChange, Function1 onSelect,
            Function0 onSearch, Function1 onLoadMore, Function0 content,
            Function0 conponseButtomtSurfaceExpansionTagS, Composer composer, int clampList) {
        Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
        Alignment center = Alignment.Companion.getCenter();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-2140564217);
        // Each parameter owns a three-bit slot, holding 4 when its value differs from the previous
        // composition and 2 when it is equal. items uses bits 1-3 and allChecked bits 4-6, and so
        // on up to isItem at bits 28-30. Bit 0 and the caller's flags arrive through clampList.
        // The fifth slot compares the constant false, not a parameter.
        int dirty = clampList | (composerImpl.changedInstance(items) ? 4 : 2)
                | (composerImpl.changed(allChecked) ? 32 : 16);
        dirty |= composerImpl.changed(isAllReady) ? 256 : 128;
        dirty |= composerImpl.changed(isFinish) ? 2048 : 1024;
        dirty |= composerImpl.changed(false) ? 16384 : 8192;
        dirty |= composerImpl.changed(tagError) ? 131072 : 65536;
        dirty |= composerImpl.changedInstance(onRetry) ? 1048576 : 524288;
        dirty |= composerImpl.changed(scrollToIndex) ? 8388608 : 4194304;
        dirty |= composerImpl.changed(isLoadingMore) ? 67108864 : 33554432;
        dirty |= composerImpl.changed(isItem) ? 536870912 : 268435456;
        // One int holds only ten slots above bit 0, so the next ten parameters fill dirty1 and the
        // last two fill dirty2.
        int dirty1 = (composerImpl.changed(onScrollChanged) ? 4 : 2) | (composerImpl.changed(onBackClick) ? 32 : 16)
                | (composerImpl.changedInstance(usedPatsContent) ? 256 : 128)
                | (composerImpl.changedInstance(onAllClick) ? 2048 : 1024)
                | (composerImpl.changedInstance(onPatternClick) ? 16384 : 8192)
                | (composerImpl.changedInstance(onRefresh) ? 131072 : 65536)
                | (composerImpl.changedInstance(onKeywordChange) ? 1048576 : 524288)
                | (composerImpl.changedInstance(onSelect) ? 8388608 : 4194304)
                | (composerImpl.changedInstance(onSearch) ? 67108864 : 33554432)
                | (composerImpl.changedInstance(onLoadMore) ? 536870912 : 268435456);
        int dirty2 = (composerImpl.changedInstance(content) ? 4 : 2)
                | (composerImpl.changedInstance(conponseButtomtSurfaceExpansionTagS) ? 32 : 16);
        // The body runs when bit 0 forces it, when skipping is not allowed, or when any slot lacks
        // its unchanged bit. For example, dirty2 is 2 | 16 = 18 when content and the last callback
        // are both unchanged, and 18 & 0x13 = 18 permits a skip. A new content instance gives 4 |
        // 16 = 20, and 20 & 0x13 = 16, so the body runs.
        if ((dirty & 1) != 0 || !composerImpl.getSkipping() || ((dirty & 0x12492493) != 306783378
                || (dirty1 & 0x12492493) != 306783378 || (dirty2 & 0x13) != 18)) {
            Density density = (Density) composerImpl.consume(CompositionLocalsKt.getLocalDensity());
            // The header height is remembered so it outlives recompositions. It starts at 280 and
            // is handed both to the size callback and to the grid content.
            Object heightState = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (heightState == empty) {
                heightState = SnapshotStateKt.mutableStateOf(280.0F, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(heightState);
            }
            MutableState headerHeight = (MutableState) heightState;
            // Slides the header up by its measured height while it is hidden.
            State headerOffset = AnimateAsStateKt.animateFloatAsState(
                    allChecked ? -(density.getDensity() * (Float) headerHeight.getValue()) : 0.0F,
                    AnimationSpecKt.tween(200, 0, EasingKt.getFastOutSlowInEasing()), 0.01F, "facePatternListOverlayOffset", null, composerImpl, 3120, 20);
            // isAllReady owns bits 7-9, so masking with 0x380 and finding 256 means it changed
            // since the last composition.
            boolean isAllReadyChanged = (dirty & 0x380) == 256;
            Object icon = composerImpl.rememberedValue();
            // The icon is chosen once and kept across recompositions until isAllReady changes. It
            // is IconPicker.DEFAULT.next() when isAllReady is true and the ic_opera_error_1
            // drawable when it is false.
            if (isAllReadyChanged || icon == empty) {
                icon = isAllReady ? IconPicker.DEFAULT.next() : com.telnovan.huangmei.R.drawable.ic_opera_error_1;
                composerImpl.updateRememberedValue(icon);
            }
            int iconRes = ((Number) icon).intValue();
            // One grid state, starting at item 0 with offset 0, is shared by the three effects and
            // the grid content, so they all see the same scroll position.
            LazyGridState gridState = LazyGridStateKt.rememberLazyGridState(0, 0, composerImpl, 0, 3);
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // The block is rebuilt when the grid state is new or when onAllClick changes (bits
            // 10-12 of dirty1, where 2048 means changed). The effect below restarts only when
            // gridState itself changes.
            boolean scrollEffectChanged = composerImpl.changed(gridState) | (dirty1 & 0x1c00) == 2048;
            Object scrollEffect = composerImpl.rememberedValue();
            if (scrollEffectChanged || scrollEffect == empty) {
                scrollEffect = new FacePatternListActivityKt$FacePatternListScreen$1$1(gridState, onAllClick, null);
                composerImpl.updateRememberedValue(scrollEffect);
            }
            EffectsKt.LaunchedEffect(gridState, (Function2) scrollEffect, composerImpl, 0);
            Integer scrollKey = onBackClick;
            // onBackClick is an int held in bits 4-6 of dirty1, and 32 there means it changed.
            // Either that or a new grid state rebuilds the block.
            boolean scrollToChanged = (dirty1 & 0x70) == 32 | composerImpl.changed(gridState);
            Object scrollToEffect = composerImpl.rememberedValue();
            if (scrollToChanged || scrollToEffect == empty) {
                scrollToEffect = new FacePatternListActivityKt$FacePatternListScreen$2$1(onBackClick, gridState, null);
                composerImpl.updateRememberedValue(scrollToEffect);
            }
            Function2 scrollToBlock = (Function2) scrollToEffect;
            // Shifting dirty1 right by 3 moves usedPatsContent's slot from bits 7-9 to bits 4-6,
            // the slot PullToRefreshBox uses for its second argument; 256 becomes 32.
            int refreshFlags = dirty1 >> 3;
            // This effect is keyed on the integer alone, so its coroutine restarts, cancelling the
            // earlier run, each time the value changes, for example from 0 to 12.
            EffectsKt.LaunchedEffect(scrollKey, scrollToBlock, composerImpl, 0);
            // items.size() is used as a key rather than items, so the effect restarts when the
            // count changes, say from 20 to 40, even if the same list object is passed.
            Object[] loadMoreKeys = {gridState, isItem, items.size(), onScrollChanged};
            // isItem sits in bits 28-30 of dirty (536870912 means changed) and the last callback
            // sits in bits 4-6 of dirty2 (32 means changed). A change to either, a new grid state
            // or a new list instance rebuilds the block.
            boolean loadMoreChanged = (dirty & 0x70000000) == 536870912 | composerImpl.changed(gridState)
                    | composerImpl.changedInstance(items) | (dirty2 & 0x70) == 32;
            Object loadMoreEffect = composerImpl.rememberedValue();
            if (loadMoreChanged || loadMoreEffect == empty) {
                loadMoreEffect = new FacePatternListActivityKt$FacePatternListScreen$3$1(gridState, isItem, items,
                        conponseButtomtSurfaceExpansionTagS, null);
                composerImpl.updateRememberedValue(loadMoreEffect);
            }
            EffectsKt.LaunchedEffect(loadMoreKeys, (Function2) loadMoreEffect, composerImpl, 0);
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            // The outer Box fills the screen and aligns children at top start. Its later children
            // draw over earlier ones, which layers the overlay, error view and header above the
            // grid.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int boxKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap boxLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composerImpl, fillMaxSize);
            // The node is created on first composition and reused afterwards. Each of the four
            // setters that follow writes to the node only when its value differs from the
            // remembered one, so an unchanged policy, locals map, key hash or modifier causes no
            // node update.
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), boxPolicy)) { composerImpl.updateRememberedValue(boxPolicy); composerImpl.apply(boxPolicy, setMeasurePolicy); }
            Function2 setCompositionLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), boxLocals)) { composerImpl.updateRememberedValue(boxLocals); composerImpl.apply(boxLocals, setCompositionLocalMap); }
            Integer boxKeyHashValue = boxKeyHash;
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), boxKeyHashValue)) { composerImpl.updateRememberedValue(boxKeyHashValue); composerImpl.apply(boxKeyHashValue, setCompositeKeyHash); }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), boxModifier)) { composerImpl.updateRememberedValue(boxModifier); composerImpl.apply(boxModifier, setModifier); }
            long white = ComposeInterop.white();
            Shape rectangleShape = RectangleShapeKt.getRectangleShape();
            // isRefreshing is passed as the constant false and usedPatsContent as the refresh
            // callback. The default mask 56 (bits 3-5) keeps the state, alignment and indicator at
            // their defaults. The grid content receives the shared grid state, items, context,
            // onScrollChanged, the last callback and headerHeight.
            PullToRefreshKt.PullToRefreshBox(false, usedPatsContent,
                    ComposeInterop.background(fillMaxSize, white, rectangleShape), null, null, null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(-1672318937, true,
                            new FacePatternGridContent(gridState, items, context, onScrollChanged,
                                    conponseButtomtSurfaceExpansionTagS, headerHeight),
                            composerImpl, 54),
                    composerImpl, refreshFlags & 0x70 | 0x180186, 56);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // While isFinish is true, a dimmed column covers the grid. The two branches open
            // replace groups with different keys so the composer can tell the overlay's slots
            // apart from the empty branch.
            if (isFinish) {
                composerImpl.startReplaceGroup(1699621824);
                Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
                // 0x66000000 is black with alpha 0x66, about 40 percent opacity, centred in the
                // Box over the grid.
                Modifier overlayModifier = ComposeInterop.background(boxScope.align(modifierCompanion, center),
                        ColorKt.Color(0x66000000), rectangleShape);
                MeasurePolicy overlayPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement,
                        centerHorizontally, composerImpl, 48);
                int overlayKeyHash = composerImpl.getCompoundKeyHash();
                CompositionLocalMap overlayLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier overlayMaterialized = ComposedModifierKt.materializeModifier(composerImpl, overlayModifier);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), overlayPolicy)) { composerImpl.updateRememberedValue(overlayPolicy); composerImpl.apply(overlayPolicy, setMeasurePolicy); }
                if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), overlayLocals)) { composerImpl.updateRememberedValue(overlayLocals); composerImpl.apply(overlayLocals, setCompositionLocalMap); }
                if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(overlayKeyHash))) { composerImpl.updateRememberedValue(Integer.valueOf(overlayKeyHash)); composerImpl.apply(Integer.valueOf(overlayKeyHash), setCompositeKeyHash); }
                if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), overlayMaterialized)) { composerImpl.updateRememberedValue(overlayMaterialized); composerImpl.apply(overlayMaterialized, setModifier); }
                // A 200-high spacer pushes the image and caption down from the top of the column.
                // The image is 100 square, and the caption sits 20 below it.
                SpacerKt.Spacer(ComposeInterop.height(modifierCompanion, 200.0F), composerImpl, 0);
                ComposeInterop.UrlImage("http://image.cdn.example/1764385483.gif",
                        ComposeInterop.size(modifierCompanion, 100.0F),
                        composerImpl, 54);
                ComposeInterop.StyledText("\u8138\u8c31\u52a0\u8f7d\u4e2d...",
                        ComposeInterop.padding(modifierCompanion, 0.0F, 20.0F, 0.0F, 0.0F, 13), 0L, 18, null,
                        composerImpl, 6);
                // Closes the overlay column node opened above; each createNode or useNode needs a
                // matching endNode.
                composerImpl.endNode();
            } else {
                // This empty group gives the endReplaceGroup below a matching start whichever
                // branch ran. The same key is reused for the empty branch of the error check.
                composerImpl.startReplaceGroup(1686551201);
            }
            composerImpl.endReplaceGroup();
            // When isAllReady is true, the error view is centred over the grid, using the
            // remembered icon and taking content as its callback. dirty2 << 3 & 0x70 moves
            // content's slot from bits 1-3 to bits 4-6, the view's second-argument slot.
            if (isAllReady) {
                composerImpl.startReplaceGroup(1700328872);
                ErrorViewKt.ErrorView(iconRes, content, boxScope.align(modifierCompanion, center), composerImpl,
                        dirty2 << 3 & 0x70, 0);
            } else {
                composerImpl.startReplaceGroup(1686551201);
            }
            composerImpl.endReplaceGroup();
            // The header column spans the full width, and its modifiers are chained in the order
            // size callback, offset, background.
            Modifier headerModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            boolean densityChanged = composerImpl.changed(density);
            Object sizeCallback = composerImpl.rememberedValue();
            // The size callback captures density and headerHeight, so it is rebuilt whenever
            // density changes.
            if (densityChanged || sizeCallback == empty) {
                sizeCallback = new DensityStateLambda(density, headerHeight, 3);
                composerImpl.updateRememberedValue(sizeCallback);
            }
            Modifier measuredModifier = OnRemeasuredModifierKt.onSizeChanged(headerModifier, (Function1) sizeCallback);
            boolean offsetChanged = composerImpl.changed(headerOffset);
            Object offsetCallback = composerImpl.rememberedValue();
            if (offsetChanged || offsetCallback == empty) {
                // The lambda overload of offset is evaluated during placement rather than during
                // composition, so the header can move without the modifier being rebuilt. The
                // lambda is recreated only when a different State object arrives.
                offsetCallback = new StateOffsetLambda(headerOffset, 3);
                composerImpl.updateRememberedValue(offsetCallback);
            }
            // The background comes after the offset in the chain, so the primary colour moves with
            // the header as it slides.
            Modifier headerBackground = ComposeInterop.background(
                    OffsetKt.offset(measuredModifier, (Function1) offsetCallback),
                    ColorResources_androidKt.colorResource(R.color.colorPrimary, composerImpl, 0), rectangleShape);
            MeasurePolicy headerPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, Alignment.Companion.getStart(),
                    composerImpl, 0);
            int headerKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap headerLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = ComposedModifierKt.materializeModifier(composerImpl, headerBackground);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), headerPolicy)) { composerImpl.updateRememberedValue(headerPolicy); composerImpl.apply(headerPolicy, setMeasurePolicy); }
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), headerLocals)) { composerImpl.updateRememberedValue(headerLocals); composerImpl.apply(headerLocals, setCompositionLocalMap); }
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(headerKeyHash))) { composerImpl.updateRememberedValue(Integer.valueOf(headerKeyHash)); composerImpl.apply(Integer.valueOf(headerKeyHash), setCompositeKeyHash); }
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), headerMaterialized)) { composerImpl.updateRememberedValue(headerMaterialized); composerImpl.apply(headerMaterialized, setModifier); }
            // The title bar gets the facepattern_all string and onPatternClick, and its action
            // slot is FacePatternTitleActions built from onRefresh, onKeywordChange and tagError.
            // dirty1 >> 9 & 0x70 moves onPatternClick's slot from bits 13-15 to bits 4-6, so 16384
            // becomes 32.
            ScreenWidgets.titleBar(StringResources_androidKt.stringResource(R.string.facepattern_all, composerImpl, 0),
                    onPatternClick, null, 0L,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(-351133236, true,
                            new FacePatternTitleActions(onRefresh, 1, onKeywordChange, tagError), composerImpl, 54),
                    composerImpl, dirty1 >> 9 & 0x70 | 0x6000, 12);
            composerImpl.startReplaceGroup(2102724343);
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(2118879931);
            String hint = StringResources_androidKt.stringResource(R.string.search_keyword_hint, composerImpl, 0);
            composerImpl.endReplaceGroup();
            // Shifting by 15 brings onSelect from bits 22-24 to bits 7-9 (8388608 becomes 256) and
            // onSearch from bits 25-27 to bits 10-12 (67108864 becomes 2048). These are
            // SearchBar's third and fourth slots.
            int searchFlags = dirty1 >> 15;
            // isLoadingMore becomes the field's text, and dirty >> 24 & 0xe moves its slot from
            // bits 25-27 to bits 1-3. The hint slot stays 0, so SearchBar compares the hint
            // itself.
            SearchBar(isLoadingMore, hint, onSelect, onSearch, composerImpl,
                    dirty >> 24 & 0xe | searchFlags & 0x380 | searchFlags & 0x1c00);
            // The first endNode closes the header column and the second closes the outer Box,
            // matching the two startReusableNode calls that opened them.
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            // Every compared parameter matched, so the composer keeps the previous output.
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The updater captures every argument so this function can later be recomposed alone
            // with the same inputs and flags.
            scope.updateScope(new FacePatternScreenUpdater(items, allChecked, isAllReady, isFinish, tagError, onRetry,
                    scrollToIndex, isLoadingMore, isItem, onScrollChanged, onBackClick, usedPatsContent, onAllClick,
                    onPatternClick, onRefresh, onKeywordChange, onSelect, onSearch, onLoadMore, content,
                    conponseButtomtSurfaceExpansionTagS, clampList));
        }
    }

    /**
     * Draws a 60-high, primary-coloured row containing a single-line text field and a button. The
     * field shows str, passes str2 to its decoration and sends edits to function1; the button
     * calls function0.
     */
    public static final void SearchBar(String str, String str2, Function1 function1, Function0 function0, Composer composer, int i) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(-358580471);
        int dirty = i;
        // A slot is computed only when the caller passed 0 for it, meaning its state was unknown.
        // Slots that FacePatternListScreen filled in are used as given.
        if ((dirty & 0x6) == 0) {
            dirty |= composer2.changed(str) ? 4 : 2;
        }
        if ((dirty & 0x30) == 0) {
            dirty |= composer2.changed(str2) ? 32 : 16;
        }
        if ((dirty & 0x180) == 0) {
            dirty |= composer2.changedInstance(function1) ? 256 : 128;
        }
        if ((dirty & 0xC00) == 0) {
            dirty |= composer2.changedInstance(function0) ? 2048 : 1024;
        }
        // 0x493 picks out bit 0 and the unchanged bit of each of the four slots. 1170 is 2 + 16 +
        // 128 + 1024: all four unchanged with no forced recomposition, the only case that may
        // skip.
        if ((dirty & 0x1) != 0 || !composer2.getSkipping() || (dirty & 0x493) != 1170) {
            Alignment.Vertical alignmentVertical = Alignment.Companion.getCenterVertically();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier modifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
            // The background is applied before height and padding, so the primary colour fills the
            // whole 60-high row, padding included.
            modifier = ComposeInterop.background(modifier, ColorResources_androidKt.colorResource(R.color.colorPrimary, composer2, 0), RectangleShapeKt.getRectangleShape());
            modifier = ComposeInterop.height(modifier, 60.0f);
            modifier = ComposeInterop.padding(modifier, 5.0f, 0.0f, 5.0f, 5.0f, 2);
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignmentVertical, composer2, 48);
            int hash2 = composer2.getCompoundKeyHash();
            CompositionLocalMap currentContent = composer2.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer2, modifier);
            composer2.startReusableNode();
            Function0 companion1 = ComposeUiNode.Companion.getConstructor();
            if (composer2.getInserting()) {
                composer2.createNode(companion1);
            } else {
                composer2.useNode();
            }
            if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), measurePolicy)) { composer2.updateRememberedValue(measurePolicy); composer2.apply(measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy()); }
            if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), currentContent)) { composer2.updateRememberedValue(currentContent); composer2.apply(currentContent, ComposeUiNode.Companion.getSetResolvedCompositionLocals()); }
            Integer hashValue = hash2;
            if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), hashValue)) { composer2.updateRememberedValue(hashValue); composer2.apply(hashValue, ComposeUiNode.Companion.getSetCompositeKeyHash()); }
            if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), rowModifier)) { composer2.updateRememberedValue(rowModifier); composer2.apply(rowModifier, ComposeUiNode.Companion.getSetModifier()); }
            int fontSizeSp = 13;
            TextStyle textStyle2 = ComposeInterop.textStyle(ColorKt.Color(0xFF000000L), fontSizeSp);
            // Weight 1 with fill set to true gives the text field all the width the button leaves
            // over.
            Modifier modifier3 = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
            modifier3 = ComposeInterop.paddingAll(modifier3, 5.0f);
            // The same fillMaxHeight modifier later sizes the button, so both controls match the
            // row's inner height.
            Modifier fillMaxHeight = SizeKt.fillMaxHeight(Modifier.Companion, 1.0f);
            Modifier modifier2 = modifier3.then(fillMaxHeight);
            long white = ComposeInterop.white();
            // The chain applies a white rounded background, then a grey border, then inner padding
            // of 10 by 5, so the text sits inside the border rather than under it.
            Modifier modifier4 = ComposeInterop.background(modifier2, white, ComposeInterop.roundedShape(5.0f));
            modifier4 = ComposeInterop.border(modifier4, 1.0f, ColorResources_androidKt.colorResource(R.color.gray_light, composer2, 0), ComposeInterop.roundedShape(5.0f));
            modifier4 = ComposeInterop.padding(modifier4, 10.0f, 5.0f, 10.0f, 5.0f);
            // The default mask 32472 sets bits 3, 4, 9 and 10 among others, so the literal false,
            // false, 0 and 0 give way to the defaults for enabled, readOnly, maxLines and
            // minLines. singleLine true and the text style are used. SearchTextContent receives
            // the text and the hint for the decoration.
            BasicTextFieldKt.BasicTextField(str, function1, modifier4, false, false, textStyle2, null, null, true, 0, 0, null, null, null, null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(-1196077334, true, new SearchTextContent(str, str2, 0), composer2, 54),
                    composer2, dirty & 0xE | 0x6000000 | dirty >> 3 & 0x70, 0x30000, 32472);
            Shape buttonShape = ComposeInterop.roundedShape(20.0f);
            PaddingValues contentPadding = ButtonDefaults.INSTANCE.getContentPadding();
            // The mask 452 (bits 2, 6, 7 and 8) keeps enabled, elevation, border and interaction
            // source at their defaults, so the false literal is not used. dirty >> 9 & 0xE moves
            // function0's slot from bits 10-12 to bits 1-3 for onClick.
            ButtonKt.Button(function0, fillMaxHeight, false, buttonShape,
                    ComposeInterop.buttonColors(ColorResources_androidKt.colorResource(R.color.colorPrimary, composer2, 0), white, composer2, 0),
                    null, null, contentPadding, null, FacePatternLambdas.SEARCH, composer2, dirty >> 9 & 0xE | 0x30030030, 452);
            composer2.endNode();
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new SearchBarUpdater(str, str2, function1, function0, i));
        }
    }
}
