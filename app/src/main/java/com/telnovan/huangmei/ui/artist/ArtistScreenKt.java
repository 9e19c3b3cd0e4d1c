/*
 * Compose UI for the artist screens: a full-size list screen with pull-to-refresh, an optional
 * error image and a sliding header holding a top bar and a letter row, plus ArtistDialog and
 * ArtistPickerDialog, which pass onDismiss and a remembered composable lambda to the same
 * window-package call. Each function builds dirty bit flags by comparing its parameters with the
 * composer, runs its body only when something changed, and registers a restart block built from
 * its arguments. The list screen keeps the measured header height in remembered state, and that
 * height drives the animated offset used while collapsed. Scrolling and load-more effects are
 * keyed on the grid state and on the matching parameters.
 */
package com.telnovan.huangmei.ui.artist;

import com.couplower.qin.R;
import com.telnovan.huangmei.R$drawable;

import java.util.List;

import unnamed.AnimatedState;
import unnamed.AnimationSpecs;
import unnamed.Arrangements;
import unnamed.Alignments;
import unnamed.BiasAlignment;
import unnamed.BoxLayouts;
import unnamed.BoxScopeInstance;
import unnamed.Colors;
import unnamed.ColumnLayouts;
import unnamed.ColumnPolicy;
import unnamed.ComposeHelpers;
import unnamed.ComposeSupport;
import unnamed.ComposeUiNodeSetters;
import unnamed.ComposeUtils;
import unnamed.Composer;
import unnamed.ComposerCompanion;
import unnamed.ComposerImpl;
import unnamed.CommonUtils;
import unnamed.CompositionLocals;
import unnamed.Density;
import unnamed.Dp;
import unnamed.Effects;
import unnamed.EmptyModifier;
import unnamed.ErrorImagePicker;
import unnamed.ErrorViews;
import unnamed.FillModifier;
import unnamed.Function0;
import unnamed.Function1;
import unnamed.Function2;
import unnamed.LayoutHelpers;
import unnamed.LayoutModifiers;
import unnamed.LayoutWeight;
import unnamed.LazyGridStates;
import unnamed.LazyLists;
import unnamed.LocalMap;
import unnamed.MeasurePolicy;
import unnamed.Modifier;
import unnamed.ModifierSupport;
import unnamed.MutableValue;
import unnamed.NodeFactory;
import unnamed.NodeUpdater;
import unnamed.PaddingSupport;
import unnamed.PaddingValues;
import unnamed.PickerEntry;
import unnamed.PullRefreshState;
import unnamed.ResourceSupport;
import unnamed.RestartScope;
import unnamed.RowLayouts;
import unnamed.RowPolicy;
import unnamed.Shape;
import unnamed.Shapes;
import unnamed.SizeModifiers;
import unnamed.SlotMarker;
import unnamed.Spacers;
import unnamed.TextConverter;
import unnamed.TextUnits;
import unnamed.Texts;
import unnamed.VerticalAlignment;
import unnamed.WindowInsetSupport;
import unnamed.am;
import unnamed.bm;
import unnamed.cm;
import unnamed.p2;
import unnamed.q2;
import unnamed.r2;
import unnamed.rv0;
import unnamed.s2;
import unnamed.yl;
import unnamed.zl;

