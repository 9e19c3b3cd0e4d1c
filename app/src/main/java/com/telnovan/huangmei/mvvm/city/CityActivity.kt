/*
 * Shows a paged city list with a toolbar over it, driven by CityViewModel's observable flags.
 * onCreate wires the callbacks before the first loadPage, so any loading or loadMoreEnd change
 * that loadPage causes is seen. When loading turns on for page 1, the full-screen loader appears.
 * When loading turns off, the adapter refreshes and its load-more finishes. Scrolling to the end
 * of rv_scenic asks the view model for the next page.
 */
package com.telnovan.huangmei.mvvm.city

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MenuItem

import androidx.databinding.Observable

import com.telnovan.huangmei.R
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.framework.ToolbarRoller

import kotlinx.android.synthetic.main.activity_city.*

class CityActivity : BaseActivity() {

    lateinit var adapter: CityPoiAdapter
    val viewModel = CityViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transparentNavigationbar()
        // statusBarColor exists only from Lollipop on; the colour has zero alpha, so the bar is
        // transparent over the content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = Color.parseColor("#00ffffff")
        }
        setContentView(R.layout.activity_city)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = "魅力安庆"
        adapter = CityPoiAdapter()
        viewModel.loading.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (viewModel.loading.get()) {
                    // Later pages rely on the adapter's own load-more footer, so only page 1 shows
                    // the full-screen loader.
                    if (viewModel.page == 1) showLoading()
                } else {
                    adapter.notifyDataSetChanged()
                    hideLoading()
                    adapter.loadMoreComplete()
                }
            }
        })
        viewModel.loadMoreEnd.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (viewModel.loadMoreEnd.get()) {
                    adapter.loadMoreEnd()
                }
            }
        })
        adapter.setOnLoadMoreListener({
            viewModel.loadNextPage(mContext)
        }, rv_scenic)
        ToolbarRoller().attach(toolbar, rv_scenic)
        viewModel.loadPage(this)
    }

    // Any selected item, including the home-up arrow, closes the screen.
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        finish()
        return super.onOptionsItemSelected(menuItem)
    }

    companion object {
        fun start(ctx: Activity) {
            ctx.startActivity(Intent(ctx, CityActivity::class.java))
        }
    }
}
