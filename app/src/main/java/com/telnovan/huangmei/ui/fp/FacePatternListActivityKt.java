package com.telnovan.huangmei.ui.fp;

import android.content.Context;

import com.couplower.qin.R;
import com.telnovan.huangmei.R$drawable;

import java.util.List;

import unnamed.Alignment;
import unnamed.AlignmentHorizontal;
import unnamed.AlignmentVertical;
import unnamed.Alignments;
import unnamed.AndroidCompositionLocals;
import unnamed.AnimationSpecs;
import unnamed.Arrangements;
import unnamed.BasicTextField;
import unnamed.BlockFunction;
import unnamed.BorderKt;
import unnamed.BoxKt;
import unnamed.BoxScopeInstance;
import unnamed.ButtonDefaults;
import unnamed.Colors;
import unnamed.ColumnKt;
import unnamed.ColumnMeasurePolicy;
import unnamed.ComposableLambdas;
import unnamed.ComposeNodeKeys;
import unnamed.ComposeNodeSetter;
import unnamed.ComposeNodeUpdater;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ComposerScopeImpl;
import unnamed.ComposerUtils;
import unnamed.CompositionLocals;
import unnamed.ContentLambda;
import unnamed.Density;
import unnamed.DensityLocals;
import unnamed.DensityStateLambda;
import unnamed.Dp;
import unnamed.Effects;
import unnamed.EmptyMarker;
import unnamed.EmptyValue;
import unnamed.ErrorViewKt;
import unnamed.FacePatternGridContent;
import unnamed.FacePatternIcons;
import unnamed.FacePatternScreenUpdater;
import unnamed.FillElement;
import unnamed.FloatState;
import unnamed.Function0;
import unnamed.ImageLoaderKt;
import unnamed.InlineHelpers;
import unnamed.IntChecks;
import unnamed.LazyGridStateKt;
import unnamed.MeasurePolicy;
import unnamed.Modifier2;
import unnamed.ModifierChain;
import unnamed.ModifierCompanion;
import unnamed.ModifierExtensionsKt;
import unnamed.MutableState;
import unnamed.NodeFactory;
import unnamed.PaddingValues;
import unnamed.RectangleShape;
import unnamed.RoundedCornerShape;
import unnamed.RowColumnWeight;
import unnamed.RowKt;
import unnamed.RowMeasurePolicy;
import unnamed.ScreenWidgets;
import unnamed.SearchBarUpdater;
import unnamed.SearchTextContent;
import unnamed.ShapesKt;
import unnamed.SizeModifiers;
import unnamed.SpacerKt;
import unnamed.StateOffsetLambda;
import unnamed.StringResourcesKt;
import unnamed.SuspendBlock;
import unnamed.TextKt;
import unnamed.TextStyle;
import unnamed.Units;
import unnamed.VerticalArrangement;

/**
 * Composable functions for the face pattern list screen. Each one tracks which arguments changed
 * since the last composition in int bit fields and skips its body when none did.
 */
public abstract class FacePatternListActivityKt {

