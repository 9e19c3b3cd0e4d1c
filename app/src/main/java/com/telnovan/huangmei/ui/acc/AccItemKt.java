package com.telnovan.huangmei.ui.acc;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.couplower.qin.R;
import com.telnovan.huangmei.data.model.Opera;

import java.util.List;

import unnamed.AccItemRestarter;
import unnamed.AccListContent;
import unnamed.Alignments;
import unnamed.Arrangements;
import unnamed.Borders;
import unnamed.BoxAlignment;
import unnamed.BoxMeasurePolicy;
import unnamed.Boxes;
import unnamed.Checks;
import unnamed.Colors;
import unnamed.ColumnLayout;
import unnamed.ColumnMeasurePolicy;
import unnamed.ComposableFunction;
import unnamed.ComposableSupport;
import unnamed.ComposeNodeKeys;
import unnamed.ComposeNodeUpdater;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.ComposerUtils;
import unnamed.CompositionLocals;
import unnamed.ContentViews;
import unnamed.CoroutineIntrinsics;
import unnamed.DownloadState;
import unnamed.DownloadedState;
import unnamed.DownloadingState;
import unnamed.EmptyMarker;
import unnamed.ErrorViews;
import unnamed.ExceptionResumer;
import unnamed.Exceptions;
import unnamed.FailedState;
import unnamed.FillModifier;
import unnamed.FontWeightValue;
import unnamed.Function0;
import unnamed.HorizontalArrangement;
import unnamed.IntChecks;
import unnamed.LayoutProvider;
import unnamed.LazyProvider;
import unnamed.Modifier2;
import unnamed.ModifierChain;
import unnamed.ModifierCompanion;
import unnamed.NodeSetter;
import unnamed.NotDownloadedState;
import unnamed.OperaViews;
import unnamed.OutlineShape;
import unnamed.PaddingInsets;
import unnamed.PlayerControls;
import unnamed.ResourceStrings;
import unnamed.RestartScope;
import unnamed.RoundedShapes;
import unnamed.RowLayout;
import unnamed.RowMeasurePolicy;
import unnamed.SizeModifiers;
import unnamed.Spacers;
import unnamed.StringHelper;
import unnamed.TextViews;
import unnamed.TopBarActions;
import unnamed.TopBars;
import unnamed.UiHelpers;
import unnamed.Units;
import unnamed.VerticalAlignment;
import unnamed.ViewProvider;
import unnamed.WeightModifier;

