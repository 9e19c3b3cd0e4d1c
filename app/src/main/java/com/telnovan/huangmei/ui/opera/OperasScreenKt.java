package com.telnovan.huangmei.ui.opera;

import com.couplower.qin.R;

import java.util.List;

import unnamed.Density;
import unnamed.RestartScope;
import unnamed.ComposeHelpers;
import unnamed.DpValue;
import unnamed.SizeModifiers;
import unnamed.ComposableFunction;
import unnamed.TuneListContent;
import unnamed.ErrorViews;
import unnamed.VerticalAlignment;
import unnamed.Spacers;
import unnamed.AlignmentValue;
import unnamed.ExceptionResumer;
import unnamed.Arrangements;
import unnamed.Alignment;
import unnamed.LayoutModifiers;
import unnamed.ComposerUtils;
import unnamed.ComposeNodeUpdater;
import unnamed.InsetModifiers;
import unnamed.ModifierColors;
import unnamed.ComposerImpl;
import unnamed.IntChecks;
import unnamed.BoxLayouts;
import unnamed.Effects;
import unnamed.EmptyMarker;
import unnamed.ShapeValue;
import unnamed.AnimatedFloat;
import unnamed.Function2;
import unnamed.IconPicker;
import unnamed.Alignments;
import unnamed.Units;
import unnamed.ModifierCompanion;
import unnamed.PanelHeaderContent;
import unnamed.ComposeNodeKeys;
import unnamed.OperaGridContent;
import unnamed.WeightModifier;
import unnamed.OperasScreenRestarter;
import unnamed.ColumnLayouts;
import unnamed.HeightMeasurer;
import unnamed.UiNodeFactory;
import unnamed.LazyProvider;
import unnamed.Modifier2;
import unnamed.OffsetProvider;
import unnamed.ColumnMeasurePolicy;
import unnamed.Padding;
import unnamed.CompositionLocals;
import unnamed.UiElements;
import unnamed.PanelState;
import unnamed.LazyRows;
import unnamed.GenreRowContent;
import unnamed.Checks;
import unnamed.StateValue;
import unnamed.GridStates;
import unnamed.TextViews;
import unnamed.UiLocals;
import unnamed.StringResources;
import unnamed.BoxScopes;
import unnamed.ComposerEmpty;
import unnamed.FillModifier;
import unnamed.Composer;
import unnamed.RowLayouts;
import unnamed.AnimationSpecs;
import unnamed.ColorConstants;
import unnamed.NodeSetter;
import unnamed.Function0;
import unnamed.RowMeasurePolicy;

