/*
 * Hosts a tabbed pager with one page per product category. onCreate sets up the toolbar, the
 * system bar colors, the pager adapter and the tabs, then calls loadCategories. That method
 * fetches non-deleted TaobaoCategory rows from Bmob, highest order first, and creates one
 * TaobaoFragment per category. The pager reads fragments and categories by the same index, so the
 * two lists must keep the same length and order. The menu either shows an about dialog or opens
 * TaobaoListActivity, and the floating button calls TaobaoUtils.prepare.
 */
package com.telnovan.huangmei.mvvm.shopping.taobao

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener

import com.alibaba.android.arouter.facade.annotation.Route
import com.telnovan.huangmei.R
import com.telnovan.huangmei.framework.BaseActivity

import kotlinx.android.synthetic.main.activity_taobao.*

import kotlin.jvm.JvmStatic

@Route(path = "/taobao/taobao")
class TaobaoActivity : BaseActivity() {

    /**
     * This is assigned in onCreate before loadCategories runs, so the callback's safe call reaches
     * a real adapter.
     */
    private var sectionsPagerAdapter: SectionsPagerAdapter? = null

    var categories = ArrayList<TaobaoCategory>()
    val fragments = ArrayList<TaobaoFragment>()

    private fun loadCategories() {
        showLoading()
        val query = BmobQuery<TaobaoCategory>()
        query.order("-order")
        query.addWhereNotEqualTo("isDeleted", true)
        query.findObjects(object : FindListener<TaobaoCategory>() {
            override fun done(result: MutableList<TaobaoCategory>?, e: BmobException?) {
                hideLoading()
                // On an error, a null result or zero rows, the pager keeps zero pages and shows no
                // message.
                if (e != null || result == null || result.size <= 0) {
                    return
                }

                // The cast assumes Bmob hands back an ArrayList. It replaces the field with the
                // returned list instead of copying it.
                categories = result as ArrayList<TaobaoCategory>
                // Fragments are appended and never cleared, so the index pairing with categories
                // holds only for a single load per activity.
                categories.forEach {
                    fragments.add(TaobaoFragment.newInstance(it))
                }
                sectionsPagerAdapter?.notifyDataSetChanged()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_taobao)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = "精选戏曲商品"

        // Bar colors are applied only on API 21 and above. Any exception while setting them is
        // printed and otherwise ignored.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val window = window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = ContextCompat.getColor(mContext, R.color.green)
                window.navigationBarColor = ContextCompat.getColor(mContext, R.color.green_lighter)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        sectionsPagerAdapter = SectionsPagerAdapter(supportFragmentManager)
        container.adapter = sectionsPagerAdapter
        tabs.setupWithViewPager(container)
        fab.setOnClickListener { TaobaoUtils.prepare(this) }

        // A long press is consumed and does nothing.
        fab.setOnLongClickListener { true }


        loadCategories()
    }

    /**
     * Each position indexes both lists in parallel. For example, position 2 shows fragments[2]
     * under the tab title categories[2].title.
     */
    inner class SectionsPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment = fragments[position]
        override fun getCount(): Int = fragments.size
        override fun getPageTitle(position: Int): CharSequence = categories[position].title
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_taobao, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // action_info shows the dialog and returns early. action_search starts the list screen and
        // then falls through to finish, so this screen closes behind it. Any other item, such as
        // home, also finishes.
        when (item.itemId) {

            R.id.action_info -> {
                var str: String = getString(R.string.taobao_toast)
                var builder = AlertDialog.Builder(mContext).setMessage(str)
                        .setCancelable(true).setPositiveButton("好的", null)
                        .setTitle("关于")
                builder.show()
                return true
            }

            R.id.action_search -> {
                TaobaoListActivity.start(mContext)
            }

        }

        finish()
        return super.onOptionsItemSelected(item)
    }

    companion object {
        @JvmStatic
        fun start(ctx: Context) {
            val intent = Intent(ctx, TaobaoActivity::class.java)
            ctx.startActivity(intent)
        }
    }
}
