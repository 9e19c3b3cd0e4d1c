/*
 * Shows the live pictures of one show in a two-column staggered grid. A header view holds the
 * cover, title, info, show state and the upload and sort controls. onCreate builds an HmShow from
 * intent extras and stores it on a new view model. It closes the screen if no show id was given,
 * and otherwise wires the adapter and listeners and starts a refresh. A receiver for the local
 * "action_refresh" broadcast is registered in onCreate and unregistered in onDestroy. Publishing
 * is gated by a status derived from the show's start and expire times.
 */
package com.telnovan.huangmei.mvvm.image;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.bmob.v3.BmobObject;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.animation.SlideInBottomAnimation;
import com.couplower.qin.R;
import com.telnovan.huangmei.entity.HmPic;
import com.telnovan.huangmei.data.model.HmShow;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.Analytics;
import unnamed.AppBar;
import unnamed.AppContext;
import unnamed.ContextHelper;
import unnamed.ContextLongClick;
import unnamed.CoverTarget;
import unnamed.DialogBuilder;
import unnamed.DialogClick;
import unnamed.DialogParams;
import unnamed.ExecutorHolder;
import unnamed.FileUtils;
import unnamed.GlideRequest;
import unnamed.HeaderClick;
import unnamed.ImagePreview;
import unnamed.LivePicListener;
import unnamed.LivePicViewModel;
import unnamed.LocalBroadcast;
import unnamed.ObservableBoolean;
import unnamed.PropertyListener;
import unnamed.RefreshReceiver;
import unnamed.ShowConstants;
import unnamed.ShowStatus;
import unnamed.ToolbarScrollListener;
import unnamed.UiHelper;
import unnamed.ViewRef;

public final class LivePicActivity extends AppContext {
  public SwipeRefreshLayout swipeRefresh;
  
  public RecyclerView recyclerView;
  
  /**
   * One instance is kept for the activity's life, so onDestroy unregisters the same object that
   * onCreate registered.
   */
  public final RefreshReceiver refreshReceiver = new RefreshReceiver(5, this);
  
  public static final int DEFAULT_INDEX;
  
  public LivePicViewModel viewModel;
  