public abstract class ArtistScreenKt {
    /**
     * The grid goes in first under a pull-to-refresh container, then the error image, then the
     * header column, so the header is drawn above the grid. Callbacks as wired: a pull calls
     * onFilterClick, the back icon onBack, the icon shown for showFlower onLetterClick, the error
     * image onFlowerClick, and the load-more effect receives onRetryClick.
     */
    public static final void ArtistListScreen(List artists, List letters, int index, int scrollPosition,
            boolean collapsed, boolean showError, boolean showFlower, boolean refreshing, boolean hasMore,
            Function1 onArtistClick, Function0 onBack, Function0 onLetterClick, Function0 onFlowerClick,
            Function0 onFilterClick, Function0 onRetryClick, Function1 onLetterSelected, Function1 onArtistSelected,
            Composer composer, int changedFlags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1004704999);
        // Each parameter owns a pair of bits, the higher meaning changed and the lower unchanged;
        // for artists 4 means changed and 2 unchanged, and later parameters repeat the pattern
        // further left. The callbacks that do not fit get a second word, dirtyLambdas, numbered
        // the same way.
        int dirty = changedFlags | (composerImpl.changedInstance(artists) ? 4 : 2) | (composerImpl.changedInstance(letters) ? 32 : 16) | (composerImpl.changed(scrollPosition) ? 2048 : 1024) | (composerImpl.changed(collapsed) ? 16384 : 8192) | (composerImpl.changed(showError) ? 131072 : 65536) | (composerImpl.changed(showFlower) ? 1048576 : 524288) | (composerImpl.changed(refreshing) ? 8388608 : 4194304) | (composerImpl.changed(hasMore) ? 67108864 : 33554432) | (composerImpl.changedInstance(onArtistClick) ? 536870912 : 268435456);
        int dirtyLambdas = (composerImpl.changedInstance(onBack) ? 4 : 2) | (composerImpl.changedInstance(onLetterClick) ? 32 : 16) | (composerImpl.changedInstance(onFlowerClick) ? 256 : 128) | (composerImpl.changedInstance(onFilterClick) ? 2048 : 1024) | (composerImpl.changedInstance(onRetryClick) ? 16384 : 8192) | (composerImpl.changedInstance(onLetterSelected) ? 131072 : 65536) | (composerImpl.changedInstance(onArtistSelected) ? 1048576 : 524288);
        // When every tracked parameter reports unchanged, skipToGroupEnd keeps the previous output
        // instead of running the body.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 306783251) != 306783250 || (dirtyLambdas & 599187) != 599186)) {

            // Needed to turn the Dp header height into pixels for the offset, and a key for
            // rebuilding the size callback.
            Density density = (Density) composerImpl.consume(CompositionLocals.LocalDensity);
            Object headerHeightValue = composerImpl.rememberedValue();
            SlotMarker empty = ComposerCompanion.Empty;

            // Measured header height; starts at 120dp until the first layout pass.
            if (headerHeightValue == empty) {
                headerHeightValue = ComposeUtils.mutableStateOf(new Dp(120.0F));
                composerImpl.updateRememberedValue(headerHeightValue);
            }
            MutableValue headerHeight = (MutableValue) headerHeightValue;
            // Slides the header up by its own height while collapsed.
            final AnimatedState overlayOffset = androidx.compose.animation.core.c.b(
                    collapsed ? -density.toPx(((Dp) headerHeight.getValue()).value) : 0.0F,
                    AnimationSpecs.tween(200, 6, null), "artistListOverlayOffset",
                    composerImpl, 3120, 20);

            // Set only when showError's changed bit (131072) is on, so the image is chosen again
            // when showError flips and stays the same across other recompositions.
            int errorChanged = (dirty & 0x70000) == 131072 ? 1 : 0;
            Object errorImageValue = composerImpl.rememberedValue();

            if (errorChanged != 0 || errorImageValue == empty) {
                // A true showError takes a drawable from ErrorImagePicker; false stores the fixed
                // drawable.
                errorImageValue = showError ? ErrorImagePicker.INSTANCE.pick() : R$drawable.ic_opera_error_1;
                composerImpl.updateRememberedValue(errorImageValue);
            }

            int errorImage = ((Number) errorImageValue).intValue();
            // Shared by the three effects below and by the grid content lambda.
            androidx.compose.foundation.lazy.grid.b gridState = LazyGridStates.rememberLazyGridState(composerImpl);

            // The block is rebuilt when gridState changes or onArtistClick's changed bit is on,
            // but the effect is keyed on gridState only, so a new callback alone does not restart
            // an effect already running.
            boolean scrollEffectChanged = composerImpl.changed(gridState) | (dirty & 0x70000000) == 536870912;
            Object scrollEffect = composerImpl.rememberedValue();
            if (scrollEffectChanged || scrollEffect == empty) {
                scrollEffect = new ArtistListActivityKt$ArtistListScreen$1$1(gridState, onArtistClick, null);
                composerImpl.updateRememberedValue(scrollEffect);
            }
            Effects.LaunchedEffect(composerImpl, (Function2) scrollEffect, gridState);

            Integer scrollKey = scrollPosition;
            // Keyed on scrollPosition, so each new position value restarts this effect.
            boolean positionChanged = (dirty & 0x1c00) == 2048 | composerImpl.changed(gridState);
            Object positionEffect = composerImpl.rememberedValue();
            if (positionChanged || positionEffect == empty) {
                positionEffect = new ArtistListActivityKt$ArtistListScreen$2$1(scrollPosition, gridState, null);
                composerImpl.updateRememberedValue(positionEffect);
            }
            Effects.LaunchedEffect(composerImpl, (Function2) positionEffect, scrollKey);

