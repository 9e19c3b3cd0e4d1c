package com.telnovan.huangmei.ui.acc;

import com.couplower.qin.R;
import com.telnovan.huangmei.R$drawable;

import java.util.List;

import unnamed.AccListContent;
import unnamed.AccListIndicator;
import unnamed.AccListScreenRestart;
import unnamed.AdRowContent;
import unnamed.Alignments;
import unnamed.AnimatedState;
import unnamed.AnimationSpecs;
import unnamed.Arrangements;
import unnamed.BoxLayouts;
import unnamed.BoxScopeObject;
import unnamed.Callback0;
import unnamed.Callback1;
import unnamed.Callback2;
import unnamed.ColorUtil;
import unnamed.ColorValues;
import unnamed.ColumnLayouts;
import unnamed.ColumnPolicy;
import unnamed.ComposeHelpers;
import unnamed.ComposeLambdas;
import unnamed.ComposeUi;
import unnamed.ComposeUtil;
import unnamed.ComposerConstants;
import unnamed.ComposerHandle;
import unnamed.ComposerRuntime;
import unnamed.CompositionLocalKeys;
import unnamed.DpValue;
import unnamed.Effects;
import unnamed.EmptyMarker;
import unnamed.ErrorViews;
import unnamed.FabIcon;
import unnamed.FillModifier;
import unnamed.GridStates;
import unnamed.Grids;
import unnamed.HeaderSizeObserver;
import unnamed.IconProvider;
import unnamed.Insets;
import unnamed.LayoutParts;
import unnamed.LayoutPolicy;
import unnamed.LocalMap;
import unnamed.ModifierRoot;
import unnamed.MutableValue;
import unnamed.NodeConstructor;
import unnamed.NodeSetter;
import unnamed.NodeSetters;
import unnamed.NodeUpdates;
import unnamed.OverlayOffset;
import unnamed.RefreshState;
import unnamed.RestartScope;
import unnamed.ScreenDensity;
import unnamed.ShapeValue;
import unnamed.SizeModifiers;
import unnamed.StringRes;
import unnamed.TopBarActions;
import unnamed.UiModifier;
import unnamed.UiNodes;
import unnamed.UiParts;

