/*
 * Draws the opera list screen in Compose, plus a dialog listing tunes. OperasScreen stacks three
 * things in one full-size box: a pull-to-refresh box holding the opera grid, a centred error view
 * while hasError is true, and an overlay column with a toolbar and a genre row. The overlay slides
 * up by its own measured height while isLoading is true. Two LaunchedEffects tied to the grid's
 * LazyGridState drive loading more and the refresh and selection logic. Each function compares its
 * arguments with the last composition, skips its body when nothing changed, and registers a
 * restarter that calls it again with the same arguments.
 */
package com.telnovan.huangmei.ui.opera;

import com.couplower.qin.R;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.foundation.ImageKt;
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
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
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
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnRemeasuredModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.window.AndroidDialog_androidKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import unnamed.GenreRowContent;
import unnamed.HeightMeasurer;
import unnamed.IconPicker;
import unnamed.OffsetProvider;
import unnamed.OperaGridContent;
import unnamed.OperasScreenPartsKt;
import unnamed.OperasScreenRestarter;
import unnamed.PanelHeaderContent;
import unnamed.TuneListContent;

/**
 * Holds the two screen composables as static functions; it keeps no state of its own.
 */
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
            boolean hasError, boolean isDownloading, boolean isRefreshing, Function1 onLoadMore,
            Function0 onBack, Function0 onSearch, Function0 onRetry, Function0 onDone, Function0 onOperaSelected,
            Function1 onGenreClick, Function1 onOperaItemClick, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        // The restart group lets Compose rerun just this function; endRestartGroup closes it on
        // both the drawing and the skipping path.
        impl.startRestartGroup(-1597507966);
        // Each parameter adds a flag pair telling whether it differs from the previous
        // composition. Lists and callbacks are compared by instance, the int and booleans by
        // value. Parameters after onSearch go into the separate dirtyCallbacks mask.
        int dirtyLists = changed | (impl.changedInstance(operas) ? 4 : 2) | (impl.changedInstance(genres) ? 32 : 16);
        int dirtyGenre = dirtyLists | (impl.changed(selectedGenre) ? 256 : 128);
        int dirtyLoading = dirtyGenre | (impl.changed(isLoading) ? 2048 : 1024);
        int dirty = dirtyLoading | (impl.changed(hasError) ? 16384 : 8192) | (impl.changed(isDownloading) ? 131072 : 65536)
                | (impl.changed(isRefreshing) ? 1048576 : 524288)
                | (impl.changedInstance(onLoadMore) ? 8388608 : 4194304) | (impl.changedInstance(onBack) ? 67108864 : 33554432)
                | (impl.changedInstance(onSearch) ? 536870912 : 268435456);
        int dirtyCallbacks = (impl.changedInstance(onRetry) ? 4 : 2) | (impl.changedInstance(onDone) ? 32 : 16)
                | (impl.changedInstance(onOperaSelected) ? 256 : 128) | (impl.changedInstance(onGenreClick) ? 2048 : 1024)
                | (impl.changedInstance(onOperaItemClick) ? 16384 : 8192);
        // The body runs when any parameter changed or the composer is not skipping; otherwise the
        // previous output is reused.
        if ((dirty & 0x12492493) != 306783378 || (dirtyCallbacks & 0x2493) != 9362 || !impl.getSkipping()) {
            Density density = (Density) impl.consume(CompositionLocalsKt.getLocalDensity());
            // Remembered overlay height, starting at 120 until HeightMeasurer reports a measured
            // size; it is multiplied by density below, so it holds dp.
            Object overlayHeightValue = impl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (overlayHeightValue == empty) {
                overlayHeightValue = SnapshotStateKt.mutableStateOf(120.0F, SnapshotStateKt.structuralEqualityPolicy());
                impl.updateRememberedValue(overlayHeightValue);
            }

            MutableState overlayHeight = (MutableState) overlayHeightValue;
            // While loading, the overlay animates up by its full height in pixels, e.g. 120 × 2.75
            // density gives -330; otherwise it returns to 0. The tween lasts 200 ms with
            // fast-out-slow-in easing.
            State overlayOffset = AnimateAsStateKt.animateFloatAsState(
                    isLoading ? -(density.getDensity() * ((Float) overlayHeight.getValue())) : 0.0F,
                    AnimationSpecKt.tween(200, 0, EasingKt.getFastOutSlowInEasing()), 0.01F, "operasOverlayOffset", null, impl, 3120, 20);
            // The error icon is recomputed only on first composition or when hasError changed, so
            // a new icon is picked each time hasError becomes true, not on every recomposition.
            int errorChanged = (dirty & 0xe000) == 16384 ? 1 : 0;
            Object errorIconValue = impl.rememberedValue();
            if (errorChanged != 0 || errorIconValue == empty) {
                errorIconValue = hasError ? IconPicker.DEFAULT.next() : com.telnovan.huangmei.R.drawable.ic_opera_error_1;
                impl.updateRememberedValue(errorIconValue);
            }

            int errorIcon = ((Number) errorIconValue).intValue();
            // Grid scroll state is remembered from index 0 and shared by both effects and the grid
            // content.
            LazyGridState gridState = LazyGridStateKt.rememberLazyGridState(0, 0, impl, 0, 3);
            // The load-more block is rebuilt when onLoadMore or the grid state changes, but
            // LaunchedEffect is keyed only on gridState, so the running effect restarts only when
            // gridState changes.
            boolean loadMoreChanged = (dirty & 0x1c00000) == 8388608 | impl.changed(gridState);
            Object loadMoreEffect = impl.rememberedValue();
            if (loadMoreChanged || loadMoreEffect == empty) {
                loadMoreEffect = new OperasActivityKt$OperasScreen$1$1(gridState, onLoadMore, null);
                impl.updateRememberedValue(loadMoreEffect);
            }

            EffectsKt.LaunchedEffect(gridState, (Function2) loadMoreEffect, impl, 0);
            Boolean refreshing = isRefreshing;
            Integer operaCount = operas.size();
            // The refresh effect is keyed on the grid state, isRefreshing and the opera count, so
            // it restarts when refreshing flips or items are added or removed. Its block also
            // captures operas and onOperaSelected.
            boolean refreshChanged = impl.changed(gridState) | (dirty & 0x380000) == 1048576 | impl.changedInstance(operas)
                    | (dirtyCallbacks & 0x380) == 256;
            Object refreshEffect = impl.rememberedValue();
            LazyGridState refreshGridState;
            if (!refreshChanged && refreshEffect != empty) {
                refreshGridState = gridState;
            } else {
                OperasActivityKt$OperasScreen$2$1 newRefreshEffect = new OperasActivityKt$OperasScreen$2$1(
                        refreshGridState = gridState, isRefreshing, operas, onOperaSelected, null);
                impl.updateRememberedValue(newRefreshEffect);
                refreshEffect = newRefreshEffect;
            }

            Function2 refreshBlock = (Function2) refreshEffect;
            // Shifted flags are forwarded to PullToRefreshBox so it can skip work for unchanged
            // arguments.
            int shiftedDirty = dirty >> 15;
            EffectsKt.LaunchedEffect(refreshGridState, refreshing, operaCount, refreshBlock, impl, 0);
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int keyHash = impl.getCompoundKeyHash();
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(impl, fillMaxSize);
            ComposeUiNode.Companion.getClass();
            // Opens the Box layout node, which is created on first composition and reused
            // afterwards. Each of the four setters below runs only when its value differs from the
            // remembered one. The column and row below repeat these steps.
            impl.startReusableNode();
            boolean inserting = impl.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                impl.createNode(nodeFactory);
            } else {
                impl.useNode();
            }

            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            if (impl.getInserting() || !Intrinsics.areEqual(impl.rememberedValue(), boxPolicy)) { impl.updateRememberedValue(boxPolicy); impl.apply(boxPolicy, setMeasurePolicy); }
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            if (impl.getInserting() || !Intrinsics.areEqual(impl.rememberedValue(), localMap)) { impl.updateRememberedValue(localMap); impl.apply(localMap, setLocalMap); }
            Integer boxKeyHash = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (impl.getInserting() || !Intrinsics.areEqual(impl.rememberedValue(), boxKeyHash)) { impl.updateRememberedValue(boxKeyHash); impl.apply(boxKeyHash, setKeyHash); }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            if (impl.getInserting() || !Intrinsics.areEqual(impl.rememberedValue(), boxModifier)) { impl.updateRememberedValue(boxModifier); impl.apply(boxModifier, setModifier); }
            PullToRefreshState panelState = PullToRefreshKt.rememberPullToRefreshState(impl, 0);
            long backgroundGray = ColorResources_androidKt.colorResource(R.color.background_gray, impl, 0);
            Shape shape = RectangleShapeKt.getRectangleShape();
            // isDownloading drives the refresh indicator and onDone is the refresh callback.
            // PanelHeaderContent draws the indicator and OperaGridContent the grid; both share
            // overlayHeight with the overlay.
            PullToRefreshKt.PullToRefreshBox(isDownloading, onDone, ComposeInterop.background(fillMaxSize, backgroundGray, shape),
                    panelState, null,
                    (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-62084157, true,
                            new PanelHeaderContent(panelState, isDownloading, overlayHeight, 5), impl, 54),
                    (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-303781470, true, new OperaGridContent(refreshGridState, operas,
                            isDownloading, hasError, onOperaItemClick, overlayHeight, 3), impl, 54),
                    impl, shiftedDirty & 0xe | 0x1b0000 | dirtyCallbacks & 0x70, 16);
            Modifier.Companion modifier = Modifier.Companion;
            // The two branches use distinct replace-group keys so Compose can tell the error view
            // from its empty alternative when hasError flips.
            if (hasError) {
                impl.startReplaceGroup(734426157);
                Alignment errorAlignment = Alignment.Companion.getCenter();
                // The error view sits centred in the full-size box and receives onRetry.
                OperasScreenPartsKt.OperasErrorView(errorIcon, onRetry, BoxScopeInstance.INSTANCE.align(modifier, errorAlignment), impl,
                        dirtyCallbacks << 3 & 0x70);
            } else {
                impl.startReplaceGroup(714116166);
            }

            impl.endReplaceGroup();
            // The overlay column is composed after the grid, so it draws on top of it.
            Modifier overlayWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
            boolean densityChanged = impl.changed(density);
            Object measureCallback = impl.rememberedValue();
            // HeightMeasurer is rebuilt when density changes, so it holds the current Density.
            if (densityChanged || measureCallback == empty) {
                measureCallback = new HeightMeasurer(density, overlayHeight, 4);
                impl.updateRememberedValue(measureCallback);
            }

            Modifier measuredOverlay = OnRemeasuredModifierKt.onSizeChanged(overlayWidth, (Function1) measureCallback);
            boolean offsetChanged = impl.changed(overlayOffset);
            Object offsetCallback = impl.rememberedValue();
            if (offsetChanged || offsetCallback == empty) {
                // The offset is read through a lambda, so the animated value moves the overlay
                // during layout without recomposing this function on every frame.
                offsetCallback = new OffsetProvider(overlayOffset, 9);
                impl.updateRememberedValue(offsetCallback);
            }

            Modifier offsetOverlay = OffsetKt.offset(measuredOverlay, (Function1) offsetCallback);
            long overlayColor = ComposeInterop.white();
            Modifier columnModifier = ComposeInterop.background(offsetOverlay, overlayColor, shape);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                    Alignment.Companion.getStart(), impl, 0);
            int columnKeyHash = impl.getCompoundKeyHash();
            CompositionLocalMap columnLocalMap = impl.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(impl, columnModifier);
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(nodeFactory);
            } else {
                impl.useNode();
            }

            if (impl.getInserting() || !Intrinsics.areEqual(impl.rememberedValue(), columnPolicy)) { impl.updateRememberedValue(columnPolicy); impl.apply(columnPolicy, setMeasurePolicy); }
            if (impl.getInserting() || !Intrinsics.areEqual(impl.rememberedValue(), columnLocalMap)) { impl.updateRememberedValue(columnLocalMap); impl.apply(columnLocalMap, setLocalMap); }
            if (impl.getInserting() || !Intrinsics.areEqual(impl.rememberedValue(), Integer.valueOf(columnKeyHash))) { impl.updateRememberedValue(Integer.valueOf(columnKeyHash)); impl.apply(Integer.valueOf(columnKeyHash), setKeyHash); }
            if (impl.getInserting() || !Intrinsics.areEqual(impl.rememberedValue(), columnMaterialized)) { impl.updateRememberedValue(columnMaterialized); impl.apply(columnMaterialized, setModifier); }
            Alignment.Vertical rowAlignment = Alignment.Companion.getCenterVertically();
            // Toolbar row below the status bar inset, 56 tall, in the primary color: back image,
            // title, a weighted spacer and the search label.
            Modifier toolbarModifier = ComposeInterop.height(WindowInsetsPadding_androidKt.statusBarsPadding(
                    ComposeInterop.background(SizeKt.fillMaxWidth(modifier, 1.0F),
                            ColorResources_androidKt.colorResource(R.color.colorPrimary, impl, 0), shape)), 56.0F);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), rowAlignment, impl, 48);
            int rowKeyHash = impl.getCompoundKeyHash();
            CompositionLocalMap rowLocalMap = impl.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(impl, toolbarModifier);
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(nodeFactory);
            } else {
                impl.useNode();
            }

            if (impl.getInserting() || !Intrinsics.areEqual(impl.rememberedValue(), rowPolicy)) { impl.updateRememberedValue(rowPolicy); impl.apply(rowPolicy, setMeasurePolicy); }
            if (impl.getInserting() || !Intrinsics.areEqual(impl.rememberedValue(), rowLocalMap)) { impl.updateRememberedValue(rowLocalMap); impl.apply(rowLocalMap, setLocalMap); }
            if (impl.getInserting() || !Intrinsics.areEqual(impl.rememberedValue(), Integer.valueOf(rowKeyHash))) { impl.updateRememberedValue(Integer.valueOf(rowKeyHash)); impl.apply(Integer.valueOf(rowKeyHash), setKeyHash); }
            if (impl.getInserting() || !Intrinsics.areEqual(impl.rememberedValue(), rowMaterialized)) { impl.updateRememberedValue(rowMaterialized); impl.apply(rowMaterialized, setModifier); }
            // Padding is applied after clickable, so the 12 padding lies inside the back image's
            // touch area.
            ImageKt.Image(PainterResources_androidKt.painterResource(com.telnovan.huangmei.R.drawable.ic_back, impl, 0),
                    StringResources_androidKt.stringResource(R.string.back, impl, 0),
                    ComposeInterop.paddingAll(ComposeInterop.clickable(modifier, onBack), 12.0F), null, null,
                    0.0F, null, impl, 8, 120);
            String title = StringResources_androidKt.stringResource(R.string.opera_selection, impl, 0);
            int titleSize = 18;
            ComposeInterop.ColoredText(title, ComposeInterop.padding(modifier, 4.0F, 0.0F, 0.0F, 0.0F), overlayColor, titleSize,
                    impl, 0);
            // The weighted spacer takes all remaining width, pushing the search label to the row's
            // end.
            SpacerKt.Spacer(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), impl, 0);
            // Here the 16 padding is applied before clickable, so it lies outside the search
            // label's touch area.
            ComposeInterop.ColoredText(StringResources_androidKt.stringResource(R.string.search, impl, 0),
                    ComposeInterop.clickable(ComposeInterop.padding(modifier, 0.0F, 0.0F, 16.0F, 0.0F),
                            onSearch),
                    overlayColor, 0, impl, 0);
            // Closes the toolbar row; the genre row that follows is the column's second child.
            impl.endNode();
            PaddingValues genrePadding = ComposeInterop.paddingValues(8.0F, 8.0F, 8.0F, 8.0F);
            Modifier genreRowModifier = ComposeInterop.background(SizeKt.fillMaxWidth(modifier, 1.0F),
                    ColorResources_androidKt.colorResource(R.color.colorPrimary, impl, 0), shape);
            // Genre row content is rebuilt when selectedGenre, the genres list or onGenreClick
            // changed.
            boolean genresChanged = (dirty & 0x380) == 256 | impl.changedInstance(genres) | (dirtyCallbacks & 0x1c00) == 2048;
            Object genreContent = impl.rememberedValue();
            if (genresChanged || genreContent == empty) {
                genreContent = new GenreRowContent(selectedGenre, 1, onGenreClick, genres);
                impl.updateRememberedValue(genreContent);
            }

            LazyDslKt.LazyRow(genreRowModifier, null, genrePadding, false, null, null, null, false,
                    (Function1) genreContent, impl, 384, 250);
            // Closes the overlay column and then the outer box, in reverse order of opening.
            impl.endNode();
            impl.endNode();
        } else {
            // Nothing changed and skipping is allowed, so the previous output for this group is
            // kept.
            impl.skipToGroupEnd();
        }

        // A null scope means nothing read in this group can trigger a recomposition, so no
        // restarter is needed.
        ScopeUpdateScope restartScope = impl.endRestartGroup();
        if (restartScope != null) {
            // The restarter calls OperasScreen again with the same arguments when state it read
            // changes.
            restartScope.updateScope(new OperasScreenRestarter(operas, genres, selectedGenre, isLoading, hasError,
                    isDownloading, isRefreshing, onLoadMore, onBack, onSearch, onRetry, onDone, onOperaSelected,
                    onGenreClick, onOperaItemClick, changed));
        }
    }

    /**
     * Shows tunes in a dialog that dismisses through onDismiss; TuneListContent draws the list and
     * receives onDismiss, the tunes and onItemClick.
     */
    public static final void OperasDialog(List tunes, Function0 onDismiss, Function1 onItemClick,
            Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(2136999598);
        // Uses the same skipping scheme as OperasScreen, with three parameters: tunes, onDismiss
        // and onItemClick.
        int dirty = (impl.changedInstance(tunes) ? 4 : 2) | changed | (impl.changedInstance(onDismiss) ? 32 : 16)
                | (impl.changedInstance(onItemClick) ? 256 : 128);
        if ((dirty & 0x93) != 146 || !impl.getSkipping()) {
            AndroidDialog_androidKt.Dialog(onDismiss, null,
                    (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(553817541, true, new TuneListContent(onDismiss, tunes, onItemClick), impl, 54),
                    impl, dirty >> 3 & 0xe | 0x180, 2);
        } else {
            impl.skipToGroupEnd();
        }

        ScopeUpdateScope restartScope = impl.endRestartGroup();
        if (restartScope != null) {
            // TuneListContent also serves as the restarter here, built with the tunes, both
            // callbacks and the incoming changed flags.
            restartScope.updateScope(new TuneListContent(tunes, onDismiss, onItemClick, changed, 2));
        }
    }
}
