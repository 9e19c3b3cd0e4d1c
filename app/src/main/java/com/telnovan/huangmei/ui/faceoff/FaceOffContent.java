package com.telnovan.huangmei.ui.faceoff;

import androidx.compose.material3.c;

import com.couplower.qin.R;

import java.util.List;

import unnamed.Action0;
import unnamed.Action1;
import unnamed.Action2;
import unnamed.Action3;
import unnamed.Alignments;
import unnamed.Arrangements;
import unnamed.Boxes;
import unnamed.ColorUtils;
import unnamed.ColumnArea;
import unnamed.ColumnPolicy;
import unnamed.Columns;
import unnamed.ComposerApi;
import unnamed.ComposerCore;
import unnamed.ComposerMarkers;
import unnamed.Effects;
import unnamed.EmptyMarker;
import unnamed.EmptyModifier;
import unnamed.FaceOffLambdas;
import unnamed.FixedColumns;
import unnamed.GridStates;
import unnamed.HorizontalAlign;
import unnamed.HorizontalAlignModifier;
import unnamed.ItemsContentLambda;
import unnamed.LazyLists;
import unnamed.Layouts;
import unnamed.LocalsMap;
import unnamed.NodeConstructor;
import unnamed.NodeSetter;
import unnamed.NodeSetters;
import unnamed.NodeUpdates;
import unnamed.PaddingSpec;
import unnamed.Paddings;
import unnamed.ProgressIndicators;
import unnamed.RuntimeHelpers;
import unnamed.ShapeKit;
import unnamed.SizeModifier;
import unnamed.Sizes;
import unnamed.StyleUtils;
import unnamed.UiModifier;
import unnamed.UiNodes;
import unnamed.UnitObject;
import unnamed.VerticalArrangement;

public final class FaceOffContent implements Action3 {
    public final Action0 onClose;
    public final int cornerSize;
    public final List faces;
    public final Action1 onFaceClick;
    public final boolean loading;
    public final int selectedIndex;
    public final List options;
    public final Action0 onSubmit;
    public final Action0 onRetry;
    public final Action1 onOptionClick;

