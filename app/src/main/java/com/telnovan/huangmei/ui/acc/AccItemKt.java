/*
 * Builds the accompaniment screen as one composable that stacks layers in a full-size box: an
 * image from singer when it is not blank, an optional embedded cover ImageView, a dimmed overlay,
 * a content column and, while isLoading, an error view with retry on top. The column holds the top
 * bar, a height-capped stage hosting the given FrameLayout, the title, player controls fed from
 * the mapped download state, an optional score and composer row, the opera entry, the coLoverInfo
 * text and a lazy list built from accList. All data arrives as arguments and every user action
 * leaves through the Function callbacks, so the only state kept is the remembered view factories
 * and list content. Per-argument change bits let the body be skipped when nothing changed, and the
 * relevant bits are forwarded to child composables.
 */
package com.telnovan.huangmei.ui.acc;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.couplower.qin.R;
import com.telnovan.huangmei.data.model.Opera;

import java.util.List;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import com.telnovan.huangmei.ui.opera.ComposeInterop;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import unnamed.AccItemRestarter;
import unnamed.AccListContent;
import unnamed.AccPartsKt;
import unnamed.DownloadState;
import unnamed.DownloadedState;
import unnamed.DownloadingState;
import unnamed.FailedState;
import unnamed.LayoutProvider;
import unnamed.NotDownloadedState;
import unnamed.OperasScreenPartsKt;
import unnamed.PlayerControls;
import unnamed.TopBarActions;
import unnamed.ViewProvider;

