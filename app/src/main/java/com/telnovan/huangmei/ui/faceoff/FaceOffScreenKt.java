/*
 * Builds a face-merge screen in Jetpack Compose by emitting layout nodes directly. A full-size Box
 * painted with backgroundColor holds a bottom-sheet scaffold, a toolbar row at the top and, while
 * showProgress is true, a centred progress indicator. The sheet body is a FaceOffContent lambda
 * that receives the tag and model lists, both selection indexes and the load-more, merge and
 * selection callbacks. The main area binds the given ImageView together with onSave. A
 * LaunchedEffect keyed on sheetTrigger runs a coroutine over the partially expanded sheet state,
 * and when no argument has changed the whole body is skipped.
 */
package com.telnovan.huangmei.ui.faceoff;

import android.widget.ImageView;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.material3.BottomSheetScaffoldState;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.couplower.qin.R;
import com.telnovan.huangmei.ui.opera.ComposeInterop;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ViewBinder;
import unnamed.ScopeUpdater;

public abstract class FaceOffScreenKt {
   /**
    * The first line casts composer, so the runtime must be a ComposerImpl. changed holds the
    * caller's flags, and its bit 0 forces the body to run.
    */
   public static final void FaceOffScreen(ImageView view, int backgroundColor, int progressColor, int selectedTagIndex, boolean isLoading, boolean showProgress, List tags, List models, int selectedModelIndex, int sheetTrigger, Function0 onLoadMore, Function0 onBack, Function0 onSave, Function0 onViewOriginal, Function0 onWechatShare, Function0 onMomentShare, Function0 onSelectPhoto, Function1 onTagSelected, Function1 onModelSelected, Function0 onMerge, Composer composer, int changed) {
      ComposerImpl composerImpl = (ComposerImpl) composer;
      // The fixed key lets the runtime find this call's slot data again. endRestartGroup at the
      // end closes the group whether or not the body ran.
      composerImpl.startRestartGroup(-50937210);
      // Change flags of the parameters, two bits each
      int dirty = changed | (composerImpl.changedInstance(view) ? 4 : 2) | (composerImpl.changed(backgroundColor) ? 32 : 16)
            | (composerImpl.changed(progressColor) ? 256 : 128);
      // Parameter slots sit three bits apart. For selectedTagIndex, 2048 marks it changed and 1024
      // unchanged; the ten parameters span bits 1 to 30 of dirty.
      dirty |= composerImpl.changed(selectedTagIndex) ? 2048 : 1024;
      dirty |= composerImpl.changed(isLoading) ? 16384 : 8192;
      dirty |= composerImpl.changed(showProgress) ? 131072 : 65536;
      dirty |= composerImpl.changedInstance(tags) ? 1048576 : 524288;
      dirty |= composerImpl.changedInstance(models) ? 8388608 : 4194304;
      dirty |= composerImpl.changed(selectedModelIndex) ? 67108864 : 33554432;
      dirty |= composerImpl.changed(sheetTrigger) ? 536870912 : 268435456;
      // The ten callbacks use the same slot layout in a second word, dirty1, with onLoadMore in
      // the lowest slot and onMerge in the highest.
      int dirty1 = (composerImpl.changedInstance(onLoadMore) ? 4 : 2) | (composerImpl.changedInstance(onBack) ? 32 : 16)
            | (composerImpl.changedInstance(onSave) ? 256 : 128) | (composerImpl.changedInstance(onViewOriginal) ? 2048 : 1024)
            | (composerImpl.changedInstance(onWechatShare) ? 16384 : 8192) | (composerImpl.changedInstance(onMomentShare) ? 131072 : 65536)
            | (composerImpl.changedInstance(onSelectPhoto) ? 1048576 : 524288)
            | (composerImpl.changedInstance(onTagSelected) ? 8388608 : 4194304) | (composerImpl.changedInstance(onModelSelected) ? 67108864 : 33554432)
            | (composerImpl.changedInstance(onMerge) ? 536870912 : 268435456);
      // The unchanged bits 2, 16, 128 and so on up to 268435456 add up to 306783378, so each
      // masked word matches only when every argument in it is unchanged and bit 0 is clear. Any
      // changed argument, a set force bit or a composer that is not skipping runs the body.
      // Example: if only isLoading changed, dirty holds 16384 instead of 8192, the 8192 bit is
      // missing after masking, and the body runs.
      if ((dirty & 0x12492493) != 306783378 || (dirty1 & 0x12492493) != 306783378 || (dirty & 1) != 0 || !composerImpl.getSkipping()) {
         Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
         long background = ColorKt.Color(backgroundColor);
         Shape rectangle = RectangleShapeKt.getRectangleShape();
         Modifier boxModifier = ComposeInterop.background(fillMaxSize, background, rectangle);
         // Passing false means the Box does not hand its minimum constraints down to its children.
         MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
         int keyHash = composerImpl.getCompoundKeyHash();
         CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
         Modifier materializedBox = ComposedModifierKt.materializeModifier(composerImpl, boxModifier);
         composerImpl.startReusableNode();
         boolean inserting = composerImpl.getInserting();
         Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
         // A node is built from the constructor factory only on first insertion. On later passes
         // useNode reattaches to the existing node, so the setters below decide what reaches it.
         if (inserting) {
            composerImpl.createNode(nodeFactory);
         } else {
            composerImpl.useNode();
         }

         Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
         // All four setters use one pattern: compare the value with the one remembered in this
         // slot, and apply it to the node only on insertion or when it differs. The checks must
         // run in the same order on every pass, since that order fixes which slot holds each
         // value.
         if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), boxPolicy)) { composerImpl.updateRememberedValue(boxPolicy); composerImpl.apply(boxPolicy, setMeasurePolicy); }
         Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
         if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), locals)) { composerImpl.updateRememberedValue(locals); composerImpl.apply(locals, setLocals); }
         Integer keyHashValue = keyHash;
         Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHashValue)) { composerImpl.updateRememberedValue(keyHashValue); composerImpl.apply(keyHashValue, setKeyHash); }
         Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
         if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), materializedBox)) { composerImpl.updateRememberedValue(materializedBox); composerImpl.apply(materializedBox, setModifier); }
         // Remembered by the library across passes, so the sheet keeps its position when this
         // function runs again.
         SheetState partialSheetState = BottomSheetScaffoldKt.rememberStandardBottomSheetState(SheetValue.PartiallyExpanded, null, false, composerImpl, 6, 6);
         SheetState sheetState;
         // The scaffold state's default mask is 2 (only its snackbar host defaulted), and 2 & 1 is 0:
         // sheetState is partialSheetState, the state the collapse effect folds.
         if ((2 & 1) != 0) {
            sheetState = BottomSheetScaffoldKt.rememberStandardBottomSheetState(null, null, false, composerImpl, 0, 7);
         } else {
            sheetState = partialSheetState;
         }

         // The Empty sentinel marks a slot that was never written, so the SnackbarHostState is
         // created on the first pass and reused after that.
         Object rememberedDrag = composerImpl.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if (rememberedDrag == empty) {
            rememberedDrag = new SnackbarHostState();
            composerImpl.updateRememberedValue(rememberedDrag);
         }

         SnackbarHostState dragState = (SnackbarHostState) rememberedDrag;
         // The non-short-circuit | makes both changed calls run on every pass, keeping the slot
         // sequence fixed. The scaffold state is rebuilt only when either input is a different
         // object.
         boolean scaffoldChanged = composerImpl.changed(sheetState) | composerImpl.changed(dragState);
         Object rememberedScaffold = composerImpl.rememberedValue();
         if (scaffoldChanged || rememberedScaffold == empty) {
            rememberedScaffold = new BottomSheetScaffoldState(sheetState, dragState);
            composerImpl.updateRememberedValue(rememberedScaffold);
         }

         BottomSheetScaffoldState scaffoldState = (BottomSheetScaffoldState) rememberedScaffold;
         Integer triggerKey = sheetTrigger;
         // Masking with 0x70000000 and comparing with 536870912 tests sheetTrigger's slot for its
         // changed bit. Together with a change in partialSheetState, this decides whether a new
         // effect block capturing the current trigger is stored.
         boolean effectChanged = (dirty & 0x70000000) == 536870912 | composerImpl.changed(partialSheetState);
         Object rememberedEffect = composerImpl.rememberedValue();
         if (effectChanged || rememberedEffect == empty) {
            rememberedEffect = new FaceOffActivityKt$FaceOffScreen$1$1$1(sheetTrigger, partialSheetState, null);
            composerImpl.updateRememberedValue(rememberedEffect);
         }

         // LaunchedEffect cancels the running coroutine and starts the stored block again each
         // time sheetTrigger takes a new value. An equal value leaves the running coroutine alone.
         EffectsKt.LaunchedEffect(triggerKey, (Function2) rememberedEffect, composerImpl, 0);
         long transparent = ComposeInterop.transparent();
         // Each content lambda is remembered under a fixed key, and the freshly built block is
         // swapped in on every pass. Children therefore see the current callbacks and lists while
         // the wrapper objects stay the same.
         ComposeInterop.SheetScaffold((Function3) ComposableLambdaKt.rememberComposableLambda(-2092256495, true, new FaceOffContent(onSelectPhoto, selectedTagIndex, tags, onTagSelected, isLoading, selectedModelIndex, models, onLoadMore, onMerge, onModelSelected), composerImpl, 54), scaffoldState, 350.0F,
               rectangle, transparent, (Function3) ComposableLambdaKt.rememberComposableLambda(201500283, true, new ViewBinder(onSave, 1, view), composerImpl, 54), composerImpl, 3072);
         // Toolbar row with back, zoom, original and share actions
         Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
         Alignment topCenter = Alignment.Companion.getTopCenter();
         BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
         Modifier.Companion modifier = Modifier.Companion;
         // The toolbar spans the Box's width at the top centre over a translucent colour resource,
         // with 24 passed to padding. It is emitted as a Box child before the progress indicator,
         // so it is drawn beneath it.
         Modifier barModifier = ComposeInterop.padding(ComposeInterop.background(SizeKt.fillMaxWidth(boxScope.align(modifier, topCenter), 1.0F), ColorResources_androidKt.colorResource(R.color.background_22_transparent_black, composerImpl, 0), rectangle),
               0.0F, 24.0F, 0.0F, 0.0F, 13);
         // Items start at the left edge and are centred vertically.
         MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composerImpl, 48);
         int rowKeyHash = composerImpl.getCompoundKeyHash();
         CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
         Modifier materializedRow = ComposedModifierKt.materializeModifier(composerImpl, barModifier);
         // The row reuses nodeFactory and the four setters fetched for the Box, under the same
         // remember-and-compare rule.
         composerImpl.startReusableNode();
         if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
         } else {
            composerImpl.useNode();
         }

         if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), rowPolicy)) { composerImpl.updateRememberedValue(rowPolicy); composerImpl.apply(rowPolicy, setMeasurePolicy); }
         if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), rowLocals)) { composerImpl.updateRememberedValue(rowLocals); composerImpl.apply(rowLocals, setLocals); }
         if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(rowKeyHash))) { composerImpl.updateRememberedValue(Integer.valueOf(rowKeyHash)); composerImpl.apply(Integer.valueOf(rowKeyHash), setKeyHash); }
         if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), materializedRow)) { composerImpl.updateRememberedValue(materializedRow); composerImpl.apply(materializedRow, setModifier); }
         ImageKt.Image(PainterResources_androidKt.painterResource(com.telnovan.huangmei.R.drawable.ic_back, composerImpl, 0), StringResources_androidKt.stringResource(R.string.back, composerImpl, 0),
               ComposeInterop.clickable(ComposeInterop.padding(modifier, 10.0F, 0.0F, 0.0F, 0.0F, 14), onBack), null, null, 0.0F, null, composerImpl, 8,
               120);
         // The weighted Spacer takes all leftover width, which pushes every icon and label after
         // it to the right edge.
         SpacerKt.Spacer(RowScopeInstance.INSTANCE.weight(modifier, 1.0F, true), composerImpl, 0);
         Painter zoomPainter = PainterResources_androidKt.painterResource(com.telnovan.huangmei.R.drawable.ic_zoom_image, composerImpl, 0);
         long white = ComposeInterop.white();
         // Each action icon below is tinted white and sized 25. Each icon shares one callback with
         // the label after it, so tapping either fires the same action.
         ColorFilter zoomTint = ComposeInterop.tint(white);
         ImageKt.Image(zoomPainter, "查看大图",
               ComposeInterop.clickable(ComposeInterop.size(ComposeInterop.padding(modifier, 12.0F, 0.0F, 0.0F, 0.0F, 14), 25.0F), onSave), null, null, 0.0F,
               zoomTint, composerImpl, 1572920, 56);
         ComposeInterop.ColoredText("保存", ComposeInterop.clickable(ComposeInterop.padding(modifier, 5.0F, 0.0F, 0.0F, 0.0F, 14), onSave), white, 0,
               composerImpl, 0);
         Painter originalPainter = PainterResources_androidKt.painterResource(com.telnovan.huangmei.R.drawable.ic_search_image, composerImpl, 0);
         ColorFilter originalTint = ComposeInterop.tint(white);
         ImageKt.Image(originalPainter, "查看原图",
               ComposeInterop.clickable(ComposeInterop.size(ComposeInterop.padding(modifier, 12.0F, 0.0F, 0.0F, 0.0F, 14), 25.0F), onViewOriginal), null, null, 0.0F,
               originalTint, composerImpl, 1572920, 56);
         ComposeInterop.ColoredText("原图", ComposeInterop.clickable(ComposeInterop.padding(modifier, 5.0F, 0.0F, 0.0F, 0.0F, 14), onViewOriginal), white, 0,
               composerImpl, 0);
         Painter wechatPainter = PainterResources_androidKt.painterResource(com.telnovan.huangmei.R.drawable.ic_wechat_share, composerImpl, 0);
         ColorFilter wechatTint = ComposeInterop.tint(white);
         ImageKt.Image(wechatPainter, "微信分享",
               ComposeInterop.size(ComposeInterop.padding(ComposeInterop.clickable(modifier, onWechatShare), 12.0F, 0.0F, 0.0F, 0.0F, 14), 25.0F), null, null, 0.0F,
               wechatTint, composerImpl, 1572920, 56);
         ComposeInterop.ColoredText("微信", ComposeInterop.clickable(ComposeInterop.padding(modifier, 5.0F, 0.0F, 0.0F, 0.0F, 14), onWechatShare), white, 0,
               composerImpl, 0);
         Painter momentPainter = PainterResources_androidKt.painterResource(com.telnovan.huangmei.R.drawable.ic_wechat_moment_share_2, composerImpl, 0);
         ColorFilter momentTint = ComposeInterop.tint(white);
         ImageKt.Image(momentPainter, "朋友圈分享",
               ComposeInterop.size(ComposeInterop.padding(ComposeInterop.clickable(modifier, onMomentShare), 12.0F, 0.0F, 0.0F, 0.0F, 14), 25.0F), null, null, 0.0F,
               momentTint, composerImpl, 1572920, 56);
         // This last label gets an extra 12 in its padding, unlike the labels before it, which
         // keeps it off the row's edge.
         ComposeInterop.ColoredText(StringResources_androidKt.stringResource(R.string.wechat_moment, composerImpl, 0),
               ComposeInterop.clickable(ComposeInterop.padding(modifier, 5.0F, 0.0F, 12.0F, 0.0F, 10), onMomentShare), white, 0,
               composerImpl, 0);
         // Closes the toolbar row, so the following children go into the Box again.
         composerImpl.endNode();
         // Each branch opens a replace group with its own key. Toggling showProgress therefore
         // swaps the indicator's slots in and out rather than mixing them with the empty branch.
         if (showProgress) {
            composerImpl.startReplaceGroup(1506399685);
            // Centred in the Box and sized 64, with a stroke of 4, in progressColor plus the
            // transparent colour; the 150 given to padding shifts it from the exact centre.
            ComposeInterop.ProgressIndicator(ComposeInterop.size(ComposeInterop.padding(boxScope.align(modifier, Alignment.Companion.getCenter()), 0.0F, 0.0F, 0.0F, 150.0F, 7), 64.0F), ColorKt.Color(progressColor), 4.0F, transparent,
                  composerImpl, 0);
         } else {
            composerImpl.startReplaceGroup(1479981826);
         }

         composerImpl.endReplaceGroup();
         // Closes the Box opened at the start of the body.
         composerImpl.endNode();
      } else {
         // Nothing changed, so the previous output is kept and the composer jumps past this group.
         composerImpl.skipToGroupEnd();
      }

      // A null scope means nothing needs registering for a later restart.
      ScopeUpdateScope scope = composerImpl.endRestartGroup();
      if (scope != null) {
         // The scope gets every argument plus the original changed flags, so a restart can call
         // this function again with the same inputs.
         scope.updateScope(new ScopeUpdater(view, backgroundColor, progressColor, selectedTagIndex, isLoading, showProgress, tags, models, selectedModelIndex, sheetTrigger, onLoadMore, onBack, onSave, onViewOriginal, onWechatShare, onMomentShare, onSelectPhoto, onTagSelected, onModelSelected, onMerge,
               changed));
      }

   }
}