public abstract class OperasScreenKt {
    /**
     * @param operas 戏曲列表。
     * @param genres 选集分类。
     * @param selectedGenre 当前选中的选集分类。
     * @param isRefreshing 是否正在刷新。
     * @param onLoadMore 加载更多。
     * @param onBack 返回上一页。
     * @param onSearch 打开搜索。
     * @param onRetry 重新加载。
     * @param onDone 关闭下载浮层。
     * @param onOperaSelected 戏曲被选择的回调。
     * @param onGenreClick 点击选集。
     * @param onOperaItemClick 点击戏曲列表项。
     */
    public static final void OperasScreen(List operas, List genres, int selectedGenre, boolean isLoading,
            boolean hasError, boolean isDownloading, boolean isRefreshing, ComposableFunction onLoadMore,
            Function0 onBack, Function0 onSearch, Function0 onRetry, Function0 onDone, Function0 onOperaSelected,
            ComposableFunction onGenreClick, ComposableFunction onOperaItemClick, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.b0(-1597507966);
        // Each argument takes a three-bit slot. The first ten share dirty with bit 0 from changed,
        // which fills 31 bits. The last five go into dirtyCallbacks.
        int dirtyLists = changed | (impl.h(operas) ? 4 : 2) | (impl.h(genres) ? 32 : 16);
        int dirtyGenre = dirtyLists | (impl.d(selectedGenre) ? 256 : 128);
        int dirtyLoading = dirtyGenre | (impl.g(isLoading) ? 2048 : 1024);
        int dirty = dirtyLoading | (impl.g(hasError) ? 16384 : 8192) | (impl.g(isDownloading) ? 131072 : 65536)
                | (impl.g(isRefreshing) ? 1048576 : 524288)
                | (impl.h(onLoadMore) ? 8388608 : 4194304) | (impl.h(onBack) ? 67108864 : 33554432)
                | (impl.h(onSearch) ? 536870912 : 268435456);
        int dirtyCallbacks = (impl.h(onRetry) ? 4 : 2) | (!impl.h(onDone) ? 16 : 32)
                | (impl.h(onOperaSelected) ? 256 : 128) | (impl.h(onGenreClick) ? 2048 : 1024)
                | (impl.h(onOperaItemClick) ? 16384 : 8192);
        // The body is skipped only when bit 0 of dirty is clear and every slot in both masks holds
        // its low bit (2, 16, 128, …). The restart block below is set on either path.
        if (impl.R(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirtyCallbacks & 0x2493) != 9362)) {
            Density density = (Density) impl.j(UiLocals.density);
            Object overlayHeightValue = impl.O();
            EmptyMarker empty = ComposerEmpty.marker;
            if (overlayHeightValue == empty) {
                // The overlay height starts at 120 and is replaced once HeightMeasurer reports the
                // measured value.
                overlayHeightValue = ComposeNodeUpdater.mutableStateOf(new DpValue(120.0F));
                impl.j0(overlayHeightValue);
            }

            StateValue overlayHeight = (StateValue) overlayHeightValue;
            // While loading, the offset target is the negative of the overlay height as returned
            // by density, moving the overlay up by that amount. Otherwise the target is 0.
            AnimatedFloat overlayOffset = androidx.compose.animation.core.c.b(
                    isLoading ? -density.m0(((DpValue) overlayHeight.getValue()).value) : 0.0F,
                    AnimationSpecs.tween(200, 6, null), "operasOverlayOffset", impl, 3120, 20);
            // The icon is chosen again only when the hasError slot equals 16384 or nothing is
            // remembered yet, so it stays the same across other recompositions. With an error,
            // IconPicker supplies the next icon. Without one, the fixed error icon is stored.
            int errorChanged = (dirty & 0xe000) == 16384 ? 1 : 0;
            Object errorIconValue = impl.O();
            if (errorChanged != 0 || errorIconValue == empty) {
                errorIconValue = hasError ? IconPicker.DEFAULT.next() : com.telnovan.huangmei.R.drawable.ic_opera_error_1;
                impl.j0(errorIconValue);
            }

            int errorIcon = ((Number) errorIconValue).intValue();
            androidx.compose.foundation.lazy.grid.b gridState = GridStates.rememberGridState(impl);
            // The load-more block is rebuilt when the onLoadMore slot equals 8388608 or the grid
            // state changes. The effect below is keyed only by gridState.
            boolean loadMoreChanged = (dirty & 0x1c00000) == 8388608 | impl.f(gridState);
            Object loadMoreEffect = impl.O();
            if (loadMoreChanged || loadMoreEffect == empty) {
                loadMoreEffect = new OperasActivityKt$OperasScreen$1$1(gridState, onLoadMore, null);
                impl.j0(loadMoreEffect);
            }

            Effects.launchedEffect(impl, (Function2) loadMoreEffect, gridState);
            Boolean refreshing = isRefreshing;
            Integer operaCount = operas.size();
            // The refresh block is rebuilt on a new grid state, isRefreshing, operas list or
            // onOperaSelected.
            boolean refreshChanged = impl.f(gridState) | (dirty & 0x380000) == 1048576 | impl.h(operas)
                    | (dirtyCallbacks & 0x380) == 256;
            Object refreshEffect = impl.O();
            androidx.compose.foundation.lazy.grid.b refreshGridState;
            if (!refreshChanged && refreshEffect != empty) {
                refreshGridState = gridState;
            } else {
                OperasActivityKt$OperasScreen$2$1 newRefreshEffect = new OperasActivityKt$OperasScreen$2$1(
                        refreshGridState = gridState, isRefreshing, operas, onOperaSelected, null);
                impl.j0(newRefreshEffect);
                refreshEffect = newRefreshEffect;
            }

            Function2 refreshBlock = (Function2) refreshEffect;
            // Shifting by 15 moves the isDownloading slot (bits 16–18) to slot 0, e.g. 131072 >>
            // 15 = 4. This matches isDownloading as panel's first argument.
            int shiftedDirty = dirty >> 15;
            // The keys use the list size, not the list. A reload that returns the same number of
            // operas keeps the same keys.
            Effects.launchedEffectKeys(refreshGridState, refreshing, operaCount, refreshBlock, impl);
            FillModifier fillMaxSize = SizeModifiers.fillMaxSize;
            Alignment boxPolicy = BoxLayouts.measurePolicy(Alignments.boxAlignment, false);
            int keyHash = Long.hashCode(impl.T);
            CompositionLocals localMap = impl.l();
            Modifier2 boxModifier = UiElements.materializeModifier(impl, fillMaxSize);
            UiNodeFactory.companion.getClass();
            impl.d0();
            boolean inserting = impl.S;
            LazyProvider nodeFactory = androidx.compose.ui.node.b.T;
            if (inserting) {
                impl.k(nodeFactory);
            } else {
                impl.m0();
            }

            NodeSetter setMeasurePolicy = ComposeNodeKeys.measurePolicy;
            ComposeNodeUpdater.set(impl, setMeasurePolicy, boxPolicy);
            NodeSetter setLocalMap = ComposeNodeKeys.localMap;
            ComposeNodeUpdater.set(impl, setLocalMap, localMap);
            Integer boxKeyHash = keyHash;
            NodeSetter setKeyHash = ComposeNodeKeys.keyHash;
            ComposeNodeUpdater.set(impl, setKeyHash, boxKeyHash);
            ComposeNodeUpdater.syncKeyHash(impl);
            NodeSetter setModifier = ComposeNodeKeys.modifier;
            ComposeNodeUpdater.set(impl, setModifier, boxModifier);
            PanelState panelState = UiElements.rememberPanelState(impl);
            long backgroundGray = ModifierColors.colorResource(impl, R.color.background_gray);
            ShapeValue shape = ComposerUtils.defaultShape;
            // dirtyCallbacks & 0x70 passes the onDone slot through unshifted, because onDone is
            // panel's second argument too.
            UiElements.panel(isDownloading, onDone, ModifierColors.background(fillMaxSize, backgroundGray, shape),
                    panelState, null,
                    ComposeHelpers.composableLambda(-62084157,
                            new PanelHeaderContent(panelState, isDownloading, overlayHeight, 5), impl),
                    ComposeHelpers.composableLambda(-303781470, new OperaGridContent(refreshGridState, operas,
                            isDownloading, hasError, onOperaItemClick, overlayHeight, 3), impl),
                    impl, shiftedDirty & 0xe | 0x1b0000 | dirtyCallbacks & 0x70, 16);
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            if (hasError) {
                impl.a0(734426157);
                AlignmentValue errorAlignment = Alignments.overlayAlignment;
                // Shifting left by 3 moves the onRetry slot from slot 0 to slot 1, e.g. 4 becomes
                // 32. This matches onRetry's position in errorView.
                ErrorViews.errorView(errorIcon, onRetry, BoxScopes.INSTANCE.align(modifier, errorAlignment), impl,
                        dirtyCallbacks << 3 & 0x70, 0);
            } else {
                impl.a0(714116166);
            }

            impl.p(false);
            Modifier2 overlayWidth = SizeModifiers.fillMaxWidth(modifier, 1.0F);
            boolean densityChanged = impl.f(density);
            Object measureCallback = impl.O();
            // HeightMeasurer writes into overlayHeight, which the offset animation and the panel
            // header and grid also read. It is rebuilt only when density changes.
            if (densityChanged || measureCallback == empty) {
                measureCallback = new HeightMeasurer(density, overlayHeight, 4);
                impl.j0(measureCallback);
            }

            Modifier2 measuredOverlay = LayoutModifiers.onMeasured(overlayWidth, (ComposableFunction) measureCallback);
            boolean offsetChanged = impl.f(overlayOffset);
            Object offsetCallback = impl.O();
            if (offsetChanged || offsetCallback == empty) {
                offsetCallback = new OffsetProvider(overlayOffset, 9);
                impl.j0(offsetCallback);
            }

            Modifier2 offsetOverlay = ComposeHelpers.offset(measuredOverlay, (ComposableFunction) offsetCallback);
            long overlayColor = ColorConstants.overlayColor;
            Modifier2 columnModifier = ModifierColors.background(offsetOverlay, overlayColor, shape);
            ColumnMeasurePolicy columnPolicy = ColumnLayouts.measurePolicy(Arrangements.columnArrangement,
                    Alignments.columnAlignment, impl, 0);
            int columnKeyHash = Long.hashCode(impl.T);
            CompositionLocals columnLocalMap = impl.l();
            Modifier2 columnMaterialized = UiElements.materializeModifier(impl, columnModifier);
            impl.d0();
            if (impl.S) {
                impl.k(nodeFactory);
            } else {
                impl.m0();
            }

            ComposeNodeUpdater.set(impl, setMeasurePolicy, columnPolicy);
            ComposeNodeUpdater.set(impl, setLocalMap, columnLocalMap);
            ExceptionResumer.setKeyHash(columnKeyHash, impl, setKeyHash, impl);
            ComposeNodeUpdater.set(impl, setModifier, columnMaterialized);
            VerticalAlignment rowAlignment = Alignments.rowAlignment;
            // Toolbar row: inset padding, then a fixed height of 56. It holds the back icon, an 18
            // sp title, and a weighted spacer that pushes search to the end.
            Modifier2 toolbarModifier = SizeModifiers.height(InsetModifiers.insetsPadding(
                    ModifierColors.background(SizeModifiers.fillMaxWidth(modifier, 1.0F),
                            ModifierColors.colorResource(impl, R.color.colorPrimary), shape),
                    InsetModifiers.systemInsets), 56.0F);
            RowMeasurePolicy rowPolicy = RowLayouts.measurePolicy(Arrangements.rowArrangement, rowAlignment, impl, 48);
            int rowKeyHash = Long.hashCode(impl.T);
            CompositionLocals rowLocalMap = impl.l();
            Modifier2 rowMaterialized = UiElements.materializeModifier(impl, toolbarModifier);
            impl.d0();
            if (impl.S) {
                impl.k(nodeFactory);
            } else {
                impl.m0();
            }

            ComposeNodeUpdater.set(impl, setMeasurePolicy, rowPolicy);
            ComposeNodeUpdater.set(impl, setLocalMap, rowLocalMap);
            ExceptionResumer.setKeyHash(rowKeyHash, impl, setKeyHash, impl);
            ComposeNodeUpdater.set(impl, setModifier, rowMaterialized);
            Checks.image(ComposeHelpers.painterResource(com.telnovan.huangmei.R.drawable.ic_back, 0, impl),
                    StringResources.stringResource(impl, R.string.back),
                    UiElements.clickable(IntChecks.paddingAll(modifier, 12.0F), false, null, onBack, 15), null, null,
                    0.0F, null, impl, 8, 120);
            String title = StringResources.stringResource(impl, R.string.opera_selection);
            long titleSize = Units.sp(18);
            TextViews.text(title, IntChecks.padding(modifier, 4.0F, 0.0F, 0.0F, 0.0F, 14), overlayColor, titleSize,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 25008, 0, 262120);
            Spacers.spacer(impl, new WeightModifier(1.0F, true));
            TextViews.text(StringResources.stringResource(impl, R.string.search),
                    UiElements.clickable(IntChecks.padding(modifier, 0.0F, 0.0F, 16.0F, 0.0F, 11), false, null,
                            onSearch, 15),
                    overlayColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 384, 0, 262136);
            impl.p(true);
            Padding genrePadding = new Padding(8.0F, 8.0F, 8.0F, 8.0F);
            Modifier2 genreRowModifier = ModifierColors.background(SizeModifiers.fillMaxWidth(modifier, 1.0F),
                    ModifierColors.colorResource(impl, R.color.colorPrimary), shape);
            // The genre row content is rebuilt when the selectedGenre, genres or onGenreClick
            // slots change.
            boolean genresChanged = (dirty & 0x380) == 256 | impl.h(genres) | (dirtyCallbacks & 0x1c00) == 2048;
            Object genreContent = impl.O();
            if (genresChanged || genreContent == empty) {
                genreContent = new GenreRowContent(selectedGenre, 1, onGenreClick, genres);
                impl.j0(genreContent);
            }

            LazyRows.lazyRow(genreRowModifier, null, genrePadding, null, null, null, false, null,
                    (ComposableFunction) genreContent, impl, 384, 506);
            impl.p(true);
            impl.p(true);
        } else {
            impl.U();
        }

