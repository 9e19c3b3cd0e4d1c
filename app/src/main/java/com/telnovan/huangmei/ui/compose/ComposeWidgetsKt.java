/*
 * Compose widgets driven directly by a composer. Each composable opens a restart group and builds
 * a dirty mask that records which arguments changed. It then either runs its body or skips, and
 * finally stores an update object that calls it again with the same arguments. Values that must
 * survive recomposition are read through rememberedValue and replaced only when the slot is empty
 * or a relevant input changed. requestExit starts the fling coroutine for the top card of the
 * stack, and clampOffset bounds a pan offset packed into a long.
 */
package com.telnovan.huangmei.ui.compose;

import android.content.Context;

import com.couplower.qin.R;
import com.telnovan.huangmei.data.model.HmAd;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;

import unnamed.Alignment;
import unnamed.Alignments;
import unnamed.AndroidLocals;
import unnamed.AnimationCoreKt;
import unnamed.BoxKt;
import unnamed.ComposableFunction;
import unnamed.ComposeEffects;
import unnamed.ComposeNodeKeys;
import unnamed.ComposeNodeUpdater;
import unnamed.ComposeResources;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.ComposerScope;
import unnamed.CompositionLocals;
import unnamed.CornerTagState;
import unnamed.CoroutineIntrinsics;
import unnamed.CoroutineScope;
import unnamed.DispatchFunction1;
import unnamed.EmptyValue;
import unnamed.Exceptions;
import unnamed.Function0;
import unnamed.Function0Holder;
import unnamed.Function2;
import unnamed.LaunchKt;
import unnamed.LifecycleLocals;
import unnamed.LifecycleOwner;
import unnamed.LikeButtonClick;
import unnamed.LikeButtonColorTransition;
import unnamed.LikeButtonLabel;
import unnamed.LikeButtonUpdate;
import unnamed.MarqueeBarContent;
import unnamed.MarqueeBarUpdate;
import unnamed.MarqueeState;
import unnamed.MathUtils;
import unnamed.MeasurePolicy;
import unnamed.Modifier2;
import unnamed.ModifierChain;
import unnamed.ModifierCompanion;
import unnamed.MutableFloatState;
import unnamed.MutableIntState;
import unnamed.MutableInteractionSource;
import unnamed.MutableState;
import unnamed.ScopeUpdateScope;
import unnamed.SizeModifiers;
import unnamed.StackedListUpdate;
import unnamed.State;
import unnamed.ZoomOffset;
import unnamed.ZoomableContent;
import unnamed.ZoomableImageUpdate;
import unnamed.ZoomableScale;

/**
 * Compose可组合组件集合。
 * 包含：卡片堆、点赞按钮、跑马灯、可缩放图片等组件。
 */
public abstract class ComposeWidgetsKt {