  public LivePicAdapter adapter;
  
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    transparentNavigationbar();
    // The alpha byte is 00, so the status bar colour is fully transparent.
    getWindow().setStatusBarColor(Color.parseColor("#00ffffff"));
    setContentView(R.layout.activity_live_pic);
    this.swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
    this.recyclerView = (RecyclerView) findViewById(R.id.rv_pic_live);
    setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
    AppBar actionBar = getSupportActionBar();
    if (actionBar != null)
      actionBar.setHomeAsUpEnabled(true); 
    ((Toolbar) findViewById(R.id.toolbar)).setBackgroundColor(ContextHelper.getColor(this.mContext, R.color.logo_blue));
    setTitle("图文实况");
    FileUtils.setRefreshOffset(this.swipeRefresh, 100, 200);
    this.swipeRefresh.setOnRefreshListener(new LivePicListener(this));
    // The view model is built before the intent check; its pics list is the one handed to the
    // adapter below.
    LivePicViewModel newViewModel = new LivePicViewModel();
    newViewModel.pics = new ArrayList<>();
    newViewModel.loading = new ObservableBoolean(false);
    this.viewModel = newViewModel;
    String id = getIntent().getStringExtra("show_id");
    // Without a show id, the activity finishes and the rest of onCreate, including the receiver
    // registration, does not run.
    if (id == null || id.length() == 0) {
      finish();
      return;
    } 
    LivePicViewModel currentViewModel = getViewModel();
    HmShow show = new HmShow();
    show.setObjectId(id);
    String title = getIntent().getStringExtra("title");
    // title, cover and expire time are optional extras; missing ones keep the HmShow's own values.
    if (title != null)
      show.setTitle(title); 
    String cover = getIntent().getStringExtra("cover");
    if (cover != null)
      show.setCover(cover); 
    String expireTime = getIntent().getStringExtra("expire_time");
    if (expireTime != null)
      show.setExpireTime(expireTime); 
    currentViewModel.show = show;
    // The show title replaces the default "图文实况" title only when it is non-empty.
    if (getViewModel().getShow().getTitle().length() > 0) {
      setTitle(getViewModel().getShow().getTitle());
    } 
    this.adapter = new LivePicAdapter(Objects.requireNonNull(this.mContext), getViewModel().pics);
    this.recyclerView.setAdapter(getAdapter());
    this.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
    getAdapter().openLoadAnimation(new SlideInBottomAnimation());
    // PropertyListener is notified of every change to the view model's loading flag.
    getViewModel().loading.addOnPropertyChangedCallback(new PropertyListener(3, this));
    getAdapter().setOnItemClickListener(new LivePicListener(this));
    getAdapter().setOnItemLongClickListener(new LivePicListener(this));
    getViewModel().refresh();
    // Inflated without a parent because it is attached later as the adapter's header.
    View header = LayoutInflater.from(this.mContext).inflate(R.layout.header_live_pic, null);
    // The cover is requested only for a non-empty URL and is delivered to a CoverTarget bound to
    // this header.
    if (getViewModel().getShow().getCover().length() > 0) {
      GlideRequest request = Glide.with(header).load(getViewModel().getShow().getCover());
      request.into(new CoverTarget(this, 0, header), null, request, ExecutorHolder.executor);
    } 
    header.findViewById(R.id.ll_image_upload).setOnClickListener(new HeaderClick(this, 0));
    header.findViewById(R.id.ll_image_upload).setOnLongClickListener(new ContextLongClick(3, this));
    header.findViewById(R.id.ll_live_sort_latest).setOnClickListener(new HeaderClick(this, 1));
    header.findViewById(R.id.ll_live_sort_pop).setOnClickListener(new HeaderClick(this, 2));
    ((TextView) header.findViewById(R.id.tv_live_title)).setText(getViewModel().getShow().getTitle());
    TextView tv_live_info = (TextView) header.findViewById(R.id.tv_live_info);
    if (tv_live_info != null)
      if (getViewModel().getShow().getInfo().length() == 0) {
        tv_live_info.setVisibility(8);
      } else {
        tv_live_info.setText(getViewModel().getShow().getInfo());
      }  
    TextView tvShowState = (TextView) ((RelativeLayout) header.findViewById(R.id.rl_show_state)).findViewById(R.id.tv_show_state);
    int defaultState = ShowConstants.DEFAULT_STATE;
    // 0: not started, 1: in progress, 2: ended
    int statusOf = ShowStatus.statusOf(getViewModel().getShow().getStartTime(), getViewModel().getShow().getExpireTime());
    // Status 0 shows "not started", 1 "in progress" and 2 "ended". Any other value leaves the
    // layout's default text.
    if (statusOf != 0) {
      if (statusOf != 1) {
        if (statusOf == 2)
          tvShowState.setText("已结束"); 
      } else {
        tvShowState.setText("正在进行");
      } 
    } else {
      tvShowState.setText("尚未开始");
    } 
    // The header goes in at index 0, above all picture items.
    getAdapter().addHeaderView(header, 0);
    ViewRef toolbarRef = new ViewRef();
    View toolbar = findViewById(R.id.toolbar);
    RecyclerView list = this.recyclerView;
    // The toolbar starts fully transparent and is handed to the scroll listener, both directly and
    // through a ViewRef.
    toolbar.setAlpha(0.0F);
    toolbarRef.view = toolbar;
    list.addOnScrollListener(new ToolbarScrollListener(toolbarRef, toolbar));
    // Registered under the "action_refresh" action; the matching unregister is in onDestroy.
    LocalBroadcast.getInstance(this.mContext).register(this.refreshReceiver, new IntentFilter("action_refresh"));
    // Logs the view of this show, keyed by its object id.
    Analytics.logEvent(this.mContext, "live_pic_show", getViewModel().getShow().getObjectId());
  }
  
  @Override
  public final void onDestroy() {
    super.onDestroy();
    LocalBroadcast.getInstance(this.mContext).unregister(this.refreshReceiver);
  }
  
  public final LivePicAdapter getAdapter() {
    return this.adapter;
  }
  
  public final LivePicViewModel getViewModel() {
    return this.viewModel;
  }
  
  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    // Every options item, including the home-up arrow, closes the activity.
    finish();
    return super.onOptionsItemSelected(item);
  }
  
  public static final AppContext access$getContext$p(LivePicActivity $this) {
    return $this.mContext;
  }
  
  /**
   * Picks the dialog text from the show status: 0 asks to confirm publishing early, 2 asks to
   * confirm publishing after the end, and other values show a reminder to follow the law.
   * Cancelling just dismisses the dialog; confirming goes to DialogClick with code 8.
   */
  public static final void access$showPublishDialog(LivePicActivity $this) {
    int defaultState = ShowConstants.DEFAULT_STATE;
    String startTime = $this.getViewModel().getShow().getStartTime();
    String expireTime = $this.getViewModel().getShow().getExpireTime();
    int status = ShowStatus.statusOf(startTime, expireTime);
    String message = "请遵守《网络安全法》等相关规定，文明发布信息";
    if (status == 0) {
      message = "活动尚未开始，确定要提前发布吗？";
    } else if (status == 2) {
      message = "活动已结束，确定要发布吗？";
    } 
    DialogBuilder builder = new DialogBuilder($this.mContext);
    DialogParams params = (DialogParams) builder.params;
    params.message = message;
    params.cancelable = true;
    builder.setNegativeButton("取消", null);
    builder.setPositiveButton("确定", new DialogClick($this, 8));
    builder.show();
  }
  
  /**
   * Items of type 0 open the image preview over the whole list starting at p; any other type plays
   * the item's video from the tapped view.
   */
  public static final void access$onItemClick(LivePicActivity $this, View v, int p) {
    if (((HmPic) $this.getViewModel().pics.get(p)).type == 0) {
      ImagePreview.showImages($this.mContext, $this.getViewModel().pics, p, 8);
    } else {
      UiHelper.playVideo($this, ((HmPic) $this.getViewModel().pics.get(p)).video, v);
    } 
  }
  
  /**
   * Long press opens the picture menu for the item at p.
   */
  public static final void access$onItemLongClick(LivePicActivity $this, int p) {
    UiHelper.showPicMenu($this.mContext, (BmobObject) $this.getViewModel().pics.get(p));
  }
  
  /**
   * Opens the publish screen only while the show is in progress (status 1). Statuses 0 and 2 show
   * a toast instead, and any other value does nothing.
   */
  public static final void access$onPublishClick(LivePicActivity $this) {
    int defaultState = ShowConstants.DEFAULT_STATE;
    String startTime = $this.getViewModel().getShow().getStartTime();
    String expireTime = $this.getViewModel().getShow().getExpireTime();
    int status = ShowStatus.statusOf(startTime, expireTime);
    if (status != 0) {
      if (status != 1) {
        if (status == 2)
          UiHelper.showToast($this.mContext, "活动已结束"); 
      } else {
        Activity context = $this.mContext;
        HmShow show = $this.getViewModel().getShow();
        Intent intent = new Intent(context, LivePicPublishActivity.class);
        intent.putExtra("show", show);
        context.startActivity(intent);
      } 
    } else {
      UiHelper.showToast($this.mContext, "活动尚未开始");
    } 
  }
  
  /**
   * Opens the publish screen with the show as the "show" extra, without checking the status.
   */
  public static final void access$publish(LivePicActivity $this) {
    Activity context = $this.mContext;
    HmShow show = $this.getViewModel().getShow();
    Intent intent = new Intent(context, LivePicPublishActivity.class);
    intent.putExtra("show", show);
    context.startActivity(intent);
  }
  
  static {
    DEFAULT_INDEX = 0;
  }
}
