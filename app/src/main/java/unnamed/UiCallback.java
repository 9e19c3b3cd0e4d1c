/*
 * Packs many one-argument callbacks into one class. The constructor fixes switchId and captured,
 * and invoke switches on switchId, casts captured and the argument to the types that branch
 * expects, and runs that branch's action. The branches show an ad, release resources, open focus
 * news, re-resolve fonts, run draw and measure hooks, and apply drag deltas to list, grid and
 * staggered-grid states. They also close input sessions and update the login, publish and score
 * screens. Ids 0 to 28 have their own branches; any other id, including the 29 set by the mutex
 * constructor, reaches the default branch.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputConnection;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.telnovan.huangmei.data.model.Ad;
import com.telnovan.huangmei.data.model.FocusNews;
import com.telnovan.huangmei.data.model.HmPic;
import com.telnovan.huangmei.data.source.local.LocalStore;
import com.telnovan.huangmei.framework.BaseActivity;
import com.telnovan.huangmei.ui.focus.FocusSpecialActivity;
import com.telnovan.huangmei.ui.focus.FocusSpecialViewModel;
import com.telnovan.huangmei.ui.focus.FocusSpecialYfyActivity;
import com.telnovan.huangmei.ui.focus.FocusSpecialYfyViewModel;
import com.telnovan.huangmei.ui.home.HomeScreenState;
import com.telnovan.huangmei.ui.image.ImagePublishActivity;
import com.telnovan.huangmei.ui.mscore.MScoreActivity;
import com.telnovan.huangmei.ui.user.LoginActivity;
import com.telnovan.huangmei.ui.web.WebActivity;

import java.util.List;

import okio.ForwardingFileSystem;
import okio.Path;

public final class UiCallback implements ComposableFunction {
    /**
     * Set at construction. If the id does not suit the type of the captured object, the casts in
     * invoke throw ClassCastException.
     */
    public final /* synthetic */ int switchId;
    public final Object captured;

    /**
     * The argument's type depends on the branch, and several branches ignore it or only null-check
     * it. Side-effect branches return UnitResult.INSTANCE; the others return a computed key,
     * index, flag or consumed scroll delta.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.switchId) {
            case 0:
                FrameLayout it = (FrameLayout) obj;
                Ad ad = (Ad) this.captured;
                // Calling getClass throws NullPointerException for a null container before the ad
                // is shown into it.
                it.getClass();
                ad.show(it);
                return UnitResult.INSTANCE;
            case 1:
                PendingTask task = (PendingTask) obj;
                ObjectVector releasables = (ObjectVector) this.captured;
                Object[] items = releasables.items;
                int count = releasables.size;
                // The task argument is unused. The loop stops at size rather than items.length, so
                // only the filled slots are released, in index order.
                for (int i2 = 0; i2 < count; i2++) {
                    ((Releasable) items[i2]).release();
                }
                return UnitResult.INSTANCE;
            case 2:
                FocusNews news = (FocusNews) obj;
                FocusSpecialActivity specialActivity = (FocusSpecialActivity) this.captured;
                int initialPage = FocusSpecialActivity.initialPage;
                news.getClass();
                int webMode = WebActivity.defaultMode;
                // Passes the news url and title to openWeb$default and then marks the item viewed.
                // Case 3 starts with the same steps.
                AppHelper.openWeb$default(specialActivity.ctx, news.url, news.title, null, null, null, 120);
                ((FocusSpecialViewModel) specialActivity.viewModel$delegate.getValue()).getClass();
                ArtistHelper.markViewed$default(news, null, 3);
                return UnitResult.INSTANCE;
            case 3:
                FocusNews yfyNews = (FocusNews) obj;
                FocusSpecialYfyActivity yfyActivity = (FocusSpecialYfyActivity) this.captured;
                int yfyInitialPage = FocusSpecialYfyActivity.initialPage;
                yfyNews.getClass();
                int yfyWebMode = WebActivity.defaultMode;
                AppHelper.openWeb$default(yfyActivity.ctx, yfyNews.url, yfyNews.title, null, null, null, 120);
                yfyActivity.getViewModel().getClass();
                ArtistHelper.markViewed$default(yfyNews, null, 3);
                FocusSpecialYfyViewModel viewModel = yfyActivity.getViewModel();
                String focusId = yfyNews.getObjectId();
                focusId.getClass();
                viewModel.getClass();
                viewModel.settings.getClass();
                KeyValueStore store = LocalStore.store;
                // The focus id is saved before uiState is touched, so the stored id is written
                // even if the state update below has to retry.
                LocalStore.put(LocalKeys.FOCUS_ID, focusId);
                kotlinx.coroutines.flow.b0 state = viewModel.uiState;
                Object current;
                FocusUiState uiState;
                // Each pass reads the state, sets selected on every item to whether its id equals
                // focusId, and offers the read value plus a copy carrying focusId to state.j. It
                // repeats until j returns true. The flags are changed on the existing items in
                // place, before the new state is offered.
                do {
                    current = state.getValue();
                    uiState = (FocusUiState) current;
                    for (FocusNews focusNews : (List<FocusNews>) uiState.items) {
                        focusNews.selected = CoroutineIntrinsics.areEqual(focusNews.getObjectId(), focusId);
                    }
                } while (!state.j(current, FocusUiState.copy$default(uiState, kotlin.collections.a.A0((Iterable) uiState.items), focusId, null, false, false, false, false, 124)));
                return UnitResult.INSTANCE;
            case 4:
                FontRequest result = (FontRequest) obj;
                FontResolver resolver = (FontResolver) this.captured;
                FontWeightValue weight = result.weight;
                int style = result.style;
                int synthesis = result.synthesis;
                Object cacheKey = result.cacheKey;
                // Builds a new request with null as its first argument and the old weight, style,
                // synthesis and cache key. It then returns the value field of the resolver's
                // result.
                return resolver.resolve(new FontRequest(null, weight, style, synthesis, cacheKey)).value;
            case 5:
                return ForwardingFileSystem.a((ForwardingFileSystem) this.captured, (Path) obj);
            case 6:
                SignalSink sink = (kotlinx.coroutines.channels.a) this.captured;
                // signaled is a static flag, so only a call that flips it from false to true sends
                // to the sink, across all instances. Later calls send nothing while the flag stays
                // true.
                if (GlobalFlags.signaled.compareAndSet(false, true)) {
                    sink.send(UnitResult.INSTANCE);
                }
                return UnitResult.INSTANCE;
            case 7:
                DrawScopeHost drawContent = (DrawScopeHost) obj;
                LayerDrawNode layerNode = (LayerDrawNode) this.captured;
                CanvasHandle canvas = drawContent.drawContext().canvas();
                DrawCallback onDraw = layerNode.onDraw;
                // If onDraw is unset, nothing is drawn for this layer.
                if (onDraw != null) {
                    onDraw.invoke(canvas, (androidx.compose.ui.graphics.layer.a) drawContent.drawContext().layer);
                }
                return UnitResult.INSTANCE;
            case 8:
                LayoutTarget measurable = (LayoutTarget) obj;
                MeasureNode measureNode = (MeasureNode) this.captured;
                // apply runs before the optional onUpdate hook, so the hook receives the
                // measurable after apply has already run on it.
                measureNode.apply(measurable);
                ComposableFunction onUpdate = measureNode.onUpdate;
                if (onUpdate != null) {
                    onUpdate.invoke(measurable);
                }
                return UnitResult.INSTANCE;
            case 9:
                int picIndex = (Integer) obj;
                PicPager picPager = (PicPager) this.captured;
                String objectId = ((HmPic) picPager.pics.get(picIndex)).getObjectId();
                // Uses the picture's objectId as its key. When that id is null, it falls back to a
                // key built from "pic_" and the index.
                return objectId == null ? TextUtil.prefixed(picIndex, "pic_") : objectId;
            case 10:
                int tabIndex = (Integer) obj;
                ((HomeScreenState) this.captured).getTabs().selectTab(tabIndex);
                return UnitResult.INSTANCE;
            case 11:
                boolean success = (Boolean) obj;
                ImagePublishActivity publishActivity = (ImagePublishActivity) this.captured;
                publishActivity.hideLoading();
                // Loading is hidden in both outcomes. Success finishes the activity; failure shows
                // the retry message only while an activity context is still available.
                if (success) {
                    publishActivity.finish();
                } else {
                    BaseActivity activity = ImagePublishActivity.getActivityContext(publishActivity);
                    if (activity != null) {
                        StringConcat.show(activity, "发布失败，请稍后重试", LogTags.defaultDuration(activity));
                    }
                }
                return UnitResult.INSTANCE;
            case 12:
                DrawCacheScope cacheDrawScope = (DrawCacheScope) obj;
                androidx.compose.material3.i outlineNode = (androidx.compose.material3.i) this.captured;
                float value = ((DpValue) outlineNode.A.d()).value;
                // Border thickness in pixels is the node's dp value times density, so 2 dp at
                // density 3 gives 6.
                float borderHeight = cacheDrawScope.density() * value;
                PathWrapper androidPath = PathHelper.createPath();
                ShapeSpec shapeSpec = outlineNode.z;
                // A shape set on the node takes precedence. Otherwise ShapeResolver.resolve is
                // given the value read from the node's locals, with ShapeFallbacks.DEFAULT as the
                // fallback.
                if (shapeSpec == null) {
                    shapeSpec = ShapeResolver.resolve((ShapeTokens) NodeLocals.read(outlineNode, ShapeResolver.KEY), ShapeFallbacks.DEFAULT);
                }
                ShapeOutline modifierShapeOutline = shapeSpec.createOutline(cacheDrawScope.params.size(), cacheDrawScope.params.getLayoutDirection(), cacheDrawScope);
                // The outline is added to androidPath according to its kind. Any other kind
                // reaches Errors.noBranch, and the branch then returns null.
                if (modifierShapeOutline instanceof RectOutline) {
                    PathWrapper.addRect(androidPath, ((RectOutline) modifierShapeOutline).rect);
                } else {
                    if (modifierShapeOutline instanceof RoundedOutline) {
                        PathWrapper.addRoundRect(androidPath, ((RoundedOutline) modifierShapeOutline).roundRect);
                    } else {
                        if (!(modifierShapeOutline instanceof PathOutline)) {
                            Errors.noBranch();
                            return null;
                        }
                        PathWrapper.addPath(androidPath, ((PathOutline) modifierShapeOutline).path);
                    }
                }
                PathWrapper androidPath2 = PathHelper.createPath();
                // size() packs the width into the high 32 bits and the height into the low 32 bits
                // as float bits. The rectangle spans the full width and the bottom borderHeight
                // pixels, so 300 by 100 with a 6-pixel border gives 0, 94, 300, 100.
                PathWrapper.addRect(androidPath2, new Bounds(0.0f, Float.intBitsToFloat((int) (cacheDrawScope.params.size() & 4294967295L)) - borderHeight, Float.intBitsToFloat((int) (cacheDrawScope.params.size() >> 32)), Float.intBitsToFloat((int) (cacheDrawScope.params.size() & 4294967295L))));
                PathWrapper androidPath3 = PathHelper.createPath();
                // androidPath3 receives the combination of the bottom strip and the shape path,
                // and only that path is handed to the draw lambda.
                androidPath3.combine(androidPath2, androidPath, 1);
                return cacheDrawScope.drawWith(new DrawLambda(androidPath3, 25, outlineNode));
            case 13:
                InputSession input = (InputSession) obj;
                InputSessions sessionsOwner = (InputSessions) this.captured;
                InputConnection connection = input.connection;
                // Clearing connection after closing it means a repeated call for the same session
                // does not close it twice.
                if (connection != null) {
                    connection.closeConnection();
                    input.connection = null;
                }
                ObjectVector sessions = sessionsOwner.sessions;
                Object[] sessionItems = sessions.items;
                int sessionCount = sessions.size;
                int foundIndex = -1;
                // Finds the first session equal to input and removes only that one. If the session
                // is not in the list, nothing is removed.
                for (int i11 = 0; i11 < sessionCount; i11++) {
                    if (CoroutineIntrinsics.areEqual((SessionRef) sessionItems[i11], input)) {
                        foundIndex = i11;
                        break;
                    }
                }
                if (foundIndex >= 0) {
                    sessions.removeAt(foundIndex);
                }
                // onEmpty fires whenever the list ends up empty, even when this call removed
                // nothing.
                if (sessions.size == 0) {
                    sessionsOwner.onEmpty.invoke();
                }
                return UnitResult.INSTANCE;
            case 14:
                int position = (Integer) obj;
                return ((ItemKeys) this.captured).keyAt(position);
            case 15:
                // The incoming delta is negated here and the consumed amount is negated back on
                // return, so the caller keeps its own sign convention.
                float gridDelta = -(Float) obj;
                androidx.compose.foundation.lazy.grid.b gridState = (androidx.compose.foundation.lazy.grid.b) this.captured;
                // Consumes nothing and returns -0.0 when the delta is negative and d() is false,
                // or the delta is positive and c() is false.
                if ((gridDelta < 0.0f && !gridState.d()) || (gridDelta > 0.0f && !gridState.c())) {
                    return Float.valueOf(-0.0f);
                }
                // g carries a sub-pixel remainder between calls and must be within 0.5 of zero on
                // entry.
                if (!(Math.abs(gridState.g) <= 0.5f)) {
                    Assertions.fail("entered drag with non-zero pending scroll");
                }
                gridState.g += gridDelta;
                // Only a magnitude above 0.5 is applied: a remainder of 0.3 plus a delta of 0.4
                // gives 0.7, which rounds to a one-pixel shift.
                if (Math.abs(gridState.g) > 0.5f) {
                    float gridPending = gridState.g;
                    int scrollBy = OffsetMath.roundToInt(gridPending);
                    GridLayoutInfo shiftedInfo = ((GridLayoutInfo) gridState.e.getValue()).shifted(scrollBy, !gridState.b_3);
                    if (shiftedInfo != null) {
                        GridLayoutInfo approachInfo = gridState.c;
                        if (approachInfo != null) {
                            GridLayoutInfo shiftedApproach = approachInfo.shifted(scrollBy, true);
                            // If the approach info cannot be shifted by the same amount, the main
                            // shift is dropped too, so the two only move together.
                            shiftedInfo = shiftedApproach != null ? shiftedInfo : null;
                            if (shiftedInfo != null) {
                                gridState.c = shiftedApproach;
                            }
                        }
                    }
                    // A successful shift is applied directly, and i receives the part of the
                    // pending amount that g no longer holds. Otherwise any remeasurement is
                    // requested and i gets the layout info from h().
                    if (shiftedInfo != null) {
                        gridState.g(shiftedInfo, gridState.b_3, true);
                        StateInvalidator.invalidate(gridState.r);
                        gridState.i(gridPending - gridState.g, shiftedInfo);
                    } else {
                        androidx.compose.ui.node.b remeasurement = gridState.j;
                        if (remeasurement != null) {
                            remeasurement.k();
                        }
                        gridState.i(gridPending - gridState.g, gridState.h());
                    }
                }
                // Any remainder still above 0.5 is taken off the reported delta and cleared from
                // g, so the caller sees only what was applied. With a delta of 10 and 3 left over,
                // 7 is reported as consumed.
                if (!(Math.abs(gridState.g) <= 0.5f)) {
                    gridDelta -= gridState.g;
                    gridState.g = 0.0f;
                }
                return Float.valueOf(-gridDelta);
            case 16:
                ScopeReceiver gridScope = (ScopeReceiver) obj;
                GridScopeContent gridContent = (GridScopeContent) this.captured;
                // The scope argument is unused. The result wraps the captured content with id 5;
                // case 17 does the same with id 7.
                return new ScopedLambda(gridContent, 5);
            case 17:
                ScopeReceiver listScope = (ScopeReceiver) obj;
                ListScopeContent listContent = (ListScopeContent) this.captured;
                return new ScopedLambda(listContent, 7);
            case 18:
                IntervalList intervalList = (IntervalList) ((LazyItemsHolder) this.captured).intervals.invoke();
                int size = intervalList.size();
                int keyIndex = -1;
                for (int i13 = 0; i13 < size; i13++) {
                    // Linear search for the first key equal to obj. It returns -1 when nothing
                    // matches or the list is empty.
                    if (intervalList.keyAt(i13).equals(obj)) {
                        keyIndex = i13;
                        break;
                    }
                }
                return keyIndex;
            case 19:
                int itemIndex = (Integer) obj;
                ListIndexer indexer = (ListIndexer) this.captured;
                return indexer.indexOf(itemIndex, indexer.anchor);
            case 20:
                float listDelta = -(Float) obj;
                androidx.compose.foundation.lazy.b listState = (androidx.compose.foundation.lazy.b) this.captured;
                if ((listDelta < 0.0f && !listState.d()) || (listDelta > 0.0f && !listState.c())) {
                    return Float.valueOf(-0.0f);
                }
                if (!(Math.abs(listState.h) <= 0.5f)) {
                    Assertions.fail("entered drag with non-zero pending scroll");
                }
                // Same flow as the grid branch, with h as the pending remainder. This branch also
                // sets d to true before accumulating.
                listState.d = true;
                listState.h += listDelta;
                if (Math.abs(listState.h) > 0.5f) {
                    float listPending = listState.h;
                    // Math.round rounds halves upward, so 2.5 becomes 3 and -2.5 becomes -2.
                    int roundedDelta = Math.round(listPending);
                    ListLayoutInfo shiftedList = ((ListLayoutInfo) listState.f.getValue()).shifted(roundedDelta, !listState.b_3);
                    if (shiftedList != null) {
                        ListLayoutInfo approachList = listState.c;
                        if (approachList != null) {
                            ListLayoutInfo shiftedApproachList = approachList.shifted(roundedDelta, true);
                            shiftedList = shiftedApproachList != null ? shiftedList : null;
                            if (shiftedList != null) {
                                listState.c = shiftedApproachList;
                            }
                        }
                    }
                    if (shiftedList != null) {
                        listState.g(shiftedList, listState.b_3, true);
                        StateInvalidator.invalidate(listState.w);
                        listState.i(listPending - listState.h, shiftedList);
                    } else {
                        androidx.compose.ui.node.b listRemeasurement = listState.l;
                        if (listRemeasurement != null) {
                            listRemeasurement.k();
                        }
                        listState.i(listPending - listState.h, listState.h());
                    }
                }
                if (!(Math.abs(listState.h) <= 0.5f)) {
                    listDelta -= listState.h;
                    listState.h = 0.0f;
                }
                return Float.valueOf(-listDelta);
            case 21:
                Object result2 = obj;
                ResultFilter filter = (ResultFilter) this.captured;
                // A null filter accepts every result.
                return Boolean.valueOf(filter != null ? filter.accept(result2) : true);
            case 22:
                ItemContent itemContent = (ItemContent) this.captured;
                ((Integer) obj).getClass();
                return itemContent;
            case 23:
                float staggeredDelta = -(Float) obj;
                androidx.compose.foundation.lazy.staggeredgrid.b staggeredState = (androidx.compose.foundation.lazy.staggeredgrid.b) this.captured;
                StateHolder layoutInfoState = staggeredState.d;
                if ((staggeredDelta < 0.0f && !staggeredState.d()) || (staggeredDelta > 0.0f && !staggeredState.c())) {
                    return Float.valueOf(-0.0f);
                }
                if (!(Math.abs(staggeredState.o) <= 0.5f)) {
                    Assertions.fail("entered drag with non-zero pending scroll");
                }
                // Same flow as the grid branch, with o as the pending remainder and b_3 as the
                // approach info. The fallback passes the current layout info held by d.
                staggeredState.o += staggeredDelta;
                if (Math.abs(staggeredState.o) > 0.5f) {
                    float staggeredPending = staggeredState.o;
                    int staggeredScroll = OffsetMath.roundToInt(staggeredPending);
                    StaggeredLayoutInfo shiftedStaggered = ((StaggeredLayoutInfo) layoutInfoState.getValue()).shifted(staggeredScroll, !staggeredState.a_5);
                    if (shiftedStaggered != null) {
                        StaggeredLayoutInfo approachStaggered = staggeredState.b_3;
                        if (approachStaggered != null) {
                            StaggeredLayoutInfo shiftedApproachStaggered = approachStaggered.shifted(staggeredScroll, true);
                            shiftedStaggered = shiftedApproachStaggered != null ? shiftedStaggered : null;
                            if (shiftedStaggered != null) {
                                staggeredState.b_3 = shiftedApproachStaggered;
                            }
                        }
                    }
                    if (shiftedStaggered != null) {
                        staggeredState.f(shiftedStaggered, staggeredState.a_5, true);
                        StateInvalidator.invalidate(staggeredState.u);
                        staggeredState.h(staggeredPending - staggeredState.o, shiftedStaggered);
                    } else {
                        androidx.compose.ui.node.b staggeredRemeasurement = staggeredState.h;
                        if (staggeredRemeasurement != null) {
                            staggeredRemeasurement.k();
                        }
                        staggeredState.h(staggeredPending - staggeredState.o, (StaggeredLayoutInfo) layoutInfoState.getValue());
                    }
                }
                if (!(Math.abs(staggeredState.o) <= 0.5f)) {
                    staggeredDelta -= staggeredState.o;
                    staggeredState.o = 0.0f;
                }
                return Float.valueOf(-staggeredDelta);
            case 24:
                Boolean checked = (Boolean) obj;
                LoginActivity loginActivity = (LoginActivity) this.captured;
                checked.getClass();
                // Writes the new agreement value into the activity's state holder after a null
                // check.
                loginActivity.agreementChecked.setValue(checked);
                return UnitResult.INSTANCE;
            case 25:
                String matchId = (String) obj;
                MScoreActivity scoreActivity = (MScoreActivity) this.captured;
                int unset = MScoreActivity.UNSET;
                matchId.getClass();
                // After a null check on the match id, the hero is hidden and a not_record event is
                // logged with that id.
                scoreActivity.hideHero();
                ArtistHelper.logEvent(scoreActivity, matchId, "not_record");
                return UnitResult.INSTANCE;
            case 26:
                Context context = (Context) obj;
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.captured;
                context.getClass();
                // The layout is detached from its current ViewGroup parent before it is returned,
                // because Android will not add a view that still has a parent.
                ViewParent parent = coordinatorLayout.getParent();
                ViewGroup viewGroup = null;
                ViewGroup viewGroup2 = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                if (viewGroup2 != null) {
                    viewGroup = viewGroup2;
                }
                if (viewGroup != null) {
                    viewGroup.removeView(coordinatorLayout);
                }
                return coordinatorLayout;
            case 27:
                DrawScopeHost drawContent2 = (DrawScopeHost) obj;
                RedrawTarget redrawTarget = (RedrawTarget) this.captured;
                // Each call only invalidates the target; the draw scope argument is unused.
                redrawTarget.invalidate();
                return UnitResult.INSTANCE;
            case 28:
                int mappedIndex = (Integer) obj;
                return ((IndexMapper) this.captured).map(mappedIndex);
            default:
                Throwable cause = (Throwable) obj;
                kotlinx.coroutines.sync.a mutex = (kotlinx.coroutines.sync.a) this.captured;
                // The cause is ignored; e is called on the captured mutex with null.
                mutex.e(null);
                return UnitResult.INSTANCE;
        }
    }

    /**
     * i selects the branch, and obj must have the type that branch casts captured to.
     */
    public /* synthetic */ UiCallback(Object obj, int i) {
        this.switchId = i;
        this.captured = obj;
    }

    /**
     * The owner argument is not stored. Id 29 sends every call to the default branch.
     */
    public UiCallback(kotlinx.coroutines.sync.a mutex, CallbackOwner owner) {
        this.switchId = 29;
        this.captured = mutex;
    }
}