    /** 点赞按钮：按点赞状态切换图标，点赞后在动画进行中绘制颜色扩散效果。 */
    public static final void ComposeLikeButton(boolean liked, ComposableFunction onLikeChange, Modifier2 modifier, LikeIconKind likeIconKind, float size, Composer composer, int changed, int defaults) {
        // Each parameter owns a three-bit slot in dirty: 4 when the composer reports it changed, 2
        // when not. Slots the caller already filled in changed are kept as given.
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(2093526148);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(liked) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(onLikeChange) ? 32 : 16;
        }
        // When bit 4 of defaults is set, no modifier was supplied. Its slot is marked static
        // (0x180) and the value is replaced with ModifierCompanion inside the body.
        int modifierDefault = defaults & 4;
        Modifier2 modifier2 = modifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(likeIconKind == null ? -1 : likeIconKind.ordinal()) ? 2048 : 1024;
        }
        int flags = (changed & 0x6000) == 0 ? dirty | (composerImpl.changed(size) ? 16384 : 8192) : dirty;
        // 9362 is 0x2492, the "2" bit of all five slots with bit 0 clear. Any changed slot or a
        // set bit 0 makes the comparison true.
        if (composerImpl.shouldExecute(flags & 1, (flags & 0x2493) != 9362)) {
            ModifierCompanion baseModifier = ModifierCompanion.INSTANCE;
            if (modifierDefault != 0) {
                modifier2 = baseModifier;
            }
            // These remembered slots are read without a key, one after another, so the order of
            // the remember calls must stay the same on every pass. Scale starts at 1 and alpha at
            // 0.
            Object scaleValue = composerImpl.rememberedValue();
            EmptyValue empty = ComposerEmpty.EMPTY;
            if (scaleValue == empty) {
                scaleValue = AnimationCoreKt.animatable(1.0F);
                composerImpl.updateRememberedValue(scaleValue);
            }
            final androidx.compose.animation.core.b scale = (androidx.compose.animation.core.b) scaleValue;
            Object alphaValue = composerImpl.rememberedValue();
            if (alphaValue == empty) {
                alphaValue = AnimationCoreKt.animatable(0.0F);
                composerImpl.updateRememberedValue(alphaValue);
            }
            final androidx.compose.animation.core.b alpha = (androidx.compose.animation.core.b) alphaValue;
            Object prevValue = composerImpl.rememberedValue();
            if (prevValue == empty) {
                // prevLiked is seeded with the first liked value and handed to the scale effect,
                // which can compare it with the new one.
                prevValue = ComposeNodeUpdater.mutableStateOf(liked);
                composerImpl.updateRememberedValue(prevValue);
            }
            final MutableState prevLiked = (MutableState) prevValue;
            Boolean likedKey = liked;
            int likedBits = flags & 0xe;
            // likedBits == 4 means liked changed. The effect object is rebuilt then, or when
            // either animated value is a new instance, and launchedEffect is keyed on liked, so
            // each toggle restarts it.
            boolean scaleEffectChanged = likedBits == 4 | composerImpl.changedInstance(scale) | composerImpl.changedInstance(alpha);
            Object scaleEffect = composerImpl.rememberedValue();
            if (scaleEffectChanged || scaleEffect == empty) {
                scaleEffect = new ComposeLikeButtonKt$ComposeLikeButton$1$1(liked, scale, alpha, prevLiked, null);
                composerImpl.updateRememberedValue(scaleEffect);
            }
            ComposeEffects.launchedEffect(composerImpl, (Function2) scaleEffect, likedKey);
            boolean alphaEffectChanged = likedBits == 4 | composerImpl.changedInstance(alpha);
            Object alphaEffect = composerImpl.rememberedValue();
            if (alphaEffectChanged || alphaEffect == empty) {
                alphaEffect = new ComposeLikeButtonKt$ComposeLikeButton$2$1(liked, alpha, null);
                composerImpl.updateRememberedValue(alphaEffect);
            }
            ComposeEffects.launchedEffect(composerImpl, (Function2) alphaEffect, likedKey);
            int iconRes;
            // liked picks the on or off drawable of the chosen family, for example Thumb with
            // liked false gives thumb_off.
            switch (likeIconKind) {
                case Heart:
                    iconRes = liked ? com.couplower.commonui.R.drawable.heart_on : com.couplower.commonui.R.drawable.heart_off;
                    break;
                case Thumb:
                    iconRes = liked ? com.couplower.commonui.R.drawable.thumb_on : com.couplower.commonui.R.drawable.thumb_off;
                    break;
                default:
                    Exceptions.noWhenBranchMatched();
                    return;
            }
            long accentColor = ComposeResources.colorResource(composerImpl, R.color.colorAccent);
            long colorPrimary = ComposeResources.colorResource(composerImpl, R.color.colorPrimary);

            Object sourceValue = composerImpl.rememberedValue();
            if (sourceValue == empty) {
                sourceValue = new CornerTagState();
                composerImpl.updateRememberedValue(sourceValue);
            }
            MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) sourceValue;
            // 0x70 == 32 means onLikeChange changed. Rebuilding the click object then, or when
            // liked changes, keeps it holding the current callback and state.
            boolean clickChanged = (flags & 0x70) == 32 | likedBits == 4;
            Object clickValue = composerImpl.rememberedValue();
            if (clickChanged || clickValue == empty) {
                clickValue = new LikeButtonClick(onLikeChange, liked, 1);
                composerImpl.updateRememberedValue(clickValue);
            }
            Modifier2 clickableModifier = ModifierChain.clickable(modifier2, mutableInteractionSource, null, false, null, (Function0) clickValue, 28);
            MeasurePolicy measurePolicy = BoxKt.boxMeasurePolicy(Alignments.center, false);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocals localMap = composerImpl.currentCompositionLocalMap();
            Modifier2 materialized = ModifierChain.materialize(composerImpl, clickableModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                // A fresh node is created only while inserting; otherwise the existing node is
                // reused. In both cases measure policy, composition locals, key hash and modifier
                // are written to it.
                composerImpl.createNode(androidx.compose.ui.node.b.T);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, ComposeNodeKeys.SET_MEASURE_POLICY, measurePolicy);
            ComposeNodeUpdater.set(composerImpl, ComposeNodeKeys.SET_COMPOSITION_LOCAL_MAP, localMap);
            Integer keyHash = hashCode;
            ComposeNodeUpdater.set(composerImpl, ComposeNodeKeys.SET_COMPOSITE_KEY_HASH, keyHash);
            ComposeNodeUpdater.updateKeyHash(composerImpl);
            ComposeNodeUpdater.set(composerImpl, ComposeNodeKeys.SET_MODIFIER, materialized);
            // The colour burst draws only while liked and alpha is strictly between 0.01 and 0.99.
            // For example alpha 0.5 draws, but 0 or 1 draws nothing. Its canvas is 2.2 times the
            // icon size, so size 40 gives 88 and the burst spreads past the icon.
            if (liked) {
                float burstAlpha = ((Number) alpha.d()).floatValue();
                if (0.01F <= burstAlpha && burstAlpha <= 0.99F) {
                    // The two group keys keep the drawing and non-drawing branches apart, so
                    // switching between them replaces the group rather than mixing its slots.
                    composerImpl.startReplaceGroup(-595252976);
                    Modifier2 burstModifier = SizeModifiers.size(baseModifier, 2.2F * size);
                    boolean colorChanged = composerImpl.changedInstance(alpha) | composerImpl.changed(accentColor) | composerImpl.changed(colorPrimary);
                    Object drawValue = composerImpl.rememberedValue();
                    if (colorChanged || drawValue == empty) {
                        drawValue = new LikeButtonColorTransition(alpha, accentColor, colorPrimary);
                        composerImpl.updateRememberedValue(drawValue);
                    }
                    ComposeResources.canvas(burstModifier, (ComposableFunction) drawValue, composerImpl, 0);
                } else {
                    composerImpl.startReplaceGroup(-598396872);
                }
            } else {
                composerImpl.startReplaceGroup(-598396872);
            }
            composerImpl.end(false);
            androidx.compose.ui.graphics.painter.a painter = ComposerScope.painterResource(iconRes, 0, composerImpl);
            // The text passed with the painter is the unlike label while liked and the like label
            // otherwise.
            String s = liked ? "取消点赞" : "点赞";
            Modifier2 iconModifier = SizeModifiers.size(baseModifier, size);
            boolean scaleChanged = composerImpl.changedInstance(scale);
            Object layerValue = composerImpl.rememberedValue();
            if (scaleChanged || layerValue == empty) {
                // The graphics-layer object holds the scale value, so the icon follows its
                // animation; it is rebuilt only for a new scale instance.
                layerValue = new LikeButtonLabel(scale, 0);
                composerImpl.updateRememberedValue(layerValue);
            }
            MathUtils.image(painter, s, ComposerScope.graphicsLayer(iconModifier, (ComposableFunction) layerValue), null, null, 0.0F, null, composerImpl, 8, 120);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The stored block calls the button again with the resolved modifier and the original
            // changed and defaults masks.
            scope.block = new LikeButtonUpdate(liked, onLikeChange, modifier2, likeIconKind, size, changed, defaults);
        }
    }

    /** 可左右甩出的卡片堆栈。 */
    public static final void ComposeStackedList(List items, Function0Holder holder, Function2 itemContent, Modifier2 modifier,
            int visibleCount, int stackOffset, float cardSpacing, ComposableFunction onSwiped, Function0 onEmpty,
            androidx.compose.runtime.internal.a overlay, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1211445153);
        // The items and holder slots are always compared, whatever the caller put in changed.
        int dirty = (composerImpl.changedInstance(items) ? 4 : 2) | changed | (composerImpl.changed(holder) ? 32 : 16);
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(itemContent) ? 256 : 128;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onSwiped) ? 8388608 : 4194304;
        }
        // Bit 0x100 of defaults marks onEmpty as omitted; it then counts as static and becomes
        // null in the body.
        int emptyDefault = defaults & 0x100;
        Function0 onEmpty2 = onEmpty;
        if (emptyDefault != 0) {
            dirty |= 0x6000000;
        } else if ((0x6000000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onEmpty) ? 67108864 : 33554432;
        }
        // 306783378 is 0x12492492, the "2" bit in ten slots; the body runs unless every checked
        // slot is unchanged and bit 0 is clear.
        if (composerImpl.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            if (emptyDefault != 0) {
                onEmpty2 = null;
            }
            // All layout work happens in FlingCardStackContent inside boxWithConstraints. It
            // receives items, callbacks, stack offset, visible count, spacing and the overlay.
            CoroutineIntrinsics.boxWithConstraints(modifier, null, ComposerScope.rememberComposableLambda(-1048783753,
                    new FlingCardStackContent(items, itemContent, onSwiped, holder, stackOffset, visibleCount, cardSpacing, onEmpty2, overlay),
                    composerImpl), composerImpl, 3078, 6);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // onEmpty2 is the resolved value, so a later recomposition passes null again instead
            // of the omitted argument.
            scope.block = new StackedListUpdate(items, holder, itemContent, modifier, visibleCount, stackOffset, cardSpacing, onSwiped, onEmpty2, overlay, changed, defaults);
        }
    }

    /** 请求甩出顶部卡片：列表非空且当前没有甩出动画时，按方向计算目标偏移并启动飞出协程。 */
    public static final void requestExit(float width, CoroutineScope scope, State itemsState, MutableState exiting,
            androidx.compose.animation.core.b offsetX, int index, State onSwipedState, State onEmptyState,
            FlingDirection direction) {
        // The top item is taken from the current value of itemsState; top being null stops the
        // fling.
        Object top = kotlin.collections.a.k0((List) itemsState.getValue());
        // exiting is set to true before the coroutine starts, so a second request before the
        // animation ends is ignored. It is handed to the coroutine along with everything else.
        if (!(Boolean) exiting.getValue() && top != null) {
            exiting.setValue(Boolean.TRUE);
            // The card flies twice the width off screen: width 400 gives -800 for Left and 800 for
            // Right.
            float target = (direction != FlingDirection.Right ? -width : width) * 2.0F;
            // The coroutine gets the State holders for items, onSwiped and onEmpty rather than
            // their values, so it reads whatever is current when the animation ends.
            LaunchKt.launch(scope, null, null,
                    new FlingCardStackKt$FlingCardStack$2$requestExit$1(offsetX, target, top, direction, index, exiting, itemsState, onSwipedState, onEmptyState, null),
                    3);
        }
    }

    /**
     * 跑马灯：显示广告列表中的当前项，索引越界时显示第一项。
     */
    public static final void MarqueeBar(List list, Modifier2 modifier,
                                               ComposableFunction onAdClick, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1801426518);
        // Only list and onAdClick are compared; the modifier slot is never queried.
        int dirty = (composerImpl.changedInstance(list) ? 4 : 2) | changed | (composerImpl.changedInstance(onAdClick) ? 256 : 128);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Object indexValue = composerImpl.rememberedValue();
            EmptyValue empty = ComposerEmpty.EMPTY;
            if (indexValue == empty) {
                // The shown index starts at 0 and is passed into the effect coroutine, which is
                // the only code given the means to move it.
                indexValue = new MarqueeState(0);
                composerImpl.updateRememberedValue(indexValue);
            }
            MutableIntState marqueeState = (MutableIntState) indexValue;
            LifecycleOwner owner = (LifecycleOwner) composerImpl.consume(LifecycleLocals.LOCAL_LIFECYCLE_OWNER);
            // The effect is rebuilt when the list or the lifecycle owner is a new instance. Since
            // both are the effect keys, the rotation restarts for a new list or owner.
            boolean effectChanged = composerImpl.changedInstance(list) | composerImpl.changedInstance(owner);
            Object effect = composerImpl.rememberedValue();
            if (effectChanged || effect == empty) {
                effect = new MarqueeBarKt$MarqueeBar$1$1(list, owner, marqueeState, null);
                composerImpl.updateRememberedValue(effect);
            }
            ComposeEffects.launchedEffectWithKeys(list, owner, (Function2) effect, composerImpl);
            // The lookup uses the stored index. If it yields null, a second lookup on the list is
            // used instead.
            HmAd hmAd = (HmAd) kotlin.collections.a.l0(((MarqueeState) marqueeState).getIntValue(), list);
            if (hmAd == null) {
                hmAd = (HmAd) kotlin.collections.a.k0(list);
            }
            Modifier2 barModifier = SizeModifiers.padding(SizeModifiers.fillMaxWidth(modifier, 1.0F), 30.0F, 0.0F, 2);
            Object transition = composerImpl.rememberedValue();
            if (transition == empty) {
                // The transition object is created once and reused on every pass.
                transition = new DispatchFunction1(6);
                composerImpl.updateRememberedValue(transition);
            }
            String str = "marquee";
            // The selected ad goes to the animation call together with the cached transition, the
            // "marquee" label and a content lambda carrying onAdClick.
            androidx.compose.animation.a.b(hmAd, barModifier, (ComposableFunction) transition, null, str, null, ComposerScope.rememberComposableLambda(-212083435, new MarqueeBarContent(
                    onAdClick, 4), composerImpl), composerImpl, 1597824, 40);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new MarqueeBarUpdate(list, modifier, onAdClick, changed, 1);
        }
    }

    /** 可缩放图片：按路径加载图片，支持缩放与平移。 */
    public static final void ZoomableImage(String localPath, String photoUrl, Modifier2 modifier,
                                                  boolean liked, float boardScaleFactor, float maxScale, Function0 onToggleLike,
                                                  ComposableFunction onDownloadImage, ComposableFunction onViewOrigin,
                                                  Function0 swipeToDismiss,
                                                  Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-2094674091);
        // localPath and photoUrl are compared on every call, ignoring any caller bits for them.
        int dirty = changed | (composerImpl.changed(localPath) ? 4 : 2) | (composerImpl.changed(photoUrl) ? 32 : 16);
        int modifierDefault = defaults & 4;
        Modifier2 modifier2 = modifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
        } else {
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        }
        // 0x36000 marks the boardScaleFactor and maxScale slots as static without comparing them.
        dirty = dirty | (composerImpl.changed(liked) ? 2048 : 1024) | 0x36000
                | (composerImpl.changedInstance(onToggleLike) ? 1048576 : 524288)
                | (composerImpl.changedInstance(onDownloadImage) ? 8388608 : 4194304);
        int originDefault = defaults & 0x100;
        ComposableFunction onViewOrigin2 = onViewOrigin;
        if (originDefault != 0) {
            dirty |= 0x6000000;
        } else {
            dirty |= composerImpl.changedInstance(onViewOrigin) ? 67108864 : 33554432;
        }
        int dismissDefault = defaults & 0x200;
        Function0 swipeToDismiss2 = swipeToDismiss;
        if (dismissDefault != 0) {
            dirty |= 0x30000000;
        } else {
            dirty |= composerImpl.changedInstance(swipeToDismiss) ? 536870912 : 268435456;
        }
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378)) {
            if (modifierDefault != 0) {
                modifier2 = ModifierCompanion.INSTANCE;
            }
            if (originDefault != 0) {
                onViewOrigin2 = null;
            }
            if (dismissDefault != 0) {
                swipeToDismiss2 = null;
            }
            Context context = (Context) composerImpl.consume(AndroidLocals.LOCAL_CONTEXT);
            Object scopeValue = composerImpl.rememberedValue();
            EmptyValue empty = ComposerEmpty.EMPTY;
            if (scopeValue == empty) {
                scopeValue = ComposeEffects.createCoroutineScope(EmptyCoroutineContext.INSTANCE, composerImpl);
                composerImpl.updateRememberedValue(scopeValue);
            }
            final CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
            // A changed localPath (pathBits == 4) recreates displayedImage as null and loading as
            // true, so a new path starts blank and loading.
            int pathBits = dirty & 0xe;
            boolean pathChanged = pathBits == 4;
            Object displayedValue = composerImpl.rememberedValue();
            if (pathChanged || displayedValue == empty) {
                displayedValue = ComposeNodeUpdater.mutableStateOf(null);
                composerImpl.updateRememberedValue(displayedValue);
            }
            final MutableState displayedImage = (MutableState) displayedValue;
            Object loadingValue = composerImpl.rememberedValue();
            if (pathChanged || loadingValue == empty) {
                loadingValue = ComposeNodeUpdater.mutableStateOf(Boolean.TRUE);
                composerImpl.updateRememberedValue(loadingValue);
            }
            final MutableState loading = (MutableState) loadingValue;
            Object scaleValue = composerImpl.rememberedValue();
            if (scaleValue == empty) {
                // Scale and offset are created only once, so a path change alone does not reset
                // them.
                scaleValue = new ZoomableScale(1.0F);
                composerImpl.updateRememberedValue(scaleValue);
            }
            final MutableFloatState zoomScale = (MutableFloatState) scaleValue;
            Object offsetValue = composerImpl.rememberedValue();
            if (offsetValue == empty) {
                // A packed offset of 0 means x = 0 and y = 0 in the layout clampOffset uses.
                offsetValue = ComposeNodeUpdater.mutableStateOf(new ZoomOffset(0L));
                composerImpl.updateRememberedValue(offsetValue);
            }
            final MutableState zoomOffset = (MutableState) offsetValue;

            Boolean likedKey = liked;
            // The reset effect is rebuilt when onDownloadImage or liked changes, and relaunched
            // whenever liked changes.
            boolean resetChanged = (0x1c00000 & dirty) == 8388608 | (dirty & 0x1c00) == 2048;
            Object resetValue = composerImpl.rememberedValue();
            if (resetChanged || resetValue == empty) {
                resetValue = new ZoomableImageKt$ZoomableImage$3$1(liked, onDownloadImage, zoomScale, zoomOffset, null);
                composerImpl.updateRememberedValue(resetValue);
            }
            ComposeEffects.launchedEffect(composerImpl, (Function2) resetValue, likedKey);

            // The load effect is rebuilt when onViewOrigin, localPath, the two state holders,
            // swipeToDismiss, the context or photoUrl change. It is launched keyed on localPath,
            // so only a path change restarts it.
            boolean loadChanged = (dirty & 0xe000000) == 67108864
                    | (pathBits == 4 | composerImpl.changed(loading) | composerImpl.changed(displayedImage))
                    | (dirty & 0x70000000) == 536870912 | composerImpl.changedInstance(context) | (dirty & 0x70) == 32;
            Object loadValue = composerImpl.rememberedValue();
            if (loadChanged || loadValue == empty) {
                loadValue = new ZoomableImageKt$ZoomableImage$4$1(localPath, context, photoUrl, loading, onViewOrigin2, displayedImage, swipeToDismiss2, null);
                composerImpl.updateRememberedValue(loadValue);
            }
            ComposeEffects.launchedEffect(composerImpl, (Function2) loadValue, localPath);
            Modifier2 boxModifier = modifier2.then(SizeModifiers.fillMaxSize);
            Alignment center = Alignments.center;
            maxScale = 4.0F;
            // The content receives the zoom range as the literals 1.0 and 4.0, together with the
            // scope, the callbacks and the four states.
            CoroutineIntrinsics.boxWithConstraints(boxModifier, center, ComposerScope.rememberComposableLambda(-1329022805,
                    new ZoomableContent(coroutineScope, onDownloadImage, onToggleLike, 1.0F, 4.0F, zoomScale, zoomOffset, displayedImage, loading),
                    composerImpl), composerImpl, 3120, 4);
            boardScaleFactor = 1.0F;
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The update block reuses the resolved modifier and callbacks, so omitted arguments
            // stay at their defaults on recomposition.
            scope.block = new ZoomableImageUpdate(localPath, photoUrl, modifier2, liked, boardScaleFactor, maxScale, onToggleLike, onDownloadImage, onViewOrigin2, swipeToDismiss2, changed, defaults);
        }
    }

    /**
     * 将偏移量限制在缩放后内容可移动的范围内，防止拖出图片边界。
     * @param width 内容宽度
     * @param height 内容高度
     * @param scale 当前缩放比例
     * @param currentOffset 打包的偏移量（高32位为x，低32位为y）
     */
    public static final long clampOffset(float width, float height, float scale, long currentOffset) {
        // Each half-range is the overflow of the scaled content on one side. Width 1000 at scale 2
        // gives 500. A scale below 1 gives a negative value, which is raised to 0, so the offset
        // is forced to the centre.
        float hMax = (width * (scale - 1f)) / 2f;
        float hLimit = hMax < 0.0f ? 0.0f : hMax;
        float vMax = (height * (scale - 1f)) / 2f;
        float vLimit = vMax < 0.0f ? 0.0f : vMax;
        // x is read from the high 32 bits and y from the low 32 bits as raw float bits. With width
        // 1000 and scale 2, x = 700 is clamped to 500.
        float nx = MathUtils.coerceIn(Float.intBitsToFloat((int) (currentOffset >> 32)), -hLimit, hLimit);
        float ny = MathUtils.coerceIn(Float.intBitsToFloat((int) (currentOffset & 0xffffffffL)), -vLimit, vLimit);
        long l1 = Float.floatToRawIntBits(nx);
        long l2 = Float.floatToRawIntBits(ny);
        // Masking y to 32 bits stops a negative float's sign-extended bits from overwriting the x
        // half.
        return (l1 << 32) | (l2 & 0xffffffffL);
    }


}
