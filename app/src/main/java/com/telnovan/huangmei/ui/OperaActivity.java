/*
 * Shows the detail screen for one opera excerpt. launch passes an object id and an optional avatar
 * URL. onCreate lays out the collapsing header, builds an Opera holding only that id and hands a
 * BmobQuery to TaskRunner; bindOperaData fills the views once opera carries the loaded fields.
 * checkDownloadAndPlay, downloadMe, doSetRing and deleteDownloaded split on API 29: newer versions
 * find the file in MediaStore by display name, while older ones work with a download path.
 * Progress broadcasts reach progressReceiver, which bindOperaData registers and onDestroy
 * unregisters while also clearing mainHandler.
 */
package com.telnovan.huangmei.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import cn.bmob.v3.BmobQuery;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.SlideInBottomAnimation;
import com.couplower.qin.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.telnovan.huangmei.entity.Opera;
import com.telnovan.huangmei.framework.DownloadService;
import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.music.PlayerService;
import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter;
import com.telnovan.huangmei.mvvm.acc.AccActivity;
import com.telnovan.huangmei.mvvm.assist.TextDisplayActivity;
import com.telnovan.huangmei.mvvm.lyric.SimpleLyricActivity;
import com.telnovan.huangmei.mvvm.mscore.MScoreActivity;
import com.telnovan.huangmei.mvvm.video.VideoPlayActivity;
import com.telnovan.huangmei.ui.adapter.OperaRelatedAdapter;
import com.telnovan.huangmei.views.CollapsibleTextView;
import com.telnovan.huangmei.wxapi.MinaUtil;
import com.telnovan.huangmei.wxapi.WXShareCenter;

import io.github.yavski.fabspeeddial.FabSpeedDial;

import java.io.File;
import java.io.FileInputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import unnamed.ActivityHelper;
import unnamed.AppContext;
import unnamed.AppHelper;
import unnamed.AppUtils;
import unnamed.AvatarTransformation;
import unnamed.BaseActivity;
import unnamed.BroadcastManager;
import unnamed.DialogBuilder;
import unnamed.DialogParams;
import unnamed.DisplayUtils;
import unnamed.FileUtils;
import unnamed.ImageExecutors;
import unnamed.ImageOptions;
import unnamed.ImageRequest;
import unnamed.InsetsCompat;
import unnamed.InsetsRequester;
import unnamed.IoUtils;
import unnamed.MediaStoreUtils;
import unnamed.OperaUtils;
import unnamed.ParallaxLayoutParams;
import unnamed.PermissionGranted;
import unnamed.PermissionUtils;
import unnamed.QqShare;
import unnamed.ScaleMode;
import unnamed.SearchHelper;
import unnamed.ShareHelper;
import unnamed.SpUtils;
import unnamed.StringUtils;
import unnamed.TaskRunner;
import unnamed.TransitionUtils;
import unnamed.ViewExtensions;
import unnamed.f0;
import unnamed.gs0;
import unnamed.hs0;
import unnamed.is0;
import unnamed.j0;
import unnamed.js0;
import unnamed.ks0;
import unnamed.ls0;
import unnamed.ms0;
import unnamed.ns0;
import unnamed.os0;
import unnamed.ps0;
import unnamed.qs0;
import unnamed.xj0;

public class OperaActivity extends BaseActivity {

    public static final int DEFAULT_STATE;

    public CollapsingToolbarLayout collapsingToolbar;

    public ImageView headerBackdrop;

    public CollapsibleTextView descText;

    public TextView downloadText;

    public LinearLayout downloadedInWifiLayout;

    public RecyclerView lyricsList;

    public ImageView avatarImage;

    public SeekBar seekBar;

    public ProgressBar progressBar;

    public TextView timePlayedText;
    public TextView timeTotalText;

    public TextView titleText;
    public TextView subTitleText;
    public TextView artistText;
    public TextView genreText;

    /**
     * Starts as a bare Opera holding only the objectId from the intent, and the query supplies the
     * other fields. Most methods read it without a null check, so they can only run after onCreate
     * has assigned it.
     */
    public Opera opera;

    /**
     * Download location built from the opera's file name. Only bindOperaData and onResume set it,
     * and below API 29 downloadMe, doSetRing, confirmDelete and deleteDownloaded use it as the
     * file on disk.
     */
    public String localPath;

    public String operaTitle;

    /**
     * Null until bindOperaData finds lyrics. It then holds the comma-split lyricString, or else at
     * most the first 100 entries of the lyrics array, and it is the full list that
     * openLyricActivity sends on.
     */
    public ArrayList<String> lyricLines;
    /**
     * While null, both share methods fall back to the avatar's drawing cache, and bindOperaData
     * reloads the avatar even when its URL equals the one passed in the intent.
     */
    public Bitmap shareBitmap;