public abstract class AccItemKt {
    /**
     * Takes display text, the optional Opera, download and playback state, the host views, accList
     * and one callback per user action. composer2 and changedFlags come from the calling
     * composable; bit 0 of changedFlags forces the body to run even when every argument reports
     * unchanged.
     */
    public static final void AccItem(String title, String singer, ImageView cover, String coLoverInfo, String composer, Opera opera, boolean hasScore, AccActivity.DownloadUi downloadUi, int downloadProgress, boolean isPlaying, boolean isSeeking, float trackProgress, Float seekDisplayFraction, String currentTimeFormatted, String totalDurationFormatted, boolean isLoading, FrameLayout stageContainer, List accList, Function0 onScrollTo, Function0 onDismiss, Function0 onMoreClick, Function0 onScoreClick, Function0 onBackClick, Function0 onCoverClick, Function0 onRetry, Function1 onSeekTo, Function0 onPlayPauseClick, Function0 onDeleteClick, Function0 onDownloadClick, Function0 onOperaClick, Function0 onShowLyrics, Composer composer2, int changedFlags) {
        // The cast assumes the runtime's own ComposerImpl; any other Composer implementation fails
        // here with ClassCastException.
        ComposerImpl composerImpl = (ComposerImpl) composer2;
        // This restart group must be closed by endRestartGroup on both the run path and the skip
        // path.
        composerImpl.startRestartGroup(-1874203016);
        // Each argument gets a 3-bit slot after bit 0 (title bits 1-3, singer 4-6, cover 7-9, up
        // to isPlaying at 28-30), where 2 means the same value as the last composition and 4 means
        // a different one; changedFlags is ORed into this first word only, and downloadUi is
        // compared by its ordinal.
        int changed = changedFlags | (composerImpl.changed(title) ? 4 : 2) | (composerImpl.changed(singer) ? 32 : 16) | (composerImpl.changedInstance(cover) ? 256 : 128) | (composerImpl.changed(coLoverInfo) ? 2048 : 1024) | (composerImpl.changed(composer) ? 16384 : 8192) | (composerImpl.changedInstance(opera) ? 131072 : 65536) | (composerImpl.changed(hasScore) ? 1048576 : 524288) | (composerImpl.changed(downloadUi.ordinal()) ? 8388608 : 4194304) | (composerImpl.changed(downloadProgress) ? 67108864 : 33554432) | (composerImpl.changed(isPlaying) ? 536870912 : 268435456);
        // The next ten arguments, isSeeking through onDismiss, use the same slot layout in a
        // second word; changedInstance compares by reference, so a new lambda or list instance
        // counts as changed even when its content is equal.
        int changed2 = (composerImpl.changed(isSeeking) ? 4 : 2) | (composerImpl.changed(trackProgress) ? 32 : 16) | (composerImpl.changed(seekDisplayFraction) ? 256 : 128) | (composerImpl.changed(currentTimeFormatted) ? 2048 : 1024) | (composerImpl.changed(totalDurationFormatted) ? 16384 : 8192) | (composerImpl.changed(isLoading) ? 131072 : 65536) | (composerImpl.changedInstance(stageContainer) ? 1048576 : 524288) | (composerImpl.changedInstance(accList) ? 8388608 : 4194304) | (composerImpl.changedInstance(onScrollTo) ? 67108864 : 33554432) | (composerImpl.changedInstance(onDismiss) ? 536870912 : 268435456);
        // onMoreClick through onOperaClick fill the third word with the same layout.
        int changed3 = (composerImpl.changedInstance(onMoreClick) ? 4 : 2) | (composerImpl.changedInstance(onScoreClick) ? 32 : 16) | (composerImpl.changedInstance(onBackClick) ? 256 : 128) | (composerImpl.changedInstance(onCoverClick) ? 2048 : 1024) | (composerImpl.changedInstance(onRetry) ? 16384 : 8192) | (composerImpl.changedInstance(onSeekTo) ? 131072 : 65536) | (composerImpl.changedInstance(onPlayPauseClick) ? 1048576 : 524288) | (composerImpl.changedInstance(onDeleteClick) ? 8388608 : 4194304) | (composerImpl.changedInstance(onDownloadClick) ? 67108864 : 33554432) | (composerImpl.changedInstance(onOperaClick) ? 536870912 : 268435456);
        // onShowLyrics alone fills the fourth word. The skip test masks bit 0 and the low "same"
        // bit of each slot and compares with 0x12492492, which only matches when the force bit is
        // clear and every slot says same; a new title sets bit 2 instead of bit 1, the match fails
        // and the body runs. Even on a match the body runs if the composer is not skipping.
        int changed4 = composerImpl.changedInstance(onShowLyrics) ? 4 : 2;
        // Skips the body when no argument changed since the last composition.
        if (((changed & 0x12492493) != 306783378 || (changed2 & 0x12492493) != 306783378 || (changed3 & 0x12492493) != 306783378 || (changed4 & 3) != 2) || !composerImpl.getSkipping()) {
            // fullSize is shared by the background image, the cover view, the overlay, the content
            // column and the loading box, so they all cover the same area and are drawn in
            // emission order, later over earlier.
            Modifier fullSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            long backgroundColor = ColorResources_androidKt.colorResource(R.color.background_gray, composerImpl, 0);
            Shape rectangle = RectangleShapeKt.getRectangleShape();
            Modifier rootModifier = ComposeInterop.background(fullSize, backgroundColor, rectangle);
            // The root Box aligns its children top-start; its node is opened directly here, and
            // every later layout node follows the same open, set properties, emit children, close
            // pattern.
            MeasurePolicy rootPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int rootKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap rootLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier rootMaterialized = ComposedModifierKt.materializeModifier(composerImpl, rootModifier);
            // Opens the root layout node, created on first composition and reused afterwards; it
            // must be matched by the endNode near the end of the method, and everything emitted in
            // between becomes its children.
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.getInserting();
            // nodeFactory is captured once and reused for the column, stage, row, score chip and
            // loading nodes.
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            // Each property is applied only on insertion or when the remembered value differs, so
            // an unchanged measure policy, local map, key hash or modifier is not pushed to the
            // node again. The four setters captured here are reused for every node below.
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), rootPolicy)) { composerImpl.updateRememberedValue(rootPolicy); composerImpl.apply(rootPolicy, setMeasurePolicy); }
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), rootLocals)) { composerImpl.updateRememberedValue(rootLocals); composerImpl.apply(rootLocals, setLocalMap); }
            // Boxed into an Integer so areEqual compares the hash by value against the remembered
            // one.
            Integer rootKeyHashValue = rootKeyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), rootKeyHashValue)) { composerImpl.updateRememberedValue(rootKeyHashValue); composerImpl.apply(rootKeyHashValue, setKeyHash); }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), rootMaterialized)) { composerImpl.updateRememberedValue(rootMaterialized); composerImpl.apply(rootMaterialized, setModifier); }
            // Otherwise an empty replace group is opened, so both branches keep the same group
            // structure around the endReplaceGroup below.
            if (!StringsKt.isBlank(singer)) {
                composerImpl.startReplaceGroup(-259935297);
                // changed >> 3 & 0xe moves singer's slot (bits 4-6) into the callee's first slot
                // (bits 1-3), and 0x30 marks the second argument, fullSize, as static.
                ComposeInterop.UrlImage(singer, fullSize, composerImpl, changed >> 3 & 0xe | 0x30);
            } else {
                composerImpl.startReplaceGroup(-280248016);
            }
            composerImpl.endReplaceGroup();
            // rememberedValue returns this marker when nothing has been stored in the slot yet,
            // which is how the factories below detect first composition.
            Object empty = Composer.Companion.getEmpty();
            if (cover != null) {
                composerImpl.startReplaceGroup(-259724528);
                // The ViewProvider is rebuilt only when a different ImageView instance is passed;
                // otherwise the one remembered last time is reused.
                boolean coverChanged = composerImpl.changedInstance(cover);
                Object coverFactory = composerImpl.rememberedValue();
                if (coverChanged || coverFactory == empty) {
                    coverFactory = new ViewProvider(cover, 0);
                    composerImpl.updateRememberedValue(coverFactory);
                }
                // Flags 48 mark the modifier as static, and default mask 4 makes AndroidView use
                // its own default for the third argument instead of the null passed here.
                AndroidView_androidKt.AndroidView((Function1) coverFactory, fullSize, null, composerImpl, 48, 4);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-280248016);
                composerImpl.endReplaceGroup();
            }
            // Dimmed overlay above the background image.
            BoxKt.Box(ComposeInterop.background(fullSize, ColorKt.Color(3472883711L), rectangle), composerImpl, 6);
            // The content column fills the root above the overlay and stacks its children from the
            // top, start-aligned; it stays open until the endNode after the LazyColumn.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
            int columnKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composerImpl, fullSize);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnPolicy)) { composerImpl.updateRememberedValue(columnPolicy); composerImpl.apply(columnPolicy, setMeasurePolicy); }
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnLocals)) { composerImpl.updateRememberedValue(columnLocals); composerImpl.apply(columnLocals, setLocalMap); }
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(columnKeyHash))) { composerImpl.updateRememberedValue(Integer.valueOf(columnKeyHash)); composerImpl.apply(Integer.valueOf(columnKeyHash), setKeyHash); }
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnMaterialized)) { composerImpl.updateRememberedValue(columnMaterialized); composerImpl.apply(columnMaterialized, setModifier); }
            // changed2 >> 24 & 0x70 moves onDismiss's slot (bits 28-30) into the callee's second
            // slot (bits 4-6), and 0x180 marks the third argument, the remembered actions lambda
            // built from onBackClick and onCoverClick, as static.
            AccPartsKt.AccTopBar(StringResources_androidKt.stringResource(R.string.accompany, composerImpl, 0), onDismiss, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(524090813, true, new TopBarActions(onBackClick, onCoverClick, 0), composerImpl, 54), composerImpl, changed2 >> 24 & 0x70 | 0x180);
            Alignment center = Alignment.Companion.getCenter();
            Modifier.Companion modifier = Modifier.Companion;
            Modifier stageModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
            // The stage Box spans the full width and centres its content.
            MeasurePolicy stagePolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int stageKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap stageLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier stageMaterialized = ComposedModifierKt.materializeModifier(composerImpl, stageModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), stagePolicy)) { composerImpl.updateRememberedValue(stagePolicy); composerImpl.apply(stagePolicy, setMeasurePolicy); }
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), stageLocals)) { composerImpl.updateRememberedValue(stageLocals); composerImpl.apply(stageLocals, setLocalMap); }
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(stageKeyHash))) { composerImpl.updateRememberedValue(Integer.valueOf(stageKeyHash)); composerImpl.apply(Integer.valueOf(stageKeyHash), setKeyHash); }
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), stageMaterialized)) { composerImpl.updateRememberedValue(stageMaterialized); composerImpl.apply(stageMaterialized, setModifier); }
            // As with the cover, the LayoutProvider around stageContainer is recreated only when a
            // different FrameLayout instance arrives.
            boolean stageChanged = composerImpl.changedInstance(stageContainer);
            Object stageFactory = composerImpl.rememberedValue();
            if (stageChanged || stageFactory == empty) {
                stageFactory = new LayoutProvider(stageContainer, 0);
                composerImpl.updateRememberedValue(stageFactory);
            }
            // The embedded stage fills the width and is capped at 480 in height by heightInMax.
            AndroidView_androidKt.AndroidView((Function1) stageFactory, SizeKt.fillMaxWidth(ComposeInterop.heightInMax(modifier, 480.0F), 1.0F), null, composerImpl, 48, 4);
            // Closes the stage Box; the following children go back into the column.
            composerImpl.endNode();
            // A blank title emits only an empty group; otherwise it is drawn bold at size 20 in
            // gray_dark, with changed & 0xe passing title's slot straight through.
            if (!StringsKt.isBlank(title)) {
                composerImpl.startReplaceGroup(-237865735);
                int titleSize = 20;
                FontWeight titleWeight = FontWeight.Companion.getBold();
                long titleColor = ColorResources_androidKt.colorResource(R.color.gray_dark, composerImpl, 0);
                ComposeInterop.StyledText(title, ComposeInterop.padding(SizeKt.fillMaxWidth(modifier, 1.0F), 14.0F, 12.0F, 14.0F, 0.0F), titleColor, titleSize, titleWeight, composerImpl, changed & 0xe);
            } else {
                composerImpl.startReplaceGroup(-260082970);
            }
            composerImpl.endReplaceGroup();
            // Maps the download status to the state shown by the player controls.
            DownloadState downloadState;
            // Branches on the raw ordinal, so the mapping follows the declaration order of
            // DownloadUi: reordering its constants changes which state is shown, and an ordinal
            // above 3 throws NoWhenBranchMatchedException. Only the downloading state carries
            // downloadProgress.
            int ordinal = downloadUi.ordinal();
            if (ordinal == 0) {
                downloadState = NotDownloadedState.INSTANCE;
            } else if (ordinal == 1) {
                downloadState = new DownloadingState(downloadProgress);
            } else if (ordinal == 2) {
                downloadState = DownloadedState.INSTANCE;
            } else if (ordinal == 3) {
                downloadState = FailedState.INSTANCE;
            } else {
                throw new NoWhenBranchMatchedException();
            }
            // A non-null seekDisplayFraction overrides trackProgress, so while dragging to 0.6 the
            // bar shows 0.6 even if playback is still at 0.25.
            float progress = seekDisplayFraction != null ? seekDisplayFraction.floatValue() : trackProgress;
            Modifier controlsModifier = ComposeInterop.padding(modifier, 10.0F, 12.0F, 10.0F, 0.0F);
            int shiftedChanged = changed >> 12;
            int shiftedChanged3 = changed3 << 3;
            // The first flag word remaps slots to the callee's order: isSeeking (changed2 bits
            // 1-3) shifts left 9 to slot 3, the two time strings shift right 6 to slots 1 and 2,
            // isPlaying (changed bits 28-30) shifts right 12 to slot 5, and onSeekTo through
            // onDownloadClick shift left 3 to slots 6-9. changed3 & 0x7e passes onMoreClick and
            // onScoreClick as the second word's first two slots; progress and downloadState get no
            // bits, so PlayerControls compares them itself.
            PlayerControls.controls(progress, currentTimeFormatted, totalDurationFormatted, isSeeking, downloadState, isPlaying, onSeekTo, onPlayPauseClick, onDeleteClick, onDownloadClick, onMoreClick, onScoreClick, controlsModifier, composerImpl, changed2 << 9 & 0x1c00 | changed2 >> 6 & 0x3f0 | shiftedChanged & 0x70000 | shiftedChanged3 & 0x380000 | shiftedChanged3 & 0x1c00000 | shiftedChanged3 & 0xe000000 | shiftedChanged3 & 0x70000000, changed3 & 0x7e, 0);
            // The row is emitted when hasScore is true or composer is not blank; with hasScore
            // false and composer blank only an empty group is left.
            if (!hasScore && StringsKt.isBlank(composer)) {
                composerImpl.startReplaceGroup(-260082970);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-236151683);
                Modifier rowModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
                Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(start, centerVertically, composerImpl, 48);
                int rowKeyHash = composerImpl.getCompoundKeyHash();
                CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composerImpl, rowModifier);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), rowPolicy)) { composerImpl.updateRememberedValue(rowPolicy); composerImpl.apply(rowPolicy, setMeasurePolicy); }
                if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), rowLocals)) { composerImpl.updateRememberedValue(rowLocals); composerImpl.apply(rowLocals, setLocalMap); }
                if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(rowKeyHash))) { composerImpl.updateRememberedValue(Integer.valueOf(rowKeyHash)); composerImpl.apply(Integer.valueOf(rowKeyHash), setKeyHash); }
                if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), rowMaterialized)) { composerImpl.updateRememberedValue(rowMaterialized); composerImpl.apply(rowMaterialized, setModifier); }
                if (hasScore) {
                    composerImpl.startReplaceGroup(2144857053);
                    // The score chip is a rounded, bordered, yellow row whose click calls
                    // onShowLyrics; onScoreClick is handed to PlayerControls instead.
                    Modifier scoreModifier = ComposeInterop.clickable(ComposeInterop.border(ComposeInterop.background(ComposeInterop.paddingAll(modifier, 10.0F), ColorResources_androidKt.colorResource(R.color.yellow, composerImpl, 0), ComposeInterop.roundedShape(36.0F)), 2.0F, ColorResources_androidKt.colorResource(R.color.colorAccent, composerImpl, 0), ComposeInterop.roundedShape(36.0F)), onShowLyrics);
                    MeasurePolicy scorePolicy = RowKt.rowMeasurePolicy(start, centerVertically, composerImpl, 48);
                    int scoreKeyHash = composerImpl.getCompoundKeyHash();
                    CompositionLocalMap scoreLocals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier scoreMaterialized = ComposedModifierKt.materializeModifier(composerImpl, scoreModifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), scorePolicy)) { composerImpl.updateRememberedValue(scorePolicy); composerImpl.apply(scorePolicy, setMeasurePolicy); }
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), scoreLocals)) { composerImpl.updateRememberedValue(scoreLocals); composerImpl.apply(scoreLocals, setLocalMap); }
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(scoreKeyHash))) { composerImpl.updateRememberedValue(Integer.valueOf(scoreKeyHash)); composerImpl.apply(Integer.valueOf(scoreKeyHash), setKeyHash); }
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), scoreMaterialized)) { composerImpl.updateRememberedValue(scoreMaterialized); composerImpl.apply(scoreMaterialized, setModifier); }
                    long scoreColor = ColorResources_androidKt.colorResource(R.color.gray_dark, composerImpl, 0);
                    int scoreSize = 14;
                    ComposeInterop.StyledText("曲谱", ComposeInterop.padding(modifier, 10.0F, 0.0F, 0.0F, 0.0F), scoreColor, scoreSize, null, composerImpl, 6);
                    // Default mask 120 sets bits 3-6, so alignment, contentScale, alpha and
                    // colorFilter take Image's defaults and the 0.0F alpha passed here does not
                    // make the icon transparent.
                    ImageKt.Image(PainterResources_androidKt.painterResource(com.telnovan.huangmei.R.drawable.ic_msc, composerImpl, 0), "曲谱", ComposeInterop.size(ComposeInterop.paddingAll(modifier, 10.0F), 35.0F), null, null, 0.0F, null, composerImpl, 56, 120);
                    // Closes the score chip row.
                    composerImpl.endNode();
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(2120752476);
                    composerImpl.endReplaceGroup();
                }
                // The weighted spacer takes the free width, pushing the composer text to the row's
                // end whether or not the chip is present.
                SpacerKt.Spacer(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), composerImpl, 0);
                if (!StringsKt.isBlank(composer)) {
                    composerImpl.startReplaceGroup(2146377975);
                    long composerColor = ColorResources_androidKt.colorResource(R.color.gray_dark, composerImpl, 0);
                    // shiftedChanged & 0xe is composer's slot, bits 13-15 of changed, moved to
                    // bits 1-3.
                    ComposeInterop.StyledText(composer, ComposeInterop.paddingAll(modifier, 10.0F), composerColor, 0, null, composerImpl, shiftedChanged & 0xe);
                } else {
                    composerImpl.startReplaceGroup(2120752476);
                }
                composerImpl.endReplaceGroup();
                // Closes the row node.
                composerImpl.endNode();
                composerImpl.endReplaceGroup();
            }
            // When opera is present a label and a clickable AccOperaItem are shown; changed >> 15
            // & 0xe forwards opera's slot from bits 16-18.
            if (opera != null) {
                composerImpl.startReplaceGroup(-234115510);
                String operaLabel = StringResources_androidKt.stringResource(R.string.opera, composerImpl, 0);
                long operaColor = ColorResources_androidKt.colorResource(R.color.gray_dark, composerImpl, 0);
                int operaSize = 13;
                FontWeight labelWeight = FontWeight.Companion.getMedium();
                ComposeInterop.StyledText(operaLabel, ComposeInterop.padding(modifier, 12.0F, 8.0F, 0.0F, 2.0F), operaColor, operaSize, labelWeight, composerImpl, 0);
                AccPartsKt.AccOperaItem(opera, ComposeInterop.clickable(ComposeInterop.padding(modifier, 7.0F, 0.0F, 7.0F, 0.0F), onOperaClick), composerImpl, changed >> 15 & 0xe);
            } else {
                composerImpl.startReplaceGroup(-260082970);
            }
            composerImpl.endReplaceGroup();
            // Only null hides this text, so an empty coLoverInfo still emits a StyledText; changed
            // >> 9 & 0xe forwards its slot from bits 10-12.
            if (coLoverInfo != null) {
                composerImpl.startReplaceGroup(-233462030);
                ComposeInterop.StyledText(coLoverInfo, ComposeInterop.paddingAll(SizeKt.fillMaxWidth(modifier, 1.0F), 10.0F), 0L, 0, null, composerImpl, changed >> 9 & 0xe);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-260082970);
                composerImpl.endReplaceGroup();
            }
            // Leaves 10 of space before the first list item and 100 after the last.
            PaddingValues contentPadding = ComposeInterop.paddingValues(0.0F, 10.0F, 0.0F, 100.0F);
            // Weight 1 with fill true gives the list all the column height left after the items
            // above it.
            Modifier listModifier = ColumnScopeInstance.INSTANCE.weight(SizeKt.fillMaxWidth(modifier, 1.0F), 1.0F, true);
            // The list content is rebuilt when a different accList instance arrives or when
            // onScrollTo's slot (changed2 bits 25-27) equals 0x4000000, the different value, so a
            // new onScrollTo refreshes it even with the same list.
            boolean listChanged = composerImpl.changedInstance(accList) | (changed2 & 0xe000000) == 67108864;
            Object listContent = composerImpl.rememberedValue();
            if (listChanged || listContent == empty) {
                listContent = new AccListContent(accList, onScrollTo, 0).getLines();
                composerImpl.updateRememberedValue(listContent);
            }
            // Flags 384 mark contentPadding as static; default mask 250 sets bits 1 and 3-7, so
            // state, reverseLayout, the arrangement, the alignment, flingBehavior and
            // userScrollEnabled take LazyColumn's defaults and the null and false values passed
            // for them are ignored.
            LazyDslKt.LazyColumn(listModifier, null, contentPadding, false, null, null, null, false, (Function1) listContent, composerImpl, 384, 250);
            // Closes the content column.
            composerImpl.endNode();
            // While isLoading, a full-size centred Box holding OperasErrorView is emitted last, so
            // it is drawn over the whole screen; changed3 >> 9 & 0x70 moves onRetry's slot from
            // bits 13-15 to the callee's second slot.
            if (isLoading) {
                composerImpl.startReplaceGroup(-252838436);
                MeasurePolicy loadingPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                int loadingKeyHash = composerImpl.getCompoundKeyHash();
                CompositionLocalMap loadingLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier loadingMaterialized = ComposedModifierKt.materializeModifier(composerImpl, fullSize);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), loadingPolicy)) { composerImpl.updateRememberedValue(loadingPolicy); composerImpl.apply(loadingPolicy, setMeasurePolicy); }
                if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), loadingLocals)) { composerImpl.updateRememberedValue(loadingLocals); composerImpl.apply(loadingLocals, setLocalMap); }
                if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(loadingKeyHash))) { composerImpl.updateRememberedValue(Integer.valueOf(loadingKeyHash)); composerImpl.apply(Integer.valueOf(loadingKeyHash), setKeyHash); }
                if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), loadingMaterialized)) { composerImpl.updateRememberedValue(loadingMaterialized); composerImpl.apply(loadingMaterialized, setModifier); }
                OperasScreenPartsKt.OperasErrorView(com.telnovan.huangmei.R.drawable.ic_opera_error_1, onRetry, Modifier.Companion, composerImpl, changed3 >> 9 & 0x70);
                composerImpl.endNode();
            } else {
                composerImpl.startReplaceGroup(-280248016);
            }
            composerImpl.endReplaceGroup();
            // Closes the root Box opened at the start of the body.
            composerImpl.endNode();
        } else {
            // Nothing changed, so the content emitted for this group last time is kept as it is.
            composerImpl.skipToGroupEnd();
        }
        // A null scope means there is nothing to register for a later restart.
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // AccItemRestarter holds every argument and the original changedFlags so the function
            // can be called again on its own; adding or reordering a parameter requires updating
            // this call too.
            restartScope.updateScope(new AccItemRestarter(title, singer, cover, coLoverInfo, composer, opera, hasScore, downloadUi, downloadProgress, isPlaying, isSeeking, trackProgress, seekDisplayFraction, currentTimeFormatted, totalDurationFormatted, isLoading, stageContainer, accList, onScrollTo, onDismiss, onMoreClick, onScoreClick, onBackClick, onCoverClick, onRetry, onSeekTo, onPlayPauseClick, onDeleteClick, onDownloadClick, onOperaClick, onShowLyrics, changedFlags));
        }
    }
}
