/*
 * Shows a full-screen list of shopping ads. onCreate binds a RecyclerView to an adapter that
 * shares the hmAds list, shows the loading indicator, and starts the query. The query asks Bmob
 * for non-deleted ads whose location is SHOPPING, highest order first. Its callback hides the
 * indicator, appends the results to the shared list and refreshes the adapter. Tapping a row
 * passes the ad at that position to BizUtil.openAd.
 */
package com.telnovan.huangmei.mvvm.shopping

import android.os.Bundle
import android.view.MenuItem

import androidx.recyclerview.widget.LinearLayoutManager

import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener

import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.animation.SlideInBottomAnimation
import com.telnovan.huangmei.R
import com.telnovan.huangmei.entity.HmAd
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter
import com.telnovan.huangmei.utils.BizUtil

import kotlinx.android.synthetic.main.activity_mnt.*

@Route(path = "/ad/adList")
class MntActivity : BaseActivity() {

    private var itemLayout = R.layout.item_shopping
    lateinit var adapter: SimpleBrvahAdapter
    // This is the same list instance the adapter is built on, so appending here and then notifying
    // is enough to show new rows.
    val hmAds = ArrayList<HmAd>()

    private fun loadShoppingAds() {
        val query = BmobQuery<HmAd>()
        query.order("-order")
        query.addWhereEqualTo("location", HmAd.SHOPPING)
        query.addWhereEqualTo("isDeleted", false)
        query.findObjects(object : FindListener<HmAd>() {
            override fun done(result: MutableList<HmAd>?, e: BmobException?) {
                // The indicator is hidden on every outcome, including errors and null results.
                hideLoading()
                if (result != null && e == null) {
                    // Results are appended, not replaced, so running the query a second time would
                    // duplicate every ad.
                    hmAds.addAll(result)
                    adapter.notifyDataSetChanged()
                }
            }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mnt)
        transparentStatusBarFullScreen(true)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = "精选优质福利"

        // The adapter must exist before loadShoppingAds runs, because the lateinit adapter is used
        // inside the callback.
        adapter = SimpleBrvahAdapter(itemLayout, hmAds)
        rv.adapter = adapter
        rv.layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false)
        adapter.openLoadAnimation(SlideInBottomAnimation())

        showLoading()
        loadShoppingAds()
        adapter.setOnItemClickListener { _, _, i ->
            BizUtil.openAd(hmAds[i], ctx)
        }

    }


    // Every menu item, including the home-as-up arrow, closes the screen.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finish()
        return super.onOptionsItemSelected(item)
    }

    companion object
}
