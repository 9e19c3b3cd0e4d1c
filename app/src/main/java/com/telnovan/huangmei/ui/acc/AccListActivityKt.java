/*
 * Draws the accompaniment list screen as a Compose function written out by hand against the
 * Composer. A full-size Box holds a pull-to-refresh grid, an optional centered error view, a
 * header column with a top bar and an ad row laid over the grid, and a reload Fab at the bottom
 * end. One remembered height state is shared by the refresh indicator, the grid content and the
 * header's size observer, and it drives an animation that slides the header up by that height when
 * the category flag is on. Two LaunchedEffects tie the grid state to the first-item and loading
 * callbacks. Per-argument change bits decide whether the body can be skipped, and a restart lambda
 * re-runs it with the same arguments.
 */
package com.telnovan.huangmei.ui.acc;

import com.couplower.qin.R;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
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
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnRemeasuredModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Density;

import com.telnovan.huangmei.ui.opera.ComposeInterop;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import unnamed.AccListContent;
import unnamed.AccListScreenRestart;
import unnamed.AccPartsKt;
import unnamed.FabIcon;
import unnamed.GenreRowContent;
import unnamed.HeightMeasurer;
import unnamed.IconPicker;
import unnamed.OffsetProvider;
import unnamed.OperasScreenPartsKt;
import unnamed.PanelHeaderContent;
import unnamed.TopBarActions;

