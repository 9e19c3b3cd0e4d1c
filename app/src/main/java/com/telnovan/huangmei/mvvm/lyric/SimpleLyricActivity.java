/*
 * Shows a list of lyric lines received through the intent extra "lyrics" and copies them all to
 * the clipboard from a bottom bar. When ads apply, onCreate starts loadAd and the ad callbacks
 * show, hide or remove that bar and a loading image. With ads active and a video ready, copying is
 * routed through a dialog offering the video first. Each view is reached through a SyncLazy around
 * findViewById, and getValue is only called from onCreate after setContentView or from later
 * callbacks.
 */
package com.telnovan.huangmei.mvvm.lyric;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.animation.SlideInBottomAnimation;
import com.couplower.qin.R;
import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter;

import java.util.ArrayList;

import unnamed.AdState;
import unnamed.AppHelper;
import unnamed.BaseAdActivity;
import unnamed.ClickAction;
import unnamed.ClipboardHelper;
import unnamed.CollectionHelper;
import unnamed.ContextColors;
import unnamed.DialogAction;
import unnamed.DialogBuilder;
import unnamed.DialogParams;
import unnamed.DismissListener;
import unnamed.SyncLazy;

public final class SimpleLyricActivity extends BaseAdActivity {

    public ArrayList lyrics;
    public AlertDialog copyDialog;
    public SimpleBrvahAdapter lyricAdapter;

    public SimpleLyricActivity() {
        recyclerView = new SyncLazy(() -> findViewById(R.id.recycler_view), null, 2, null);
        loadingImage = new SyncLazy(() -> findViewById(R.id.loading_image), null, 2, null);
        titleView = new SyncLazy(() -> findViewById(R.id.tv_title), null, 2, null);
        bottomLayout = new SyncLazy(() -> findViewById(R.id.bottom_layout), null, 2, null);
    }

    /**
     * With ads on and a video ready, asks to watch the video first; otherwise copies directly.
     */
    public final void copyContent(View view) {
        // All three checks must hold for the dialog; if the user is ad-free, ads are disabled, or
        // the ad is not READY, copying happens at once.
        if (!AppHelper.isAdFree(this) && !AppHelper.isAdDisabled() && adState == AdState.READY) {
            DialogBuilder builder = new DialogBuilder(mContext);
            DialogParams params = (DialogParams) builder.params;
            params.title = getString(R.string.tip);
            params.message = getString(R.string.will_copy_after_watch_video);
            params.cancelable = true;
            builder.setNegative(getString(R.string.cancel), new DismissListener(13));
            builder.setPositive(getString(R.string.watch_video), new DialogAction(this, 11));
            // Kept in a field so the dialog built here stays reachable from the activity after
            // show.
            copyDialog = builder.create();
            copyDialog.show();
            return;
        }

        // Joins with an empty separator, so lines such as "a" and "b" become "ab" with no break
        // between them.
        String content = CollectionHelper.join(lyrics, "", null, null, null, 62);
        String appName = getString(R.string.app_name);
        StringBuilder builder = new StringBuilder(content);
        // A footer naming the app as the lyric source is added after the joined lines before
        // copying.
        String s = "\n 【唱词来源于"
                + appName
                + "App】";
        ClipboardHelper.copy(this, builder.append(s).toString());
        AppHelper.showToast(mContext, getString(R.string.copied_to_clipboard));
    }

    /**
     * GONE removes the bar and its space, so copying is no longer offered once the ad fails.
     */
    @Override
    public final void onAdFailed() {
        ((LinearLayout) bottomLayout.getValue()).setVisibility(View.GONE);
    }

    /**
     * Turns the INVISIBLE bar from onCreate visible and shows the loading image while the ad
     * loads.
     */
    @Override
    public final void onAdLoading() {
        super.onAdLoading();
        ((LinearLayout) bottomLayout.getValue()).setVisibility(View.VISIBLE);
        ((ImageView) loadingImage.getValue()).setVisibility(View.VISIBLE);
    }

    /**
     * Hides the loading image and turns the title green once the ad is ready.
     */
    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        ((ImageView) loadingImage.getValue()).setVisibility(View.GONE);
        ((TextView) titleView.getValue()).setTextColor(ContextColors.getColor(this, R.color.green500));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        transparentNavigationbar();
        setContentView(R.layout.activity_simple_lyric);
        this.getWindow().setStatusBarColor(ContextColors.getColor(mContext, R.color.transparent));

        ArrayList<String> l = getIntent().getStringArrayListExtra("lyrics");
        // A missing extra leaves lyrics at its prior value rather than replacing it with null.
        if (l != null) lyrics = l;
        // The adapter is given the same list that copyContent joins, so both show and copy the
        // same lines.
        lyricAdapter = new SimpleBrvahAdapter(R.layout.item_simple_lyric, lyrics);
        lyricAdapter.openLoadAnimation(new SlideInBottomAnimation());
        ((RecyclerView) recyclerView.getValue()).setAdapter(lyricAdapter);
        ((RecyclerView) recyclerView.getValue()).setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        boolean noAds = AppHelper.isAdFree(this);

        // INVISIBLE hides the bar but keeps its space until an ad callback decides its fate;
        // without ads it is shown at once.
        if (!noAds && !AppHelper.isAdDisabled()) {
            ((LinearLayout) bottomLayout.getValue()).setVisibility(View.INVISIBLE);
            loadAd();
        } else ((LinearLayout) bottomLayout.getValue()).setVisibility(View.VISIBLE);

        ((LinearLayout) bottomLayout.getValue()).setOnClickListener(new ClickAction(8, this));
    }

    public final SyncLazy titleView;
    public final SyncLazy bottomLayout;
    public final SyncLazy loadingImage;
    public final SyncLazy recyclerView;
    public static final int STATE_HIDDEN = 0;
}
