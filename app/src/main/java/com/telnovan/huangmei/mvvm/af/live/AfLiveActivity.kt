/*
 * Shows photos fetched from Bmob in a two-column staggered grid, under a header with upload and
 * sort buttons. loadPhotos builds its query from sortMode. When the result is non-empty, it
 * replaces the contents of photos, which is the list given to the adapter, and then redraws the
 * grid. The sort buttons and a local "action_refresh" broadcast both change sortMode and reload.
 * The receiver is registered at the end of onCreate and unregistered in onDestroy.
 */
package com.telnovan.huangmei.mvvm.af.live

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener

import com.chad.library.adapter.base.BaseQuickAdapter
import com.telnovan.huangmei.R
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.framework.ToolbarRoller
import com.telnovan.huangmei.utils.ScreenUtils

import kotlinx.android.synthetic.main.activity_af_live.*
import kotlinx.android.synthetic.main.header_af_live.view.*

class AfLiveActivity : BaseActivity() {
    lateinit var adapter: AfLiveAdapter
    /**
     * 0, 最新
     * 1，最热
     */
    private var sortMode = 0
    // Filled in place by loadPhotos and indexed directly by onPhotoItemClick with the clicked
    // position.
    val photos = ArrayList<AfPhoto>()
    // Always returns to the newest-first order and scrolls to the top before reloading, whatever
    // sort the user had picked.
    private val refreshReceiver = object : BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent?) {
            sortMode = 0
            rv_af_live.scrollToPosition(0)
            loadPhotos()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transparentNavigationbar()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = Color.parseColor("#00ffffff")
        }
        setContentView(R.layout.activity_af_live)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = "图文实况"
        adapter = AfLiveAdapter(mContext, photos)
        rv_af_live.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        rv_af_live.adapter = adapter
        val header = LayoutInflater.from(mContext).inflate(R.layout.header_af_live, null)
        val p = header.iv_live_header.layoutParams as ViewGroup.LayoutParams
        // Keeps the header image at a 600:290 ratio of the screen width, e.g. width 1080 gives
        // 1080*290/600 = 522 px. Multiplying first keeps integer division from losing precision.
        p.height = ScreenUtils.getScreenWidth(mContext) * 290 / 600
        header.findViewById<View>(R.id.ll_image_upload).setOnClickListener{onImageUploadClick(it)}
        header.findViewById<View>(R.id.ll_live_sort_latest).setOnClickListener{onSortLatestClick(it)}
        header.findViewById<View>(R.id.ll_live_sort_pop).setOnClickListener{onSortPopClick(it)}
        header.findViewById<View>(R.id.ll_image_search).setOnClickListener{onSearchClick(it)}
        // Index 0 places the header before every photo cell.
        adapter.addHeaderView(header, 0)
        adapter.setOnItemClickListener{adapter, view, position ->onPhotoItemClick(adapter, view, position)}
        val roller = ToolbarRoller()
        roller.attach(toolbar, rv_af_live)
        loadPhotos()
        // Registered only after the first load has started, so a broadcast can trigger a second
        // load while the first is still pending.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(refreshReceiver, IntentFilter("action_refresh"))
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(refreshReceiver)
        super.onDestroy()
    }

    private fun onSearchClick(view: View) {

    }

    private fun onPhotoItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        LivePhotoDetailActivity.start(mContext, photos[position])
    }

    private fun onSortPopClick(view: View?) {
        // Skips the network round-trip when this order is already shown.
        if (sortMode != 1) {
            sortMode = 1
            loadPhotos()
        }
    }

    private fun onSortLatestClick(view: View?) {
        if (sortMode != 0) {
            sortMode = 0
            loadPhotos()
        }
    }

    private fun onImageUploadClick(view: View?) {
        PublishLiveActivity.start3(mContext)
    }

    // Shows the loading state and runs an asynchronous query, sorted newest-first (mode 0) or
    // most-liked-first (mode 1). The query skips rows whose isDeleted is true, pulls in the author
    // object with include("user"), and caps the result at 300 rows.
    private fun loadPhotos() {
        showLoading()
        val query = BmobQuery<AfPhoto>()
        when(sortMode) {
            0->query.order("-createdAt")
            1->query.order("-likeCount")
        }
        query.addWhereNotEqualTo("isDeleted", true)
        query.include("user")
        query.setLimit(300)
        query.findObjects(object : FindListener<AfPhoto>() {
            override fun done(list: MutableList<AfPhoto>?, e: BmobException?) {
                hideLoading()
                // hideLoading runs on every outcome. On an error or an empty result the previous
                // photos stay on screen unchanged.
                if (e == null && list != null && !list.isEmpty()) {
                    photos.clear()
                    photos.addAll(list)
                    adapter.notifyDataSetChanged()
                }
            }

        })
    }

    companion object {

        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, AfLiveActivity::class.java))
        }
    }
}
