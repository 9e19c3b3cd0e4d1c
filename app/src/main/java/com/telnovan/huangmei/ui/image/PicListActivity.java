package com.telnovan.huangmei.ui.image;

import android.content.Intent;
import android.os.Bundle;

import com.telnovan.huangmei.data.model.HmPic;
import com.telnovan.huangmei.data.model.User;
import com.telnovan.huangmei.framework.BaseActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.ActivityComposeKt;
import unnamed.AppUtils;
import unnamed.HeroTransitions;
import unnamed.Lazy;
import unnamed.PicActions;
import unnamed.PicListContent;
import unnamed.PicListInitializer;
import unnamed.PicListUiState;
import unnamed.PicStats;
import unnamed.SystemBars;

public final class PicListActivity extends BaseActivity {
    public static final int DEFAULT_TYPE = 0;
    public int type;
    public User user;
    public final Lazy viewModel = kotlin.a.a(new PicListInitializer(this, 0));

    /**
     * Does nothing when no picture comes back for the position. Otherwise it opens the pager over
     * the whole current list, starting at that position.
     */
    public static final void openPicDetail(PicListActivity picListActivity, int i) {
        List<HmPic> list = ((PicListUiState) picListActivity.getViewModel().state.getValue()).pics;
        HmPic hmPic = (HmPic) kotlin.collections.a.l0(i, list);
        if (hmPic != null) {
            BaseActivity baseActivity = picListActivity.mContext;
            // The pager gets its own copy of the list, so later state updates do not change what
            // it pages through.
            ArrayList arrayList = new ArrayList((Collection) list);
            String objectId = hmPic.getObjectId();
            // The transition key is "hero_pic_" plus the object id, e.g. "hero_pic_42". A picture
            // without an id passes null.
            AppUtils.openPicPager(baseActivity, arrayList, i, HeroTransitions.forKey(objectId != null ? "hero_pic_".concat(objectId) : null), 8);
            picListActivity.getViewModel().getClass();
            PicStats.onViewed(hmPic, null, 3);
        }
    }

    public static final void sharePic(PicListActivity picListActivity, int i) {
        // Like openPicDetail, this does nothing when no picture comes back for the position.
        HmPic hmPic = (HmPic) kotlin.collections.a.l0(i, ((PicListUiState) picListActivity.getViewModel().state.getValue()).pics);
        if (hmPic != null) {
            PicActions.share(picListActivity.mContext, hmPic);
        }
    }

    public static final void openPublish(PicListActivity picListActivity) {
        Intent intent = new Intent(picListActivity.mContext, (Class<?>) ImagePublishActivity.class);
        BaseActivity baseActivity = picListActivity.mContext;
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
        SystemBars.setStatusBarColor(this, this.mContext.getColor(android.R.color.transparent));
        // Without a "type" extra the list uses DEFAULT_TYPE, which is 0.
        this.type = getIntent().getIntExtra("type", DEFAULT_TYPE);
        this.user = User.Companion.getCurrentUser(User.class);
        ActivityComposeKt.setContent(this, new androidx.compose.runtime.internal.a(-928617553, new PicListContent(this, 0), true));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Every resume restarts from page 1 and fetches again, so returning to the screen reloads
        // the list instead of continuing from the last page.
        PicListViewModel viewModel = getViewModel();
        kotlinx.coroutines.c job = viewModel.job;
        if (job != null) {
            job.e(null);
        }
        viewModel.page = 1;
        viewModel.fetchPics();
    }
}
