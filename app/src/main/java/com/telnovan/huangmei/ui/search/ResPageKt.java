package com.telnovan.huangmei.ui.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridStateKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.couplower.qin.R;
import com.telnovan.huangmei.data.model.Acc;
import com.telnovan.huangmei.data.model.Artist;
import com.telnovan.huangmei.data.model.FocusNews;
import com.telnovan.huangmei.data.model.HmNews;
import com.telnovan.huangmei.data.model.HmPic;
import com.telnovan.huangmei.data.model.HmShow;
import com.telnovan.huangmei.data.model.HmVideo;
import com.telnovan.huangmei.data.model.Knowledge;
import com.telnovan.huangmei.data.model.Opera;
import com.telnovan.huangmei.framework.BaseActivity;
import com.telnovan.huangmei.ui.acc.AccActivity;
import com.telnovan.huangmei.ui.artist.ArtistActivity;
import com.telnovan.huangmei.ui.nlg.NlgListActivity;
import com.telnovan.huangmei.ui.show.ShowActivity;
import com.telnovan.huangmei.ui.video.VideoPlayLauncher;
import com.telnovan.huangmei.ui.web.WebActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import unnamed.AppUtils;
import unnamed.PlayOperaKt;
import unnamed.QueryValueHelper;
import unnamed.TransitionUtils;
import unnamed.UiState;

/**
 * Composables and navigation helpers for search results. The resType strings used here are
 * "artist", "opera", "operaByGenre", "mp", "mpByKeyword", "acc", "nlg", "pic", "news", "show" and
 * "video".
 */