            Boolean hasMoreKey = hasMore;
            Integer sizeKey = artists.size();
            // The block is rebuilt when hasMore, gridState, the artists instance or onRetryClick
            // changes, while the effect restarts only when gridState, hasMore or the list size
            // changes; a new list of the same size keeps the running effect.
            boolean loadMoreChanged = (dirty & 0xe000000) == 67108864 | composerImpl.changed(gridState)
                    | composerImpl.changedInstance(artists) | (dirtyLambdas & 0xe000) == 16384;
            Object loadMoreEffect = composerImpl.rememberedValue();
            if (loadMoreChanged || loadMoreEffect == empty) {
                loadMoreEffect = new ArtistListActivityKt$ArtistListScreen$3$1(gridState, hasMore, artists, onRetryClick, null);
                composerImpl.updateRememberedValue(loadMoreEffect);
            }

            Function2 loadMore = (Function2) loadMoreEffect;
            // Moves refreshing's bits into the first parameter slot: its changed bit 8388608 >> 21
            // is 4, the changed value for PullToRefreshBox's first argument.
            final int refreshFlags = dirty >> 21;
            Effects.LaunchedEffect(gridState, hasMoreKey, sizeKey, loadMore, composerImpl);

            // Fills the whole screen and is reused as the pull-to-refresh modifier.
            final FillModifier fillSize = SizeModifiers.fillWholeMaxSize;
            MeasurePolicy boxPolicy = BoxLayouts.boxMeasurePolicy(Alignments.TopStart, false);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier boxModifier = ComposeHelpers.materializeModifier(composerImpl, fillSize);
            // On first composition a new layout node is created; later passes reuse it. The
            // setters must follow, since they apply to the current node.
            composerImpl.startNode();
            boolean inserting = composerImpl.inserting;
            NodeFactory nodeFactory = androidx.compose.ui.node.b.T;

            if (inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }

            NodeUpdater setMeasurePolicy = ComposeUiNodeSetters.SetMeasurePolicy;
            ComposeUtils.set(composerImpl, setMeasurePolicy, boxPolicy);
            NodeUpdater setLocals = ComposeUiNodeSetters.SetResolvedCompositionLocals;
            ComposeUtils.set(composerImpl, setLocals, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater setKeyHash = ComposeUiNodeSetters.SetCompositeKeyHash;
            ComposeUtils.set(composerImpl, setKeyHash, keyHashValue);
            ComposeUtils.commitUpdates(composerImpl);
            NodeUpdater setModifier = ComposeUiNodeSetters.SetModifier;
            ComposeUtils.set(composerImpl, setModifier, boxModifier);

            PullRefreshState refreshState = ComposeHelpers.rememberPullToRefreshState(composerImpl);
            // dirtyLambdas >> 6 & 0x70 moves onFilterClick's 2048 or 1024 down to 32 or 16, the
            // second-argument slot; both content lambdas are remembered under fixed keys.
            ComposeHelpers.PullToRefreshBox(refreshing, onFilterClick, fillSize, refreshState, null,
                    ComposeSupport.rememberComposableLambda(-1346018746, new p2(refreshState, refreshing, headerHeight, 1), composerImpl),
                    ComposeSupport.rememberComposableLambda(-897903161,
                            new q2(gridState, artists, refreshing, showError, onArtistSelected, headerHeight, 1), composerImpl),
                    composerImpl, refreshFlags & 0xe | 0x1b0180 | dirtyLambdas >> 6 & 0x70, 16);

            EmptyModifier modifier = EmptyModifier.INSTANCE;
            // Each branch opens a replace group with its own key, keeping the composer's slots
            // consistent when showError toggles; the empty branch still opens one so end(false)
            // below always has a group to close.
            if (showError) {
                composerImpl.startReplaceGroup(1966447740);
                BiasAlignment center = Alignments.Center;
                // dirtyLambdas >> 3 & 0x70 moves onFlowerClick's 256 or 128 to 32 or 16, the
                // second-argument slot; the image is centered in the Box.
                ErrorViews.ErrorImage(errorImage, onFlowerClick, BoxScopeInstance.INSTANCE.align(modifier, center), composerImpl,
                        dirtyLambdas >> 3 & 0x70, 0);
            } else {
                composerImpl.startReplaceGroup(1941973333);
            }

            composerImpl.end(false);
            Modifier fullWidth = SizeModifiers.fillMaxWidth(modifier, 1.0F);

            // Rebuilt only when density changes; headerHeight is the same remembered object on
            // every pass.
            boolean densityChanged = composerImpl.changed(density);
            Object sizeCallback = composerImpl.rememberedValue();
            if (densityChanged || sizeCallback == empty) {
                sizeCallback = new r2(density, headerHeight, 1);
                composerImpl.updateRememberedValue(sizeCallback);
            }
            Modifier measured = LayoutModifiers.onSizeChanged(fullWidth, (Function1) sizeCallback);

            // Rebuilt only when overlayOffset is a different state object.
            boolean offsetChanged = composerImpl.changed(overlayOffset);
            Object layerBlock = composerImpl.rememberedValue();
            if (offsetChanged || layerBlock == empty) {
                layerBlock = new s2(overlayOffset, 1);
                composerImpl.updateRememberedValue(layerBlock);
            }
            Modifier shifted = ComposeSupport.graphicsLayer(measured, (Function1) layerBlock);
            long white = Colors.White;
            Shape rectangle = Shapes.RectangleShape;
            // The background comes after graphicsLayer, so the white fill is drawn inside the
            // layer and moves with the header.
            Modifier headerModifier = ModifierSupport.background(shifted, white, rectangle);

            ColumnPolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.Top, Alignments.Start, composerImpl, 0);
            int columnKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalMap columnLocals = composerImpl.currentCompositionLocalMap();
            Modifier columnModifier = ComposeHelpers.materializeModifier(composerImpl, headerModifier);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeUtils.set(composerImpl, setMeasurePolicy, columnPolicy);
            ComposeUtils.set(composerImpl, setLocals, columnLocals);
            LayoutHelpers.setCompositeKeyHash(columnKeyHash, composerImpl, setKeyHash, composerImpl);
            ComposeUtils.set(composerImpl, setModifier, columnModifier);