    public FaceOffContent(Action0 onClose, int cornerSize, List faces, Action1 onFaceClick, boolean loading,
            int selectedIndex, List options, Action0 onSubmit, Action0 onRetry, Action1 onOptionClick) {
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
        ComposerApi composerApi = (ComposerApi) composerArg;
        int changed = (Integer) changedArg;
        // The body is skipped only when bits 0x11 equal 16, meaning no force bit and the caller
        // reports nothing changed. The scope argument is never compared.
        boolean shouldRun = (changed & 0x11) != 16;
        int force = changed & 1;
        ComposerCore composer = (ComposerCore) composerApi;
        if (composer.shouldExecute(force, shouldRun)) {
            SizeModifier fillMaxSize = Sizes.FILL_MAX_SIZE;
            VerticalArrangement top = Arrangements.TOP;
            HorizontalAlign start = Alignments.START;
            ColumnPolicy columnPolicy = Columns.columnPolicy(top, start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            UiModifier columnModifier = Layouts.materialize(composer, fillMaxSize);
            UiNodes.COMPANION.getClass();
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeConstructor nodeConstructor = androidx.compose.ui.node.b.T;
            if (inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            RuntimeHelpers.update(composer, setMeasurePolicy, columnPolicy);
            NodeSetter setLocals = NodeSetters.SET_LOCALS;
            RuntimeHelpers.update(composer, setLocals, locals);
            Integer boxedKeyHash = keyHash;
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            RuntimeHelpers.update(composer, setKeyHash, boxedKeyHash);
            RuntimeHelpers.finishUpdate(composer);
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            RuntimeHelpers.update(composer, setModifier, columnModifier);
            EmptyModifier modifierBase = EmptyModifier.INSTANCE;
            // Clickable area above the sheet closes it
            UiModifier closeArea = Sizes.height(Sizes.fillMaxWidth(modifierBase, 1.0F), 80.0F);
            Action0 onClose = this.onClose;
            Boxes.box(Layouts.clickable(closeArea, false, null, onClose, 15), composer, 0);
            PaddingSpec handlePadding = Paddings.symmetric(40.0F, 2);
            HorizontalAlign centerHorizontally = Alignments.CENTER_HORIZONTALLY;
            c.a(onClose, new HorizontalAlignModifier(centerHorizontally), false, null, null, null, handlePadding,
                    FaceOffLambdas.HANDLE, composer, 817889280, 380);
            // The panel takes the remaining height by weight. The int passed to colorOf is the
            // cornerSize field.
            UiModifier panelModifier = StyleUtils.background(Sizes.fillMaxWidth(ColumnArea.weighted(modifierBase), 1.0F),
                    ColorUtils.colorOf(cornerSize), ShapeKit.RECTANGLE);
            ColumnPolicy panelPolicy = Columns.columnPolicy(top, start, composer, 0);
            int panelKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap panelLocals = composer.currentLocals();
            UiModifier panelMaterialized = Layouts.materialize(composer, panelModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            RuntimeHelpers.update(composer, setMeasurePolicy, panelPolicy);
            RuntimeHelpers.update(composer, setLocals, panelLocals);
            NodeUpdates.setKeyHash(panelKeyHash, composer, setKeyHash, composer);
            RuntimeHelpers.update(composer, setModifier, panelMaterialized);
            // The face row is 50 dp tall with 8 dp padding on each side.
            PaddingSpec rowPadding = new PaddingSpec(8.0F, 8.0F, 8.0F, 8.0F);
            UiModifier rowModifier = Sizes.height(modifierBase, 50.0F);
            List faces = this.faces;
            boolean facesChanged = composer.changedInstance(faces);
            Action1 onFaceClick = this.onFaceClick;
            boolean rowChanged = facesChanged | composer.changed(onFaceClick);
            Object rowContent = composer.rememberedValue();
            EmptyMarker empty = ComposerMarkers.EMPTY;
            // Row content is rebuilt only when the faces list instance or onFaceClick changes.
            if (rowChanged || rowContent == empty) {
                rowContent = new ItemsContentLambda(2, onFaceClick, faces);
                composer.updateRememberedValue(rowContent);
            }
            LazyLists.lazyRow(rowModifier, null, rowPadding, null, null, null, false, null, (Action1) rowContent, composer,
                    390, 506);
            // The spinner shows only while loading. It is 20 dp with 20 dp above and below. Each
            // branch has its own group key.
            if (loading) {
                composer.startReplaceGroup(-2052998996);
                long primaryColor = StyleUtils.colorResource(composer, R.color.colorPrimary);
                ProgressIndicators.circular(
                        Sizes.size(Paddings.padding(modifierBase, 0.0F, 20.0F, 0.0F, 20.0F, 5), 20.0F)
                                .then(new HorizontalAlignModifier(centerHorizontally)),
                        primaryColor, 2.0F, 0L, 0, 0.0F, composer, 384, 56);
            } else {
                composer.startReplaceGroup(-2073022299);
            }
            composer.endGroup(false);
            androidx.compose.foundation.lazy.grid.b gridState = GridStates.rememberGridState(composer);
            int selectedIndex = this.selectedIndex;
            Integer selectedKey = selectedIndex;
            // The scroll effect is rebuilt when selectedIndex or the grid state changes.
            boolean scrollChanged = composer.changedInt(selectedIndex) | composer.changed(gridState);
            Object scrollEffect = composer.rememberedValue();
            if (scrollChanged || scrollEffect == empty) {
                scrollEffect = new FaceOffActivityKt$FaceOffScreen$1$2$1$1$2$1(selectedIndex, gridState, null);
                composer.updateRememberedValue(scrollEffect);
            }
            // Keyed on selectedIndex, so each new selection restarts the effect.
            Effects.launchEffect1(composer, (Action2) scrollEffect, selectedKey);
            boolean stateChanged = composer.changed(gridState);
            Action0 onSubmit = this.onSubmit;
            boolean submitChanged = stateChanged | composer.changed(onSubmit);
            List options = this.options;
            boolean optionsChanged = submitChanged | composer.changedInstance(options);
            Action0 onRetry = this.onRetry;
            // The list effect captures gridState, onSubmit, options and onRetry, so a change to
            // any of them rebuilds it.
            boolean listEffectChanged = optionsChanged | composer.changed(onRetry);
            Object listEffect = composer.rememberedValue();
            if (listEffectChanged || listEffect == empty) {
                FaceOffActivityKt$FaceOffScreen$1$2$1$1$3$1 newListEffect = new FaceOffActivityKt$FaceOffScreen$1$2$1$1$3$1(
                        gridState, onSubmit, options, onRetry, null);
                composer.updateRememberedValue(newListEffect);
                listEffect = newListEffect;
            }
            // Keyed on gridState and options, so a new options list restarts the effect.
            Effects.launchEffect2(gridState, options, (Action2) listEffect, composer);
            // Options are laid out in exactly 5 columns.
            FixedColumns columns = new FixedColumns(5);
            PaddingSpec gridPadding = new PaddingSpec(2.0F, 2.0F, 2.0F, 2.0F);
            UiModifier gridModifier = ColumnArea.weighted(modifierBase);
            boolean optionsInstanceChanged = composer.changedInstance(options);
            Action1 onOptionClick = this.onOptionClick;
            boolean gridChanged = optionsInstanceChanged | composer.changed(onOptionClick);
            Object gridContent = composer.rememberedValue();
            if (gridChanged || gridContent == empty) {
                gridContent = new ItemsContentLambda(3, onOptionClick, options);
                composer.updateRememberedValue(gridContent);
            }
            // The grid must get the same gridState the two effects captured, or they would act on
            // a state no list uses.
            Layouts.lazyVerticalGrid(columns, gridModifier, gridState, gridPadding, null, null, null, false, null,
                    (Action1) gridContent, composer, 3072, 1008);
            // Closes the panel column, then the outer column.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitObject.INSTANCE;
    }
}
