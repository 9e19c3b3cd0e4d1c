/*
 * Shows a list of show forecasts, with a horizontal strip of location tags above it and a
 * horizontal routine list placed as that list's header. onCreate builds the view model by hand and
 * gives its lists to three adapters. It then wires clicks, refresh and loading-flag changes to
 * ForecastListener and ForecastPropertyListener instances, told apart by an integer index, and
 * starts the first forecast load. Toolbar menu items reach handleMenuItem, which opens
 * organizations, shows an info dialog or shares the first forecast to WeChat. startLocale reads
 * the last known location and passes it, with a result receiver, to LocationService.
 */
package com.telnovan.huangmei.mvvm.show;

import com.telnovan.huangmei.data.model.HmShow;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.chad.library.adapter.base.animation.SlideInBottomAnimation;
import com.chad.library.adapter.base.animation.SlideInRightAnimation;
import com.couplower.qin.R;
import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter;
import com.telnovan.huangmei.mvvm.organization.OrgsActivity;
import com.telnovan.huangmei.views.XSwipeRefreshLayout;
import com.telnovan.huangmei.wxapi.MinaUtil;
import com.telnovan.huangmei.wxapi.WXShareCenterKt;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppContext;
import unnamed.DismissListener;
import unnamed.DialogBuilder;
import unnamed.DialogParams;
import unnamed.FileUtils;
import unnamed.ForecastListener;
import unnamed.ForecastPropertyListener;
import unnamed.ForecastViewModel;
import unnamed.LocationConstants;
import unnamed.LocationResultReceiver;
import unnamed.LocationService;
import unnamed.LocationTag;
import unnamed.LocationUtils;
import unnamed.ObservableFlag;
import unnamed.PermissionRequest;
import unnamed.RecyclerUtils;
import unnamed.ResourceUtils;
import unnamed.ScrollHelper;
import unnamed.TouchListener;

public final class ShowForecastActivity extends AppContext {

    /**
     * 0 is the position of the first tag that onCreate adds to the location list.
     */
    public static final int defaultTypeIndex = 0;

    public String query = "";
    /**
     * Created in startLocale, sent to LocationService as an intent extra, and cleared in
     * onDestroy.
     */
    public LocationResultReceiver locationReceiver;
    public Location lastLocation;

    public ForecastViewModel viewModel;

    public RecyclerView forecastList;
    public RecyclerView locationList;
    public SimpleBrvahAdapter forecastAdapter;
    public SimpleBrvahAdapter typeAdapter;

    public XSwipeRefreshLayout refreshLayout;
    public ViewGroup routineHeaderView;

    public RecyclerView routineList;
    public SimpleBrvahAdapter routineAdapter;

    /**
     * The second argument selects the role of a ForecastListener: 0 for toolbar menu items and 1
     * for location-tag clicks. onCreate also creates index 2 for pull-to-refresh, and 3 and 4 for
     * forecast click and long click.
     */
    public final ForecastListener menuItemListener = new ForecastListener(this, 0);
    public final ForecastListener typeItemClickListener = new ForecastListener(this, 1);

    public static final AppContext contextOf(final ShowForecastActivity $this) {
        return $this.mContext;
    }

    /**
     * Dispatches on the item id, and ids that match none of the three branches are ignored.
     */
    public static final void handleMenuItem(final ShowForecastActivity $this, final MenuItem item) {
        if (item.getItemId() == R.id.action_org) {
            $this.getCtx().startActivity(new Intent($this.getCtx(), OrgsActivity.class));
        } else if (item.getItemId() == R.id.action_info) {
            final DialogBuilder dialog = new DialogBuilder($this.mContext);
            // The title, cancelable flag and message go into the builder's params object and must
            // be set before show() is called.
            DialogParams p = (DialogParams) dialog.params;
            p.title = $this.getString(R.string.show_from_internet);
            p.cancelable = true;
            dialog.setPositiveButton($this.getString(R.string.okay), new DismissListener(12));
            p.message = $this.getString(R.string.tip);
            dialog.show();
        } else if (item.getItemId() == R.id.action_wechat) {
            final List it = $this.getViewModel().forecasts;
            // Skips sharing while no forecasts are loaded, because the share reads the avatar of
            // element 0 and get(0) would throw on an empty list.
            if (!it.isEmpty()) {
                MinaUtil.shareMina($this.getCtx(), MinaUtil.getPath(MinaUtil.ResType.SHOW, null), ((HmShow) $this.getViewModel().forecasts.get(0)).getAvatar());
            }
        }
    }

    public final SimpleBrvahAdapter getAdapter() {
        return this.forecastAdapter;
    }

