/*
 * Shows the details of one show, taken from the serializable "show" intent extra, through data
 * binding. onCreate styles the system bars, binds the layout, sets the toolbar with an up arrow,
 * and puts the show and the activity into the binding. It finishes with a toast when the extra is
 * missing or the bound show is null. Any options item finishes the activity.
 */
package com.telnovan.huangmei.mvvm.show;

import com.telnovan.huangmei.data.model.HmShow;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.couplower.qin.R;

import java.io.Serializable;

import unnamed.AppContext;
import unnamed.DataBindingUtil;
import unnamed.ForecastDetailBinding;
import unnamed.LoadResult;
import unnamed.ResourceUtils;
import unnamed.ToastUtils;
import unnamed.ViewDataBinding;

public final class ShowForecastDetailActivity extends AppContext {
    public ForecastDetailBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        this.transparentNavigationbar();
        // A transparent status bar is set before super.onCreate and replaced after it by the
        // primary color.
        this.getWindow().setStatusBarColor(Color.parseColor("#00ffffff"));
        super.onCreate(savedInstanceState);

        // A failure in bar styling is only printed, and setup goes on with the default bars.
        try {
            // Integer.MIN_VALUE equals FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which lets the window
            // color the status and navigation bars.
            this.getWindow().addFlags(Integer.MIN_VALUE);
            this.getWindow().setStatusBarColor(ResourceUtils.getColor(this.mContext, R.color.colorPrimary));
            this.getWindow().setNavigationBarColor(ResourceUtils.getColor(this.mContext, R.color.transparent));
        } catch (Exception e) {
            e.printStackTrace();
        }

        ViewDataBinding viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_show_forecast_detail);
        this.binding = (ForecastDetailBinding) viewBinding;
        this.setSupportActionBar(this.binding.toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        Serializable showExtra = this.getIntent().getSerializableExtra("show");
        LoadResult result;
        // result stays null only when the extra is absent, which selects the error branch below.
        if (showExtra != null) {
            this.binding.setShow((HmShow) showExtra);
            this.binding.setActivity(this);
            result = LoadResult.Loaded;
        } else {
            result = null;
        }

        if (result == null) {
            ToastUtils.show(this.getCtx(), "数据错误");
            this.finish();
        } else if (this.binding.show == null) {
            ToastUtils.show(this.getCtx(), "数据错误");
            this.finish();
        }

        // The progress view is hidden on every path, including the ones that just called finish().
        this.binding.progress.setVisibility(View.GONE);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        this.finish();
        return super.onOptionsItemSelected(item);
    }
}