            VerticalAlignment centerVertically = Alignments.CenterVertically;
            // The colour is applied before the status-bar padding and the 56 dp height, so the bar
            // is 56 dp plus the inset tall and the colour also fills the inset area.
            Modifier barModifier = SizeModifiers.height(WindowInsetSupport.windowInsetsPadding(
                    ModifierSupport.background(SizeModifiers.fillMaxWidth(modifier, 1.0F),
                            ModifierSupport.colorResource(composerImpl, R.color.colorPrimary), rectangle),
                    WindowInsetSupport.statusBars), 56.0F);
            RowPolicy rowPolicy = RowLayouts.rowMeasurePolicy(Arrangements.Start, centerVertically, composerImpl, 48);
            int rowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalMap rowLocals = composerImpl.currentCompositionLocalMap();
            Modifier rowModifier = ComposeHelpers.materializeModifier(composerImpl, barModifier);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeUtils.set(composerImpl, setMeasurePolicy, rowPolicy);
            ComposeUtils.set(composerImpl, setLocals, rowLocals);
            LayoutHelpers.setCompositeKeyHash(rowKeyHash, composerImpl, setKeyHash, composerImpl);
            ComposeUtils.set(composerImpl, setModifier, rowModifier);

            // The 12 dp padding sits inside clickable, so it enlarges the touch area of the back
            // icon.
            CommonUtils.Image(ComposeSupport.painterResource(R$drawable.ic_back, 0, composerImpl),
                    ResourceSupport.stringResource(composerImpl, R.string.back),
                    ComposeHelpers.clickable(PaddingSupport.padding(modifier, 12.0F), false, null, onBack, 15), null, null, 0.0F,
                    null, composerImpl, 8, 120);
            String title = ResourceSupport.stringResource(composerImpl, R.string.artist);
            long titleSize = TextUnits.sp(18);
            Texts.Text(title, PaddingSupport.paddingWithDefaults(modifier, 4.0F, 0.0F, 0.0F, 0.0F, 14), white, titleSize, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 25008, 0, 262120);
            // Weight 1 with fill takes the row's leftover width and pushes the optional icon to
            // the end.
            Spacers.Spacer(composerImpl, new LayoutWeight(1.0F, true));
            // Shown only when showFlower is true: 24 dp with 8 dp padding.
            if (showFlower) {
                composerImpl.startReplaceGroup(323939729);
                CommonUtils.Image(ComposeSupport.painterResource(R$drawable.ic_flower, 0, composerImpl), "\u732e\u82b1",
                        ComposeHelpers.clickable(SizeModifiers.size(PaddingSupport.padding(modifier, 8.0F), 24.0F), false, null,
                                onLetterClick, 15),
                        null, null, 0.0F, null, composerImpl, 56, 120);
            } else {
                composerImpl.startReplaceGroup(297726811);
            }
            // end(false) closes the replace group; end(true) then closes the row node.
            composerImpl.end(false);
            composerImpl.end(true);