public abstract class AccListActivityKt {
   /**
    * The trailing Composer and $changed carry the composition context and the caller's change
    * bits. All state beyond the arguments lives in remembered slots that are matched by position,
    * so adding, removing or reordering any rememberedValue/updateRememberedValue pair below shifts
    * every later slot.
    */
   public static final void AccListScreen(List accs, List ads, int selectedAdIndex, boolean isCategoryVisible, boolean isSearchVisible, boolean isLoading, boolean isDynamic, boolean isManual, Function1 onFirstItemVisible, Function0 onToastClick, Function0 onDanceClick, Function0 onVideoClick, Function0 onGuqinClick, Function0 onReloadClick, Function0 onSearchClick, Function0 onDeleteClick, Function0 onFeedbackClick, Function1 onAdClick, Function1 onItemClick, Composer $composer, int $changed) {
      Composer composer = $composer;
      // This key marks the call site in the slot table, and endRestartGroup at the end must pair
      // with it on both the compose path and the skip path.
      composer.startRestartGroup(-1194178342);
      // Bit flags recording which parameters changed since the last composition
      int dirtyLists = $changed | (composer.changedInstance(accs) ? 4 : 2) | (composer.changedInstance(ads) ? 32 : 16);
      // Each argument owns a 3-bit slot holding either a "changed" or a "same" value; accs uses
      // bits 1-3 (4 or 2), and selectedAdIndex uses bits 7-9 (256 or 128).
      int dirtyIndex = dirtyLists | (composer.changed(selectedAdIndex) ? 256 : 128);
      int dirtyCategory = dirtyIndex | (composer.changed(isCategoryVisible) ? 2048 : 1024);
      int dirtySearch = dirtyCategory | (composer.changed(isSearchVisible) ? 16384 : 8192);
      int dirtyLoading = dirtySearch | (composer.changed(isLoading) ? 131072 : 65536);
      int dirtyDynamic = dirtyLoading | (composer.changed(isDynamic) ? 1048576 : 524288);
      int dirtyManual = dirtyDynamic | (composer.changed(isManual) ? 8388608 : 4194304);
      int dirty = dirtyManual | (composer.changedInstance(onFirstItemVisible) ? 67108864 : 33554432) | (composer.changedInstance(onToastClick) ? 536870912 : 268435456);
      // One int fits ten slots beside bit 0, so the last nine callbacks start a second word back
      // at bits 1-3; this word starts from zero rather than from $changed.
      int dirtyCallbacks = (composer.changedInstance(onDanceClick) ? 4 : 2) | (composer.changedInstance(onVideoClick) ? 32 : 16) | (composer.changedInstance(onGuqinClick) ? 256 : 128) | (composer.changedInstance(onReloadClick) ? 2048 : 1024)
              | (composer.changedInstance(onSearchClick) ? 16384 : 8192) | (composer.changedInstance(onDeleteClick) ? 131072 : 65536) | (composer.changedInstance(onFeedbackClick) ? 1048576 : 524288)
              | (composer.changedInstance(onAdClick) ? 8388608 : 4194304) | (composer.changedInstance(onItemClick) ? 67108864 : 33554432);
      // The body is skipped only when both masked words match the pattern of every slot holding
      // its "same" value, with no force bit, and the composer also permits skipping; one changed
      // argument re-runs everything below.
      if (((dirty & 0x12492493) != 306783378 || (dirtyCallbacks & 0x2492493) != 38347922) || !composer.getSkipping()) {
         // Density comes from the composition local, so the offset target below scales with the
         // current screen, and a density change rebuilds the size observer at 163.
         Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
         Object rememberedHeight = composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if (rememberedHeight == empty) {
            // Starts at 120 before any measurement; the same state object is given to the size
            // observer, the refresh indicator lambda and the grid content.
            rememberedHeight = SnapshotStateKt.mutableStateOf(120.0F, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(rememberedHeight);
         }
         MutableState headerHeight = (MutableState) rememberedHeight;
         // The target is the header height times density, negated, while the category flag is on,
         // and 0 otherwise; for example, height 120 at density 2.5 gives -300. It is reached
         // through a 200 ms fast-out-slow-in tween, and 0.01 is the visibility threshold.
         State overlayOffset = AnimateAsStateKt.animateFloatAsState(isCategoryVisible ? -(density.getDensity() * ((Float) headerHeight.getValue())) : 0.0F,
                 AnimationSpecKt.tween(200, 0, EasingKt.getFastOutSlowInEasing()), 0.01F, "accListOverlayOffset", null, composer, 3120, 20);
         // True when isSearchVisible's slot (bits 13-15) holds its "changed" value 16384, so the
         // icon is chosen again only when that flag flips, not on every recomposition.
         int searchChanged = (dirty & 0xe000) == 16384 ? 1 : 0;
         Object rememberedIcon = composer.rememberedValue();
         if (searchChanged != 0 || rememberedIcon == empty) {
            // When search is visible, IconPicker.DEFAULT.next() supplies the icon; otherwise a
            // fixed error drawable is stored.
            rememberedIcon = isSearchVisible ? IconPicker.DEFAULT.next() : com.telnovan.huangmei.R.drawable.ic_opera_error_1;
            composer.updateRememberedValue(rememberedIcon);
         }
         int icon = ((Number) rememberedIcon).intValue();
         // The grid state starts at index 0 with offset 0, and this one object is the key of both
         // effects and is handed to the grid content.
         LazyGridState gridState = LazyGridStateKt.rememberLazyGridState(0, 0, composer, 0, 3);
         // The block is rebuilt when gridState is replaced or onFirstItemVisible's slot (bits
         // 25-27) holds 67108864.
         boolean scrollKeysChanged = composer.changedInstance(gridState) | (dirty & 0xe000000) == 67108864;
         Object rememberedScroll = composer.rememberedValue();
         if (scrollKeysChanged || rememberedScroll == empty) {
            rememberedScroll = new AccListActivityKt$AccListScreen$1$1(gridState, onFirstItemVisible, null);
            composer.updateRememberedValue(rememberedScroll);
         }
         // Keyed on gridState alone, so the running coroutine restarts only when the grid state
         // object is replaced.
         EffectsKt.LaunchedEffect(gridState, (Function2) rememberedScroll, composer, 0);
         Boolean manualKey = isManual;
         Integer accCount = accs.size();
         // The load block is rebuilt for a new gridState, for an isManual change (bits 22-24,
         // 8388608), for a new accs instance, or for an onFeedbackClick change (second word, bits
         // 19-21, 1048576).
         boolean loadKeysChanged = composer.changedInstance(gridState) | (dirty & 0x1c00000) == 8388608 | composer.changedInstance(accs) | (dirtyCallbacks & 0x380000) == 1048576;
         Object rememberedLoad = composer.rememberedValue();
         LazyGridState listState;
         // listState ends up as gridState on both branches; the else branch assigns it inline
         // while constructing the effect.
         if (!loadKeysChanged && rememberedLoad != empty) {
            listState = gridState;
         } else {
            AccListActivityKt$AccListScreen$2$1 loadEffect = new AccListActivityKt$AccListScreen$2$1(listState = gridState, isManual, accs, onFeedbackClick,
                    null);
            composer.updateRememberedValue(loadEffect);
            rememberedLoad = loadEffect;
         }
         Function2 loadBlock = (Function2) rememberedLoad;
         // Shifts isDynamic's slot (bits 19-21) down to bits 1-3, so masking with 0xe at 147
         // forwards its change state as PullToRefreshBox's first parameter.
         int shiftedDirty = dirty >> 18;
         // Keyed on the grid state, isManual and accs.size(), so the load coroutine restarts when
         // the item count changes or the manual flag flips, but not when a new list of equal
         // length arrives.
         EffectsKt.LaunchedEffect(listState, manualKey, accCount, loadBlock, composer, 0);
         Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
         // The outer Box aligns its children top-start without propagating min constraints. The
         // steps through 143 create or reuse its node and push the policy, locals, key hash and
         // modifier only when each differs from its remembered copy.
         MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
         int keyHash = composer.getCompoundKeyHash();
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, fillMaxSize);
         ComposeUiNode.Companion.getClass();
         // Everything emitted until the endNode at 205 becomes a child of this node, in drawing
         // order.
         composer.startReusableNode();
         boolean inserting = composer.getInserting();
         Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
         // A node is created on first insertion; later passes reuse the existing one.
         if (inserting) {
            composer.createNode(nodeConstructor);
         } else {
            composer.useNode();
         }
         Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
         if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxPolicy)) { composer.updateRememberedValue(boxPolicy); composer.apply(boxPolicy, setMeasurePolicy); }
         Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
         if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), localMap)) { composer.updateRememberedValue(localMap); composer.apply(localMap, setLocalMap); }
         Integer keyHashValue = keyHash;
         Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHashValue)) { composer.updateRememberedValue(keyHashValue); composer.apply(keyHashValue, setCompositeKeyHash); }
         Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
         if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxModifier)) { composer.updateRememberedValue(boxModifier); composer.apply(boxModifier, setModifier); }
         // This one refresh state is passed both to PullToRefreshBox and into the indicator
         // lambda, so both work from the same pull progress.
         PullToRefreshState refreshState = PullToRefreshKt.rememberPullToRefreshState(composer, 0);
         long backgroundGray = ColorResources_androidKt.colorResource(R.color.background_gray, composer, 0);
         Shape rectangle = RectangleShapeKt.getRectangleShape();
         // isDynamic is passed as the refreshing flag and onDeleteClick as the refresh action, the
         // sixth argument is the indicator panel and the seventh is the grid, and both lambdas
         // capture headerHeight. dirtyCallbacks >> 12 & 0x70 moves onDeleteClick's slot (bits
         // 16-18) to bits 4-6, the second parameter.
         PullToRefreshKt.PullToRefreshBox(isDynamic, onDeleteClick, ComposeInterop.background(fillMaxSize, backgroundGray, rectangle), refreshState, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(157680987, true, new PanelHeaderContent(refreshState, isDynamic, headerHeight, 0), composer, 54),
                 (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(502244346, true, new AccListContent(listState, accs, isDynamic, isSearchVisible, onItemClick, headerHeight, 0).getGrid(), composer, 54), composer,
                 0x1b0000 | shiftedDirty & 0xe | dirtyCallbacks >> 12 & 0x70, 16);
         Modifier.Companion modifierRoot = Modifier.Companion;
         BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
         // The error view is emitted after the refresh box, so it draws over it; the two
         // replace-group keys differ, so toggling search swaps the group instead of reusing its
         // slots.
         if (isSearchVisible) {
            composer.startReplaceGroup(1879533749);
            // dirtyCallbacks >> 9 & 0x70 moves onSearchClick's slot (bits 13-15) to bits 4-6, the
            // second parameter.
            OperasScreenPartsKt.OperasErrorView(icon, onSearchClick, boxScope.align(modifierRoot, Alignment.Companion.getCenter()), composer, dirtyCallbacks >> 9 & 0x70);
         } else {
            composer.startReplaceGroup(1865200558);
         }
         composer.endReplaceGroup();
         Modifier fullWidth = SizeKt.fillMaxWidth(modifierRoot, 1.0F);
         // The observer is constructed with the density, so it is rebuilt whenever a new density
         // instance arrives.
         boolean densityChanged = composer.changedInstance(density);
         Object rememberedSizeObserver = composer.rememberedValue();
         if (densityChanged || rememberedSizeObserver == empty) {
            rememberedSizeObserver = new HeightMeasurer(density, headerHeight, 0);
            composer.updateRememberedValue(rememberedSizeObserver);
         }
         // The header is measured at full width, and its size changes go to the remembered
         // observer holding headerHeight.
         Modifier measured = OnRemeasuredModifierKt.onSizeChanged(fullWidth, (Function1) rememberedSizeObserver);
         boolean offsetChanged = composer.changedInstance(overlayOffset);
         Object rememberedOffset = composer.rememberedValue();
         if (offsetChanged || rememberedOffset == empty) {
            rememberedOffset = new OffsetProvider(overlayOffset, 0);
            composer.updateRememberedValue(rememberedOffset);
         }
         // The lambda form of Modifier.offset is evaluated during placement, not composition.
         Modifier offsetModifier = OffsetKt.offset(measured, (Function1) rememberedOffset);
         long white = ComposeInterop.white();
         Modifier overlayModifier = ComposeInterop.background(offsetModifier, white, rectangle);
         // The header column stacks its children from the top, start-aligned; it is emitted after
         // the refresh box, so it draws over the grid.
         MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
         int columnKeyHash = composer.getCompoundKeyHash();
         CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
         Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, overlayModifier);
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(nodeConstructor);
         } else {
            composer.useNode();
         }
         if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnPolicy)) { composer.updateRememberedValue(columnPolicy); composer.apply(columnPolicy, setMeasurePolicy); }
         if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnLocalMap)) { composer.updateRememberedValue(columnLocalMap); composer.apply(columnLocalMap, setLocalMap); }
         if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(columnKeyHash))) { composer.updateRememberedValue(Integer.valueOf(columnKeyHash)); composer.apply(Integer.valueOf(columnKeyHash), setCompositeKeyHash); }
         if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnModifier)) { composer.updateRememberedValue(columnModifier); composer.apply(columnModifier, setModifier); }
         // dirty >> 24 & 0x70 moves onToastClick's slot (bits 28-30) to bits 4-6, its
         // second-parameter position.
         AccPartsKt.AccTopBar(StringResources_androidKt.stringResource(R.string.top_accompaniment, composer, 0), onToastClick, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(402074015, true, new TopBarActions(onDanceClick, 1, onVideoClick, onGuqinClick), composer, 54),
                 composer, dirty >> 24 & 0x70 | 0x180);
         // The ad row gets 8 dp padding on all four sides and a full-width colorPrimary
         // background.
         PaddingValues adPadding = ComposeInterop.paddingValues(8.0F, 8.0F, 8.0F, 8.0F);
         Modifier adRowModifier = ComposeInterop.background(SizeKt.fillMaxWidth(modifierRoot, 1.0F), ColorResources_androidKt.colorResource(R.color.colorPrimary, composer, 0), rectangle);
         // The row content is rebuilt for a new ads instance, a selectedAdIndex change (bits 7-9,
         // 256) or an onAdClick change (second word, bits 22-24, 8388608).
         boolean adKeysChanged = composer.changedInstance(ads) | (dirty & 0x380) == 256 | (dirtyCallbacks & 0x1c00000) == 8388608;
         Object rememberedAdContent = composer.rememberedValue();
         if (adKeysChanged || rememberedAdContent == empty) {
            rememberedAdContent = new GenreRowContent(selectedAdIndex, 0, onAdClick, ads);
            composer.updateRememberedValue(rememberedAdContent);
         }
         LazyDslKt.LazyRow(adRowModifier, null, adPadding, false, null, null, null, false, (Function1) rememberedAdContent, composer, 384, 250);
         // Closes the header column node; the Fab below becomes the Box's last child and draws
         // above the rest.
         composer.endNode();
         long accent = ColorResources_androidKt.colorResource(R.color.colorAccent, composer, 0);
         // The Fab sits in the Box's bottom-end corner; dirtyCallbacks >> 9 & 0xe moves
         // onReloadClick's slot (bits 10-12) to bits 1-3, its first parameter.
         ComposeInterop.Fab(onReloadClick, ComposeInterop.padding(boxScope.align(modifierRoot, Alignment.Companion.getBottomEnd()), 0.0F, 0.0F, 20.0F, 50.0F), accent, white,
                 (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(341854674, true, new FabIcon(isLoading, 0), composer, 54), composer, dirtyCallbacks >> 9 & 0xe);
         // Closes the outer Box node opened at 127.
         composer.endNode();
      } else {
         // A skipped pass keeps the previous output, and the restart scope below is still
         // registered.
         composer.skipToGroupEnd();
      }
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         // The restart lambda carries every argument and the original $changed, so this function
         // alone can be re-run when state it read is invalidated.
         scope.updateScope(new AccListScreenRestart(accs, ads, selectedAdIndex, isCategoryVisible, isSearchVisible, isLoading, isDynamic, isManual, onFirstItemVisible, onToastClick, onDanceClick, onVideoClick, onGuqinClick, onReloadClick, onSearchClick, onDeleteClick, onFeedbackClick, onAdClick, onItemClick, $changed));
      }
   }
}