    public AppBarLayout appBarLayout;
    public Toolbar toolbar;
    /**
     * -1 means the base toolbar measurements have not been captured yet. applyScrollOffset records
     * them on its first call and afterwards adds each offset to these bases.
     */
    public int toolbarBaseHeight = -1;
    public int toolbarBasePaddingTop;
    public int backBaseMarginTop;
    public int actionsBaseMarginTop;
    /**
     * Last offset applied; starting at -1 lets the first call through even when the offset is 0.
     */
    public int currentScrollOffset = -1;
    public LinearLayout titleContainer;
    public FrameLayout titleFrame;
    public TextView toolbarTitleText;//title for toolbar

    public boolean isLoadDone = false;
    public boolean isOpen = true;

    public ImageView playIcon;

    public FabSpeedDial speedDial;

    public ImageView loopImage;//循环切换图标

    /*
    =================================
    相关唱段
    =================================
     */
    public ArrayList<Opera> relatedOperas;
    public RecyclerView relatedList;
    public OperaRelatedAdapter relatedAdapter;

    public LinearLayout ecLayout;
    public LinearLayout accLayout;
    public LinearLayout mscLayout;

    /**
     * removeCallbacksAndMessages(null) in onDestroy drops every delayed task still pending here,
     * so none of them runs after the screen is gone.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Registered in bindOperaData for the download, play progress, pause, buffering and finish
     * actions, and unregistered in onDestroy.
     */
    public final f0 progressReceiver =
            new f0(7, this);

    /**
     * Load targets for the header and avatar image requests started in bindOperaData.
     */
    public final ns0 headerLoadListener = new ns0(this, 0);

    public final ns0 avatarLoadListener = new ns0(this, 1);

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * Refuses an empty objectId with a toast, so the screen never opens without an id to query.
     * The avatar URL travels as an extra so that onCreate can draw it before the query returns.
     */
    public static void launch(Context context, String objectId, String avatarUrl, View sharedView) {
        if (TextUtils.isEmpty(objectId)) {
            AppUtils.showToast(context, "打开失败，请稍后重试");
        } else {
            Intent intent = new Intent(context, OperaActivity.class);
            intent.putExtra("opera_id", objectId);
            intent.putExtra("opera_avatar", avatarUrl);
            // 没有头像时不传入共享视图
            TransitionUtils.startActivity(context, intent,
                    TextUtils.isEmpty(avatarUrl) ? null : sharedView);
        }
    }

