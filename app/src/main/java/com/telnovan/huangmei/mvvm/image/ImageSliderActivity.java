/*
 * Shows pictures as a swipeable card stack. onCreate wires the views, builds a SliderAdapter over
 * the shared pics list and attaches listeners. It then sends a count query whose result goes to
 * preferences, and loads the first batch. loadPics sends one query at a time, guarded by the
 * loading flag, and the fetchPics$1 callback appends the results. like and dislike swipe the top
 * card away, or close the screen when no pictures are left.
 */
package com.telnovan.huangmei.mvvm.image;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.bmob.v3.BmobQuery;

import com.couplower.qin.R;
import com.lorentzos.flingswipe.SwipeFlingAdapterView;
import com.telnovan.huangmei.entity.HmPic;
import com.telnovan.huangmei.framework.KBaseActivity;

import java.util.ArrayList;
import java.util.WeakHashMap;

import unnamed.Analytics;
import unnamed.AppContext;
import unnamed.BaseActivity;
import unnamed.ButtonClick;
import unnamed.ContextLongClick;
import unnamed.DisplayUtils;
import unnamed.FlingListener;
import unnamed.LongClickAction;
import unnamed.SliderAdapter;
import unnamed.SliderListener;
import unnamed.SpUtils;
import unnamed.ToastUtils;
import unnamed.TopCardListener;
import unnamed.ViewCompatHelper;
import unnamed.ViewUtils;

public final class ImageSliderActivity extends BaseActivity {
  /**
   * The same list instance is given to the adapter and filled by the fetch callback, so adding to
   * it and notifying the adapter updates the cards.
   */
  public final ArrayList<HmPic> pics = new ArrayList<>();
  
  public SwipeFlingAdapterView flingView;
  
  public SliderAdapter adapter;
  
  /**
   * Set to true when a query is sent and cleared in the fetch callback, whether or not the query
   * succeeded.
   */
  public boolean loading;
  
  public static final int DEFAULT_INDEX;
  
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    transparentStatusBarFullScreen();
    makeNavigetionBarTransparent();
    setContentView(R.layout.activity_image_slider);
    View bottomSheet = findViewById(R.id.bottom_sheet);
    SliderListener insetsListener = new SliderListener(this);
    WeakHashMap viewMap = ViewUtils.viewMap;
    ViewCompatHelper.setInsetsListener(bottomSheet, insetsListener);
    this.flingView = (SwipeFlingAdapterView) findViewById(R.id.fling_view);
    KBaseActivity ctx = getCtx();
    SliderAdapter sliderAdapter = new SliderAdapter(ctx, this.pics);
    // Card width is the screen width minus 50 dp, e.g. 1080 px at density 3.0 gives 1080 - 150 =
    // 930 px.
    sliderAdapter.cardWidth = (int) (DisplayUtils.getScreenWidth(ctx) - DisplayUtils.getDensity(ctx) * 50.0F);
    this.adapter = sliderAdapter;
    this.flingView.setAdapter(sliderAdapter);
    this.flingView.setFlingListener(new FlingListener(1, this));
    this.flingView.setOnItemClickListener(new SliderListener(this));
    ((ImageView) findViewById(R.id.iv_like)).setOnClickListener(new ButtonClick(this, 0));
    ((ImageView) findViewById(R.id.iv_dislike)).setOnClickListener(new ButtonClick(this, 1));
    ((ImageView) findViewById(R.id.iv_like)).setOnLongClickListener(new LongClickAction(2));
    ((ImageView) findViewById(R.id.iv_dislike)).setOnLongClickListener(new ContextLongClick(2, this));
    // Counts pictures with status 0 that are not deleted, matching the filter in loadPics. The
    // result is stored by ImageSliderActivity$onCreate$8.
    BmobQuery countQuery = new BmobQuery();
    countQuery.doSQLQuery("select count(objectId) from HmPic where status = 0 and isDeleted = false",
        new ImageSliderActivity$onCreate$8());
    SpUtils.prefs.getInt("totalPic", 100);
    // The loading indicator shown here is hidden by the fetch callback.
    showLoading();
    loadPics();
  }
  
  public final void loadPics() {
    // A call made while a request is pending is ignored, so batches are never fetched twice at
    // once.
    if (!this.loading) {
      BmobQuery bmobQuery = new BmobQuery();
      bmobQuery.addWhereNotEqualTo("isDeleted", Boolean.TRUE);
      bmobQuery.addWhereEqualTo("status", 0);
      // Each request asks for at most 20 pictures, ordered by updatedAt.
      bmobQuery.setLimit(20);
      bmobQuery.order("updatedAt");
      this.loading = true;
      bmobQuery.findObjects(new ImageSliderActivity$fetchPics$1(this));
    } 
  }
  
  /**
   * With cards present, this swipes the top card out toward its exit X over 200 ms with the flag
   * true and logs a dislike. With no pictures it shows a toast and closes the screen.
   */
  public static final void dislike(ImageSliderActivity $this) {
    if (!$this.pics.isEmpty()) {
      TopCardListener topCardListener = $this.flingView.getTopCardListener();
      // A swipe is skipped while the top card is still animating, so rapid taps cannot start
      // overlapping animations.
      if (topCardListener != null && !topCardListener.animating) {
        topCardListener.animateSwipe(200L, topCardListener.exitX, true);
      }
      Analytics.logEvent($this.mContext, "do_tinder_click", "dislike");
      return;
    } 
    ToastUtils.show(null, $this.getString(R.string.no_data));
    $this.finish();
  }
  
  /**
   * Same as dislike but passes false to animateSwipe and logs "like".
   */
  public static final void like(ImageSliderActivity $this) {
    if (!$this.pics.isEmpty()) {
      TopCardListener topCardListener = $this.flingView.getTopCardListener();
      if (topCardListener != null && !topCardListener.animating) {
        topCardListener.animateSwipe(200L, topCardListener.exitX, false);
      }
      Analytics.logEvent($this.mContext, "do_tinder_click", "like");
      return;
    } 
    ToastUtils.show(null, $this.getString(R.string.no_data));
    $this.finish();
  }
  
  /**
   * Accessor that gives nested helper classes the context field.
   */
  public static final AppContext access$getContext$p(ImageSliderActivity $this) {
    return $this.mContext;
  }
  
  static {
    DEFAULT_INDEX = 0;
  }
}
