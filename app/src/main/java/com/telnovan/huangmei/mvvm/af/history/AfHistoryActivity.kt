/*
 * Lists past history entries fetched from Bmob in a RecyclerView and opens a detail screen for the
 * tapped entry. onCreate builds the adapter around the shared histories list. loadHistories then
 * fills that same list in place from the query callback and refreshes the adapter.
 */
package com.telnovan.huangmei.mvvm.af.history

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.chad.library.adapter.base.animation.SlideInBottomAnimation
import com.telnovan.huangmei.R
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.framework.ToolbarRoller
import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter
import kotlinx.android.synthetic.main.activity_af_history.*

class AfHistoryActivity : BaseActivity() {
    lateinit var adapter: SimpleBrvahAdapter

    // 所有历史节回顾的项
    val histories: ArrayList<AfHistory> = ArrayList()

    // Shows the loading indicator until the query returns, and the callback hides it whether the
    // query succeeds or fails. Only a successful, non-empty result replaces the list, so an error
    // or an empty result leaves earlier entries on screen.
    private fun loadHistories() {
        showLoading()
        val bmobQuery = BmobQuery<AfHistory>()
        bmobQuery.order("order")    // 按照order顺序来查找
        bmobQuery.addWhereNotEqualTo("isDeleted", true) // 删除的不找
        bmobQuery.findObjects(object : FindListener<AfHistory>() {
            override fun done(list: MutableList<AfHistory>?, e: BmobException?) {
                hideLoading()
                if (e == null) {
                    if (list != null && list.isNotEmpty()) {
                        // Clears and refills the same list instead of replacing it, because the
                        // adapter was built around this instance.
                        histories.clear()
                        histories.addAll(list)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transparentNavigationbar()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // An alpha of 00 makes the status bar fully transparent.
            window.statusBarColor = Color.parseColor("#00ffffff")
        }
        setContentView(R.layout.activity_af_history)
        setSupportActionBar(toolbar)
        title = "历届艺术节回顾"
        // 显示返回键
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // 设置RecyclerView
        adapter = SimpleBrvahAdapter(R.layout.item_af_history, histories)
        rv_af_hostory.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        rv_af_hostory.adapter = adapter
        adapter.openLoadAnimation(SlideInBottomAnimation())
        // Hands the tapped entry from histories to the detail screen.
        adapter.setOnItemClickListener { _, _, position ->
            AfHistoryDetailActivity.start(mContext, histories[position])
        }
        ToolbarRoller().attach(toolbar, rv_af_hostory)

        // Called last because the query callback uses adapter, a lateinit that must already be
        // assigned.
        loadHistories()
    }

    companion object {
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, AfHistoryActivity::class.java))
        }
    }

    // Any item, here the up arrow, closes the screen.
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        finish()
        return super.onOptionsItemSelected(menuItem)
    }
}
