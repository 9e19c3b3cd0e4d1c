package com.telnovan.huangmei.ui.faceoff;

import android.widget.ImageView;

import androidx.compose.material3.SheetValue;
import androidx.compose.material3.v;

import com.couplower.qin.R;

import java.util.List;

import unnamed.DragState;
import unnamed.RecomposeScope;
import unnamed.ComposableLambdas;
import unnamed.SizeModifiers;
import unnamed.ComposableFunction;
import unnamed.VerticalAlignment;
import unnamed.Spacers;
import unnamed.HorizontalAlignment;
import unnamed.TintColorFilter;
import unnamed.ExceptionResumer;
import unnamed.ModifierBuilders;
import unnamed.Alignment;
import unnamed.ComposerUtils;
import unnamed.ComposeNodeUpdater;
import unnamed.ModifierKt;
import unnamed.ComposerImpl;
import unnamed.ComposeImage;
import unnamed.IntChecks;
import unnamed.BoxKt;
import unnamed.EffectsKt;
import unnamed.Key;
import unnamed.ComposeColor;
import unnamed.Function2;
import unnamed.Alignments;
import unnamed.ModifierCompanion;
import unnamed.ComposeNodeKeys;
import unnamed.SpacerSize;
import unnamed.LazyProvider;
import unnamed.Modifier2;
import unnamed.CompositionLocals;
import unnamed.ModifierChain;
import unnamed.Checks;
import unnamed.ViewBinder;
import unnamed.ScopeUpdater;
import unnamed.TextKt;
import unnamed.ColorKt;
import unnamed.StringResources;
import unnamed.BoxScope;
import unnamed.ComposerEmpty;
import unnamed.ColorValue;
import unnamed.Composer;
import unnamed.BoxLayout;
import unnamed.Colors;
import unnamed.ComposeNodeSlot;
import unnamed.Function0;
import unnamed.MeasurePolicy;
import unnamed.BottomSheetProps;

