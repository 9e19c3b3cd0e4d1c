/*
 * Activity that shows a list of pictures in Compose and reads its list kind from the "type" intent
 * extra. It also reads the current user. Its view model is created lazily on first access, and its
 * state backs the static helpers that open, share and publish pictures by list position. Each
 * `onResume` cancels any running fetch and reloads from page 1, so returning to the screen, for
 * example after publishing, shows fresh data.
 */
package com.telnovan.huangmei.ui.image;

import android.content.Intent;
import android.os.Bundle;

import com.telnovan.huangmei.data.model.HmPic;
import com.telnovan.huangmei.data.model.User;
import com.telnovan.huangmei.framework.BaseActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.concurrent.CancellationException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.Job;

import unnamed.AppUtils;
import unnamed.DebugLogs;
import unnamed.PicActions;
import unnamed.PicListContent;
import unnamed.PicListInitializer;
import unnamed.PicListUiState;
import unnamed.StatusBarUtils;
import unnamed.TransitionUtils;

public final class PicListActivity extends BaseActivity {
    /**
     * Used when the intent carries no "type" extra.
     */
    public static final int DEFAULT_TYPE = 0;
    public int type;
    public User user;
    public final Lazy viewModel = LazyKt.lazy(new PicListInitializer(this, 0));

    /**
     * Looks the index up in the current state. An index out of range gives null and the tap is
     * ignored.
     */
    public static final void openPicDetail(PicListActivity picListActivity, int i) {
        List<HmPic> list = ((PicListUiState) picListActivity.getViewModel().state.getValue()).getPics();
        HmPic hmPic = (HmPic) CollectionsKt.getOrNull(list, i);
        if (hmPic != null) {
            BaseActivity baseActivity = (BaseActivity) picListActivity.mContext;
            // The pager gets its own copy of the list, so later state updates do not change the
            // list it pages through.
            ArrayList arrayList = new ArrayList((Collection) list);
            String objectId = hmPic.getObjectId();
            // The shared-element key is "hero_pic_" plus the object id. For example, id "x1" gives
            // "hero_pic_x1", and a missing id gives a null key.
            AppUtils.openPicPager(baseActivity, arrayList, i, TransitionUtils.findHero(objectId != null ? "hero_pic_".concat(objectId) : null));
            picListActivity.getViewModel().getClass();
            DebugLogs.debugLog(hmPic, null, 3);
        }
    }

    public static final void sharePic(PicListActivity picListActivity, int i) {
        // As in `openPicDetail`, a position with no picture is ignored.
        HmPic hmPic = (HmPic) CollectionsKt.getOrNull(((PicListUiState) picListActivity.getViewModel().state.getValue()).getPics(), i);
        if (hmPic != null) {
            PicActions.share(picListActivity.mContext, hmPic);
        }
    }

    public static final void openPublish(PicListActivity picListActivity) {
        Intent intent = new Intent(picListActivity.mContext, (Class<?>) ImagePublishActivity.class);
        BaseActivity baseActivity = (BaseActivity) picListActivity.mContext;
        baseActivity.getClass();
        baseActivity.startActivity(intent);
    }

    public final PicListViewModel getViewModel() {
        return (PicListViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        transparentNavigationbar();
        StatusBarUtils.setStatusBarColor(this, this.mContext.getColor(android.R.color.transparent));
        // Read before `setContent` so the content has the list kind when it is first built.
        this.type = getIntent().getIntExtra("type", DEFAULT_TYPE);
        this.user = User.Companion.getCurrentUser(User.class);
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-928617553, true, new PicListContent(this, 0)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        PicListViewModel viewModel = getViewModel();
        // Cancels the previous load first, so its results cannot land after the page-1 reload
        // starts.
        Job job = viewModel.job;
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        // Resetting the page makes `fetchPics` treat this load as a fresh first page.
        viewModel.page = 1;
        viewModel.fetchPics();
    }
}
