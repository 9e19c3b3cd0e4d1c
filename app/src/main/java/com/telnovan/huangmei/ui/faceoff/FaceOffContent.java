/*
 * Builds the body of a face-off sheet as a composable lambda: a full-size column holding an 80 dp
 * clickable strip, a centered handle button and a weighted panel below them. The panel stacks a
 * row of faces, a spinner while loading, and a five-column grid of options. All inputs are fields
 * set once in the constructor and read on every invoke, which remembers the row content, the grid
 * content and two effect blocks and rebuilds each only when its inputs change. One lazy grid state
 * is shared by the grid and both effects, and nodes are opened outer column first, then panel, and
 * closed in reverse.
 */
package com.telnovan.huangmei.ui.faceoff;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;

import com.couplower.qin.R;
import com.telnovan.huangmei.ui.opera.ComposeInterop;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import unnamed.FaceOffLambdas;
import unnamed.ItemsContentLambda;

/**
 * Implements Function3 so it can be passed where a composable lambda taking a scope, a Composer
 * and a changed mask is expected.
 */
public final class FaceOffContent implements Function3 {
    /**
     * Called both by the strip above the sheet and by the handle button.
     */
    public final Function0 onClose;
    /**
     * Despite its name, this value is turned into the panel's background color, so it is read as
     * an ARGB color int.
     */
    public final int cornerSize;
    /**
     * Items for the face row; compared by instance, so a new list with equal content still counts
     * as changed.
     */
    public final List faces;
    public final Function1 onFaceClick;
    /**
     * Decides which of the two replace groups is emitted, and so whether the spinner appears.
     */
    public final boolean loading;
    /**
     * Key of the scroll effect; each new value restarts that effect.
     */
    public final int selectedIndex;
    public final List options;
    /**
     * Only the list effect uses this and onRetry; they never reach the grid items.
     */
    public final Function0 onSubmit;
    public final Function0 onRetry;
    public final Function1 onOptionClick;

