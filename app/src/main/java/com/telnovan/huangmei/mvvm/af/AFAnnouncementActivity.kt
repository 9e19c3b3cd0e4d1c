/*
 * Lists announcements of one type, passed as an intent extra, in a RecyclerView backed by
 * AFAnnouncementViewModel. The adapter is built on the view model's own item list, so when the
 * loading flag drops back to false a full refresh shows the newly fetched rows. The callback on
 * that flag is registered before loading starts so no change is missed, and tapping a row opens
 * its url in a web page.
 */
package com.telnovan.huangmei.mvvm.af

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem

import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telnovan.huangmei.R
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter

import kotlinx.android.synthetic.main.activity_afannouncement.*

class AFAnnouncementActivity : BaseActivity() {

    companion object {
        /**
         * type: 新闻报道8   艺术节官方公告 9
         */
        fun start(ctx: Context, type: Int) {
            // The type travels under the key AF_ANNOUNCEMENT_TYPE, which onCreate reads back with
            // 0 as the default.
            val intent = Intent(ctx, AFAnnouncementActivity::class.java)
            intent.putExtra("AF_ANNOUNCEMENT_TYPE", type)
            ctx.startActivity(intent)
        }
    }

    val viewModel: AFAnnouncementViewModel = AFAnnouncementViewModel()
    private var announcementType: Int = 0
    lateinit var adapter: SimpleBrvahAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_afannouncement)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = ContextCompat.getColor(mContext, R.color.blue_dark)
        }
        setSupportActionBar(toolbar)
        val supportActionBar = supportActionBar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        announcementType = intent.getIntExtra("AF_ANNOUNCEMENT_TYPE", 0)

        // Types 8 and 9 get fixed titles; any other value, including the default 0, falls back to
        // a general title.
        title = when (announcementType) {
            8 -> "新闻报道"
            9 -> "艺术节官方公告"
            else -> "艺术节新闻"
        }
        // The type doubles as the album id the query filters on, so type 8 lists only rows whose
        // albumId is 8.
        viewModel.setAlbumId(announcementType)
        adapter = if (announcementType == 8) {

            SimpleBrvahAdapter(R.layout.item_af_announcement_with_image, viewModel.getItems())
        } else {

            SimpleBrvahAdapter(
                R.layout.item_af_announcement,
                viewModel.getItems()
            )
        }
        rv_af_announcement.adapter = adapter
        rv_af_announcement.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        rv_af_announcement.setHasFixedSize(true)

        viewModel.getLoading().addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable?, i: Int) {
                // True shows the spinner; false means the fetch ended, successfully or not, so the
                // list is redrawn and the spinner hidden.
                if (viewModel.getLoading().get()) {
                    showLoading()
                    return
                }
                adapter.notifyDataSetChanged()
                hideLoading()
            }
        })
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = viewModel.getItems()[position]
            openWeb(item.url, item.title, item.imageUrl, item.abs)
        }
        viewModel.loadAnnouncements()

    }

    // Every menu item, including the up arrow, just closes the screen.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finish()
        return false
    }
}