    /**
     * Draws a pull-to-refresh grid, an optional loading overlay, an optional error view, and a
     * header column. The header holds the title bar and search bar and slides away.
     */
    public static final void FacePatternListScreen(List items, boolean allChecked, boolean isAllReady, boolean isFinish,
            boolean tagError, List onRetry, int scrollToIndex, String isLoadingMore, boolean isItem,
            boolean onScrollChanged, int onBackClick, Function0 usedPatsContent, BlockFunction onAllClick,
            Function0 onPatternClick, Function0 onRefresh, Function0 onKeywordChange, BlockFunction onSelect,
            Function0 onSearch, BlockFunction onLoadMore, Function0 content,
            Function0 conponseButtomtSurfaceExpansionTagS, Composer composer, int clampList) {
        VerticalArrangement verticalArrangement = Arrangements.top;
        Alignment center = Alignments.center;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-2140564217);
        // Each argument owns a 3-bit slot: 0b100 when it differs from the last composition, 0b010
        // when it is equal. items uses bits 1-3, allChecked bits 4-6, and so on, with ten slots
        // per int. Adding or moving a parameter shifts every mask and shift below.
        int dirty = clampList | (composerImpl.changedInstance(items) ? 4 : 2)
                | (composerImpl.changed(allChecked) ? 32 : 16);
        dirty |= composerImpl.changed(isAllReady) ? 256 : 128;
        dirty |= composerImpl.changed(isFinish) ? 2048 : 1024;
        // The constant false still fills the fifth slot so the later slots stay aligned. It always
        // reads as unchanged.
        dirty |= composerImpl.changed(false) ? 16384 : 8192;
        dirty |= composerImpl.changed(tagError) ? 131072 : 65536;
        dirty |= composerImpl.changedInstance(onRetry) ? 1048576 : 524288;
        dirty |= composerImpl.changed(scrollToIndex) ? 8388608 : 4194304;
        dirty |= composerImpl.changed(isLoadingMore) ? 67108864 : 33554432;
        dirty |= composerImpl.changed(isItem) ? 536870912 : 268435456;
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
        // 0x12492493 keeps the middle bit of every slot plus bit 0. The result equals 0x12492492
        // only when every slot reported unchanged and bit 0 is clear, and only then is the body
        // skipped. For dirty2, 0x13 against 18 does the same for its two slots.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378
                || (dirty1 & 0x12492493) != 306783378 || (dirty2 & 0x13) != 18)) {
            Density density = (Density) composerImpl.consume(DensityLocals.localDensity);
            Object heightState = composerImpl.rememberedValue();
            EmptyMarker empty = EmptyValue.EMPTY;
            // The height is remembered across recompositions. 280 dp is the starting value, used
            // until the header has been measured.
            if (heightState == empty) {
                heightState = ComposeNodeUpdater.mutableStateOf(new Dp(280.0F));
                composerImpl.updateRememberedValue(heightState);
            }
            // headerHeight feeds both the hide offset and the grid content. Example: with
            // allChecked true, 280 dp at density 3.0 gives an offset target of -840 px, reached
            // over a 200 ms tween.
            MutableState headerHeight = (MutableState) heightState;
            // Slides the header up by its measured height while it is hidden.
            FloatState headerOffset = androidx.compose.animation.core.c.b(
                    allChecked ? -density.toPx(((Dp) headerHeight.getValue()).value) : 0.0F,
                    AnimationSpecs.tween(200, 6, null), "facePatternListOverlayOffset", composerImpl, 3120, 20);
            // Bits 7-9 equal 256 only when isAllReady changed, so the icon is recomputed then or
            // on the first pass.
            boolean isAllReadyChanged = (dirty & 0x380) == 256;
            Object icon = composerImpl.rememberedValue();
            if (isAllReadyChanged || icon == empty) {
                icon = isAllReady ? FacePatternIcons.INSTANCE.iconRes() : R$drawable.ic_opera_error_1;
                composerImpl.updateRememberedValue(icon);
            }
            int iconRes = ((Number) icon).intValue();
            androidx.compose.foundation.lazy.grid.b gridState = LazyGridStateKt.rememberLazyGridState(composerImpl);
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals.localContext);
            // 0x1c00 selects the onAllClick slot. The effect block is rebuilt when onAllClick or
            // the grid state changes.
            boolean scrollEffectChanged = composerImpl.changed(gridState) | (dirty1 & 0x1c00) == 2048;
            Object scrollEffect = composerImpl.rememberedValue();
            if (scrollEffectChanged || scrollEffect == empty) {
                scrollEffect = new FacePatternListActivityKt$FacePatternListScreen$1$1(gridState, onAllClick, null);
                composerImpl.updateRememberedValue(scrollEffect);
            }
            Effects.launchedEffect(composerImpl, (SuspendBlock) scrollEffect, gridState);
            Integer scrollKey = onBackClick;
            // 0x70 is the onBackClick slot. This effect is keyed by that int, so a new value gives
            // it a new block and key.
            boolean scrollToChanged = (dirty1 & 0x70) == 32 | composerImpl.changed(gridState);
            Object scrollToEffect = composerImpl.rememberedValue();
            if (scrollToChanged || scrollToEffect == empty) {
                scrollToEffect = new FacePatternListActivityKt$FacePatternListScreen$2$1(onBackClick, gridState, null);
                composerImpl.updateRememberedValue(scrollToEffect);
            }
            SuspendBlock scrollToBlock = (SuspendBlock) scrollToEffect;
            int refreshFlags = dirty1 >> 3;
            Effects.launchedEffect(composerImpl, scrollToBlock, scrollKey);
            // Keying on items.size() reacts whenever the list length changes, not only when a
            // different list instance arrives.
            Object[] loadMoreKeys = {gridState, isItem, items.size(), onScrollChanged};
            // 0x70000000 against 536870912 tests the isItem slot. (dirty2 & 0x70) == 32 tests
            // conponseButtomtSurfaceExpansionTagS.
            boolean loadMoreChanged = (dirty & 0x70000000) == 536870912 | composerImpl.changed(gridState)
                    | composerImpl.changedInstance(items) | (dirty2 & 0x70) == 32;
            Object loadMoreEffect = composerImpl.rememberedValue();
            if (loadMoreChanged || loadMoreEffect == empty) {
                loadMoreEffect = new FacePatternListActivityKt$FacePatternListScreen$3$1(gridState, isItem, items,
                        conponseButtomtSurfaceExpansionTagS, null);
                composerImpl.updateRememberedValue(loadMoreEffect);
            }
            Effects.launchedEffectKeys(loadMoreKeys, (SuspendBlock) loadMoreEffect, composerImpl);
            FillElement fillMaxSize = SizeModifiers.fillMaxSize;
            MeasurePolicy boxPolicy = BoxKt.boxMeasurePolicy(Alignments.topStart, false);
            int boxKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocals boxLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 boxModifier = ModifierChain.materializeModifier(composerImpl, fillMaxSize);
            // The first composition creates a layout node and later passes reuse it. The setter
            // calls below must therefore run on both paths, in the same order.
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            NodeFactory nodeFactory = androidx.compose.ui.node.b.T;
            if (inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeSetter setMeasurePolicy = ComposeNodeKeys.setMeasurePolicy;
            ComposeNodeUpdater.set(composerImpl, setMeasurePolicy, boxPolicy);
            ComposeNodeSetter setCompositionLocalMap = ComposeNodeKeys.setCompositionLocalMap;
            ComposeNodeUpdater.set(composerImpl, setCompositionLocalMap, boxLocals);
            Integer boxKeyHashValue = boxKeyHash;
            ComposeNodeSetter setCompositeKeyHash = ComposeNodeKeys.setCompositeKeyHash;
            ComposeNodeUpdater.set(composerImpl, setCompositeKeyHash, boxKeyHashValue);
            ComposeNodeUpdater.updateKeyHash(composerImpl);
            ComposeNodeSetter setModifier = ComposeNodeKeys.setModifier;
            ComposeNodeUpdater.set(composerImpl, setModifier, boxModifier);
            long white = Colors.white;
            RectangleShape rectangleShape = ComposerUtils.rectangleShape;
            // dirty1 >> 3 moves the usedPatsContent slot from bits 7-9 into bits 4-6, the slot of
            // this call's second parameter. If the parameters are reordered, this shift must
            // change too.
            ModifierChain.pullToRefreshBox(false, usedPatsContent,
                    ModifierExtensionsKt.background(fillMaxSize, white, rectangleShape), null, null, null,
                    ComposableLambdas.rememberComposableLambda(-1672318937,
                            new FacePatternGridContent(gridState, items, context, onScrollChanged,
                                    conponseButtomtSurfaceExpansionTagS, headerHeight),
                            composerImpl),
                    composerImpl, refreshFlags & 0x70 | 0x180186, 56);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Each branch opens a replace group, and the shared end(false) below closes it. The
            // else branch opens an empty group with the same key in both conditionals, so either
            // path leaves the same group structure.
            if (isFinish) {
                composerImpl.startReplaceGroup(1699621824);
                AlignmentHorizontal centerHorizontally = Alignments.centerHorizontally;
                Modifier2 overlayModifier = ModifierExtensionsKt.background(boxScope.align(modifierCompanion, center),
                        Colors.overlay, rectangleShape);
                ColumnMeasurePolicy overlayPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement,
                        centerHorizontally, composerImpl, 48);
                int overlayKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionLocals overlayLocals = composerImpl.currentCompositionLocalMap();
                Modifier2 overlayMaterialized = ModifierChain.materializeModifier(composerImpl, overlayModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeUpdater.set(composerImpl, setMeasurePolicy, overlayPolicy);
                ComposeNodeUpdater.set(composerImpl, setCompositionLocalMap, overlayLocals);
                InlineHelpers.setKeyHash(overlayKeyHash, composerImpl, setCompositeKeyHash, composerImpl);
                ComposeNodeUpdater.set(composerImpl, setModifier, overlayMaterialized);
                SpacerKt.Spacer(composerImpl, SizeModifiers.height(modifierCompanion, 200.0F));
                ImageLoaderKt.asyncImage("http://image.cdn.example/1764385483.gif",
                        SizeModifiers.size(modifierCompanion, 100.0F), null, null, false, false, null, 0, 0, null,
                        composerImpl, 54, 1020);
                long titleSize = Units.sp(18);
                TextKt.Text("\u8138\u8c31\u52a0\u8f7d\u4e2d...",
                        IntChecks.paddingEdges(modifierCompanion, 0.0F, 20.0F, 0.0F, 0.0F, 13), 0L, titleSize, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 24630, 0, 262124);
                // end(true) closes the overlay column node, and the end(false) after it closes the
                // replace group.
                composerImpl.end(true);
            } else {
                composerImpl.startReplaceGroup(1686551201);
            }
            composerImpl.end(false);
            if (isAllReady) {
                composerImpl.startReplaceGroup(1700328872);
                // dirty2 << 3 moves the content slot from bits 1-3 to bits 4-6, the second
                // parameter of ErrorView.
                ErrorViewKt.ErrorView(iconRes, content, boxScope.align(modifierCompanion, center), composerImpl,
                        dirty2 << 3 & 0x70, 0);
            } else {
                composerImpl.startReplaceGroup(1686551201);
            }
            composerImpl.end(false);
            Modifier2 headerModifier = SizeModifiers.fillMaxWidth(modifierCompanion, 1.0F);
            // The size callback is rebuilt when density changes, so the measured height is never
            // converted with an outdated density.
            boolean densityChanged = composerImpl.changed(density);
            Object sizeCallback = composerImpl.rememberedValue();
            if (densityChanged || sizeCallback == empty) {
                sizeCallback = new DensityStateLambda(density, headerHeight, 3);
                composerImpl.updateRememberedValue(sizeCallback);
            }
            Modifier2 measuredModifier = ScreenWidgets.onSizeChanged(headerModifier, (BlockFunction) sizeCallback);
            boolean offsetChanged = composerImpl.changed(headerOffset);
            Object offsetCallback = composerImpl.rememberedValue();
            if (offsetChanged || offsetCallback == empty) {
                offsetCallback = new StateOffsetLambda(headerOffset, 3);
                composerImpl.updateRememberedValue(offsetCallback);
            }
            Modifier2 headerBackground = ModifierExtensionsKt.background(
                    ComposableLambdas.offset(measuredModifier, (BlockFunction) offsetCallback),
                    ModifierExtensionsKt.colorResource(composerImpl, R.color.colorPrimary), rectangleShape);
            ColumnMeasurePolicy headerPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, Alignments.start,
                    composerImpl, 0);
            int headerKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocals headerLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 headerMaterialized = ModifierChain.materializeModifier(composerImpl, headerBackground);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, setMeasurePolicy, headerPolicy);
            ComposeNodeUpdater.set(composerImpl, setCompositionLocalMap, headerLocals);
            InlineHelpers.setKeyHash(headerKeyHash, composerImpl, setCompositeKeyHash, composerImpl);
            ComposeNodeUpdater.set(composerImpl, setModifier, headerMaterialized);
            // dirty1 >> 9 & 0x70 moves the onPatternClick slot from bits 13-15 to bits 4-6, the
            // second parameter of titleBar.
            ScreenWidgets.titleBar(StringResourcesKt.stringResource(composerImpl, R.string.facepattern_all),
                    onPatternClick, null, 0L,
                    ComposableLambdas.rememberComposableLambda(-351133236,
                            new ContentLambda(onRefresh, 1, onKeywordChange, tagError), composerImpl),
                    composerImpl, dirty1 >> 9 & 0x70 | 0x6000, 12);
            composerImpl.startReplaceGroup(2102724343);
            composerImpl.end(false);
            composerImpl.startReplaceGroup(2118879931);
            String hint = StringResourcesKt.stringResource(composerImpl, R.string.search_keyword_hint);
            composerImpl.end(false);
            int searchFlags = dirty1 >> 15;
            // dirty >> 24 & 0xe puts the isLoadingMore slot first. dirty1 >> 15 brings onSelect to
            // bits 7-9 and onSearch to bits 10-12, the third and fourth slots of SearchBar.
            SearchBar(isLoadingMore, hint, onSelect, onSearch, composerImpl,
                    dirty >> 24 & 0xe | searchFlags & 0x380 | searchFlags & 0x1c00);
            // These two ends close the header column node and then the outer box node.
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ComposerScopeImpl scope = composerImpl.endRestartGroup();
        // A non-null scope means this function can be recomposed on its own. The stored block
        // calls it again with the same arguments and the caller's clampList, not the computed
        // dirty bits.
        if (scope != null) {
            scope.block = new FacePatternScreenUpdater(items, allChecked, isAllReady, isFinish, tagError, onRetry,
                    scrollToIndex, isLoadingMore, isItem, onScrollChanged, onBackClick, usedPatsContent, onAllClick,
                    onPatternClick, onRefresh, onKeywordChange, onSelect, onSearch, onLoadMore, content,
                    conponseButtomtSurfaceExpansionTagS, clampList);
        }
    }

    /**
     * Draws a search row: a text field that takes the remaining width, followed by a button. Slots
     * the caller left at 0 are computed here, and slots the caller already filled are kept as
     * given.
     */
    public static final void SearchBar(String str, String str2, BlockFunction function1, Function0 function0, Composer composer, int i) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(-358580471);
        int dirty = i;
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
        // 0x493 against 1170 skips the body only when all four slots read unchanged and bit 0 is
        // clear.
        if (composer2.shouldExecute(dirty & 0x1, (dirty & 0x493) != 1170)) {
            AlignmentVertical alignmentVertical = Alignments.centerVertically;
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier2 modifier = SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f);
            modifier = ModifierExtensionsKt.background(modifier, ModifierExtensionsKt.colorResource(composer2, R.color.colorPrimary), ComposerUtils.rectangleShape);
            modifier = SizeModifiers.height(modifier, 60.0f);
            modifier = IntChecks.paddingEdges(modifier, 5.0f, 0.0f, 5.0f, 5.0f, 2);
            RowMeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangements.start, alignmentVertical, composer2, 48);
            int hash2 = Long.hashCode(composer2.compoundKeyHash);
            CompositionLocals currentContent = composer2.currentCompositionLocalMap();
            Modifier2 rowModifier = ModifierChain.materializeModifier(composer2, modifier);
            composer2.startReusableNode();
            NodeFactory companion1 = androidx.compose.ui.node.b.T;
            if (composer2.inserting) {
                composer2.createNode(companion1);
            } else {
                composer2.useNode();
            }
            ComposeNodeUpdater.set(composer2, ComposeNodeKeys.setMeasurePolicy, measurePolicy);
            ComposeNodeUpdater.set(composer2, ComposeNodeKeys.setCompositionLocalMap, currentContent);
            Integer hashValue = hash2;
            ComposeNodeUpdater.set(composer2, ComposeNodeKeys.setCompositeKeyHash, hashValue);
            ComposeNodeUpdater.updateKeyHash(composer2);
            ComposeNodeUpdater.set(composer2, ComposeNodeKeys.setModifier, rowModifier);
            long companion = Units.sp(13);
            TextStyle textStyle2 = new TextStyle(Colors.black, companion, null, 0L, 0L, 0, 0L, null, null, 16777212);
            // Weight 1 with fill makes the text field take all the width the button leaves free.
            Modifier2 modifier3 = new RowColumnWeight(1.0f, true);
            modifier3 = IntChecks.padding(modifier3, 5.0f);
            FillElement fillMaxHeight = SizeModifiers.fillMaxHeight;
            Modifier2 modifier2 = modifier3.then(fillMaxHeight);
            long white = Colors.white;
            Modifier2 modifier4 = ModifierExtensionsKt.background(modifier2, white, ShapesKt.roundedCornerShape(5.0f));
            modifier4 = BorderKt.border(modifier4, 1.0f, ModifierExtensionsKt.colorResource(composer2, R.color.gray_light), ShapesKt.roundedCornerShape(5.0f));
            modifier4 = IntChecks.paddingSymmetric(modifier4, 10.0f, 5.0f);
            // dirty & 0xE passes the str slot as the first parameter. dirty >> 3 & 0x70 moves
            // function1 from bits 7-9 to bits 4-6.
            BasicTextField.basicTextField(str, function1, modifier4, false, textStyle2, null, null, true, 0, 0, null, null, null, null,
                    ComposableLambdas.rememberComposableLambda(-1196077334, new SearchTextContent(str, str2, 0), composer2),
                    composer2, dirty & 0xE | 0x6000000 | dirty >> 3 & 0x70, 0x30000, 32472);
            RoundedCornerShape buttonShape = ShapesKt.roundedCornerShape(20.0f);
            PaddingValues contentPadding = ButtonDefaults.contentPadding;
            // dirty >> 9 & 0xE moves the function0 slot from bits 10-12 to bits 1-3, the button's
            // first parameter.
            androidx.compose.material3.c.a(function0, fillMaxHeight, false, buttonShape,
                    ButtonDefaults.buttonColors(ModifierExtensionsKt.colorResource(composer2, R.color.colorPrimary), white, composer2, 12),
                    null, null, ImageLoaderKt.buttonContent, composer2, dirty >> 9 & 0xE | 0x30030030, 452);
            composer2.end(true);
        } else {
            composer2.skipToGroupEnd();
        }
        ComposerScopeImpl endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // Passes i, the flags as received, so a standalone recomposition recomputes its own
            // change bits.
            endRestartGroup.block = new SearchBarUpdater(str, str2, function1, function0, i);
        }
    }
}