            PaddingValues rowPadding = new PaddingValues(8.0F, 8.0F, 8.0F, 8.0F);
            Modifier lettersModifier = ModifierSupport.background(SizeModifiers.fillMaxWidth(modifier, 1.0F),
                    ModifierSupport.colorResource(composerImpl, R.color.colorPrimary), rectangle);
            // Item content is rebuilt when the letters instance changes or onLetterSelected's
            // changed bit (131072) is on.
            boolean itemsChanged = composerImpl.changedInstance(letters) | (dirtyLambdas & 0x70000) == 131072;
            Object itemsContent = composerImpl.rememberedValue();
            if (itemsChanged || itemsContent == empty) {
                itemsContent = new yl(0, onLetterSelected, letters);
                composerImpl.updateRememberedValue(itemsContent);
            }
            LazyLists.LazyRow(lettersModifier, null, rowPadding, null, null, null, false, null, (Function1) itemsContent,
                    composerImpl, 384, 506);
            // These two calls close the header column and then the outer Box, matching the earlier
            // startNode calls.
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // Only a non-null scope gets an update block, built from every argument and the original
        // changedFlags.
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new zl(artists, letters, index, scrollPosition, collapsed, showError, showFlower, refreshing,
                    hasMore, onArtistClick, onBack, onLetterClick, onFlowerClick, onFilterClick, onRetryClick, onLetterSelected,
                    onArtistSelected, changedFlags);
        }
    }

    /**
     * Example: with both parameters unchanged dirty has 2 and 16 set, dirty & 19 is 18 and the
     * body is skipped; a new onDismiss sets 4 instead of 2, giving 16, so the body runs.
     */
    public static final void ArtistDialog(final Function0 onDismiss, final Function1 content, Composer composer, final int changedFlags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1830867033);
        int dirty = (composerImpl.changedInstance(onDismiss) ? 4 : 2) | changedFlags | (composerImpl.changedInstance(content) ? 32 : 16);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            // dirty & 14 passes onDismiss's bits straight through because it is already the first
            // argument.
            androidx.compose.ui.window.d.a(onDismiss, null, ComposeSupport.rememberComposableLambda(196272560, new am(content, 0), composerImpl),
                    composerImpl, (dirty & 14) | 384, 2);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new rv0(onDismiss, content, changedFlags, 4);
        }
    }

    public static final void ArtistPickerDialog(final List letters, final Function0 onDismiss, final Function1 onSelect, Composer composer, final int changedFlags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(796659028);
        int dirty = (composerImpl.changedInstance(letters) ? 4 : 2) | changedFlags | (composerImpl.changedInstance(onDismiss) ? 32 : 16) | (composerImpl.changedInstance(onSelect) ? 256 : 128);
        // Mask 147 covers the low bit and the unchanged bits 2, 16 and 128; 146 means all three
        // parameters are unchanged, so the body is skipped.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            // changed compares with equals, so an equal list does not trigger conversion again;
            // the list's own PickerEntry objects are mutated, so the caller sees the converted
            // names too.
            boolean lettersChanged = composerImpl.changed(letters);
            Object converted = composerImpl.rememberedValue();
            // Converts every entry's name in place once per list.
            if (lettersChanged || converted == ComposerCompanion.Empty) {
                for (PickerEntry entry : (Iterable<PickerEntry>) letters) {
                    entry.name = TextConverter.convert(entry.name);
                }
                converted = letters;
                composerImpl.updateRememberedValue(converted);
            }
            List entries = (List) converted;
            // dirty >> 3 & 14 moves onDismiss's 32 or 16 down to 4 or 2, the first-argument slot
            // of the call.
            androidx.compose.ui.window.d.a(onDismiss, null, ComposeSupport.rememberComposableLambda(-253385123, new bm(entries, onSelect), composerImpl),
                    composerImpl, (dirty >> 3 & 14) | 384, 2);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new cm(letters, onDismiss, onSelect, changedFlags, 0);
        }
    }
}