    /**
     * Fills the screen from the loaded opera and must run only after opera holds the query result.
     * The traditional-script conversion happens before any text is set. The receiver and the
     * delayed tasks start only after the views are bound.
     */
    public final void bindOperaData() {
        localPath = FileUtils.getDownloadPath(DisplayUtils.getFileName(opera));
        checkDownloadAndPlay();
        try {
            // Any ClassCastException from the casts in this block is logged, and the text binding
            // below still runs.
            ImageRequest headerRequest = com.bumptech.glide.a.d(mContext)
                    .e("" + opera.headerPic);
            headerRequest.loadInto(headerLoadListener, null, headerRequest, ImageExecutors.MAIN_THREAD);
            String passAvatar = getIntent().getStringExtra("opera_avatar");
            // Reloads the avatar when its URL differs from the one shown from the intent, or when
            // shareBitmap is still null. For example, the same URL with a shareBitmap already set
            // skips the request.
            if (!TextUtils.isEmpty(opera.avatar) && (!opera.avatar.equals(passAvatar) || shareBitmap == null)) {
                ImageRequest avatarRequest = com.bumptech.glide.a.d(mContext)
                        .e("" + opera.avatar);
                ImageOptions options = (ImageOptions) new ImageOptions().placeholder(com.telnovan.huangmei.R.drawable.logo);
                ImageRequest transformedRequest = avatarRequest.apply(options.transform(ScaleMode.DEFAULT, new AvatarTransformation()));
                transformedRequest.loadInto(avatarLoadListener, null, transformedRequest, ImageExecutors.MAIN_THREAD);
            }

        } catch (ClassCastException e) {
            e.printStackTrace();
        }

        // 繁体显示时转换文字
        if (SpUtils.getInt("content_language") > 1) {
            opera.title = OperaUtils.toTraditional(opera.title);
            opera.artist = OperaUtils.toTraditional(opera.artist);
            opera.playName = OperaUtils.toTraditional(opera.playName);
            opera.lyricString = OperaUtils.toTraditional(opera.lyricString);
            opera.desc = OperaUtils.toTraditional(opera.desc);
            opera.genre = OperaUtils.toTraditional(opera.genre);
            opera.genre2 = OperaUtils.toTraditional(opera.genre2);
        }
        operaTitle = opera.title;

        if (opera.desc != null) {
            // Stored descriptions carry line breaks as the two characters backslash and n. They
            // become real newlines, and four leading spaces indent the first line.
            descText.setText("    " + opera.desc.replace("\\n", "\n"), TextView.BufferType.NORMAL);
        } else {
            // A null description hides the zoom icon; displayText likewise does nothing when desc
            // is null.
            this.findViewById(R.id.iv_desc_zoom).setVisibility(View.GONE);
        }
        titleText.setText(opera.title);//剧目名
        subTitleText.setText(opera.getPlayAndExcerptName());//出自的剧目
        if (opera != null && opera.artist != null) {//演唱者
            artistText.setText(opera.artist);
        }

        // When title equals playName, the subtitle is hidden and the title is shown alone in
        // book-title marks, so title X becomes 《X》.
        if (opera.title != null && opera.title.equals(opera.playName)) {
            subTitleText.setVisibility(View.GONE);
            titleText.setText("《" + opera.title + "》");
        }

        //解析并展示歌词列表
        if (!TextUtils.isEmpty(opera.lyricString)) {
            lyricLines = new ArrayList<>(Arrays.asList(opera.lyricString.split(",")));
        } else if (opera.lyrics != null && opera.lyrics.length > 0) {
            lyricLines = new ArrayList<>();
            if (opera.lyrics.length < 100) {
                Collections.addAll(lyricLines, opera.lyrics);
            } else {
                Collections.addAll(lyricLines, Arrays.copyOf(opera.lyrics, 100));
            }
        }

        if (lyricLines != null && !lyricLines.isEmpty()) {
            //歌词显示，最多20行
            ArrayList shortLyrics;
            // The inline list shows at most 20 lines. For example, 35 lines display entries 0 to
            // 19, while lyricLines keeps all 35 for the full lyric screen. A new list is passed,
            // so the adapter does not share lyricLines.
            if (lyricLines.size() < 20) {
                shortLyrics = new ArrayList<>(lyricLines);
            } else {
                shortLyrics = new ArrayList<>(lyricLines.subList(0, 20));
            }
            BaseQuickAdapter simpleBrvahAdapter = new SimpleBrvahAdapter(R.layout.item_lyric_opera, shortLyrics);
            simpleBrvahAdapter.openLoadAnimation(new SlideInBottomAnimation());
            ViewExtensions.setLinearLayoutManager(lyricsList, RecyclerView.VERTICAL);
            lyricsList.setNestedScrollingEnabled(false);
            lyricsList.setAdapter(simpleBrvahAdapter);
            // In lite mode the lyric items get no click handler.
            if (!AppUtils.isLiteMode(ctx)) {
                simpleBrvahAdapter.setOnItemClickListener(new js0(this));
            }
        } else {
            // With no lyrics the lyric button is hidden; openLyricActivity also returns early on
            // an empty list.
            this.findViewById(R.id.btn_lyric).setVisibility(View.GONE);
        }

        if (opera.acc != null) {
            accLayout.setVisibility(View.VISIBLE);
        }
        // The score entry needs a non-empty scoreId, while the accompaniment entry only needs acc
        // to be non-null.
        if (opera.scoreId != null && !opera.scoreId.isEmpty()) {
            mscLayout.setVisibility(View.VISIBLE);
        }
        // Shows both genres joined by a comma, or whichever one is present, and hides the view
        // when both are empty. For example, genre "A" with an empty genre2 shows just "A".
        if (TextUtils.isEmpty(opera.genre) && TextUtils.isEmpty(opera.genre2)) {
            genreText.setVisibility(View.GONE);
        } else {
            genreText.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(opera.genre) && !TextUtils.isEmpty(opera.genre2)) {
                genreText.setText(opera.genre + "," + opera.genre2);
            } else if (!TextUtils.isEmpty(opera.genre)) {
                genreText.setText(opera.genre);
            } else {
                genreText.setText(opera.genre2);
            }
        }

        //注册广播接收器
        IntentFilter intentFilter = new IntentFilter();
        // Registration comes at the end of binding, so these broadcasts are received only once
        // opera and the views are filled.
        intentFilter.addAction("hmm_download_progress");//下载进度
        intentFilter.addAction("hmm_play_progress");//播放进度
        intentFilter.addAction("hmm_play_pause");//播放暂停
        intentFilter.addAction("hmm_buffering_update");//缓冲进度
        intentFilter.addAction("action_opera_finish");
        BroadcastManager.getInstance(mContext).registerReceiver(progressReceiver, intentFilter);

        AppHelper.logEvent(mContext, "opera_view", "" + opera.title);