        RestartScope restartScope = impl.t();
        if (restartScope != null) {
            // The restart block re-invokes with the caller's original changed value, not the
            // computed masks.
            restartScope.block = new OperasScreenRestarter(operas, genres, selectedGenre, isLoading, hasError,
                    isDownloading, isRefreshing, onLoadMore, onBack, onSearch, onRetry, onDone, onOperaSelected,
                    onGenreClick, onOperaItemClick, changed);
        }
    }

    public static final void OperasDialog(List tunes, Function0 onDismiss, ComposableFunction onItemClick,
            Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.b0(2136999598);
        // Three slots: tunes, onDismiss and onItemClick. The body is skipped only when bit 0 is
        // clear and all three slots hold their low bit.
        int dirty = (impl.h(tunes) ? 4 : 2) | changed | (impl.h(onDismiss) ? 32 : 16)
                | (impl.h(onItemClick) ? 256 : 128);
        if (impl.R(dirty & 1, (dirty & 0x93) != 146)) {
            // dirty >> 3 & 0xe moves the onDismiss slot into slot 0, matching its first position
            // in this call.
            androidx.compose.ui.window.d.a(onDismiss, null,
                    ComposeHelpers.composableLambda(553817541, new TuneListContent(onDismiss, tunes, onItemClick), impl),
                    impl, dirty >> 3 & 0xe | 0x180, 2);
        } else {
            impl.U();
        }

        RestartScope restartScope = impl.t();
        if (restartScope != null) {
            // TuneListContent with type 2 acts as the restart block. The three-argument form
            // builds the dialog content.
            restartScope.block = new TuneListContent(tunes, onDismiss, onItemClick, changed, 2);
        }
    }
}