public abstract class AccItemKt {
    /**
     * Draws the accompaniment screen. The layers are a background image, a cover view, a dim
     * overlay, then a column with the title bar, the stage, the title, the player controls, the
     * score/composer row, the opera, the co-lover text and the list. A loading layer is drawn
     * last, on top.
     */
    public static final void AccItem(String title, String singer, ImageView cover, String coLoverInfo, String composer, Opera opera, boolean hasScore, AccActivity.DownloadUi downloadUi, int downloadProgress, boolean isPlaying, boolean isSeeking, float trackProgress, Float seekDisplayFraction, String currentTimeFormatted, String totalDurationFormatted, boolean isLoading, FrameLayout stageContainer, List accList, Function0 onScrollTo, Function0 onDismiss, Function0 onMoreClick, Function0 onScoreClick, Function0 onBackClick, Function0 onCoverClick, Function0 onRetry, ComposableFunction onSeekTo, Function0 onPlayPauseClick, Function0 onDeleteClick, Function0 onDownloadClick, Function0 onOperaClick, Function0 onShowLyrics, Composer composer2, int changedFlags) {
        ComposerImpl composerImpl = (ComposerImpl) composer2;
        composerImpl.startRestartGroup(-1874203016);
        // Each argument gets a 3-bit slot, ten slots per int, so 31 arguments need four ints. A
        // slot value of 2 means unchanged and 4 means changed. Example: title uses bits 1-3,
        // singer bits 4-6, and isPlaying bits 28-30. Only the first int merges in the caller's
        // changedFlags.
        int changed = changedFlags | (composerImpl.changed(title) ? 4 : 2) | (composerImpl.changed(singer) ? 32 : 16) | (composerImpl.changedInstance(cover) ? 256 : 128) | (composerImpl.changed(coLoverInfo) ? 2048 : 1024) | (composerImpl.changed(composer) ? 16384 : 8192) | (composerImpl.changedInstance(opera) ? 131072 : 65536) | (composerImpl.changed(hasScore) ? 1048576 : 524288) | (composerImpl.changed(downloadUi.ordinal()) ? 8388608 : 4194304) | (composerImpl.changed(downloadProgress) ? 67108864 : 33554432) | (composerImpl.changed(isPlaying) ? 536870912 : 268435456);
        int changed2 = (composerImpl.changed(isSeeking) ? 4 : 2) | (composerImpl.changed(trackProgress) ? 32 : 16) | (composerImpl.changed(seekDisplayFraction) ? 256 : 128) | (composerImpl.changed(currentTimeFormatted) ? 2048 : 1024) | (composerImpl.changed(totalDurationFormatted) ? 16384 : 8192) | (composerImpl.changed(isLoading) ? 131072 : 65536) | (composerImpl.changedInstance(stageContainer) ? 1048576 : 524288) | (composerImpl.changedInstance(accList) ? 8388608 : 4194304) | (composerImpl.changedInstance(onScrollTo) ? 67108864 : 33554432) | (composerImpl.changedInstance(onDismiss) ? 536870912 : 268435456);
        int changed3 = (composerImpl.changedInstance(onMoreClick) ? 4 : 2) | (composerImpl.changedInstance(onScoreClick) ? 32 : 16) | (composerImpl.changedInstance(onBackClick) ? 256 : 128) | (composerImpl.changedInstance(onCoverClick) ? 2048 : 1024) | (composerImpl.changedInstance(onRetry) ? 16384 : 8192) | (composerImpl.changedInstance(onSeekTo) ? 131072 : 65536) | (composerImpl.changedInstance(onPlayPauseClick) ? 1048576 : 524288) | (composerImpl.changedInstance(onDeleteClick) ? 8388608 : 4194304) | (composerImpl.changedInstance(onDownloadClick) ? 67108864 : 33554432) | (composerImpl.changedInstance(onOperaClick) ? 536870912 : 268435456);
        int changed4 = composerImpl.changedInstance(onShowLyrics) ? 4 : 2;
        // Skips the body when no argument changed since the last composition.
        if (composerImpl.shouldExecute(changed & 1, (changed & 0x12492493) != 306783378 || (changed2 & 0x12492493) != 306783378 || (changed3 & 0x12492493) != 306783378 || (changed4 & 3) != 2)) {
            FillModifier fullSize = SizeModifiers.fillMaxSize;
            long backgroundColor = UiHelpers.colorResource(composerImpl, R.color.background_gray);
            OutlineShape rectangle = ComposerUtils.rectangle;
            Modifier2 rootModifier = UiHelpers.background(fullSize, backgroundColor, rectangle);
            BoxMeasurePolicy rootPolicy = Boxes.measurePolicy(Alignments.topStart, false);
            int rootKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionLocals rootLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier2 rootMaterialized = ModifierChain.materialize(composerImpl, rootModifier);
            // On first composition a new node is created; later passes reuse the existing one. The
            // setters that follow run in both cases, so the node always gets the current policy,
            // locals, key hash and modifier.
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            LazyProvider nodeFactory = androidx.compose.ui.node.b.T;
            if (inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeKeys.setMeasurePolicy;
            ComposeNodeUpdater.set(composerImpl, setMeasurePolicy, rootPolicy);
            NodeSetter setLocalMap = ComposeNodeKeys.setLocalMap;
            ComposeNodeUpdater.set(composerImpl, setLocalMap, rootLocals);
            Integer rootKeyHashValue = rootKeyHash;
            NodeSetter setKeyHash = ComposeNodeKeys.setKeyHash;
            ComposeNodeUpdater.set(composerImpl, setKeyHash, rootKeyHashValue);
            ComposeNodeUpdater.applyKeyHash(composerImpl);
            NodeSetter setModifier = ComposeNodeKeys.setModifier;
            ComposeNodeUpdater.set(composerImpl, setModifier, rootMaterialized);
            // Each branch opens its own replace group, and the shared end() below closes it. Every
            // start needs exactly one matching end, or the group structure breaks.
            if (!StringHelper.isBlank(singer)) {
                composerImpl.startReplaceGroup(-259935297);
                // Shifts singer's slot (bits 4-6) down to bits 1-3, the slot of asyncImage's first
                // argument.
                ContentViews.asyncImage(singer, fullSize, null, null, false, false, null, 0, 0, null, composerImpl, changed >> 3 & 0xe | 0x1b0, 1016);
            } else {
                composerImpl.startReplaceGroup(-280248016);
            }
            composerImpl.end(false);
            EmptyMarker empty = ComposerEmpty.EMPTY;
            // The remembered view factory is rebuilt only when a different ImageView instance
            // arrives. Otherwise the same wrapper is reused across recompositions.
            if (cover != null) {
                composerImpl.startReplaceGroup(-259724528);
                boolean coverChanged = composerImpl.changedInstance(cover);
                Object coverFactory = composerImpl.rememberedValue();
                if (coverChanged || coverFactory == empty) {
                    coverFactory = new ViewProvider(cover, 0);
                    composerImpl.updateRememberedValue(coverFactory);
                }
                CoroutineIntrinsics.androidView((ComposableFunction) coverFactory, fullSize, null, composerImpl, 48, 4);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-280248016);
                composerImpl.end(false);
            }
            // Dimmed overlay above the background image.
            Boxes.box(UiHelpers.background(fullSize, Colors.fromArgb(3472883711L), rectangle), composerImpl, 6);
            ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composerImpl, 0);
            int columnKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionLocals columnLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier2 columnMaterialized = ModifierChain.materialize(composerImpl, fullSize);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy);
            ComposeNodeUpdater.set(composerImpl, setLocalMap, columnLocals);
            ExceptionResumer.updateKeyHash(columnKeyHash, composerImpl, setKeyHash, composerImpl);
            ComposeNodeUpdater.set(composerImpl, setModifier, columnMaterialized);
            // onDismiss sits in bits 28-30 of changed2. Shifting right by 24 moves it to bits 4-6,
            // which is titleBar's second argument.
            TopBars.titleBar(ResourceStrings.stringResource(composerImpl, R.string.accompany), onDismiss, null, 0L, ComposableSupport.composableLambda(524090813, new TopBarActions(onBackClick, onCoverClick, 0), composerImpl), composerImpl, changed2 >> 24 & 0x70 | 0x6000, 12);
            BoxAlignment center = Alignments.center;
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier2 stageModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
            BoxMeasurePolicy stagePolicy = Boxes.measurePolicy(center, false);
            int stageKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionLocals stageLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier2 stageMaterialized = ModifierChain.materialize(composerImpl, stageModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, setMeasurePolicy, stagePolicy);
            ComposeNodeUpdater.set(composerImpl, setLocalMap, stageLocals);
            ExceptionResumer.updateKeyHash(stageKeyHash, composerImpl, setKeyHash, composerImpl);
            ComposeNodeUpdater.set(composerImpl, setModifier, stageMaterialized);
            // Same remember rule as for the cover: a new stage wrapper is built only when the
            // FrameLayout instance changes.
            boolean stageChanged = composerImpl.changedInstance(stageContainer);
            Object stageFactory = composerImpl.rememberedValue();
            if (stageChanged || stageFactory == empty) {
                stageFactory = new LayoutProvider(stageContainer, 0);
                composerImpl.updateRememberedValue(stageFactory);
            }
            // The stage spans the full width, with a height bound of 480.
            CoroutineIntrinsics.androidView((ComposableFunction) stageFactory, SizeModifiers.fillMaxWidth(SizeModifiers.heightIn(modifier, 480.0F, 1), 1.0F), null, composerImpl, 48, 4);
            // Closes the stage box node opened above; passing true marks the end of a node group.
            composerImpl.end(true);
            if (!StringHelper.isBlank(title)) {
                composerImpl.startReplaceGroup(-237865735);
                long titleSize = Units.sp(20);
                FontWeightValue titleWeight = FontWeightValue.titleWeight;
                long titleColor = UiHelpers.colorResource(composerImpl, R.color.gray_dark);
                // title keeps slot 0 in both calls, so changed & 0xe passes its bits through
                // unchanged.
                TextViews.text(title, IntChecks.paddingEdges(SizeModifiers.fillMaxWidth(modifier, 1.0F), 14.0F, 12.0F, 14.0F, 0.0F, 8), titleColor, titleSize, null, titleWeight, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, changed & 0xe | 0x186000, 0, 262056);
            } else {
                composerImpl.startReplaceGroup(-260082970);
            }
            composerImpl.end(false);
            // Maps the download status to the state shown by the player controls.
            DownloadState downloadState;
            // Branches on the raw ordinal. 0 to 3 are read as not downloaded, downloading,
            // downloaded and failed. Reordering the DownloadUi constants changes which state the
            // controls show.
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
                // Reached only for an ordinal above 3.
                Exceptions.noWhenBranchMatched();
                return;
            }
            // A non-null seek fraction overrides the playback position, so the progress bar
            // follows the drag rather than the track.
            float progress = seekDisplayFraction != null ? seekDisplayFraction.floatValue() : trackProgress;
            Modifier2 controlsModifier = IntChecks.paddingEdges(modifier, 10.0F, 12.0F, 10.0F, 0.0F, 8);
            int shiftedChanged = changed >> 12;
            int shiftedChanged3 = changed3 << 3;
            // Moves each forwarded argument's slot into the slot it occupies in controls.
            // isSeeking goes from bits 1-3 to 10-12 (<<9). The two time strings go from bits 10-15
            // to 4-9 (>>6). isPlaying goes from bits 28-30 to 16-18 (>>12). onSeekTo through
            // onDownloadClick shift up three bits. onMoreClick and onScoreClick land in slots 0
            // and 1 of the second flags int. progress and downloadState are computed here and
            // carry no bits.
            PlayerControls.controls(progress, currentTimeFormatted, totalDurationFormatted, isSeeking, downloadState, isPlaying, onSeekTo, onPlayPauseClick, onDeleteClick, onDownloadClick, onMoreClick, onScoreClick, controlsModifier, composerImpl, changed2 << 9 & 0x1c00 | changed2 >> 6 & 0x3f0 | shiftedChanged & 0x70000 | shiftedChanged3 & 0x380000 | shiftedChanged3 & 0x1c00000 | shiftedChanged3 & 0xe000000 | shiftedChanged3 & 0x70000000, changed3 & 0x7e, 0);
            // The row appears only when there is a score or a non-blank composer; otherwise an
            // empty group keeps the group structure aligned.
            if (!hasScore && StringHelper.isBlank(composer)) {
                composerImpl.startReplaceGroup(-260082970);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-236151683);
                Modifier2 rowModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                VerticalAlignment centerVertically = Alignments.centerVertically;
                HorizontalArrangement start = Arrangements.start;
                RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(start, centerVertically, composerImpl, 48);
                int rowKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
                CompositionLocals rowLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier2 rowMaterialized = ModifierChain.materialize(composerImpl, rowModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeUpdater.set(composerImpl, setMeasurePolicy, rowPolicy);
                ComposeNodeUpdater.set(composerImpl, setLocalMap, rowLocals);
                ExceptionResumer.updateKeyHash(rowKeyHash, composerImpl, setKeyHash, composerImpl);
                ComposeNodeUpdater.set(composerImpl, setModifier, rowMaterialized);
                // The score chip is clickable and opens the lyrics through onShowLyrics.
                if (hasScore) {
                    composerImpl.startReplaceGroup(2144857053);
                    Modifier2 scoreModifier = ModifierChain.clickable(Borders.border(UiHelpers.background(IntChecks.padding(modifier, 10.0F), UiHelpers.colorResource(composerImpl, R.color.yellow), RoundedShapes.rounded(36.0F)), 2.0F, UiHelpers.colorResource(composerImpl, R.color.colorAccent), RoundedShapes.rounded(36.0F)), false, null, onShowLyrics, 15);
                    RowMeasurePolicy scorePolicy = RowLayout.measurePolicy(start, centerVertically, composerImpl, 48);
                    int scoreKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
                    CompositionLocals scoreLocals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier2 scoreMaterialized = ModifierChain.materialize(composerImpl, scoreModifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeNodeUpdater.set(composerImpl, setMeasurePolicy, scorePolicy);
                    ComposeNodeUpdater.set(composerImpl, setLocalMap, scoreLocals);
                    ExceptionResumer.updateKeyHash(scoreKeyHash, composerImpl, setKeyHash, composerImpl);
                    ComposeNodeUpdater.set(composerImpl, setModifier, scoreMaterialized);
                    long scoreColor = UiHelpers.colorResource(composerImpl, R.color.gray_dark);
                    long scoreSize = Units.sp(14);
                    TextViews.text("曲谱", IntChecks.paddingEdges(modifier, 10.0F, 0.0F, 0.0F, 0.0F, 14), scoreColor, scoreSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 24630, 0, 262120);
                    Checks.image(ComposableSupport.painterResource(com.telnovan.huangmei.R.drawable.ic_msc, 0, composerImpl), "曲谱", SizeModifiers.size(IntChecks.padding(modifier, 10.0F), 35.0F), null, null, 0.0F, null, composerImpl, 440, 120);
                    composerImpl.end(true);
                    composerImpl.end(false);
                } else {
                    composerImpl.startReplaceGroup(2120752476);
                    composerImpl.end(false);
                }
                // The weighted spacer takes the leftover width, pushing the composer text to the
                // row's end.
                Spacers.spacer(composerImpl, new WeightModifier(1.0F, true));
                if (!StringHelper.isBlank(composer)) {
                    composerImpl.startReplaceGroup(2146377975);
                    long composerColor = UiHelpers.colorResource(composerImpl, R.color.gray_dark);
                    // composer's slot (bits 13-15) was shifted right by 12 into bits 1-3.
                    TextViews.text(composer, IntChecks.padding(modifier, 10.0F), composerColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, shiftedChanged & 0xe | 0x30, 0, 262136);
                } else {
                    composerImpl.startReplaceGroup(2120752476);
                }
                // Closes, in order: the composer group, the row node, and the row's replace group.
                composerImpl.end(false);
                composerImpl.end(true);
                composerImpl.end(false);
            }
            if (opera != null) {
                composerImpl.startReplaceGroup(-234115510);
                String operaLabel = ResourceStrings.stringResource(composerImpl, R.string.opera);
                long operaColor = UiHelpers.colorResource(composerImpl, R.color.gray_dark);
                long operaSize = Units.sp(13);
                FontWeightValue labelWeight = FontWeightValue.labelWeight;
                TextViews.text(operaLabel, IntChecks.paddingEdges(modifier, 12.0F, 8.0F, 0.0F, 2.0F, 4), operaColor, operaSize, null, labelWeight, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 1597488, 0, 262056);
                // opera's slot (bits 16-18) shifted right by 15 lands in bits 1-3, the slot of
                // operaItem's first argument.
                OperaViews.operaItem(opera, ModifierChain.clickable(IntChecks.paddingSymmetric(modifier, 7.0F, 0.0F, 2), false, null, onOperaClick, 15), null, composerImpl, changed >> 15 & 0xe, 4);
            } else {
                composerImpl.startReplaceGroup(-260082970);
            }
            composerImpl.end(false);
            if (coLoverInfo != null) {
                composerImpl.startReplaceGroup(-233462030);
                // coLoverInfo's slot (bits 10-12) shifted right by 9 becomes bits 1-3. A non-null
                // but empty string still gets a text item.
                TextViews.text(coLoverInfo, IntChecks.padding(SizeModifiers.fillMaxWidth(modifier, 1.0F), 10.0F), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, changed >> 9 & 0xe | 0x30, 0, 262140);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-260082970);
                composerImpl.end(false);
            }
            // Adds 10 at the top and 100 at the bottom of the list content.
            PaddingInsets contentPadding = IntChecks.paddingValues(0.0F, 10.0F, 0.0F, 100.0F, 5);
            Modifier2 listModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F).then(new WeightModifier(1.0F, true));
            // 67108864 is 4 in onScrollTo's slot (bits 25-27), meaning onScrollTo changed. The
            // list content is rebuilt when either accList's instance or onScrollTo changes.
            boolean listChanged = composerImpl.changedInstance(accList) | (changed2 & 0xe000000) == 67108864;
            Object listContent = composerImpl.rememberedValue();
            if (listChanged || listContent == empty) {
                listContent = new AccListContent(accList, onScrollTo, 0);
                composerImpl.updateRememberedValue(listContent);
            }
            ContentViews.lazyColumn(listModifier, null, contentPadding, null, null, null, false, null, (ComposableFunction) listContent, composerImpl, 384, 506);
            // Closes the main column node.
            composerImpl.end(true);
            // Drawn after everything else, so this full-size layer covers the whole screen while
            // isLoading is true.
            if (isLoading) {
                composerImpl.startReplaceGroup(-252838436);
                BoxMeasurePolicy loadingPolicy = Boxes.measurePolicy(center, false);
                int loadingKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
                CompositionLocals loadingLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier2 loadingMaterialized = ModifierChain.materialize(composerImpl, fullSize);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeUpdater.set(composerImpl, setMeasurePolicy, loadingPolicy);
                ComposeNodeUpdater.set(composerImpl, setLocalMap, loadingLocals);
                ExceptionResumer.updateKeyHash(loadingKeyHash, composerImpl, setKeyHash, composerImpl);
                ComposeNodeUpdater.set(composerImpl, setModifier, loadingMaterialized);
                // onRetry sits in bits 13-15 of changed3. Shifting right by 9 moves it to bits
                // 4-6, which is errorView's second argument.
                ErrorViews.errorView(com.telnovan.huangmei.R.drawable.ic_opera_error_1, onRetry, null, composerImpl, changed3 >> 9 & 0x70, 4);
                composerImpl.end(true);
            } else {
                composerImpl.startReplaceGroup(-280248016);
            }
            composerImpl.end(false);
            // Closes the root box node.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // Recomposition reruns AccItem with the same arguments and the caller's original
            // flags.
            restartScope.block = new AccItemRestarter(title, singer, cover, coLoverInfo, composer, opera, hasScore, downloadUi, downloadProgress, isPlaying, isSeeking, trackProgress, seekDisplayFraction, currentTimeFormatted, totalDurationFormatted, isLoading, stageContainer, accList, onScrollTo, onDismiss, onMoreClick, onScoreClick, onBackClick, onCoverClick, onRetry, onSeekTo, onPlayPauseClick, onDeleteClick, onDownloadClick, onOperaClick, onShowLyrics, changedFlags);
        }
    }
}