public abstract class FaceOffScreenKt {
   public static final void FaceOffScreen(ImageView view, int backgroundColor, int progressColor, int selectedTagIndex, boolean isLoading, boolean showProgress, List tags, List models, int selectedModelIndex, int sheetTrigger, Function0 onLoadMore, Function0 onBack, Function0 onSave, Function0 onViewOriginal, Function0 onWechatShare, Function0 onMomentShare, Function0 onSelectPhoto, ComposableFunction onTagSelected, ComposableFunction onModelSelected, Function0 onMerge, Composer composer, int changed) {
      ComposerImpl composerImpl = (ComposerImpl) composer;
      composerImpl.startRestartGroup(-50937210);
      // Change flags of the parameters, two bits each
      int dirty = changed | (composerImpl.changedInstance(view) ? 4 : 2) | (composerImpl.changedInt(backgroundColor) ? 32 : 16)
            | (composerImpl.changedInt(progressColor) ? 256 : 128);
      // Each later parameter moves its flag pair up three bits, so selectedTagIndex uses 2048/1024
      // and sheetTrigger uses 536870912/268435456.
      dirty |= composerImpl.changedInt(selectedTagIndex) ? 2048 : 1024;
      dirty |= composerImpl.changedBoolean(isLoading) ? 16384 : 8192;
      dirty |= composerImpl.changedBoolean(showProgress) ? 131072 : 65536;
      dirty |= composerImpl.changedInstance(tags) ? 1048576 : 524288;
      dirty |= composerImpl.changedInstance(models) ? 8388608 : 4194304;
      dirty |= composerImpl.changedInt(selectedModelIndex) ? 67108864 : 33554432;
      dirty |= composerImpl.changedInt(sheetTrigger) ? 536870912 : 268435456;
      int dirty1 = (composerImpl.changedInstance(onLoadMore) ? 4 : 2) | (composerImpl.changedInstance(onBack) ? 32 : 16)
            | (composerImpl.changedInstance(onSave) ? 256 : 128) | (composerImpl.changedInstance(onViewOriginal) ? 2048 : 1024)
            | (composerImpl.changedInstance(onWechatShare) ? 16384 : 8192) | (composerImpl.changedInstance(onMomentShare) ? 131072 : 65536)
            | (composerImpl.changedInstance(onSelectPhoto) ? 1048576 : 524288)
            | (composerImpl.changedInstance(onTagSelected) ? 8388608 : 4194304) | (composerImpl.changedInstance(onModelSelected) ? 67108864 : 33554432)
            | (composerImpl.changedInstance(onMerge) ? 536870912 : 268435456);
      // Each parameter's slot holds pattern 2 when unchanged. With all ten parameters of a word
      // unchanged, the masked value is 0x12492492 (306783378). The body is skipped only when both
      // words equal it and bit 0 (force) is clear.
      if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x12492493) != 306783378)) {
         ColorValue fillMaxSize = SizeModifiers.fillMaxSizeElement;
         long background = ColorKt.color(backgroundColor);
         ComposeColor rectangle = ComposerUtils.rectangleShape;
         Modifier2 boxModifier = ModifierKt.background(fillMaxSize, background, rectangle);
         Alignment boxPolicy = BoxKt.rememberBoxMeasurePolicy(Alignments.topStart, false);
         int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
         CompositionLocals locals = composerImpl.currentCompositionLocalMap();
         Modifier2 materializedBox = ModifierChain.materializeModifier(composerImpl, boxModifier);
         composerImpl.startReusableNode();
         boolean inserting = composerImpl.inserting;
         LazyProvider nodeFactory = androidx.compose.ui.node.b.T;
         // The first composition creates the layout node. Recompositions reuse the existing node
         // and only reapply the setters below.
         if (inserting) {
            composerImpl.createNode(nodeFactory);
         } else {
            composerImpl.useNode();
         }

         ComposeNodeSlot setMeasurePolicy = ComposeNodeKeys.setMeasurePolicy;
         ComposeNodeUpdater.set(composerImpl, setMeasurePolicy, boxPolicy);
         ComposeNodeSlot setLocals = ComposeNodeKeys.setCompositionLocalMap;
         ComposeNodeUpdater.set(composerImpl, setLocals, locals);
         Integer keyHashValue = keyHash;
         ComposeNodeSlot setKeyHash = ComposeNodeKeys.setCompositeKeyHash;
         ComposeNodeUpdater.set(composerImpl, setKeyHash, keyHashValue);
         ComposeNodeUpdater.applyChanges(composerImpl);
         ComposeNodeSlot setModifier = ComposeNodeKeys.setModifier;
         ComposeNodeUpdater.set(composerImpl, setModifier, materializedBox);
         v partialSheetState = IntChecks.rememberSheetState(SheetValue.PartiallyExpanded, composerImpl, 6, 6);
         v sheetState;
         // 2 & 1 is always 1, so this branch always runs. sheetState is therefore always a second
         // sheet state, separate from partialSheetState.
         if ((2 & 1) != 0) {
            sheetState = IntChecks.rememberSheetState(null, composerImpl, 0, 7);
         } else {
            sheetState = partialSheetState;
         }

         // DragState is created on first composition only. Later recompositions reuse the stored
         // instance.
         Object rememberedDrag = composerImpl.rememberedValue();
         Key empty = ComposerEmpty.empty;
         if (rememberedDrag == empty) {
            rememberedDrag = new DragState();
            composerImpl.updateRememberedValue(rememberedDrag);
         }

         DragState dragState = (DragState) rememberedDrag;
         boolean scaffoldChanged = composerImpl.changed(sheetState) | composerImpl.changed(dragState);
         Object rememberedScaffold = composerImpl.rememberedValue();
         // BottomSheetProps is rebuilt whenever sheetState or dragState changes, so the scaffold
         // never holds a stale pair.
         if (scaffoldChanged || rememberedScaffold == empty) {
            rememberedScaffold = new BottomSheetProps(sheetState, dragState);
            composerImpl.updateRememberedValue(rememberedScaffold);
         }

         BottomSheetProps scaffoldState = (BottomSheetProps) rememberedScaffold;
         Integer triggerKey = sheetTrigger;
         // Bits 28–30 belong to sheetTrigger, and 0x20000000 means it changed. The effect block is
         // rebuilt when sheetTrigger changes or partialSheetState is a different instance.
         boolean effectChanged = (dirty & 0x70000000) == 536870912 | composerImpl.changed(partialSheetState);
         Object rememberedEffect = composerImpl.rememberedValue();
         if (effectChanged || rememberedEffect == empty) {
            rememberedEffect = new FaceOffActivityKt$FaceOffScreen$1$1$1(sheetTrigger, partialSheetState, null);
            composerImpl.updateRememberedValue(rememberedEffect);
         }

         // Keyed on sheetTrigger, so the effect relaunches only when the value differs. Sending
         // the same trigger twice runs it once.
         EffectsKt.launchedEffect(composerImpl, (Function2) rememberedEffect, triggerKey);
         long transparent = Colors.transparent;
         // 350 is the sheet's peek height; the sheet content uses the tag and model lists and
         // their callbacks.
         IntChecks.bottomSheetScaffold(ComposableLambdas.composableLambda(-2092256495, new FaceOffContent(onSelectPhoto, selectedTagIndex, tags, onTagSelected, isLoading, selectedModelIndex, models, onLoadMore, onMerge, onModelSelected), composerImpl), null, scaffoldState, 350.0F, 0.0F,
               rectangle, transparent, 0L, 0.0F, null, false, null, 0L, 0L, ComposableLambdas.composableLambda(201500283, new ViewBinder(onSave, 1, view), composerImpl), composerImpl, 1772550);
         // Toolbar row with back, zoom, original and share actions
         VerticalAlignment centerVertically = Alignments.centerVertically;
         HorizontalAlignment topCenter = Alignments.topCenter;
         BoxScope boxScope = BoxScope.instance;
         ModifierCompanion modifier = ModifierCompanion.instance;
         // Mask 13 (0b1101) marks start, end and bottom as defaulted, so only the top 24 padding
         // is applied.
         Modifier2 barModifier = IntChecks.padding(ModifierKt.background(SizeModifiers.fillMaxWidth(boxScope.align(modifier, topCenter), 1.0F), ModifierKt.colorResource(composerImpl, R.color.background_22_transparent_black), rectangle),
               0.0F, 24.0F, 0.0F, 0.0F, 13);
         MeasurePolicy rowPolicy = BoxLayout.rowMeasurePolicy(ModifierBuilders.start, centerVertically, composerImpl, 48);
         int rowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
         CompositionLocals rowLocals = composerImpl.currentCompositionLocalMap();
         Modifier2 materializedRow = ModifierChain.materializeModifier(composerImpl, barModifier);
         composerImpl.startReusableNode();
         if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory);
         } else {
            composerImpl.useNode();
         }

         ComposeNodeUpdater.set(composerImpl, setMeasurePolicy, rowPolicy);
         ComposeNodeUpdater.set(composerImpl, setLocals, rowLocals);
         ExceptionResumer.setCompositeKeyHash(rowKeyHash, composerImpl, setKeyHash, composerImpl);
         ComposeNodeUpdater.set(composerImpl, setModifier, materializedRow);
         // Mask 14 leaves only the start padding of 10 set.
         Checks.image(ComposableLambdas.painterResource(com.telnovan.huangmei.R.drawable.ic_back, 0, composerImpl), StringResources.stringResource(composerImpl, R.string.back),
               ModifierChain.clickable(IntChecks.padding(modifier, 10.0F, 0.0F, 0.0F, 0.0F, 14), false, null, onBack, 15), null, null, 0.0F, null, composerImpl, 8,
               120);
         // The weighted spacer takes the free width, pushing every icon after it to the row's end.
         Spacers.spacer(composerImpl, new SpacerSize(1.0F, true));
         androidx.compose.ui.graphics.painter.a zoomPainter = ComposableLambdas.painterResource(com.telnovan.huangmei.R.drawable.ic_zoom_image, 0, composerImpl);
         long white = Colors.white;
         TintColorFilter zoomTint = new TintColorFilter(white, 5);
         // Padding is applied before clickable here, so the 12 start padding is outside the touch
         // area. The zoom icon and the 保存 label both call onSave.
         Checks.image(zoomPainter, "查看大图",
               ModifierChain.clickable(SizeModifiers.size(IntChecks.padding(modifier, 12.0F, 0.0F, 0.0F, 0.0F, 14), 25.0F), false, null, onSave, 15), null, null, 0.0F,
               zoomTint, composerImpl, 1572920, 56);
         TextKt.text("保存", ModifierChain.clickable(IntChecks.padding(modifier, 5.0F, 0.0F, 0.0F, 0.0F, 14), false, null, onSave, 15), white, 0L, null,
               null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 390, 0, 262136);
         androidx.compose.ui.graphics.painter.a originalPainter = ComposableLambdas.painterResource(com.telnovan.huangmei.R.drawable.ic_search_image, 0, composerImpl);
         TintColorFilter originalTint = new TintColorFilter(white, 5);
         Checks.image(originalPainter, "查看原图",
               ModifierChain.clickable(SizeModifiers.size(IntChecks.padding(modifier, 12.0F, 0.0F, 0.0F, 0.0F, 14), 25.0F), false, null, onViewOriginal, 15), null, null, 0.0F,
               originalTint, composerImpl, 1572920, 56);
         TextKt.text("原图", ModifierChain.clickable(IntChecks.padding(modifier, 5.0F, 0.0F, 0.0F, 0.0F, 14), false, null, onViewOriginal, 15), white, 0L, null,
               null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 390, 0, 262136);
         androidx.compose.ui.graphics.painter.a wechatPainter = ComposableLambdas.painterResource(com.telnovan.huangmei.R.drawable.ic_wechat_share, 0, composerImpl);
         TintColorFilter wechatTint = new TintColorFilter(white, 5);
         // Clickable comes before padding here, so the 12 start padding is part of the WeChat
         // touch area, unlike the zoom and original icons.
         Checks.image(wechatPainter, "微信分享",
               SizeModifiers.size(IntChecks.padding(ModifierChain.clickable(modifier, false, null, onWechatShare, 15), 12.0F, 0.0F, 0.0F, 0.0F, 14), 25.0F), null, null, 0.0F,
               wechatTint, composerImpl, 1572920, 56);
         TextKt.text("微信", ModifierChain.clickable(IntChecks.padding(modifier, 5.0F, 0.0F, 0.0F, 0.0F, 14), false, null, onWechatShare, 15), white, 0L, null,
               null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 390, 0, 262136);
         androidx.compose.ui.graphics.painter.a momentPainter = ComposableLambdas.painterResource(com.telnovan.huangmei.R.drawable.ic_wechat_moment_share_2, 0, composerImpl);
         TintColorFilter momentTint = new TintColorFilter(white, 5);
         Checks.image(momentPainter, "朋友圈分享",
               SizeModifiers.size(IntChecks.padding(ModifierChain.clickable(modifier, false, null, onMomentShare, 15), 12.0F, 0.0F, 0.0F, 0.0F, 14), 25.0F), null, null, 0.0F,
               momentTint, composerImpl, 1572920, 56);
         TextKt.text(StringResources.stringResource(composerImpl, R.string.wechat_moment),
               ModifierChain.clickable(IntChecks.padding(modifier, 5.0F, 0.0F, 12.0F, 0.0F, 10), false, null, onMomentShare, 15), white, 0L, null, null, 0L, null,
               null, 0L, 0, false, 0, 0, null, null, composerImpl, 384, 0, 262136);
         // Closes the row node; the progress indicator that follows is placed in the outer box.
         composerImpl.end(true);
         // The two group keys differ, so hiding the indicator drops its slots instead of reusing
         // them for the empty branch.
         if (showProgress) {
            composerImpl.startReplaceGroup(1506399685);
            // Mask 7 keeps only the bottom 150 padding. Centring the padded 64 box puts the
            // indicator about 75 above the box centre.
            ComposeImage.circularProgressIndicator(SizeModifiers.size(IntChecks.padding(boxScope.align(modifier, Alignments.center), 0.0F, 0.0F, 0.0F, 150.0F, 7), 64.0F), ColorKt.color(progressColor), 4.0F, transparent, 0, 0.0F,
                  composerImpl, 3456, 48);
         } else {
            composerImpl.startReplaceGroup(1479981826);
         }

         composerImpl.end(false);
         // Closes the outer box node opened before the sheet scaffold.
         composerImpl.end(true);
      } else {
         // No parameter changed, so the previous output is kept as is.
         composerImpl.skipToGroupEnd();
      }

      RecomposeScope scope = composerImpl.endRestartGroup();
      // The scope is null when nothing read during this call can trigger a restart. Otherwise, a
      // restart re-invokes with the captured arguments.
      if (scope != null) {
         scope.updateBlock = new ScopeUpdater(view, backgroundColor, progressColor, selectedTagIndex, isLoading, showProgress, tags, models, selectedModelIndex, sheetTrigger, onLoadMore, onBack, onSave, onViewOriginal, onWechatShare, onMomentShare, onSelectPhoto, onTagSelected, onModelSelected, onMerge,
               changed);
      }

   }
}