    /**
     * Each field is assigned once here, so different inputs need a new instance.
     */
    public FaceOffContent(Function0 onClose, int cornerSize, List faces, Function1 onFaceClick, boolean loading,
            int selectedIndex, List options, Function0 onSubmit, Function0 onRetry, Function1 onOptionClick) {
        this.onClose = onClose;
        this.cornerSize = cornerSize;
        this.faces = faces;
        this.onFaceClick = onFaceClick;
        this.loading = loading;
        this.selectedIndex = selectedIndex;
        this.options = options;
        this.onSubmit = onSubmit;
        this.onRetry = onRetry;
        this.onOptionClick = onOptionClick;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composerApi = (Composer) composerArg;
        // The changed mask arrives boxed and is unboxed here; the scope argument is not read
        // anywhere.
        int changed = (Integer) changedArg;
        // The body is skipped only when bits 0x11 equal 16, meaning no force bit and the caller
        // reports nothing changed. The scope argument is never compared.
        boolean shouldRun = (changed & 0x11) != 16;
        int force = changed & 1;
        Composer composer = composerApi;
        // When none of these hold, skipToGroupEnd below keeps the output of the last composition.
        if (shouldRun || force != 0 || !composer.getSkipping()) {
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal start = Alignment.Companion.getStart();
            // The same top arrangement and start alignment are reused for the panel column's
            // policy.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, fillMaxSize);
            ComposeUiNode.Companion.getClass();
            // Opened here and closed by the second endNode at the end, so everything emitted in
            // between becomes a child of this column.
            composer.startNode();
            boolean inserting = composer.getInserting();
            // Reused for the panel node, since both nodes are plain layout nodes.
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            // Each block applies its value to the node only when inserting or when it differs from
            // the remembered one, so unchanged values are not applied again.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnPolicy)) { composer.updateRememberedValue(columnPolicy); composer.apply(columnPolicy, setMeasurePolicy); }
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), locals)) { composer.updateRememberedValue(locals); composer.apply(locals, setLocals); }
            Integer boxedKeyHash = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxedKeyHash)) { composer.updateRememberedValue(boxedKeyHash); composer.apply(boxedKeyHash, setKeyHash); }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnModifier)) { composer.updateRememberedValue(columnModifier); composer.apply(columnModifier, setModifier); }
            Modifier.Companion modifierBase = Modifier.Companion;
            // Clickable area above the sheet closes it
            Modifier closeArea = ComposeInterop.height(SizeKt.fillMaxWidth(modifierBase, 1.0F), 80.0F);
            Function0 onClose = this.onClose;
            // The box has no content; its only job is the full-width 80 dp click target that calls
            // onClose.
            BoxKt.Box(ComposeInterop.clickable(closeArea, onClose), composer, 0);
            // 40 dp left and right, no vertical padding.
            PaddingValues handlePadding = ComposeInterop.paddingValues(40.0F, 0.0F, 40.0F, 0.0F);
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            ButtonKt.Button(onClose, ColumnScopeInstance.INSTANCE.align(modifierBase, centerHorizontally), false, null, null, null, null, handlePadding, null,
                    FaceOffLambdas.HANDLE, composer, 817889280, 380);
            // The panel takes the remaining height by weight. The int passed to colorOf is the
            // cornerSize field.
            Modifier panelModifier = ComposeInterop.background(SizeKt.fillMaxWidth(ColumnScopeInstance.INSTANCE.weight(modifierBase, 1.0F, true), 1.0F),
                    ColorKt.Color(cornerSize), RectangleShapeKt.getRectangleShape());
            MeasurePolicy panelPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            int panelKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap panelLocals = composer.getCurrentCompositionLocalMap();
            Modifier panelMaterialized = ComposedModifierKt.materializeModifier(composer, panelModifier);
            // Opened while the outer column is still open, so the panel is its child and takes the
            // weight given above.
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            // The setter functions fetched for the outer column are applied to the panel node the
            // same way.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), panelPolicy)) { composer.updateRememberedValue(panelPolicy); composer.apply(panelPolicy, setMeasurePolicy); }
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), panelLocals)) { composer.updateRememberedValue(panelLocals); composer.apply(panelLocals, setLocals); }
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(panelKeyHash))) { composer.updateRememberedValue(Integer.valueOf(panelKeyHash)); composer.apply(Integer.valueOf(panelKeyHash), setKeyHash); }
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), panelMaterialized)) { composer.updateRememberedValue(panelMaterialized); composer.apply(panelMaterialized, setModifier); }
            // The face row is 50 dp tall with 8 dp padding on each side.
            PaddingValues rowPadding = ComposeInterop.paddingValues(8.0F, 8.0F, 8.0F, 8.0F);
            Modifier rowModifier = ComposeInterop.height(modifierBase, 50.0F);
            List faces = this.faces;
            boolean facesChanged = composer.changedInstance(faces);
            Function1 onFaceClick = this.onFaceClick;
            // Uses | instead of || so both changed calls run on every composition; skipping one
            // would shift the slots later calls read.
            boolean rowChanged = facesChanged | composer.changed(onFaceClick);
            Object rowContent = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Row content is rebuilt only when the faces list instance or onFaceClick changes.
            if (rowChanged || rowContent == empty) {
                // The new content captures the current onFaceClick and faces, which is why either
                // change rebuilds it.
                rowContent = new ItemsContentLambda(2, onFaceClick, faces);
                composer.updateRememberedValue(rowContent);
            }
            LazyDslKt.LazyRow(rowModifier, null, rowPadding, false, null, null, null, false, (Function1) rowContent, composer,
                    390, 250);
            // The spinner shows only while loading. It is 20 dp with 20 dp above and below. Each
            // branch has its own group key.
            if (loading) {
                composer.startReplaceGroup(-2052998996);
                // The primary color is read from resources on each composition inside the loading
                // group only.
                long primaryColor = ColorResources_androidKt.colorResource(R.color.colorPrimary, composer, 0);
                ComposeInterop.ProgressIndicator(
                        ComposeInterop.size(ComposeInterop.padding(modifierBase, 0.0F, 20.0F, 0.0F, 20.0F, 5), 20.0F)
                                .then(ColumnScopeInstance.INSTANCE.align(modifierBase, centerHorizontally)),
                        primaryColor, 2.0F, ComposeInterop.transparent(), composer, 0);
            } else {
                composer.startReplaceGroup(-2073022299);
            }
            composer.endReplaceGroup();
            // Starts at the first item with zero offset; the same instance is kept across
            // compositions.
            LazyGridState gridState = LazyGridStateKt.rememberLazyGridState(0, 0, composer, 0, 3);
            int selectedIndex = this.selectedIndex;
            Integer selectedKey = selectedIndex;
            // The scroll effect is rebuilt when selectedIndex or the grid state changes.
            boolean scrollChanged = composer.changed(selectedIndex) | composer.changed(gridState);
            Object scrollEffect = composer.rememberedValue();
            if (scrollChanged || scrollEffect == empty) {
                // The block captures selectedIndex and gridState; a null continuation is passed
                // because LaunchedEffect supplies its own when it runs.
                scrollEffect = new FaceOffActivityKt$FaceOffScreen$1$2$1$1$2$1(selectedIndex, gridState, null);
                composer.updateRememberedValue(scrollEffect);
            }
            // Keyed on selectedIndex, so each new selection restarts the effect.
            EffectsKt.LaunchedEffect(selectedKey, (Function2) scrollEffect, composer, 0);
            boolean stateChanged = composer.changed(gridState);
            Function0 onSubmit = this.onSubmit;
            // Like the face row check, every changed call here must run each time, so the chain
            // uses | and not ||.
            boolean submitChanged = stateChanged | composer.changed(onSubmit);
            List options = this.options;
            boolean optionsChanged = submitChanged | composer.changedInstance(options);
            Function0 onRetry = this.onRetry;
            // The list effect captures gridState, onSubmit, options and onRetry, so a change to
            // any of them rebuilds it.
            boolean listEffectChanged = optionsChanged | composer.changed(onRetry);
            Object listEffect = composer.rememberedValue();
            if (listEffectChanged || listEffect == empty) {
                // The block is remembered even though the effect is keyed only on gridState and
                // options; a change to onSubmit or onRetry alone swaps the block without
                // restarting the effect.
                FaceOffActivityKt$FaceOffScreen$1$2$1$1$3$1 newListEffect = new FaceOffActivityKt$FaceOffScreen$1$2$1$1$3$1(
                        gridState, onSubmit, options, onRetry, null);
                composer.updateRememberedValue(newListEffect);
                listEffect = newListEffect;
            }
            // Keyed on gridState and options, so a new options list restarts the effect.
            EffectsKt.LaunchedEffect(gridState, options, (Function2) listEffect, composer, 0);
            // Options are laid out in exactly 5 columns.
            GridCells.Fixed columns = new GridCells.Fixed(5);
            // 2 dp padding on every side of the grid content.
            PaddingValues gridPadding = ComposeInterop.paddingValues(2.0F, 2.0F, 2.0F, 2.0F);
            // Weight 1 with fill lets the grid take the panel height left after the row and
            // spinner.
            Modifier gridModifier = ColumnScopeInstance.INSTANCE.weight(modifierBase, 1.0F, true);
            boolean optionsInstanceChanged = composer.changedInstance(options);
            Function1 onOptionClick = this.onOptionClick;
            boolean gridChanged = optionsInstanceChanged | composer.changed(onOptionClick);
            Object gridContent = composer.rememberedValue();
            if (gridChanged || gridContent == empty) {
                // Rebuilt only when the options instance or onOptionClick changes, so the grid
                // keeps the same content lambda otherwise.
                gridContent = new ItemsContentLambda(3, onOptionClick, options);
                composer.updateRememberedValue(gridContent);
            }
            // The grid must get the same gridState the two effects captured, or they would act on
            // a state no list uses.
            LazyGridDslKt.LazyVerticalGrid(columns, gridModifier, gridState, gridPadding, false, null, null, null, false,
                    (Function1) gridContent, composer, 3072, 496);
            // Closes the panel column, then the outer column.
            composer.endNode();
            composer.endNode();
        } else {
            // Leaves every node and remembered value from the previous composition in place.
            composer.skipToGroupEnd();
        }
        // Composable lambdas return Unit; the result carries no data.
        return Unit.INSTANCE;
    }
}
