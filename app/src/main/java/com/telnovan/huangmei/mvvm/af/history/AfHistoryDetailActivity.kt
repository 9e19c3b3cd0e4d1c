/*
 * Shows one AfHistory passed in by intent: its title in the toolbar, a header with the title and
 * description, and its images in a vertical list. start() puts the history into the intent as a
 * Serializable extra, and onCreate reads it back. If the extra is absent, onCreate shows a toast
 * and finishes. Otherwise it turns the history's JSON images string into the list that the adapter
 * shows. The adapter and toolbar are set up only after the history is read, so both lateinit
 * fields are assigned in that order.
 */
package com.telnovan.huangmei.mvvm.af.history

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.animation.SlideInBottomAnimation
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.telnovan.huangmei.R
import com.telnovan.huangmei.entity.TitleImage
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.framework.ToolbarRoller
import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter
import com.telnovan.huangmei.utils.ToastUtil
import kotlinx.android.synthetic.main.activity_af_history_detail.*

class AfHistoryDetailActivity : BaseActivity() {
    lateinit var history: AfHistory
    lateinit var adapter: SimpleBrvahAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transparentNavigationbar()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // An alpha of 00 makes the status bar fully transparent, so the layout shows through
            // behind it.
            window.statusBarColor = Color.parseColor("#00ffffff")
        }
        setContentView(R.layout.activity_af_history_detail)
        setSupportActionBar(toolbar)
        // 从Serializable对象出得到history
        if (intent.getSerializableExtra("af_history") != null) {
            history = intent.getSerializableExtra("af_history") as AfHistory
        } else {
            ToastUtil.show(mContext, "数据错误")
            finish()
            // Returning here matters: without it, the code below would read the unassigned
            // lateinit history and throw.
            return
        }
        title = history.title
        // 显示返回键
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // 反序列化之后,得到imageList
        history.imageList = parseImageList(history.images)
        // 设置RecyclerView
        adapter = SimpleBrvahAdapter(R.layout.item_title_image, history.imageList)
        // The list scrolls vertically in normal, not reversed, order.
        rv_af_hostory_images.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        rv_af_hostory_images.adapter = adapter
        adapter.openLoadAnimation(SlideInBottomAnimation())

        // 添加HeaderView
        val headerView = LayoutInflater.from(mContext).inflate(R.layout.panel_af_history_detail_header, null)
        headerView.findViewById<TextView>(R.id.tv_af_history_header_title).text = history.title
        headerView.findViewById<TextView>(R.id.tv_af_history_header_desc).text = history.desc
        // The header shows the title and description above the image list.
        adapter.addHeaderView(headerView)
        ToolbarRoller().attach(toolbar, rv_af_hostory_images)
    }

    // 将一个由Json序列化而得的文本反序列化为ArrayList<TitleImage>
    private fun parseImageList(imageString: String): ArrayList<TitleImage> {
        // 用TypeToken获取带泛型的Type
        val litiType = object : TypeToken<ArrayList<TitleImage>>() {}.type
        return try {
            // Gson returns null for an empty string or the JSON literal null, and the elvis turns
            // that into an empty list, so the adapter never gets null.
            Gson().fromJson<ArrayList<TitleImage>>(imageString, litiType) ?: ArrayList()
        } catch (e: JsonSyntaxException) {
            // Malformed JSON also gives an empty list, so the screen shows only the header. Other
            // exception types are not caught here.
            ArrayList()
        }
    }

    companion object {
        /**
         * AfHistory travels as a Serializable extra. The key "af_history" must match the one read
         * in onCreate.
         */
        fun start(ctx: Context, history: AfHistory) {
            val intent = Intent(ctx, AfHistoryDetailActivity::class.java)
            intent.putExtra("af_history", history)
            ctx.startActivity(intent)
        }
    }

    // Every menu item, including home/up, closes the screen.
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        finish()
        // finish() only asks for the activity to close, so the call to super still runs and its
        // result is returned.
        return super.onOptionsItemSelected(menuItem)
    }
}