        // Two tasks run 2 and 3 seconds after binding, and onDestroy removes any that are still
        // pending.
        mainHandler.postDelayed(new hs0(this, 1), 2000L);
        mainHandler.postDelayed(new hs0(this, 2), 3000L);
    }

    /**
     * Binds the views, sizes the collapsing header from the screen height and hands the opera
     * query to TaskRunner in a loading state. Without an opera_id extra it calls finish, though
     * the listener setup below still runs.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opera);

        seekBar = (SeekBar) findViewById(R.id.seekbar);//进度条
        titleText = (TextView) findViewById(R.id.tv_title);
        subTitleText = (TextView) findViewById(R.id.tv_sub_title);
        artistText = (TextView) findViewById(R.id.tv_artist);
        playIcon = (ImageView) findViewById(R.id.iv_play);
        downloadText = (TextView) findViewById(R.id.tv_download);
        descText = (CollapsibleTextView) findViewById(R.id.tv_desc);
        lyricsList = (RecyclerView) findViewById(R.id.lv_lyrics);
        avatarImage = (ImageView) findViewById(R.id.iv_avatar);
        progressBar = (ProgressBar) findViewById(R.id.cpb);
        downloadedInWifiLayout = (LinearLayout) findViewById(R.id.tv_downloaded_in_wifi);
        ecLayout = (LinearLayout) findViewById(R.id.ll_ec);

        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsingToolbarLayout);//可折叠式工具条设置
        headerBackdrop = (ImageView) findViewById(R.id.iv_header_backdrop);
        titleContainer = (LinearLayout) findViewById(R.id.main_ll_title_container);
        titleFrame = (FrameLayout) findViewById(R.id.main_fl_title);
        appBarLayout = (AppBarLayout) findViewById(R.id.main_abl_app_bar);
        toolbarTitleText = (TextView) findViewById(R.id.main_tv_toolbar_title);
        toolbar = findViewById(R.id.main_tb_toolbar);
        speedDial = (FabSpeedDial) findViewById(R.id.fsd_image);
        timePlayedText = (TextView) findViewById(R.id.tv_time_played);
        timeTotalText = (TextView) findViewById(R.id.tv_time_total);

        loopImage = (ImageView) findViewById(R.id.iv_loop);

        accLayout = (LinearLayout) findViewById(R.id.ll_acc);
        mscLayout = (LinearLayout) findViewById(R.id.ll_msc);
        genreText = (TextView) findViewById(R.id.tv_genre);

        final View rootView = findViewById(R.id.root_opera);
        //标题栏按状态栏高度下移
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Falls back to 0 when the platform dimension cannot be found, so the toolbar keeps its
        // base size until another offset is applied.
        int statusBarHeight = resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
        applyScrollOffset(statusBarHeight);

        js0 insetsListener = new js0(this);
        // Insets are requested only after the listener is set, so that listener receives them.
        InsetsCompat.setOnApplyWindowInsetsListener(rootView, insetsListener);
        InsetsRequester.requestApplyInsets(rootView);

        appBarLayout.addOnOffsetChangedListener(new is0(this));
        ParallaxLayoutParams headerImageBarParams = (ParallaxLayoutParams) headerBackdrop.getLayoutParams();
        ParallaxLayoutParams titleBarParams = (ParallaxLayoutParams) titleFrame.getLayoutParams();
        // The header image gets a far stronger parallax factor (0.9) than the title block (0.3),
        // so the two layers shift at different rates while the bar collapses.
        headerImageBarParams.parallaxMultiplier = 0.9f;
        titleBarParams.parallaxMultiplier = 0.3f;
        headerBackdrop.setLayoutParams(headerImageBarParams);
        titleFrame.setLayoutParams(titleBarParams);
        // INVISIBLE rather than GONE keeps the image's space in the layout, so the header height
        // set below still shapes the collapsing bar.
        headerBackdrop.setVisibility(View.INVISIBLE);
        //头图高度为（屏幕高度 + 状态栏高度）的一半
        int statusBarHeightResourcesId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = getResources().getDimensionPixelSize(statusBarHeightResourcesId);

        ViewGroup.LayoutParams imageParams = headerBackdrop.getLayoutParams();
        AppContext context = mContext;
        // For example, a 2000 px tall screen with a 100 px status bar gives (2000 + 100) / 2 =
        // 1050 px.
        imageParams.height = (int) (((float) context.getResources().getDisplayMetrics().heightPixels + height) / 2f);
        headerBackdrop.setLayoutParams(imageParams);

        ViewGroup.LayoutParams titleParams = titleFrame.getLayoutParams();
        // In the 1050 px example the title block is 1050 / 2.5 = 420 px, truncated to an int.
        titleParams.height = (int) (imageParams.height / 2.5);
        titleFrame.setLayoutParams(titleParams);

        ViewGroup.LayoutParams collapsingToolbarParams = collapsingToolbar.getLayoutParams();
        // The collapsing bar holds both blocks, so its height is their sum: 1050 + 420 = 1470 px
        // in the example.
        collapsingToolbarParams.height = imageParams.height + titleParams.height;
        collapsingToolbar.setLayoutParams(collapsingToolbarParams);

        String passOperaId = getIntent().getStringExtra("opera_id");
        final String passAvatar = getIntent().getStringExtra("opera_avatar");
        if (passOperaId != null) {
            opera = new Opera();
            opera.setObjectId(passOperaId);
            // The avatar passed by launch is drawn at once, before the query returns.
            if (!TextUtils.isEmpty(passAvatar)) {
                ((ImageRequest) com.bumptech.glide.a.b(this).d(this).e(passAvatar).applyDefaults())
                        .addListener(new xj0(1, this))
                        .into(avatarImage);
            }
            showLoading(false);

            BmobQuery<Opera> query = new BmobQuery<>();
            TaskRunner.run(this,
                    new b(this, query, 2),
                    new os0(this, 1));
        } else {
            finish();
        }

        playIcon.setOnClickListener(new ls0(this, 0));

        seekBar.setOnSeekBarChangeListener(new qs0(this));

        downloadText.setOnClickListener(new ls0(this, 1));

        ecLayout.setOnClickListener(new ls0(this, 2));

        speedDial.setMenuListener(new ps0(this));

        headerBackdrop.setOnClickListener(new ls0(this, 3));

        downloadedInWifiLayout.setOnClickListener(new ls0(this, 4));

        //relate operas
        relatedList = (RecyclerView) findViewById(R.id.rv_related_operas);
        relatedOperas = new ArrayList<>();
        relatedAdapter = new OperaRelatedAdapter(R.layout.item_opera_related, relatedOperas);
        relatedAdapter.activity = mContext;
        ViewExtensions.setLinearLayoutManager(relatedList, RecyclerView.HORIZONTAL);
        relatedList.setAdapter(relatedAdapter);
        relatedList.addOnItemTouchListener(new j0(5, this));

        ActivityHelper.setup(this);

        if (AppUtils.isLiteMode(this)) {
            findViewById(R.id.fsd_image).setVisibility(View.GONE);
        }

        // Posting through the banner container runs the task on the main thread after the current
        // layout pass, not during onCreate.
        findViewById(R.id.bannerContainer).post(new hs0(this, 4));

        AppUtils.onPageCreated();
    }

    /**
     * Moves the toolbar, back button and action row down by offset pixels, always counting from
     * the bases captured on the first call so that repeated calls do not stack. For example, a
     * base height of 56 px with offset 24 gives 80 px, and a later offset of 30 gives 86 px, not
     * 110. The toolbar's top padding and both top margins follow the same rule.
     */
    public final void applyScrollOffset(int offset) {
        if (currentScrollOffset == offset) {
            return;
        }
        //首次调用时记录标题栏及按钮的原始尺寸
        if (toolbarBaseHeight < 0) {
            int height = toolbar.getLayoutParams().height;
            // A layout height of 0 or below, such as match_parent or wrap_content, is not a usable
            // size, so the action bar size becomes the base instead.
            toolbarBaseHeight = height <= 0 ? getActionBarSize() : height;
            toolbarBasePaddingTop = toolbar.getPaddingTop();
            View backView = findViewById(R.id.iv_opera_back);
            // A missing view, or one without margin params, counts as a base of 0 and is left
            // untouched in later calls.
            backBaseMarginTop = backView != null && backView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                    ? ((ViewGroup.MarginLayoutParams) backView.getLayoutParams()).topMargin : 0;
            View actionsView = findViewById(R.id.ll_opera_actions);
            actionsBaseMarginTop = actionsView != null && actionsView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                    ? ((ViewGroup.MarginLayoutParams) actionsView.getLayoutParams()).topMargin : 0;
        }
        ViewGroup.LayoutParams toolbarParams = toolbar.getLayoutParams();
        toolbarParams.height = toolbarBaseHeight + offset;
        toolbar.setLayoutParams(toolbarParams);
        toolbar.setPadding(toolbar.getPaddingLeft(), toolbarBasePaddingTop + offset,
                toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        View backView = findViewById(R.id.iv_opera_back);
        int backMarginTop = backBaseMarginTop + offset;
        if (backView != null && backView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams backParams = (ViewGroup.MarginLayoutParams) backView.getLayoutParams();
            backParams.topMargin = backMarginTop;
            backView.setLayoutParams(backParams);
        }
        View actionsView = findViewById(R.id.ll_opera_actions);
        int actionsMarginTop = actionsBaseMarginTop + offset;
        if (actionsView != null && actionsView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams actionsParams = (ViewGroup.MarginLayoutParams) actionsView.getLayoutParams();
            actionsParams.topMargin = actionsMarginTop;
            actionsView.setLayoutParams(actionsParams);
        }
        // Recorded last, so a repeat call with the same offset returns at the top.
        currentScrollOffset = offset;
    }

    /**
     * Fades in over 200 ms when visibility is VISIBLE, and fades out for any other value. Only
     * alpha is animated and the view's real visibility never changes here, so fillAfter is what
     * keeps the final alpha once the animation ends. A view not attached to a window is left as it
     * is.
     */
    public static void fadeView(int visibility, View view) {
        Animation alphaAnimation;
        if (visibility == View.VISIBLE) {
            alphaAnimation = new AlphaAnimation(0f, 1f);
        } else {
            alphaAnimation = new AlphaAnimation(1f, 0f);
        }
        alphaAnimation.setDuration(200L);
        alphaAnimation.setFillAfter(true);
        if (view.isAttachedToWindow()) {
            view.startAnimation(alphaAnimation);
        }
    }

    /**
     * Decides whether the opera is stored locally and toggles between the download button and the
     * downloaded badge. On API 29+ a MediaStore entry found by display name counts. Older versions
     * also need read permission and a non-empty file, so missing permission reads as not
     * downloaded. Only the local branch starts playback. Otherwise the screen finishes with a
     * toast when there is no network, and the total time shows a buffering label while a task is
     * posted 2 seconds later.
     */
    public final void checkDownloadAndPlay() {
        boolean isLocalExist = false;
        if (Build.VERSION.SDK_INT >= 29) {
            Uri fileUri = MediaStoreUtils.findMediaUri(mContext, MediaStoreUtils.getDisplayName(opera));
            if (fileUri != null) {
                isLocalExist = true;
            }
        } else {
            File file = new File(FileUtils.getDownloadPath(DisplayUtils.getFileName(opera)));
            if (PermissionUtils.hasPermission(mContext, "android.permission.READ_EXTERNAL_STORAGE")) {
                if (file.exists() && IoUtils.getFileSize(file) > 0) {
                    isLocalExist = true;
                }
            }
        }
        if (isLocalExist) {//本地已下载
            downloadText.setVisibility(View.GONE);
            downloadedInWifiLayout.setVisibility(View.VISIBLE);

            // MediaStore is queried a second time to get the uri handed to the player.
            if (Build.VERSION.SDK_INT >= 29) {
                Uri fileUri = MediaStoreUtils.findMediaUri(mContext, MediaStoreUtils.getDisplayName(opera));
                if (fileUri != null) {
                    PlayerService.play(mContext, fileUri.toString(), opera);
                }
            } else {
                PlayerService.play(mContext, opera.url, opera);
            }
        } else {
            downloadText.setVisibility(View.VISIBLE);
            downloadedInWifiLayout.setVisibility(View.GONE);
            if (!AppUtils.isNetworkAvailable(mContext)) {
                AppUtils.showToast(mContext, "暂无网络");
                finish();
            }

            timeTotalText.setText("缓冲中");
            mainHandler.postDelayed(new hs0(this, 3), 1000 * 2);
        }
    }

    public void displayLyric(View view) {
        openLyricActivity();
    }

    public void changeLoop(View view) {
        // loopSingle is a static on PlayerService, so the choice applies beyond this screen;
        // onResume reads it back to restore the icon.
        PlayerService.loopSingle = !PlayerService.loopSingle;
        if (PlayerService.loopSingle) {
            loopImage.setImageResource(com.telnovan.huangmei.R.drawable.ic_loop_one);
            AppUtils.showToast(mContext, "已设置成单曲循环");
        } else {
            loopImage.setImageResource(com.telnovan.huangmei.R.drawable.ic_loop_no);
            AppUtils.showToast(mContext, "已取消循环");
        }
    }

    /**
     * Opens the description in TextDisplayActivity; nothing happens while opera or its desc is
     * null.
     */
    public void displayText(View view) {
        if (opera != null) {
            String content = opera.desc;
            if (content != null) {
                Activity activity = mContext;
                Intent intent = new Intent(activity, TextDisplayActivity.class);
                intent.putExtra("text_content", content);
                activity.startActivity(intent);
            }
        }
    }

    /**
     * The 103 here matches the request code passed to requestPermission below. On API 29+ the
     * ringtone needs a MediaStore entry, and a toast is shown when there is none; older versions
     * pass localPath as it is.
     */
    @PermissionGranted(103)
    public void doSetRing() {
        if (PermissionUtils.hasPermission(mContext, "android.permission.WRITE_SETTINGS")) {
            if (Build.VERSION.SDK_INT >= 29) {
                Uri fileUri = MediaStoreUtils.findMediaUri(mContext, MediaStoreUtils.getDisplayName(opera));
                if (fileUri != null) {
                    OperaUtils.setRingtone(mContext, fileUri.toString());
                } else {
                    AppUtils.showToast(mContext, "请先下载至本地");
                }
            } else {
                OperaUtils.setRingtone(mContext, localPath);
            }
        } else {
            PermissionUtils.requestPermission(mContext, "设置铃声需要在弹出的授权页选择允许设置", 103, "android.permission.WRITE_SETTINGS");
        }
    }

    @Override
    public void openSearch(View view) {
        // A tap on the subtitle searches by play name with type 12, and any other view goes to the
        // BaseActivity search.
        if (view.getId() == R.id.tv_sub_title) {//按剧目名搜索
            KBaseActivity activity = ctx;
            String opera = this.opera.playName;
            SearchHelper.openSearch(activity, opera, null, null, 12);
        } else {
            super.openSearch(view);
        }

    }

    /**
     * On API 29+ the file is written straight into MediaStore with no storage permission, and the
     * progress bar replaces the download button. Below 29 it needs WRITE_EXTERNAL_STORAGE: an
     * empty url returns without doing anything, and without the permission a dialog asks for it.
     */
    @PermissionGranted(101)
    private void downloadMe() {
        if (Build.VERSION.SDK_INT >= 29) {//Android 10以上无需存储权限
            progressBar.setVisibility(View.VISIBLE);
            downloadText.setVisibility(View.GONE);
            // The listener holds the activity only weakly, so a long download does not keep a
            // finished screen in memory.
            WeakReference<OperaActivity> reference = new WeakReference<>(this);
            gs0 listener = new gs0(reference);
            Opera opera = this.opera;
            AppContext context = mContext;
            String relativePath = MediaStoreUtils.getDisplayName(opera);
            String url = opera.url;
            MediaStoreUtils.download(relativePath, Uri.parse(url), listener, context);
        } else {
            if (PermissionUtils.hasPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                String url = opera.url;
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                // DownloadService receives both the url and localPath, so localPath must already
                // be set.
                DownloadService.startDownload(mContext, url, localPath, false);
            } else {
                DialogBuilder builder = new DialogBuilder(mContext);
                DialogParams params = (DialogParams) builder.params;
                params.title = "下载唱段文件需要存储权限";
                params.message = "请授予存储权限以下载唱段文件";
                params.cancelable = true;
                builder.setNegativeButton("取消", null);
                builder.setPositiveButton("授予权限", new ks0(this, 1));
                builder.show();
            }
        }
    }

    public final void openVideo() {
        AppContext context = mContext;
        String videoId = opera.videoUrlWeb;
        VideoPlayActivity.Companion.openVideoById(context, videoId);
    }

    public final void togglePlayback() {
        AppHelper.togglePlayback(mContext);
    }

    public final void onDownloadClick() {
        downloadMe();
    }


    /**
     * Prepends the display title and a blank line to the full lyric list, so 30 lines become 32
     * entries. Returns without opening anything when there are no lyrics.
     */
    public final void openLyricActivity() {
        if (lyricLines == null || lyricLines.isEmpty()) {
            return;
        }
        ArrayList<String> realLyricLines = new ArrayList<>();
        realLyricLines.add(opera.displayTitle());
        realLyricLines.add(" \n");
        realLyricLines.addAll(lyricLines);
        Activity activity = mContext;
        Intent intent = new Intent(activity, SimpleLyricActivity.class);
        intent.putExtra("lyrics", realLyricLines);
        activity.startActivity(intent);
    }

    /**
     * Builds the share Bundle with the title, a summary of the artist and play name in book-title
     * marks, a target page, the cover image and the audio URL, then hands it with a result
     * callback to QqShare. For example, artist A and play name P give the summary "A 《P》".
     */
    public final void shareByQq() {
        QqShare tencent = QqShare.getInstance(mContext);
        final Bundle params = new Bundle();
        params.putInt("req_type", 2);
        params.putString("title", opera.title);
        params.putString("summary", opera.artist + " 《" + opera.playName + "》");
        params.putString("targetUrl", "http://a.app.qq.com/o/simple.jsp?pkgname=com.couplower.qin");
        params.putString("imageUrl", opera.avatar);
        params.putString("audio_url", opera.url);
        params.putString("appName", "黄梅迷");

        tencent.shareToQq(mContext, params, new ms0(this, 0));
    }

    /**
     * With no shareBitmap, the avatar's drawing cache is enabled and checked, and an empty cache
     * stops the share with a toast.
     */
    public final void shareToWechat() {
        if (shareBitmap == null) {
            avatarImage.setDrawingCacheEnabled(true);
            if (avatarImage.getDrawingCache() == null) {
                AppUtils.showToast(mContext, "图片下载中，请稍后重试");
                return;
            }
        }
        MinaUtil.shareOpera(ctx, null, opera);
        AppHelper.logEvent(mContext, "share_opera_to_wechat", "wechat:" + opera.title);
    }

    /**
     * Uses shareBitmap when it is set, or else a bitmap made from the avatar's drawing cache; an
     * empty cache stops with a toast. The summary has the same shape as in shareByQq.
     */
    public final void shareToMoments() {
        Bitmap bitmap = shareBitmap;
        if (bitmap == null) {
            avatarImage.setDrawingCacheEnabled(true);
            Bitmap drawingBitmap = avatarImage.getDrawingCache();
            if (drawingBitmap == null) {
                AppUtils.showToast(mContext, "图片下载中，请稍后重试");
                return;
            }
            drawingBitmap = Bitmap.createBitmap(drawingBitmap);
            bitmap = drawingBitmap;
        }
        WXShareCenter center = WXShareCenter.Companion.getInstance(mContext);
        center.shareMusic(opera.url, opera.title, opera.artist + " 《" + opera.playName + "》", bitmap, false);
        AppHelper.logEvent(mContext, "share_opera_to_wechat", "wechat_moment:" + opera.title);
    }

    /**
     * Streams opera.url directly without looking for a local copy.
     */
    public final void playOpera() {
        AppContext context = mContext;
        PlayerService.play(context, opera.url, opera);
    }

    public final void showShareDialog() {
        ShareHelper.showShareDialog(mContext, opera.headerPic, opera.desc);
    }

    /**
     * Builds a cancelable confirmation dialog for deleting the downloaded file. First it derives a
     * size text from localPath, and a null path gives an empty string.
     */
    public final void confirmDelete() {
        String title = opera.title;
        String artist = opera.artist;
        String destinationPath = localPath;
        // 计算出的文件大小没有被使用
        String sizeText;
        if (destinationPath == null) {
            sizeText = "";
        } else {
            TextUtils.isEmpty(destinationPath);
            try {
                File file = new File(destinationPath);
                long size;
                if (file.exists()) {
                    try (FileInputStream input = new FileInputStream(file)) {
                        size = input.available();
                    }
                } else {
                    Log.e("获取文件大小", "文件不存在!");
                    size = 0L;
                }
                // For example, 3,670,016 bytes gives 3670016 / 1024 * 10 / 1024 = 35.0 tenths,
                // which rounds to 35 and becomes "3.5m". A missing file counts as 0 bytes.
                float sizeInTenths = size / 1024.0F * 10.0F / 1024.0F;
                if (Float.isNaN(sizeInTenths)) {
                    throw new IllegalArgumentException("Cannot round NaN value.");
                }
                sizeText = Math.round(sizeInTenths) / 10.0F + "m";
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure, including a failed read, yields "0".
                sizeText = "0";
            }
        }
        sizeText.equals("0");
        DialogBuilder builder = new DialogBuilder(mContext);
        DialogParams params = (DialogParams) builder.params;
        params.title = params.context.getText(R.string.confirm_delete_downloaded);
        params.cancelable = true;
        builder.setNegativeButton(getString(R.string.cancel), null);
        builder.setPositiveButton(getString(R.string.confirm), new ks0(this, 0));
        builder.show();
    }

    /**
     * On API 29+ it deletes the MediaStore entry found by display name, and a missing entry counts
     * as failure. Older versions delete the file at localPath. Success in either case brings back
     * the download button and hides the downloaded badge.
     */
    public final void deleteDownloaded() {
        if (Build.VERSION.SDK_INT >= 29) {
            Opera opera = this.opera;
            AppContext mContext = this.mContext;
            Uri uri = MediaStoreUtils.findMediaUri(mContext, MediaStoreUtils.getDisplayName(opera));
            Boolean reslut = null;
            if (uri != null) {
                reslut = MediaStoreUtils.deleteMedia(mContext, uri);
            }
            // A null result is mapped to false so that the check below never unboxes null.
            reslut = reslut == null ? Boolean.FALSE : reslut;
            AppContext mContext1 = this.mContext;
            if (reslut) {
                AppUtils.showToast(mContext1, "删除成功");
                this.downloadText.setVisibility(View.VISIBLE);
                this.downloadedInWifiLayout.setVisibility(View.GONE);
            } else {
                AppUtils.showToast(mContext1, "删除失败，请稍后重试");
            }

        } else {
            if (FileUtils.deleteFile(localPath)) {
                AppUtils.showToast(mContext, "已删除");
                downloadedInWifiLayout.setVisibility(View.GONE);
                downloadText.setVisibility(View.VISIBLE);
            } else {
                AppUtils.showToast(mContext, "文件不存在");
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Pending tasks are cleared and the receiver removed before super.onDestroy, so neither
        // acts on the views after teardown begins.
        mainHandler.removeCallbacksAndMessages(null);
        BroadcastManager.getInstance(mContext).unregisterReceiver(progressReceiver);
        super.onDestroy();
    }

    /**
     * Nothing happens while opera or its url is null. If PlayerService.state already holds an
     * opera with the same objectId, the local check is skipped and PlayerService.play is not
     * called again. Otherwise localPath is recomputed and checkDownloadAndPlay may start playback.
     * The loop icon is resynced each time because loopSingle is shared.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (opera != null && opera.url != null) {
            boolean localExist = false;
            HashMap stateMap = PlayerService.state;
            if (stateMap.containsKey("opera")) {
                if (stateMap.get("opera") != null
                        && ((Opera) stateMap.get("opera")).getObjectId() != null
                        && opera != null && opera.getObjectId() != null) {
                    if (((Opera) stateMap.get("opera")).getObjectId().equals(opera.getObjectId())) {
                        localExist = true;
                    }
                }

            }
            if (!localExist) {
                localPath = FileUtils.getDownloadPath(DisplayUtils.getFileName(opera));
                checkDownloadAndPlay();
            }
            if (PlayerService.loopSingle) {
                loopImage.setImageResource(com.telnovan.huangmei.R.drawable.ic_loop_one);
            } else {
                loopImage.setImageResource(com.telnovan.huangmei.R.drawable.ic_loop_no);
            }
        }

    }

    public void openAcc(View view) {
        // Opens only when acc is set, passing its id and avatar, and starts without a shared view.
        if (opera.acc != null) {
            AppContext mContext = this.mContext;
            String objectId = opera.acc.getObjectId();
            String avatar = opera.acc.getAvatar();
            Intent intent = new Intent(mContext, AccActivity.class);
            intent.putExtra("acc_id", objectId);
            intent.putExtra("acc_avatar", avatar);
            if (!StringUtils.isBlank(objectId)) {
                StringUtils.isBlank(avatar);
            }
            TransitionUtils.startActivity(mContext, intent, null);
        }
    }

    /**
     * Passes scoreId under MUSIC_SCORE_ID; bindOperaData shows mscLayout only when scoreId is
     * non-empty.
     */
    public void openMsc(View view) {
        Context activity = mContext;
        String scoreId = opera.scoreId;
        Intent intent = new Intent(activity, MScoreActivity.class);
        intent.putExtra("MUSIC_SCORE_ID", scoreId);
        activity.startActivity(intent);
    }

    public void shareByWechat(View view) {//分享到微信
        shareToWechat();
    }
}