public abstract class ResPageKt {
    /**
     * Draws one result card chosen by resType. obj is passed to the card only when its runtime
     * class matches; otherwise the card gets null. obj must not be null, because transitionKey
     * falls back to obj.hashCode().
     */
    public static final void renderItem(Object obj, String resType, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1962344946);
        // obj takes bit 4 or 2 and resType takes bit 32 or 16. The check below masks with 19
        // (16|2|1): the body is skipped only when the result equals 18, meaning both arguments are
        // in their lower state and bit 1 is clear.
        int dirty = (composerImpl.changedInstance(obj) ? 4 : 2) | changed | (composerImpl.changed(resType) ? 32 : 16);
        if (((dirty & 19) != 18 || !composerImpl.getSkipping())) {
            Context current = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // The card's picture is named "hero_" plus its transitionKey (the result cards are
            // composables, so openItem has no view to grow the opened screen from).
            String heroKey = "hero_" + transitionKey(obj);
            // A null resType throws here. "mp"/"mpByKeyword" and "opera"/"operaByGenre" draw the
            // same card under the same group id.
            switch (resType) {
                case "artist":
                    composerImpl.startReplaceGroup(322874821);
                    ResCardsKt.ArtistResCard(obj instanceof Artist ? (Artist) obj : null, null, heroKey, composerImpl, 0, 2);
                    composerImpl.endReplaceGroup();
                    break;
                case "operaByGenre":
                    composerImpl.startReplaceGroup(322861573);
                    ResCardsKt.OperaResCard(obj instanceof Opera ? (Opera) obj : null, null, heroKey, composerImpl, 0, 2);
                    composerImpl.endReplaceGroup();
                    break;
                case "mpByKeyword":
                    composerImpl.startReplaceGroup(322859285);
                    ResCardsKt.FocusResCard(obj instanceof FocusNews ? (FocusNews) obj : null, null, composerImpl, 0, 2);
                    composerImpl.endReplaceGroup();
                    break;
                case "mp":
                    composerImpl.startReplaceGroup(322859285);
                    ResCardsKt.FocusResCard(obj instanceof FocusNews ? (FocusNews) obj : null, null, composerImpl, 0, 2);
                    composerImpl.endReplaceGroup();
                    break;
                case "acc":
                    composerImpl.startReplaceGroup(322869658);
                    ResCardsKt.AccResCard(obj instanceof Acc ? (Acc) obj : null, null, heroKey, composerImpl, 0, 2);
                    composerImpl.endReplaceGroup();
                    break;
                case "nlg":
                    composerImpl.startReplaceGroup(322873075);
                    ResCardsKt.KnowledgeResCard(obj instanceof Knowledge ? (Knowledge) obj : null, null, composerImpl, 0);
                    composerImpl.endReplaceGroup();
                    break;
                case "pic":
                    composerImpl.startReplaceGroup(322877026);
                    ResCardsKt.PicResCard(obj instanceof HmPic ? (HmPic) obj : null, null, heroKey, composerImpl, 0, 2);
                    composerImpl.endReplaceGroup();
                    break;
                case "news":
                    composerImpl.startReplaceGroup(322871536);
                    ResCardsKt.NewsResCard(obj instanceof HmNews ? (HmNews) obj : null, null, composerImpl, 0);
                    composerImpl.endReplaceGroup();
                    break;
                case "show":
                    composerImpl.startReplaceGroup(322864298);
                    // The show card gets the hosting BaseActivity only when the context is one;
                    // otherwise it gets null.
                    ResCardsKt.ShowResCard(obj instanceof HmShow ? (HmShow) obj : null, null, current instanceof BaseActivity ? (BaseActivity) current : null, heroKey, composerImpl, 0, 2);
                    composerImpl.endReplaceGroup();
                    break;
                case "opera":
                    composerImpl.startReplaceGroup(322861573);
                    ResCardsKt.OperaResCard(obj instanceof Opera ? (Opera) obj : null, null, heroKey, composerImpl, 0, 2);
                    composerImpl.endReplaceGroup();
                    break;
                case "video":
                    composerImpl.startReplaceGroup(322856707);
                    ResCardsKt.VideoResCard(obj instanceof HmVideo ? (HmVideo) obj : null, null, heroKey, composerImpl, 0);
                    composerImpl.endReplaceGroup();
                    break;
                default:
                    // An unknown type opens and closes an empty group, so nesting stays balanced,
                    // and draws nothing.
                    composerImpl.startReplaceGroup(322879118);
                    composerImpl.endReplaceGroup();
                    Log.w("ResPage", "Unexpected res type: " + resType);
                    break;
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope t = composerImpl.endRestartGroup();
        if (t != null) {
            // This stores the caller's original changed value, not dirty, along with the same obj
            // and resType.
            t.updateScope((Function2) (c, i) -> {
                renderItem(obj, resType, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Search result page for one query. It builds a per-query ResViewModel and starts loading.
     * "pic" gets a staggered grid and every other type gets a list. Error and empty columns are
     * layered on top.
     */
    public static final void ResPage(String keyword, String resType, String phonetic, String roleId, Modifier modifier, Function1 blockFunction, Composer composer, int changed) {
        Arrangement.Vertical arrangement = Arrangement.INSTANCE.getCenter();
        Alignment.Horizontal alignment = Alignment.Companion.getCenterHorizontally();
        ComposerImpl startRestartGroup = (ComposerImpl) composer;
        startRestartGroup.startRestartGroup(-1637146568);
        // Bit pairs: keyword 4/2, resType 32/16, phonetic 256/128, roleId 2048/1024, blockFunction
        // 131072/65536. The modifier field is fixed at 24576, so the modifier argument never
        // affects skipping.
        int dirty = changed | (startRestartGroup.changed(keyword) ? 4 : 2) | (startRestartGroup.changed(resType) ? 32 : 16)
                | (startRestartGroup.changed(phonetic) ? 256 : 128) | (startRestartGroup.changed(roleId) ? 2048 : 1024)
                | 24576 | (startRestartGroup.changedInstance(blockFunction) ? 131072 : 65536);
        Modifier modifier2;
        // 74899 is the lower bit of each field (2+16+128+1024+8192+65536) plus bit 1. The body is
        // skipped only when all of those lower bits are set and bit 1 is clear (74898).
        if (((74899 & dirty) != 74898 || !startRestartGroup.getSkipping())) {
            Context context = (Context) startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            boolean contextChanged = startRestartGroup.changed(context);
            Object widthValue = startRestartGroup.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The width is read again only when the context differs or nothing is stored yet.
            // Because screenWidth is also a load argument, a new width restarts loading.
            if (contextChanged || widthValue == empty) {
                widthValue = context.getResources().getDisplayMetrics().widthPixels;
                startRestartGroup.updateRememberedValue(widthValue);
            }
            int screenWidth = ((Number) widthValue).intValue();
            // (dirty & 14) == 4 means keyword is in its changed state.
            boolean keywordChanged = (dirty & 14) == 4;
            Object keywordValue = startRestartGroup.rememberedValue();
            if (keywordChanged || keywordValue == empty) {
                // Derived from keyword alone. The stored value is reused until keyword's bits read
                // 4.
                keywordValue = QueryValueHelper.toQueryValue(StringsKt.trim((CharSequence) keyword).toString());
                startRestartGroup.updateRememberedValue(keywordValue);
            }
            String trimmedKeyword = (String) keywordValue;
            boolean trimmedChanged = startRestartGroup.changed(trimmedKeyword);
            int resTypeBits = dirty & 112;
            int phoneticBits = dirty & 896;
            int roleIdBits = dirty & 7168;
            // The key is rebuilt when resType, phonetic or roleId is in its changed state, or when
            // the derived keyword differs.
            boolean keyChanged = roleIdBits == 2048 | (phoneticBits == 256 | (trimmedChanged | resTypeBits == 32));
            Object keyValue = startRestartGroup.rememberedValue();
            if (keyChanged || keyValue == empty) {
                // ViewModel key, unique per query
                keyValue = new StringBuilder("res_").append(trimmedKeyword).append("_").append(resType).append("_").append(phonetic).append("_").append(roleId).toString();
                startRestartGroup.updateRememberedValue(keyValue);
            }
            String simpleName = (String) keyValue;
            // A ResViewModel is taken from the owner's store only when the context is a
            // ViewModelStoreOwner. Otherwise a new ResViewModel(0) is created and kept only in
            // this composition.
            ViewModelStoreOwner owner = context instanceof ViewModelStoreOwner ? (ViewModelStoreOwner) context : null;
            boolean ownerChanged = startRestartGroup.changed(simpleName) | startRestartGroup.changed(owner);
            Object viewModelValue = startRestartGroup.rememberedValue();
            // A new view model is fetched whenever the key or the owner changes. A query change
            // therefore always gets a separate view model instead of reusing the previous one.
            if (ownerChanged || viewModelValue == empty) {
                if (owner != null) {
                    ViewModelProvider.Factory factory = ResViewModel.FACTORY;
                    ViewModelStore viewModelStore = owner.getViewModelStore();
                    CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                            : CreationExtras.Empty.INSTANCE;
                    ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory, extras);
                    viewModelValue = (ResViewModel) provider.get(simpleName, ResViewModel.class);
                } else {
                    viewModelValue = new ResViewModel(0);
                }
                startRestartGroup.updateRememberedValue(viewModelValue);
            }
            ResViewModel rvm = (ResViewModel) viewModelValue;
            // The load block is rebuilt when the view model, keyword, phonetic, resType, roleId or
            // screen width changes. It is handed over together with simpleName.
            boolean argsChanged = startRestartGroup.changedInstance(rvm) | startRestartGroup.changed(trimmedKeyword) | phoneticBits == 256 | resTypeBits == 32 | roleIdBits == 2048 | startRestartGroup.changed(screenWidth);
            Object loadEffect = startRestartGroup.rememberedValue();
            if (argsChanged || loadEffect == empty) {
                loadEffect = new ResPageKt$ResPage$1$1(rvm, trimmedKeyword, phonetic, resType, roleId, screenWidth, null);
                startRestartGroup.updateRememberedValue(loadEffect);
            }
            EffectsKt.LaunchedEffect(simpleName, (Function2) loadEffect, startRestartGroup, 0);
            State state = FlowExtKt.collectAsStateWithLifecycle(rvm.uiState, null, null, null, startRestartGroup, 0, 7);
            Function0 localCallback = (Function0) startRestartGroup.consume(ResPagePartsKt.getLocalResPageTap());
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            Modifier background = ResPagePartsKt.resPageBackground(fillMaxSize, R.color.background_gray, startRestartGroup, 0);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int hashCode = startRestartGroup.getCompoundKeyHash();
            CompositionLocalMap localMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(startRestartGroup, background);
            ComposeUiNode.Companion.getClass();
            startRestartGroup.startReusableNode();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            set(startRestartGroup, setMeasurePolicy, boxPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            set(startRestartGroup, setLocalMap, localMap);
            Integer integer = hashCode;
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            set(startRestartGroup, setHash, integer);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            set(startRestartGroup, setModifier, materialized);
            // The grid and list branches mirror each other step for step; keep them in sync. Only
            // the state type, group ids and the nu3 tags (0 and 1) differ.
            if (resType.equals("pic")) {
                startRestartGroup.startReplaceGroup(-1169249604);
                LazyStaggeredGridState gridState = LazyStaggeredGridStateKt.rememberLazyStaggeredGridState(0, 0, startRestartGroup, 0, 3);
                // 458752 masks blockFunction's bit field. A result of 131072 means blockFunction
                // is in its changed state, so the scroll block is rebuilt with the new callback.
                boolean f3 = startRestartGroup.changed(gridState) | ((dirty & 458752) == 131072);
                Object scrollEffect = startRestartGroup.rememberedValue();
                if (f3 || scrollEffect == empty) {
                    scrollEffect = new ResPageKt$ResPage$2$1$1(gridState, blockFunction, null);
                    startRestartGroup.updateRememberedValue(scrollEffect);
                }
                EffectsKt.LaunchedEffect(gridState, (Function2) scrollEffect, startRestartGroup, 0);
                // hasMore and the current item count are read from state on every pass and handed
                // to md3.o with the load-more block.
                boolean hasMore = ((UiState) state.getValue()).noMore;
                int intValue = ((UiState) state.getValue()).items.size();
                boolean f4 = startRestartGroup.changed(gridState) | startRestartGroup.changed(state) | startRestartGroup.changedInstance(rvm);
                Object loadMore = startRestartGroup.rememberedValue();
                if (f4 || loadMore == empty) {
                    loadMore = new ResPageKt$ResPage$2$2$1(gridState, rvm, state, null);
                    startRestartGroup.updateRememberedValue(loadMore);
                }
                ResPagePartsKt.LoadMoreEffect(gridState, hasMore, intValue, (Function2) loadMore, startRestartGroup, 0);
                boolean refreshing = ((UiState) state.getValue()).refreshing;
                boolean h2 = startRestartGroup.changedInstance(rvm);
                Object onRefresh = startRestartGroup.rememberedValue();
                if (h2 || onRefresh == empty) {
                    onRefresh = (Function0) () -> {
                        rvm.refresh();
                        return Unit.INSTANCE;
                    };
                    startRestartGroup.updateRememberedValue(onRefresh);
                }
                PullToRefreshKt.PullToRefreshBox(refreshing, (Function0) onRefresh, fillMaxSize, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-1539910179, true, ResPagePartsKt.resultListContent(gridState, state, resType, context), startRestartGroup, 54), startRestartGroup, 1573248, 56);
                startRestartGroup.endReplaceGroup();
            } else {
                startRestartGroup.startReplaceGroup(-1166691329);
                LazyListState listState = LazyListStateKt.rememberLazyListState(0, 0, startRestartGroup, 0, 3);
                // Same blockFunction test as the grid branch: 458752 masks its field, and 131072
                // is its changed state.
                boolean f5 = ((dirty & 458752) == 131072) | startRestartGroup.changed(listState);
                Object scrollEffect = startRestartGroup.rememberedValue();
                if (f5 || scrollEffect == empty) {
                    scrollEffect = new ResPageKt$ResPage$2$5$1(listState, blockFunction, null);
                    startRestartGroup.updateRememberedValue(scrollEffect);
                }
                EffectsKt.LaunchedEffect(listState, (Function2) scrollEffect, startRestartGroup, 0);
                boolean hasMore2 = ((UiState) state.getValue()).noMore;
                int intValue2 = ((UiState) state.getValue()).items.size();
                boolean f6 = startRestartGroup.changed(listState) | startRestartGroup.changed(state) | startRestartGroup.changedInstance(rvm);
                Object loadMore = startRestartGroup.rememberedValue();
                if (f6 || loadMore == empty) {
                    loadMore = new ResPageKt$ResPage$2$6$1(listState, rvm, state, null);
                    startRestartGroup.updateRememberedValue(loadMore);
                }
                ResPagePartsKt.LoadMoreEffect(listState, hasMore2, intValue2, (Function2) loadMore, startRestartGroup, 0);
                boolean refreshing2 = ((UiState) state.getValue()).refreshing;
                boolean h3 = startRestartGroup.changedInstance(rvm);
                Object onRefresh = startRestartGroup.rememberedValue();
                if (h3 || onRefresh == empty) {
                    onRefresh = (Function0) () -> {
                        rvm.refresh();
                        return Unit.INSTANCE;
                    };
                    startRestartGroup.updateRememberedValue(onRefresh);
                }
                PullToRefreshKt.PullToRefreshBox(refreshing2, (Function0) onRefresh, fillMaxSize, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-1303066316, true, ResPagePartsKt.resultListContent(listState, state, resType, context), startRestartGroup, 54), startRestartGroup, 1573248, 56);
                startRestartGroup.endReplaceGroup();
            }
            // The error and empty flags are checked separately. If both are set, both columns are
            // drawn in the same container.
            boolean isError = ((UiState) state.getValue()).failed;
            ContentScale contentScale = ContentScale.Companion.getFit();
            Modifier modifierCompanion = Modifier.Companion;
            if (isError) {
                startRestartGroup.startReplaceGroup(-1164361803);
                Object iconValue = startRestartGroup.rememberedValue();
                if (iconValue == empty) {
                    iconValue = R.drawable.ic_opera_error_1;
                    startRestartGroup.updateRememberedValue(iconValue);
                }
                int errorIcon = ((Number) iconValue).intValue();
                boolean callbackChanged = startRestartGroup.changed(localCallback);
                Object clickValue = startRestartGroup.rememberedValue();
                if (callbackChanged || clickValue == empty) {
                    // The outer column and the inner clickable carry different actions. The column
                    // passes a tap to localCallback, while the clickable runs the retry.
                    clickValue = ResPagePartsKt.resPageTap(fillMaxSize, localCallback);
                    startRestartGroup.updateRememberedValue(clickValue);
                }
                Modifier errorModifier = (Modifier) clickValue;
                boolean h4 = startRestartGroup.changedInstance(rvm);
                Object retryValue = startRestartGroup.rememberedValue();
                if (h4 || retryValue == empty) {
                    retryValue = (Function0) () -> {
                        rvm.refresh();
                        return Unit.INSTANCE;
                    };
                    startRestartGroup.updateRememberedValue(retryValue);
                }
                Modifier clickableModifier = ResPagePartsKt.resPageClickable(errorModifier, (Function0) retryValue);
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement, alignment, startRestartGroup, 54);
                int errorHash = startRestartGroup.getCompoundKeyHash();
                CompositionLocalMap errorLocals = startRestartGroup.getCurrentCompositionLocalMap();
                Modifier errorMaterialized = ComposedModifierKt.materializeModifier(startRestartGroup, clickableModifier);
                startRestartGroup.startReusableNode();
                if (startRestartGroup.getInserting()) {
                    startRestartGroup.createNode(constructor);
                } else {
                    startRestartGroup.useNode();
                }
                set(startRestartGroup, setMeasurePolicy, columnPolicy);
                set(startRestartGroup, setLocalMap, errorLocals);
                set(startRestartGroup, setHash, errorHash);
                set(startRestartGroup, setModifier, errorMaterialized);
                ImageKt.Image(PainterResources_androidKt.painterResource(errorIcon, startRestartGroup, 0), "\u70b9\u51fb\u91cd\u8bd5", ResPagePartsKt.resPageSize(modifierCompanion, 56.0f), null, contentScale, 0.0f, null, startRestartGroup, 25016, 104);
                SpacerKt.Spacer(ResPagePartsKt.resPageSize(modifierCompanion, 10.0f), startRestartGroup, 0);
                ResPagePartsKt.ResPageLabel("\u52a0\u8f7d\u5931\u8d25", R.color.gray, startRestartGroup, 0);
                SpacerKt.Spacer(ResPagePartsKt.resPageSize(modifierCompanion, 6.0f), startRestartGroup, 0);
                ResPagePartsKt.ResPageLabel("\u70b9\u51fb\u91cd\u8bd5", R.color.colorAccent, startRestartGroup, 0);
                startRestartGroup.endNode();
            } else {
                // Opening a group here and closing it after the if keeps the same nesting whether
                // or not the error column is shown.
                startRestartGroup.startReplaceGroup(-1177987760);
            }
            startRestartGroup.endReplaceGroup();
            if (((UiState) state.getValue()).empty) {
                startRestartGroup.startReplaceGroup(-1163230985);
                Object iconValue = startRestartGroup.rememberedValue();
                if (iconValue == empty) {
                    iconValue = R.drawable.ic_opera_error_1;
                    startRestartGroup.updateRememberedValue(iconValue);
                }
                int emptyIcon = ((Number) iconValue).intValue();
                boolean callbackChanged = startRestartGroup.changed(localCallback);
                Object clickValue = startRestartGroup.rememberedValue();
                if (callbackChanged || clickValue == empty) {
                    // The empty column has no retry action. Its only tap goes to localCallback.
                    clickValue = ResPagePartsKt.resPageTap(fillMaxSize, localCallback);
                    startRestartGroup.updateRememberedValue(clickValue);
                }
                Modifier emptyModifier = (Modifier) clickValue;
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement, alignment, startRestartGroup, 54);
                int emptyHash = startRestartGroup.getCompoundKeyHash();
                CompositionLocalMap emptyLocals = startRestartGroup.getCurrentCompositionLocalMap();
                Modifier emptyMaterialized = ComposedModifierKt.materializeModifier(startRestartGroup, emptyModifier);
                startRestartGroup.startReusableNode();
                if (startRestartGroup.getInserting()) {
                    startRestartGroup.createNode(constructor);
                } else {
                    startRestartGroup.useNode();
                }
                set(startRestartGroup, setMeasurePolicy, columnPolicy);
                set(startRestartGroup, setLocalMap, emptyLocals);
                set(startRestartGroup, setHash, emptyHash);
                set(startRestartGroup, setModifier, emptyMaterialized);
                ImageKt.Image(PainterResources_androidKt.painterResource(emptyIcon, startRestartGroup, 0), null, ResPagePartsKt.resPageSize(modifierCompanion, 56.0f), null, contentScale, 0.0f, null, startRestartGroup, 25016, 104);
                SpacerKt.Spacer(ResPagePartsKt.resPageSize(modifierCompanion, 10.0f), startRestartGroup, 0);
                ResPagePartsKt.ResPageLabel("\u6682\u65e0\u76f8\u5173\u5185\u5bb9", R.color.gray, startRestartGroup, 0);
                startRestartGroup.endNode();
            } else {
                // Balances the endReplaceGroup below when the empty column is not shown.
                startRestartGroup.startReplaceGroup(-1177987760);
            }
            startRestartGroup.endReplaceGroup();
            startRestartGroup.endNode();
            modifier2 = modifierCompanion;
        } else {
            startRestartGroup.skipToGroupEnd();
            modifier2 = modifier;
        }
        ScopeUpdateScope t = startRestartGroup.endRestartGroup();
        if (t != null) {
            Modifier restartModifier = modifier2;
            t.updateScope((Function2) (c, i) -> {
                ResPage(keyword, resType, phonetic, roleId, restartModifier, blockFunction, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Opens the detail screen for item based on its runtime class only. Items of other classes do
     * nothing. HmVideo and Knowledge need an Activity context, and HmNews and FocusNews need a
     * BaseActivity; otherwise the tap is ignored.
     */
    public static final void openItem(Context ctx, State pagingItems, Object item) {
        Activity activity = null;
        if (item instanceof HmPic) {
            // The pager receives only the HmPic entries currently held in state, not the full
            // result set.
            Iterable iterable = (Iterable) ((UiState) pagingItems.getValue()).items;
            ArrayList destination = new ArrayList();
            for (Object element : iterable) {
                if (element instanceof HmPic) {
                    destination.add(element);
                }
            }
            ArrayList pics = new ArrayList(destination);
            int indexOf = pics.indexOf(item);
            // indexOf uses equals. If the tapped picture is no longer in the list, the pager opens
            // at 0 instead of -1.
            if (indexOf < 0) {
                indexOf = 0;
            }
            // The result cards are composables, with no view to grow the opened screen from.
            View heroView = null;
            AppUtils.openPicPager(ctx, pics, indexOf, heroView, true);
        } else if (item instanceof Opera) {
            Iterable iterable2 = (Iterable) ((UiState) pagingItems.getValue()).items;
            ArrayList operas = new ArrayList();
            for (Object element2 : iterable2) {
                if (element2 instanceof Opera) {
                    operas.add(element2);
                }
            }
            // The opera plays with the shown operas as its queue; an Activity context is needed.
            if (ctx instanceof Activity) {
                PlayOperaKt.playOpera((Activity) ctx, operas, (Opera) item, (ImageView) null);
            }
        } else if (item instanceof HmVideo) {
            if (ctx instanceof Activity) {
                activity = (Activity) ctx;
            }
            if (activity != null) {
                HmVideo pv = (HmVideo) item;
                VideoPlayLauncher.open(activity, pv, null);
            }
        } else if (item instanceof Acc) {
            Acc acc = (Acc) item;
            String accId = acc.getObjectId();
            String avatar = acc.getAvatar();
            Intent accIntent = new Intent(ctx, AccActivity.class);
            accIntent.putExtra("acc_id", accId);
            accIntent.putExtra("acc_avatar", avatar);
            TransitionUtils.startActivity(ctx, accIntent, null);
        } else if (item instanceof HmNews) {
            if (ctx instanceof BaseActivity) {
                activity = (Activity) ctx;
            }
            if (activity != null) {
                HmNews hmNews = (HmNews) item;
                String webUrl = hmNews.getWebUrl();
                // Falls back from webUrl to url, and then to a fixed address.
                if (StringsKt.isBlank(webUrl)) {
                    webUrl = hmNews.getUrl();
                    if (StringsKt.isBlank(webUrl)) {
                        webUrl = "http://www.homepage.example";
                    }
                }
                WebActivity.open(activity, webUrl, hmNews.getTitle(), hmNews.getImage(), "");
            }
        } else if (item instanceof FocusNews) {
            if (ctx instanceof BaseActivity) {
                activity = (Activity) ctx;
            }
            if (activity != null) {
                FocusNews focusNews = (FocusNews) item;
                WebActivity.open(activity, focusNews.url, focusNews.title, focusNews.imageUrl, "");
            }
        } else if (item instanceof Artist) {
            Intent artistIntent = new Intent(ctx, ArtistActivity.class);
            artistIntent.putExtra("artist", (Artist) item);
            TransitionUtils.startActivity(ctx, artistIntent, null);
        } else if (item instanceof HmShow) {
            String showId = ((HmShow) item).getObjectId();
            View view = null;
            Intent intent = new Intent(ctx, ShowActivity.class);
            intent.putExtra("id", showId);
            TransitionUtils.startActivity(ctx, intent, TransitionUtils.makeOptions(view));
        } else if ((item instanceof Knowledge) && (ctx instanceof Activity)) {
            // Unlike the other branches, no hero view is passed here.
            NlgListActivity.start((Activity) ctx, ((Knowledge) item).getObjectId());
        }
    }

    /**
     * Long-press style preview. Only "mp", "pic" and "video" do anything, and only with an
     * Activity context. A null resType throws at hashCode().
     */
    public static final void openPreview(Context ctx, String resType, Object item) {
        // The case values are String.hashCode of each name, e.g. "mp" = 109*31 + 112 = 3491.
        // equals then rules out other strings that share the hash. A new type needs both its hash
        // case and its equals check.
        switch (resType.hashCode()) {
            case 3491:
                if (resType.equals("mp")) {
                    Activity activity0 = ctx instanceof Activity ? (Activity) ctx : null;
                    if (activity0 != null) {
                        ResPreview.show(activity0, item instanceof FocusNews ? (FocusNews) item : null);
                        return;
                    }
                    return;
                }
                return;
            case 110986:
                if (resType.equals("pic")) {
                    Activity activity = ctx instanceof Activity ? (Activity) ctx : null;
                    if (activity != null) {
                        ResPreview.show(activity, item instanceof HmPic ? (HmPic) item : null);
                        return;
                    }
                    return;
                }
                return;
            case 112202875:
                if (resType.equals("video")) {
                    Activity activity2 = ctx instanceof Activity ? (Activity) ctx : null;
                    if (activity2 != null) {
                        ResPreview.show(activity2, item instanceof HmVideo ? (HmVideo) item : null);
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Draws the result page for list[index]. Bit 4 in defaults means map was omitted and is
     * treated as null.
     */
    public static final void ResPageItem(List list, int index, Map map, Composer composer, int changed, int defaults) {
        int dirty;
        Map map2;
        ComposerImpl startRestartGroup = (ComposerImpl) composer;
        startRestartGroup.startRestartGroup(-849948420);
        // Bit pairs: list 4/2, index 32/16, map 256/128. An omitted map is forced to 384.
        if ((changed & 6) == 0) {
            dirty = (startRestartGroup.changedInstance(list) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= startRestartGroup.changed(index) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
            map2 = map;
        } else if ((changed & 384) == 0) {
            map2 = map;
            dirty |= startRestartGroup.changedInstance(map2) ? 256 : 128;
        } else {
            map2 = map;
        }
        // 147 is 128+16+2+1. The body is skipped only when the result is 146, meaning all three
        // arguments are in their lower state and bit 1 is clear.
        if (((dirty & 147) != 146 || !startRestartGroup.getSkipping())) {
            if ((defaults & 4) != 0) {
                map2 = null;
            }
            ResTab entry = (ResTab) CollectionsKt.getOrNull(list, index);
            // When no entry exists for index, nothing is drawn, and the same arguments are stored
            // with tag 0 before returning.
            if (entry == null) {
                ScopeUpdateScope t = startRestartGroup.endRestartGroup();
                if (t != null) {
                    Map restartMap = map2;
                    t.updateScope((Function2) (c, i) -> {
                        ResPageItem(list, index, restartMap, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                        return Unit.INSTANCE;
                    });
                    return;
                }
                return;
            }
            String keyword = entry.getKeyword();
            String resType = entry.getResType();
            String phonetic = entry.getPhonetic();
            String roleId = entry.getRoleId();
            // The callback is rebuilt when map changes or index's bits read 32. It captures index
            // so the page reports under its own position.
            boolean callbackChanged = startRestartGroup.changedInstance(map2) | ((dirty & 112) == 32);
            Object callback = startRestartGroup.rememberedValue();
            if (callbackChanged || callback == Composer.Companion.getEmpty()) {
                Map scrollMap = map2;
                // Records whether this page is scrolled to its start, under the page's index.
                callback = (Function1) atStart -> {
                    if (scrollMap != null) {
                        scrollMap.put(index, atStart);
                    }
                    return Unit.INSTANCE;
                };
                startRestartGroup.updateRememberedValue(callback);
            }
            // The modifier is null and changed is 0, so ResPage works out every argument's state
            // itself.
            ResPage(keyword, resType, phonetic, roleId, null, (Function1) callback, startRestartGroup, 0);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope t2 = startRestartGroup.endRestartGroup();
        if (t2 == null) {
            return;
        }
        Map restartMap2 = map2;
        t2.updateScope((Function2) (c, i) -> {
            ResPageItem(list, index, restartMap2, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
            return Unit.INSTANCE;
        });
    }

    /**
     * Builds the key that links a card to its opened screen. Each known type uses
     * "<prefix>_<objectId>", e.g. an HmPic with id "a1" gives "pic_a1". Without an id, the prefix
     * is combined with hashCode. FocusNews uses "mp_" and Knowledge uses "nlg_".
     */
    public static final String transitionKey(Object obj) {
        if (obj instanceof HmPic) {
            HmPic hmPic = (HmPic) obj;
            String objectId = hmPic.getObjectId();
            return objectId != null ? "pic_".concat(objectId) : "pic_" + hmPic.hashCode();
        }
        if (obj instanceof Opera) {
            Opera opera = (Opera) obj;
            String objectId = opera.getObjectId();
            return objectId != null ? "opera_".concat(objectId) : "opera_" + opera.hashCode();
        }
        if (obj instanceof HmVideo) {
            String objectId = ((HmVideo) obj).getObjectId();
            return objectId != null ? "video_".concat(objectId) : "video_" + obj.hashCode();
        }
        if (obj instanceof Acc) {
            Acc acc = (Acc) obj;
            String objectId = acc.getObjectId();
            return objectId != null ? "acc_".concat(objectId) : "acc_" + acc.hashCode();
        }
        if (obj instanceof HmNews) {
            String objectId = ((HmNews) obj).getObjectId();
            return objectId != null ? "news_".concat(objectId) : "news_" + obj.hashCode();
        }
        if (obj instanceof FocusNews) {
            String objectId = ((FocusNews) obj).getObjectId();
            return objectId != null ? "mp_".concat(objectId) : "mp_" + obj.hashCode();
        }
        if (obj instanceof Artist) {
            Artist artist = (Artist) obj;
            String objectId = artist.getObjectId();
            return objectId != null ? "artist_".concat(objectId) : "artist_" + artist.hashCode();
        }
        if (obj instanceof HmShow) {
            String objectId = ((HmShow) obj).getObjectId();
            return objectId != null ? "show_".concat(objectId) : "show_" + obj.hashCode();
        }
        if (obj instanceof Knowledge) {
            String objectId = ((Knowledge) obj).getObjectId();
            return objectId != null ? "nlg_".concat(objectId) : "nlg_" + obj.hashCode();
        }
        // Unknown types get a bare hashCode with no prefix. A null obj throws here.
        return String.valueOf(obj.hashCode());
    }

    /**
     * Sets a property of the node being composed when it is new or the value changed (what a
     * composable Layout does for its measure policy, locals, key hash and modifier).
     */
    private static void set(Composer composer, Function2 setter, Object value) {
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }
}