public abstract class AccListActivityKt {
   /**
    * Builds the accompaniment list screen: a full-size box holding the refreshable list, an
    * optional error icon, a white column overlay with the top bar and ad row, and a floating
    * button. All arguments and $changed are captured again for restarts.
    */
   public static final void AccListScreen(List accs, List ads, int selectedAdIndex, boolean isCategoryVisible, boolean isSearchVisible, boolean isLoading, boolean isDynamic, boolean isManual, Callback1 onFirstItemVisible, Callback0 onToastClick, Callback0 onDanceClick, Callback0 onVideoClick, Callback0 onGuqinClick, Callback0 onReloadClick, Callback0 onSearchClick, Callback0 onDeleteClick, Callback0 onFeedbackClick, Callback1 onAdClick, Callback1 onItemClick, ComposerHandle $composer, int $changed) {
      ComposerRuntime composer = (ComposerRuntime) $composer;
      composer.startRestartGroup(-1194178342);
      // Bit flags recording which parameters changed since the last composition
      int dirtyLists = $changed | (composer.changedObject(accs) ? 4 : 2) | (composer.changedObject(ads) ? 32 : 16);
      // Each argument gets a 3-bit slot. The lower bit means "same" and the next bit means
      // "changed". selectedAdIndex sits at shift 7, so 128 means same and 256 means changed. Ten
      // arguments fill this int up to bit 29, so the callbacks start again at bit 1 in
      // dirtyCallbacks.
      int dirtyIndex = dirtyLists | (composer.changedInt(selectedAdIndex) ? 256 : 128);
      int dirtyCategory = dirtyIndex | (composer.changedBoolean(isCategoryVisible) ? 2048 : 1024);
      int dirtySearch = dirtyCategory | (composer.changedBoolean(isSearchVisible) ? 16384 : 8192);
      int dirtyLoading = dirtySearch | (composer.changedBoolean(isLoading) ? 131072 : 65536);
      int dirtyDynamic = dirtyLoading | (composer.changedBoolean(isDynamic) ? 1048576 : 524288);
      int dirtyManual = dirtyDynamic | (composer.changedBoolean(isManual) ? 8388608 : 4194304);
      int dirty = dirtyManual | (composer.changedObject(onFirstItemVisible) ? 67108864 : 33554432) | (composer.changedObject(onToastClick) ? 536870912 : 268435456);
      int dirtyCallbacks = (composer.changedObject(onDanceClick) ? 4 : 2) | (composer.changedObject(onVideoClick) ? 32 : 16) | (composer.changedObject(onGuqinClick) ? 256 : 128) | (composer.changedObject(onReloadClick) ? 2048 : 1024)
              | (composer.changedObject(onSearchClick) ? 16384 : 8192) | (composer.changedObject(onDeleteClick) ? 131072 : 65536) | (composer.changedObject(onFeedbackClick) ? 1048576 : 524288)
              | (composer.changedObject(onAdClick) ? 8388608 : 4194304) | (composer.changedObject(onItemClick) ? 67108864 : 33554432);
      // The second argument is false only when bit 0 is clear and every slot in both ints holds
      // its "same" bit (bits 1, 4, 7 and so on). A single changed argument reruns the whole body.
      if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirtyCallbacks & 0x2492493) != 38347922)) {
         ScreenDensity density = (ScreenDensity) composer.consume(CompositionLocalKeys.localDensity);
         Object rememberedHeight = composer.rememberedValue();
         EmptyMarker empty = ComposerConstants.empty;
         // Starts at 120 dp before any measurement. The same state object goes to the indicator,
         // the content, the size observer and the overlay target below.
         if (rememberedHeight == empty) {
            rememberedHeight = ComposeUtil.mutableState(new DpValue(120.0F));
            composer.updateRememberedValue(rememberedHeight);
         }
         MutableValue headerHeight = (MutableValue) rememberedHeight;
         // The target is the header height in pixels, negated, while the category view is visible,
         // and 0 otherwise. For example, 120 dp at density 2 gives -240 px.
         AnimatedState overlayOffset = androidx.compose.animation.core.c.b(isCategoryVisible ? -density.dpToPx(((DpValue) headerHeight.getValue()).value) : 0.0F,
                 AnimationSpecs.tween(200, 6, null), "accListOverlayOffset", composer, 3120, 20);
         // 0xe000 isolates the isSearchVisible slot, and 16384 marks it changed. The icon choice
         // is redone only then or on first composition.
         int searchChanged = (dirty & 0xe000) == 16384 ? 1 : 0;
         Object rememberedIcon = composer.rememberedValue();
         if (searchChanged != 0 || rememberedIcon == empty) {
            rememberedIcon = isSearchVisible ? IconProvider.INSTANCE.iconRes() : R$drawable.ic_opera_error_1;
            composer.updateRememberedValue(rememberedIcon);
         }
         int icon = ((Number) rememberedIcon).intValue();
         androidx.compose.foundation.lazy.grid.b gridState = GridStates.rememberGridState(composer);
         // The scroll block is rebuilt when the grid state instance changes or the
         // onFirstItemVisible slot (0xe000000) reads changed (67108864).
         boolean scrollKeysChanged = composer.changedInstance(gridState) | (dirty & 0xe000000) == 67108864;
         Object rememberedScroll = composer.rememberedValue();
         if (scrollKeysChanged || rememberedScroll == empty) {
            rememberedScroll = new AccListActivityKt$AccListScreen$1$1(gridState, onFirstItemVisible, null);
            composer.updateRememberedValue(rememberedScroll);
         }
         Effects.launchOnKey(composer, (Callback2) rememberedScroll, gridState);
         Boolean manualKey = isManual;
         Integer accCount = accs.size();
         // The load block is rebuilt when the grid state, isManual, the accs list object or
         // onFeedbackClick changes.
         boolean loadKeysChanged = composer.changedInstance(gridState) | (dirty & 0x1c00000) == 8388608 | composer.changedObject(accs) | (dirtyCallbacks & 0x380000) == 1048576;
         Object rememberedLoad = composer.rememberedValue();
         androidx.compose.foundation.lazy.grid.b listState;
         if (!loadKeysChanged && rememberedLoad != empty) {
            listState = gridState;
         } else {
            AccListActivityKt$AccListScreen$2$1 loadEffect = new AccListActivityKt$AccListScreen$2$1(listState = gridState, isManual, accs, onFeedbackClick,
                    null);
            composer.updateRememberedValue(loadEffect);
            rememberedLoad = loadEffect;
         }
         Callback2 loadBlock = (Callback2) rememberedLoad;
         // Moves the isDynamic slot from bits 19-21 down to bits 1-3, which is the first argument
         // slot of refreshBox.
         int shiftedDirty = dirty >> 18;
         // The keys are the grid state, isManual and the item count. A new list of the same size
         // keeps the same keys even though a fresh block was remembered.
         Effects.launchOnKeys(listState, manualKey, accCount, loadBlock, composer);
         FillModifier fillMaxSize = SizeModifiers.fillMaxSizeElement;
         LayoutPolicy boxPolicy = BoxLayouts.boxPolicy(Alignments.topStart, false);
         int keyHash = Long.hashCode(composer.compositeKeyHash);
         LocalMap localMap = composer.currentLocalMap();
         UiModifier boxModifier = ComposeHelpers.materialize(composer, fillMaxSize);
         UiNodes.companion.getClass();
         composer.startNode();
         boolean inserting = composer.inserting;
         NodeConstructor nodeConstructor = androidx.compose.ui.node.b.T;
         // The node is created on first insertion and reused on later passes. The setters below
         // run in both cases.
         if (inserting) {
            composer.createNode(nodeConstructor);
         } else {
            composer.useNode();
         }
         NodeSetter setMeasurePolicy = NodeSetters.measurePolicy;
         ComposeUtil.setNodeValue(composer, setMeasurePolicy, boxPolicy);
         NodeSetter setLocalMap = NodeSetters.localMap;
         ComposeUtil.setNodeValue(composer, setLocalMap, localMap);
         Integer keyHashValue = keyHash;
         NodeSetter setCompositeKeyHash = NodeSetters.compositeKeyHash;
         ComposeUtil.setNodeValue(composer, setCompositeKeyHash, keyHashValue);
         ComposeUtil.finishNodeSetup(composer);
         NodeSetter setModifier = NodeSetters.modifier;
         ComposeUtil.setNodeValue(composer, setModifier, boxModifier);
         RefreshState refreshState = ComposeHelpers.rememberRefreshState(composer);
         long backgroundGray = ColorUtil.colorResource(composer, R.color.background_gray);
         ShapeValue rectangle = UiParts.rectangleShape;
         // Shifting dirtyCallbacks right by 12 moves the onDeleteClick slot into bits 4-6, the
         // second argument slot of refreshBox.
         ComposeHelpers.refreshBox(isDynamic, onDeleteClick, ColorUtil.background(fillMaxSize, backgroundGray, rectangle), refreshState, null, ComposeLambdas.composableLambda(157680987, new AccListIndicator(refreshState, isDynamic, headerHeight, 0), composer),
                 ComposeLambdas.composableLambda(502244346, new AccListContent(listState, accs, isDynamic, isSearchVisible, onItemClick, headerHeight, 0), composer), composer,
                 0x1b0000 | shiftedDirty & 0xe | dirtyCallbacks >> 12 & 0x70, 16);
         ModifierRoot modifierRoot = ModifierRoot.INSTANCE;
         BoxScopeObject boxScope = BoxScopeObject.INSTANCE;
         // The shown and hidden branches use different group keys, so toggling the icon replaces
         // the group instead of misreading its slots. Both branches are closed by the same
         // end(false).
         if (isSearchVisible) {
            composer.startReplaceGroup(1879533749);
            // onSearchClick's slot, shifted right by 9, becomes the second argument slot of
            // errorIcon.
            ErrorViews.errorIcon(icon, onSearchClick, boxScope.align(modifierRoot, Alignments.center), composer, dirtyCallbacks >> 9 & 0x70, 0);
         } else {
            composer.startReplaceGroup(1865200558);
         }
         composer.end(false);
         UiModifier fullWidth = SizeModifiers.fillMaxWidth(modifierRoot, 1.0F);
         boolean densityChanged = composer.changedInstance(density);
         Object rememberedSizeObserver = composer.rememberedValue();
         // The observer is rebuilt only when the density instance changes, because it converts
         // measured sizes using that density.
         if (densityChanged || rememberedSizeObserver == empty) {
            rememberedSizeObserver = new HeaderSizeObserver(density, headerHeight, 0);
            composer.updateRememberedValue(rememberedSizeObserver);
         }
         UiModifier measured = ComposeUi.onSizeMeasured(fullWidth, (Callback1) rememberedSizeObserver);
         boolean offsetChanged = composer.changedInstance(overlayOffset);
         Object rememberedOffset = composer.rememberedValue();
         // The offset callback holds the animated state instance, so it is rebuilt only if that
         // instance changes.
         if (offsetChanged || rememberedOffset == empty) {
            rememberedOffset = new OverlayOffset(overlayOffset, 0);
            composer.updateRememberedValue(rememberedOffset);
         }
         UiModifier offsetModifier = ComposeLambdas.offsetLayer(measured, (Callback1) rememberedOffset);
         long white = ColorValues.white;
         UiModifier overlayModifier = ColorUtil.background(offsetModifier, white, rectangle);
         ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(Arrangements.top, Alignments.start, composer, 0);
         int columnKeyHash = Long.hashCode(composer.compositeKeyHash);
         LocalMap columnLocalMap = composer.currentLocalMap();
         UiModifier columnModifier = ComposeHelpers.materialize(composer, overlayModifier);
         // This column node opens while the box node is still open, so the column is a child of
         // the box. The first end(true) below closes the column and the second closes the box.
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(nodeConstructor);
         } else {
            composer.useNode();
         }
         ComposeUtil.setNodeValue(composer, setMeasurePolicy, columnPolicy);
         ComposeUtil.setNodeValue(composer, setLocalMap, columnLocalMap);
         NodeUpdates.applyCompositeKey(columnKeyHash, composer, setCompositeKeyHash, composer);
         ComposeUtil.setNodeValue(composer, setModifier, columnModifier);
         ComposeUi.topBar(StringRes.stringResource(composer, R.string.top_accompaniment), onToastClick, null, 0L, ComposeLambdas.composableLambda(402074015, new TopBarActions(onDanceClick, 1, onVideoClick, onGuqinClick), composer),
                 composer, dirty >> 24 & 0x70 | 0x6000, 12);
         Insets adPadding = new Insets(8.0F, 8.0F, 8.0F, 8.0F);
         UiModifier adRowModifier = ColorUtil.background(SizeModifiers.fillMaxWidth(modifierRoot, 1.0F), ColorUtil.colorResource(composer, R.color.colorPrimary), rectangle);
         // The ad row content is rebuilt when the ads list object changes, the selectedAdIndex
         // slot reads changed (256), or the onAdClick slot reads changed.
         boolean adKeysChanged = composer.changedObject(ads) | (dirty & 0x380) == 256 | (dirtyCallbacks & 0x1c00000) == 8388608;
         Object rememberedAdContent = composer.rememberedValue();
         if (adKeysChanged || rememberedAdContent == empty) {
            rememberedAdContent = new AdRowContent(selectedAdIndex, 0, onAdClick, ads);
            composer.updateRememberedValue(rememberedAdContent);
         }
         Grids.lazyRow(adRowModifier, null, adPadding, null, null, null, false, null, (Callback1) rememberedAdContent, composer, 384, 506);
         composer.end(true);
         long accent = ColorUtil.colorResource(composer, R.color.colorAccent);
         // Emitted after the column closes, so the button is a later child of the outer box,
         // aligned to its bottom end. The onReloadClick slot, shifted right by 9, becomes the
         // first argument slot.
         androidx.compose.material3.g.a(onReloadClick, LayoutParts.paddingWithDefaults(boxScope.align(modifierRoot, Alignments.bottomEnd), 0.0F, 0.0F, 20.0F, 50.0F, 3), null, accent, white, null,
                 ComposeLambdas.composableLambda(341854674, new FabIcon(isLoading, 0), composer), composer, dirtyCallbacks >> 9 & 0xe | 0xc06000, 100);
         composer.end(true);
      } else {
         composer.skipToGroupEnd();
      }
      // A null scope means nothing can restart this group. Otherwise the restart block calls the
      // screen again with the same arguments and the original $changed.
      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new AccListScreenRestart(accs, ads, selectedAdIndex, isCategoryVisible, isSearchVisible, isLoading, isDynamic, isManual, onFirstItemVisible, onToastClick, onDanceClick, onVideoClick, onGuqinClick, onReloadClick, onSearchClick, onDeleteClick, onFeedbackClick, onAdClick, onItemClick, $changed);
      }
   }
}