    public final ForecastViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        transparentNavigationbar();
        setContentView(R.layout.activity_show_forcast);
        this.locationList = (RecyclerView) this.findViewById(R.id.rv_show_location);
        this.forecastList = (RecyclerView) this.findViewById(R.id.rv_show);
        this.refreshLayout = (XSwipeRefreshLayout) this.findViewById(R.id.refresh);
        this.getWindow().setStatusBarColor(ResourceUtils.getColor(this.mContext, R.color.transparent));
        this.setSupportActionBar((Toolbar) this.findViewById(R.id.toolbar));
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        ((Toolbar) this.findViewById(R.id.toolbar)).setOnMenuItemClickListener(this.menuItemListener);
        this.setTitle(this.getString(R.string.show_info));
        FileUtils.setProgressOffset(this.refreshLayout, 250, 450);
        this.refreshLayout.setOnRefreshListener(new ForecastListener(this, 2));
        // The view model is filled field by field: empty lists, page 1, a page size of 100 and
        // both loading flags false. The adapters below are built with these same list references.
        ForecastViewModel vm = new ForecastViewModel();
        vm.forecasts = new ArrayList<>();
        vm.routines = new ArrayList<>();
        vm.pageSize = 100;
        vm.page = 1;
        vm.forecastLoading = new ObservableFlag(false);
        vm.routineLoading = new ObservableFlag(false);
        // Seven location tags, with the first at defaultTypeIndex; their numeric arguments are
        // passed as they stand.
        List typeData = new ArrayList();
        typeData.add(new LocationTag("全部", 0, 12));
        typeData.add(new LocationTag("北京", 3, 28));
        typeData.add(new LocationTag("上海", 9, 28));
        typeData.add(new LocationTag("天津", 10, 28));
        typeData.add(new LocationTag("武汉", 4, 28));
        typeData.add(new LocationTag("深圳", 7, 28));
        typeData.add(new LocationTag("其他", 100, 28));
        vm.locations = typeData;
        this.viewModel = vm;
        this.typeAdapter = new SimpleBrvahAdapter(R.layout.item_simple_tag, this.getViewModel().locations);
        this.locationList.setAdapter(this.typeAdapter);
        this.typeAdapter.openLoadAnimation(new ScaleInAnimation());
        RecyclerUtils.setLinearLayout(this.locationList, 0);
        this.typeAdapter.setOnItemClickListener(this.typeItemClickListener);
        this.forecastAdapter = new SimpleBrvahAdapter(R.layout.item_show_forecast, this.getViewModel().forecasts);
        // The forecast adapter gets this activity as its context.
        this.getAdapter().context = this;
        RecyclerUtils.setLinearLayout(this.forecastList, 1);
        this.forecastList.setAdapter(this.getAdapter());
        this.getAdapter().openLoadAnimation(new SlideInBottomAnimation());
        // Index 0 reacts to the forecast loading flag and index 1 to the routine loading flag.
        this.getViewModel().forecastLoading.addOnPropertyChangedCallback(new ForecastPropertyListener(this, 0));
        this.getViewModel().routineLoading.addOnPropertyChangedCallback(new ForecastPropertyListener(this, 1));
        View headerView = LayoutInflater.from(this.mContext).inflate(R.layout.header_show_routine, null);
        this.routineHeaderView = (ViewGroup) headerView;
        this.routineList = (RecyclerView) this.routineHeaderView.findViewById(R.id.rv_show_routine);
        this.routineAdapter = new SimpleBrvahAdapter(R.layout.item_show_forecast_routine, this.getViewModel().routines);
        RecyclerUtils.setLinearLayout(this.routineList, 0);
        this.routineList.setAdapter(this.routineAdapter);
        this.routineAdapter.openLoadAnimation(new SlideInRightAnimation());
        this.routineList.addOnItemTouchListener(new TouchListener(6, this));
        this.getAdapter().addHeaderView(this.routineHeaderView);
        // The load starts only after the adapters and loading-flag callbacks are in place, so that
        // no flag change happens before a callback is registered to see it.
        this.getViewModel().loadForecasts();
        ScrollHelper scrollHelper = new ScrollHelper();
        View topView = this.findViewById(R.id.ll_top);
        // The Kotlin $default variant fills the parameters that the mask leaves unset with their
        // defaults and links the top view to the forecast list's scrolling.
        ScrollHelper.attach$default(scrollHelper, topView, this.forecastList, null, 12);
        this.getAdapter().setOnItemClickListener(new ForecastListener(this, 3));
        this.getAdapter().setOnItemLongClickListener(new ForecastListener(this, 4));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_show_forecast, menu);
        if (!WXShareCenterKt.isWechatInstalled(this.getCtx())) {
            // Item 0 of the inflated menu is hidden when WeChat is not installed.
            menu.getItem(0).setVisible(false);
        }
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the reference to the receiver that startLocale created.
        this.locationReceiver = null;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Any item that arrives here finishes the activity, so the up arrow works as back.
        this.finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPermissionsDenied(int requestCode, List perms) {
    }

    @PermissionRequest(
            value = 104
    )
    public final void startLocale() {
        // "location" is the value of Context.LOCATION_SERVICE.
        LocationManager locationManager = (LocationManager) this.getSystemService("location");
        int permissionCode = LocationConstants.locationPermissionCode;
        this.lastLocation = LocationUtils.getLastKnownLocation(locationManager);
        // new Handler() binds to the calling thread's Looper, so the receiver's results are posted
        // on that thread.
        this.locationReceiver = new LocationResultReceiver(this, new Handler());
        Intent locationIntent = new Intent(this, LocationService.class);
        // The service gets both the receiver for its results and the last known location as
        // extras.
        locationIntent.putExtra("com.couplower.qin.RECEIVER", this.locationReceiver);
        locationIntent.putExtra("com.couplower.qin.LOCATION_DATA_EXTRA", this.lastLocation);
        this.startService(locationIntent);
    }
}
