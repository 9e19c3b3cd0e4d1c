package com.telnovan.huangmei.ui.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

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
import com.telnovan.huangmei.tool.music.PlayerService;
import com.telnovan.huangmei.ui.acc.AccActivity;
import com.telnovan.huangmei.ui.artist.ArtistActivity;
import com.telnovan.huangmei.ui.image.PicPager2Activity;
import com.telnovan.huangmei.ui.nlg.NlgListActivity;
import com.telnovan.huangmei.ui.show.ShowActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;

import unnamed.a34;
import unnamed.ar3;
import unnamed.b00;
import unnamed.bu;
import unnamed.cb4;
import unnamed.cj1;
import unnamed.d74;
import unnamed.d75;
import unnamed.e75;
import unnamed.e93;
import unnamed.ea;
import unnamed.g14;
import unnamed.g80;
import unnamed.gy4;
import unnamed.hl2;
import unnamed.ho;
import unnamed.hz4;
import unnamed.ij0;
import unnamed.io1;
import unnamed.j54;
import unnamed.kf5;
import unnamed.kk1;
import unnamed.kw3;
import unnamed.l10;
import unnamed.l40;
import unnamed.lu3;
import unnamed.ly;
import unnamed.md3;
import unnamed.mg5;
import unnamed.n62;
import unnamed.nc1;
import unnamed.ng0;
import unnamed.nj1;
import unnamed.nu3;
import unnamed.nv3;
import unnamed.ny0;
import unnamed.o34;
import unnamed.o6;
import unnamed.ov2;
import unnamed.p72;
import unnamed.ph4;
import unnamed.pq3;
import unnamed.q90;
import unnamed.qg;
import unnamed.qr0;
import unnamed.qs3;
import unnamed.rc0;
import unnamed.ri1;
import unnamed.rt3;
import unnamed.rv2;
import unnamed.s90;
import unnamed.sf3;
import unnamed.sk2;
import unnamed.t3;
import unnamed.t44;
import unnamed.tu3;
import unnamed.tw1;
import unnamed.tz2;
import unnamed.u10;
import unnamed.uq4;
import unnamed.uu3;
import unnamed.vu;
import unnamed.w72;
import unnamed.xc0;
import unnamed.y61;
import unnamed.yc0;
import unnamed.yh1;
import unnamed.yu;
import unnamed.yz;
import unnamed.zb0;
import unnamed.zg5;
import unnamed.zi1;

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
    public static final void renderItem(Object obj, String resType, yc0 composer, int changed) {
        kk1 composerImpl = (kk1) composer;
        composerImpl.b0(1962344946);
        // obj takes bit 4 or 2 and resType takes bit 32 or 16. The check below masks with 19
        // (16|2|1): the body is skipped only when the result equals 18, meaning both arguments are
        // in their lower state and bit 1 is clear.
        int dirty = (composerImpl.h(obj) ? 4 : 2) | changed | (composerImpl.f(resType) ? 32 : 16);
        if (composerImpl.R(dirty & 1, (dirty & 19) != 18)) {
            Context current = (Context) composerImpl.j(ea.b);
            // openItem looks up the shared view with "hero_" plus the same transitionKey. If the
            // prefix or key changes in one place, it must change in the other, or no hero view is
            // found.
            String heroKey = rt3.j("hero_", transitionKey(obj));
            // A null resType throws here. "mp"/"mpByKeyword" and "opera"/"operaByGenre" draw the
            // same card under the same group id.
            switch (resType) {
                case "artist":
                    composerImpl.a0(322874821);
                    l10.c(obj instanceof Artist ? (Artist) obj : null, null, heroKey, composerImpl, 0, 2);
                    composerImpl.p(false);
                    break;
                case "operaByGenre":
                    composerImpl.a0(322861573);
                    l40.d(obj instanceof Opera ? (Opera) obj : null, null, heroKey, composerImpl, 0, 2);
                    composerImpl.p(false);
                    break;
                case "mpByKeyword":
                    composerImpl.a0(322859285);
                    hz4.d(obj instanceof FocusNews ? (FocusNews) obj : null, null, composerImpl, 0, 2);
                    composerImpl.p(false);
                    break;
                case "mp":
                    composerImpl.a0(322859285);
                    hz4.d(obj instanceof FocusNews ? (FocusNews) obj : null, null, composerImpl, 0, 2);
                    composerImpl.p(false);
                    break;
                case "acc":
                    composerImpl.a0(322869658);
                    yz.a(obj instanceof Acc ? (Acc) obj : null, null, heroKey, composerImpl, 0, 2);
                    composerImpl.p(false);
                    break;
                case "nlg":
                    composerImpl.a0(322873075);
                    ho.m(obj instanceof Knowledge ? (Knowledge) obj : null, null, composerImpl, 0);
                    composerImpl.p(false);
                    break;
                case "pic":
                    composerImpl.a0(322877026);
                    g14.a(obj instanceof HmPic ? (HmPic) obj : null, null, heroKey, composerImpl, 0, 2);
                    composerImpl.p(false);
                    break;
                case "news":
                    composerImpl.a0(322871536);
                    zg5.a(obj instanceof HmNews ? (HmNews) obj : null, null, composerImpl, 0);
                    composerImpl.p(false);
                    break;
                case "show":
                    composerImpl.a0(322864298);
                    // The show card gets the hosting BaseActivity only when the context is one;
                    // otherwise it gets null.
                    yh1.a(obj instanceof HmShow ? (HmShow) obj : null, null, current instanceof BaseActivity ? (BaseActivity) current : null, heroKey, composerImpl, 0, 2);
                    composerImpl.p(false);
                    break;
                case "opera":
                    composerImpl.a0(322861573);
                    l40.d(obj instanceof Opera ? (Opera) obj : null, null, heroKey, composerImpl, 0, 2);
                    composerImpl.p(false);
                    break;
                case "video":
                    composerImpl.a0(322856707);
                    a34.c(obj instanceof HmVideo ? (HmVideo) obj : null, null, heroKey, composerImpl, 0);
                    composerImpl.p(false);
                    break;
                default:
                    // An unknown type opens and closes an empty group, so nesting stays balanced.
                    // It then returns at once and draws nothing.
                    composerImpl.a0(322879118);
                    composerImpl.p(false);
                    kw3.f("Unexpected res type: " + resType);
                    return;
            }
        } else {
            composerImpl.U();
        }
        ar3 t = composerImpl.t();
        if (t != null) {
            // This stores the caller's original changed value, not dirty, along with the same obj
            // and resType.
            t.d = new w72(obj, resType, changed, 9);
        }
    }

    /**
     * Search result page for one query. It builds a per-query ResViewModel and starts loading.
     * "pic" gets a staggered grid and every other type gets a list. Error and empty columns are
     * layered on top.
     */
    public static final void ResPage(String keyword, String resType, String phonetic, String roleId, Modifier modifier, Function1 blockFunction, Composer composer, int changed) {
        mg5 arrangement = gy4.d;
        bu alignment = ny0.o;
        kk1 startRestartGroup = (kk1) composer;
        startRestartGroup.b0(-1637146568);
        // Bit pairs: keyword 4/2, resType 32/16, phonetic 256/128, roleId 2048/1024, blockFunction
        // 131072/65536. The modifier field is fixed at 24576, so the modifier argument never
        // affects skipping.
        int dirty = changed | (startRestartGroup.f(keyword) ? 4 : 2) | (startRestartGroup.f(resType) ? 32 : 16)
                | (startRestartGroup.f(phonetic) ? 256 : 128) | (startRestartGroup.f(roleId) ? 2048 : 1024)
                | 24576 | (startRestartGroup.h(blockFunction) ? 131072 : 65536);
        rv2 modifier2;
        // 74899 is the lower bit of each field (2+16+128+1024+8192+65536) plus bit 1. The body is
        // skipped only when all of those lower bits are set and bit 1 is clear (74898).
        if (startRestartGroup.R(dirty & 1, (74899 & dirty) != 74898)) {
            Context context = (Context) startRestartGroup.j(ea.b);
            boolean contextChanged = startRestartGroup.f(context);
            Object widthValue = startRestartGroup.O();
            mg5 empty = xc0.a;
            // The width is read again only when the context differs or nothing is stored yet.
            // Because screenWidth is also a load argument, a new width restarts loading.
            if (contextChanged || widthValue == empty) {
                widthValue = context.getResources().getDisplayMetrics().widthPixels;
                startRestartGroup.j0(widthValue);
            }
            int screenWidth = ((Number) widthValue).intValue();
            // (dirty & 14) == 4 means keyword is in its changed state.
            boolean keywordChanged = (dirty & 14) == 4;
            Object keywordValue = startRestartGroup.O();
            if (keywordChanged || keywordValue == empty) {
                // Derived from keyword alone. The stored value is reused until keyword's bits read
                // 4.
                keywordValue = t3.M(ph4.b0(keyword).toString());
                startRestartGroup.j0(keywordValue);
            }
            String trimmedKeyword = (String) keywordValue;
            boolean trimmedChanged = startRestartGroup.f(trimmedKeyword);
            int resTypeBits = dirty & 112;
            int phoneticBits = dirty & 896;
            int roleIdBits = dirty & 7168;
            // The key is rebuilt when resType, phonetic or roleId is in its changed state, or when
            // the derived keyword differs.
            boolean keyChanged = roleIdBits == 2048 | (phoneticBits == 256 | (trimmedChanged | resTypeBits == 32));
            Object keyValue = startRestartGroup.O();
            if (keyChanged || keyValue == empty) {
                // ViewModel key, unique per query
                keyValue = e93.l("res_", trimmedKeyword, "_", resType, "_").append(phonetic).append("_").append(roleId).toString();
                startRestartGroup.j0(keyValue);
            }
            String simpleName = (String) keyValue;
            // A ResViewModel is taken from the owner's store only when the context is an e75.
            // Otherwise a new ResViewModel(0) is created and kept only in this composition.
            e75 owner = context instanceof e75 ? (e75) context : null;
            boolean ownerChanged = startRestartGroup.f(simpleName) | startRestartGroup.f(owner);
            Object viewModelValue = startRestartGroup.O();
            // A new view model is fetched whenever the key or the owner changes. A query change
            // therefore always gets a separate view model instead of reusing the previous one.
            if (ownerChanged || viewModelValue == empty) {
                if (owner != null) {
                    tw1 factory = ResViewModel.FACTORY;
                    d75 viewModelStore = owner.getViewModelStore();
                    ij0 extras = o34.i(owner);
                    u10 provider = new u10(viewModelStore, factory, extras);
                    viewModelValue = (ResViewModel) provider.z(qs3.a(ResViewModel.class), simpleName);
                } else {
                    viewModelValue = new ResViewModel(0);
                }
                startRestartGroup.j0(viewModelValue);
            }
            ResViewModel rvm = (ResViewModel) viewModelValue;
            // The load block is rebuilt when the view model, keyword, phonetic, resType, roleId or
            // screen width changes. It is handed over together with simpleName.
            boolean argsChanged = startRestartGroup.h(rvm) | startRestartGroup.f(trimmedKeyword) | phoneticBits == 256 | resTypeBits == 32 | roleIdBits == 2048 | startRestartGroup.d(screenWidth);
            Object loadEffect = startRestartGroup.O();
            if (argsChanged || loadEffect == empty) {
                loadEffect = new ResPageKt$ResPage$1$1(rvm, trimmedKeyword, phonetic, resType, roleId, screenWidth, null);
                startRestartGroup.j0(loadEffect);
            }
            md3.m(startRestartGroup, (nj1) loadEffect, simpleName);
            tz2 state = androidx.lifecycle.compose.a.a(rvm.uiState, startRestartGroup);
            zi1 localCallback = (zi1) startRestartGroup.j(g80.a);
            y61 fillMaxSize = cb4.c;
            rv2 background = kf5.o(fillMaxSize, kf5.u(startRestartGroup, R.color.background_gray), hz4.m);
            hl2 boxPolicy = ly.c(ny0.b, false);
            int hashCode = Long.hashCode(startRestartGroup.T);
            sf3 localMap = startRestartGroup.l();
            rv2 materialized = sk2.J(startRestartGroup, background);
            rc0.c0.getClass();
            startRestartGroup.d0();
            ri1 constructor = androidx.compose.ui.node.b.T;
            if (startRestartGroup.S) {
                startRestartGroup.k(constructor);
            } else {
                startRestartGroup.m0();
            }
            zb0 setMeasurePolicy = pq3.i;
            j54.p(startRestartGroup, setMeasurePolicy, boxPolicy);
            zb0 setLocalMap = pq3.h;
            j54.p(startRestartGroup, setLocalMap, localMap);
            Integer integer = hashCode;
            zb0 setHash = pq3.j;
            j54.p(startRestartGroup, setHash, integer);
            j54.n(startRestartGroup);
            zb0 setModifier = pq3.g;
            j54.p(startRestartGroup, setModifier, materialized);
            // The grid and list branches mirror each other step for step; keep them in sync. Only
            // the state type, group ids and the nu3 tags (0 and 1) differ.
            if (resType.equals("pic")) {
                startRestartGroup.a0(-1169249604);
                androidx.compose.foundation.lazy.staggeredgrid.b gridState = b00.L(startRestartGroup);
                // 458752 masks blockFunction's bit field. A result of 131072 means blockFunction
                // is in its changed state, so the scroll block is rebuilt with the new callback.
                boolean f3 = startRestartGroup.f(gridState) | ((dirty & 458752) == 131072);
                Object scrollEffect = startRestartGroup.O();
                if (f3 || scrollEffect == empty) {
                    scrollEffect = new ResPageKt$ResPage$2$1$1(gridState, blockFunction, null);
                    startRestartGroup.j0(scrollEffect);
                }
                md3.m(startRestartGroup, (nj1) scrollEffect, gridState);
                // hasMore and the current item count are read from state on every pass and handed
                // to md3.o with the load-more block.
                boolean hasMore = ((uu3) state.getValue()).d;
                int intValue = ((uu3) state.getValue()).a.size();
                boolean f4 = startRestartGroup.f(gridState) | startRestartGroup.f(state) | startRestartGroup.h(rvm);
                Object loadMore = startRestartGroup.O();
                if (f4 || loadMore == empty) {
                    loadMore = new ResPageKt$ResPage$2$2$1(gridState, rvm, state, null);
                    startRestartGroup.j0(loadMore);
                }
                md3.o(gridState, hasMore, intValue, (nj1) loadMore, startRestartGroup);
                boolean refreshing = ((uu3) state.getValue()).b;
                boolean h2 = startRestartGroup.h(rvm);
                Object onRefresh = startRestartGroup.O();
                if (h2 || onRefresh == empty) {
                    onRefresh = new nu3(rvm, 0);
                    startRestartGroup.j0(onRefresh);
                }
                sk2.m(refreshing, (zi1) onRefresh, fillMaxSize, null, null, null, b00.K(-1539910179, new n62(gridState, state, resType, context, 3), startRestartGroup), startRestartGroup, 1573248, 56);
                startRestartGroup.p(false);
            } else {
                startRestartGroup.a0(-1166691329);
                androidx.compose.foundation.lazy.b listState = p72.a(startRestartGroup);
                // Same blockFunction test as the grid branch: 458752 masks its field, and 131072
                // is its changed state.
                boolean f5 = ((dirty & 458752) == 131072) | startRestartGroup.f(listState);
                Object scrollEffect = startRestartGroup.O();
                if (f5 || scrollEffect == empty) {
                    scrollEffect = new ResPageKt$ResPage$2$5$1(listState, blockFunction, null);
                    startRestartGroup.j0(scrollEffect);
                }
                md3.m(startRestartGroup, (nj1) scrollEffect, listState);
                boolean hasMore2 = ((uu3) state.getValue()).d;
                int intValue2 = ((uu3) state.getValue()).a.size();
                boolean f6 = startRestartGroup.f(listState) | startRestartGroup.f(state) | startRestartGroup.h(rvm);
                Object loadMore = startRestartGroup.O();
                if (f6 || loadMore == empty) {
                    loadMore = new ResPageKt$ResPage$2$6$1(listState, rvm, state, null);
                    startRestartGroup.j0(loadMore);
                }
                md3.o(listState, hasMore2, intValue2, (nj1) loadMore, startRestartGroup);
                boolean refreshing2 = ((uu3) state.getValue()).b;
                boolean h3 = startRestartGroup.h(rvm);
                Object onRefresh = startRestartGroup.O();
                if (h3 || onRefresh == empty) {
                    onRefresh = new nu3(rvm, 1);
                    startRestartGroup.j0(onRefresh);
                }
                sk2.m(refreshing2, (zi1) onRefresh, fillMaxSize, null, null, null, b00.K(-1303066316, new n62(listState, state, resType, context, 4), startRestartGroup), startRestartGroup, 1573248, 56);
                startRestartGroup.p(false);
            }
            // The error and empty flags are checked separately. If both are set, both columns are
            // drawn in the same container.
            boolean isError = ((uu3) state.getValue()).e;
            pq3 contentScale = ng0.b;
            ov2 modifierCompanion = ov2.a;
            if (isError) {
                startRestartGroup.a0(-1164361803);
                Object iconValue = startRestartGroup.O();
                if (iconValue == empty) {
                    iconValue = nv3.a.a();
                    startRestartGroup.j0(iconValue);
                }
                int errorIcon = ((Number) iconValue).intValue();
                boolean callbackChanged = startRestartGroup.f(localCallback);
                Object clickValue = startRestartGroup.O();
                if (callbackChanged || clickValue == empty) {
                    // The outer column and the inner clickable carry different actions. The column
                    // uses qg with tag 6 and localCallback, while the clickable runs the retry
                    // built from nu3 tag 2.
                    clickValue = new qg(6, localCallback);
                    startRestartGroup.j0(clickValue);
                }
                rv2 errorModifier = b00.C(fillMaxSize, (cj1) clickValue);
                boolean h4 = startRestartGroup.h(rvm);
                Object retryValue = startRestartGroup.O();
                if (h4 || retryValue == empty) {
                    retryValue = new nu3(rvm, 2);
                    startRestartGroup.j0(retryValue);
                }
                rv2 clickableModifier = sk2.v(errorModifier, false, null, (zi1) retryValue, 15);
                s90 columnPolicy = q90.a(arrangement, alignment, startRestartGroup, 54);
                int errorHash = Long.hashCode(startRestartGroup.T);
                sf3 errorLocals = startRestartGroup.l();
                rv2 errorMaterialized = sk2.J(startRestartGroup, clickableModifier);
                startRestartGroup.d0();
                if (startRestartGroup.S) {
                    startRestartGroup.k(constructor);
                } else {
                    startRestartGroup.m0();
                }
                j54.p(startRestartGroup, setMeasurePolicy, columnPolicy);
                j54.p(startRestartGroup, setLocalMap, errorLocals);
                e93.o(errorHash, startRestartGroup, setHash, startRestartGroup);
                j54.p(startRestartGroup, setModifier, errorMaterialized);
                t44.a(b00.I(errorIcon, 6, startRestartGroup), "\u70b9\u51fb\u91cd\u8bd5", cb4.l(modifierCompanion, 56.0f), null, contentScale, 0.0f, null, startRestartGroup, 25016, 104);
                d74.c(startRestartGroup, cb4.l(modifierCompanion, 10.0f));
                uq4.b("\u52a0\u8f7d\u5931\u8d25", null, kf5.u(startRestartGroup, R.color.gray), o34.g(14), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, startRestartGroup, 24582, 0, 262122);
                d74.c(startRestartGroup, cb4.l(modifierCompanion, 6.0f));
                uq4.b("\u70b9\u51fb\u91cd\u8bd5", null, kf5.u(startRestartGroup, R.color.colorAccent), o34.g(14), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, startRestartGroup, 24582, 0, 262122);
                startRestartGroup.p(true);
            } else {
                // Opening a group here and closing it after the if keeps the same nesting whether
                // or not the error column is shown.
                startRestartGroup.a0(-1177987760);
            }
            startRestartGroup.p(false);
            if (((uu3) state.getValue()).f) {
                startRestartGroup.a0(-1163230985);
                Object iconValue = startRestartGroup.O();
                if (iconValue == empty) {
                    iconValue = nv3.a.a();
                    startRestartGroup.j0(iconValue);
                }
                int emptyIcon = ((Number) iconValue).intValue();
                boolean callbackChanged = startRestartGroup.f(localCallback);
                Object clickValue = startRestartGroup.O();
                if (callbackChanged || clickValue == empty) {
                    // The empty column has no retry action. Its only click handler is qg with tag
                    // 7 and localCallback.
                    clickValue = new qg(7, localCallback);
                    startRestartGroup.j0(clickValue);
                }
                rv2 emptyModifier = b00.C(fillMaxSize, (cj1) clickValue);
                s90 columnPolicy = q90.a(arrangement, alignment, startRestartGroup, 54);
                int emptyHash = Long.hashCode(startRestartGroup.T);
                sf3 emptyLocals = startRestartGroup.l();
                rv2 emptyMaterialized = sk2.J(startRestartGroup, emptyModifier);
                startRestartGroup.d0();
                if (startRestartGroup.S) {
                    startRestartGroup.k(constructor);
                } else {
                    startRestartGroup.m0();
                }
                j54.p(startRestartGroup, setMeasurePolicy, columnPolicy);
                j54.p(startRestartGroup, setLocalMap, emptyLocals);
                e93.o(emptyHash, startRestartGroup, setHash, startRestartGroup);
                j54.p(startRestartGroup, setModifier, emptyMaterialized);
                t44.a(b00.I(emptyIcon, 6, startRestartGroup), null, cb4.l(modifierCompanion, 56.0f), null, contentScale, 0.0f, null, startRestartGroup, 25016, 104);
                d74.c(startRestartGroup, cb4.l(modifierCompanion, 10.0f));
                uq4.b("\u6682\u65e0\u76f8\u5173\u5185\u5bb9", null, kf5.u(startRestartGroup, R.color.gray), o34.g(14), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, startRestartGroup, 24582, 0, 262122);
                startRestartGroup.p(true);
            } else {
                // Balances the p(false) below when the empty column is not shown.
                startRestartGroup.a0(-1177987760);
            }
            startRestartGroup.p(false);
            startRestartGroup.p(true);
            modifier2 = modifierCompanion;
        } else {
            startRestartGroup.U();
            modifier2 = modifier;
        }
        ar3 t = startRestartGroup.t();
        if (t != null) {
            t.d = new vu(keyword, resType, phonetic, roleId, modifier2, blockFunction, changed);
        }
    }

    /**
     * Opens the detail screen for item based on its runtime class only. Items of other classes do
     * nothing. HmVideo and Knowledge need an Activity context, and HmNews and FocusNews need a
     * BaseActivity; otherwise the tap is ignored.
     */
    public static final void openItem(Context ctx, tz2 pagingItems, Object item) {
        Activity activity = null;
        if (item instanceof HmPic) {
            // The pager receives only the HmPic entries currently held in state, not the full
            // result set.
            Iterable iterable = (Iterable) ((uu3) pagingItems.getValue()).a;
            ArrayList destination = new ArrayList();
            for (Object element : iterable) {
                if (element instanceof HmPic) {
                    destination.add(element);
                }
            }
            ArrayList pics = new ArrayList(destination);
            int pagerCode = PicPager2Activity.J;
            int indexOf = pics.indexOf(item);
            // indexOf uses equals. If the tapped picture is no longer in the list, the pager opens
            // at 0 instead of -1.
            if (indexOf < 0) {
                indexOf = 0;
            }
            ConcurrentHashMap heroViews = io1.a;
            qr0.l(ctx, pics, indexOf, true, io1.a("hero_" + transitionKey(item)));
        } else if (item instanceof Opera) {
            Iterable iterable2 = (Iterable) ((uu3) pagingItems.getValue()).a;
            ArrayList operas = new ArrayList();
            for (Object element2 : iterable2) {
                if (element2 instanceof Opera) {
                    operas.add(element2);
                }
            }
            HashMap playerCache = PlayerService.q;
            ConcurrentHashMap heroViews = io1.a;
            qr0.t(ctx, operas, (Opera) item, io1.a("hero_" + transitionKey(item)), 16);
        } else if (item instanceof HmVideo) {
            if (ctx instanceof Activity) {
                activity = (Activity) ctx;
            }
            if (activity != null) {
                HmVideo pv = (HmVideo) item;
                ConcurrentHashMap heroViews = io1.a;
                yz.d0(activity, pv, io1.a("hero_" + transitionKey(item)));
            }
        } else if (item instanceof Acc) {
            int defaultIndex = AccActivity.DEFAULT_INDEX;
            Acc acc = (Acc) item;
            String accId = acc.getObjectId();
            String avatar = acc.getAvatar();
            ConcurrentHashMap heroViews = io1.a;
            mg5.r(ctx, accId, avatar, io1.a("hero_" + transitionKey(item)));
        } else if (item instanceof HmNews) {
            if (ctx instanceof BaseActivity) {
                activity = (Activity) ctx;
            }
            if (activity != null) {
                HmNews hmNews = (HmNews) item;
                String webUrl = hmNews.getWebUrl();
                // Falls back from webUrl to url, and then to a fixed address.
                if (ph4.I(webUrl)) {
                    webUrl = hmNews.getUrl();
                    if (ph4.I(webUrl)) {
                        webUrl = "http://www.homepage.example";
                    }
                }
                ((BaseActivity) activity).openWeb(webUrl, hmNews.getTitle(), hmNews.getImage(), "");
            }
        } else if (item instanceof FocusNews) {
            if (ctx instanceof BaseActivity) {
                activity = (Activity) ctx;
            }
            if (activity != null) {
                FocusNews focusNews = (FocusNews) item;
                ((BaseActivity) activity).openWeb(focusNews.url, focusNews.title, focusNews.imageUrl, "");
            }
        } else if (item instanceof Artist) {
            int artistCode = ArtistActivity.F;
            ConcurrentHashMap heroViews = io1.a;
            ny0.h(ctx, (Artist) item, null, io1.a("hero_" + transitionKey(item)), 12);
        } else if (item instanceof HmShow) {
            int showCode = ShowActivity.K;
            String showId = ((HmShow) item).getObjectId();
            ConcurrentHashMap heroViews = io1.a;
            View view = io1.a("hero_" + transitionKey(item));
            Intent intent = new Intent(ctx, ShowActivity.class);
            intent.putExtra("id", showId);
            o6.i(ctx, intent, o6.d(view));
        } else if ((item instanceof Knowledge) && (ctx instanceof Activity)) {
            // Unlike the other branches, no hero view is passed here.
            int nlgCode = NlgListActivity.e;
            gy4.E((Activity) ctx, ((Knowledge) item).getObjectId());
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
                        yu.b(activity0, item instanceof FocusNews ? (FocusNews) item : null);
                        return;
                    }
                    return;
                }
                return;
            case 110986:
                if (resType.equals("pic")) {
                    Activity activity = ctx instanceof Activity ? (Activity) ctx : null;
                    if (activity != null) {
                        yu.b(activity, item instanceof HmPic ? (HmPic) item : null);
                        return;
                    }
                    return;
                }
                return;
            case 112202875:
                if (resType.equals("video")) {
                    Activity activity2 = ctx instanceof Activity ? (Activity) ctx : null;
                    if (activity2 != null) {
                        yu.b(activity2, item instanceof HmVideo ? (HmVideo) item : null);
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
    public static final void ResPageItem(List list, int index, Map map, yc0 composer, int changed, int defaults) {
        int dirty;
        Map map2;
        kk1 startRestartGroup = (kk1) composer;
        startRestartGroup.b0(-849948420);
        // Bit pairs: list 4/2, index 32/16, map 256/128. An omitted map is forced to 384.
        if ((changed & 6) == 0) {
            dirty = (startRestartGroup.h(list) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= startRestartGroup.d(index) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
            map2 = map;
        } else if ((changed & 384) == 0) {
            map2 = map;
            dirty |= startRestartGroup.h(map2) ? 256 : 128;
        } else {
            map2 = map;
        }
        // 147 is 128+16+2+1. The body is skipped only when the result is 146, meaning all three
        // arguments are in their lower state and bit 1 is clear.
        if (startRestartGroup.R(dirty & 1, (dirty & 147) != 146)) {
            if ((defaults & 4) != 0) {
                map2 = null;
            }
            tu3 entry = (tu3) kotlin.collections.a.l0(index, list);
            // When no entry exists for index, nothing is drawn, and the same arguments are stored
            // with tag 0 before returning.
            if (entry == null) {
                ar3 t = startRestartGroup.t();
                if (t != null) {
                    t.d = new lu3(list, index, map2, changed, defaults, 0);
                    return;
                }
                return;
            }
            String keyword = entry.c;
            String resType = entry.b;
            String phonetic = entry.d;
            String roleId = entry.e;
            // The callback is rebuilt when map changes or index's bits read 32. It captures index
            // so the page reports under its own position.
            boolean callbackChanged = startRestartGroup.h(map2) | ((dirty & 112) == 32);
            Object callback = startRestartGroup.O();
            if (callbackChanged || callback == xc0.a) {
                callback = new nc1(index, 2, map2);
                startRestartGroup.j0(callback);
            }
            // The modifier is null and changed is 0, so ResPage works out every argument's state
            // itself.
            ResPage(keyword, resType, phonetic, roleId, null, (cj1) callback, startRestartGroup, 0);
        } else {
            startRestartGroup.U();
        }
        ar3 t2 = startRestartGroup.t();
        if (t2 == null) {
            return;
        }
        t2.d = new lu3(list, index, map2, changed, defaults, 1);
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
            return objectId != null ? "pic_".concat(objectId) : rt3.g(hmPic.hashCode(), "pic_");
        }
        if (obj instanceof Opera) {
            Opera opera = (Opera) obj;
            String objectId = opera.getObjectId();
            return objectId != null ? "opera_".concat(objectId) : rt3.g(opera.hashCode(), "opera_");
        }
        if (obj instanceof HmVideo) {
            String objectId = ((HmVideo) obj).getObjectId();
            return objectId != null ? "video_".concat(objectId) : rt3.g(obj.hashCode(), "video_");
        }
        if (obj instanceof Acc) {
            Acc acc = (Acc) obj;
            String objectId = acc.getObjectId();
            return objectId != null ? "acc_".concat(objectId) : rt3.g(acc.hashCode(), "acc_");
        }
        if (obj instanceof HmNews) {
            String objectId = ((HmNews) obj).getObjectId();
            return objectId != null ? "news_".concat(objectId) : rt3.g(obj.hashCode(), "news_");
        }
        if (obj instanceof FocusNews) {
            String objectId = ((FocusNews) obj).getObjectId();
            return objectId != null ? "mp_".concat(objectId) : rt3.g(obj.hashCode(), "mp_");
        }
        if (obj instanceof Artist) {
            Artist artist = (Artist) obj;
            String objectId = artist.getObjectId();
            return objectId != null ? "artist_".concat(objectId) : rt3.g(artist.hashCode(), "artist_");
        }
        if (obj instanceof HmShow) {
            String objectId = ((HmShow) obj).getObjectId();
            return objectId != null ? "show_".concat(objectId) : rt3.g(obj.hashCode(), "show_");
        }
        if (obj instanceof Knowledge) {
            String objectId = ((Knowledge) obj).getObjectId();
            return objectId != null ? "nlg_".concat(objectId) : rt3.g(obj.hashCode(), "nlg_");
        }
        // Unknown types get a bare hashCode with no prefix. A null obj throws here.
        return String.valueOf(obj.hashCode());
    }
}
