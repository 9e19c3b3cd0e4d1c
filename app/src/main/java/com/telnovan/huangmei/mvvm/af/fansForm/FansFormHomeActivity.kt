/*
 * Lists the fan performance sign-ups that the signed-in Bmob user has submitted, and lets the user
 * open one of them or start a new one. onCreate sets up the toolbar, the notice text and the
 * adapter over formList. onResume queries Bmob each time the screen comes back and replaces
 * formList with the result, so forms added elsewhere show up on return. Tapping a row opens
 * AfFansFormActivity with that form, and the blank view opens an empty form.
 */
package com.telnovan.huangmei.mvvm.af.fansForm

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import cn.bmob.v3.BmobQuery
import cn.bmob.v3.BmobUser
import cn.bmob.v3.datatype.BmobPointer
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.R
import com.telnovan.huangmei.entity.User
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter
import com.telnovan.huangmei.utils.SharedPreferencesUtil
import kotlinx.android.synthetic.main.activity_fans_form_home.*

class FansFormHomeActivity : BaseActivity() {

    // Stays null while nobody is logged in; onResume looks the user up again until one is found.
    private var currentUser: User? = null
    val formList = arrayListOf<AfFansForm>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fans_form_home)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = ContextCompat.getColor(mContext, R.color.logo_blue)
        }
        setSupportActionBar(toolbar)
        title = "八方贺黄梅报名"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        if (BmobUser.getCurrentUser(User::class.java) == null) {
            ll_blank.visibility = View.VISIBLE
        } else {
            currentUser = BmobUser.getCurrentUser(User::class.java)
        }
        // A non-empty string returned for art_festival_af_form_info replaces the built-in sign-up
        // notice.
        val artFestivalFormInfo = SharedPreferencesUtil.h("art_festival_af_form_info", "")
        if (artFestivalFormInfo.isNotEmpty()){
            tv_form_info.text = artFestivalFormInfo
        }else {
            tv_form_info.text = "                1.如报名多个节目，请分次提交" +
                    "\n2.报名截止日期9月20日，请大家留意时间" +
                    "\n3.如有其它疑问，请添加黄梅迷微信公众号(exampleapp)咨询"
        }

        adapter = SimpleBrvahAdapter(R.layout.item_fans_forms, formList)
        rv_fan_forms.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        rv_fan_forms.adapter = adapter
        // The row position indexes formList directly, so formList must hold the forms in the order
        // the rows show them.
        adapter.setOnItemClickListener { _, _, position ->
            AfFansFormActivity.start(mContext, formList[position])
        }
        ll_blank.setOnClickListener {
            openForm()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finish()
        return false
    }

    // Assigned in onCreate, which runs before onResume and before the query callback that use it.
    lateinit var adapter: SimpleBrvahAdapter

    override fun onResume() {
        super.onResume()
        if (currentUser == null) {
            currentUser = BmobUser.getCurrentUser(User::class.java)
        }
        if (currentUser != null) {
            showLoading()
            val query = BmobQuery<AfFansForm>()
            // Fetches only records whose isDeleted is not true and whose user pointer is the
            // current user.
            query.addWhereNotEqualTo("isDeleted", true)
            query.addWhereEqualTo("user", BmobPointer(currentUser))
            query.findObjects(object : FindListener<AfFansForm>() {
                override fun done(list: List<AfFansForm>?, e: BmobException?) {
                    // Hidden before the branch so that both the failure path and the success path
                    // clear the loading state.
                    hideLoading()
                    // An error, a null list and an empty list all show the blank view. formList
                    // is emptied so no stale forms stay listed.
                    if (e != null || list == null || list.isEmpty()) {
                        formList.clear()
                        adapter.notifyDataSetChanged()
                        ll_blank.visibility = View.VISIBLE
                        return
                    }
                    formList.clear()
                    formList.addAll(list)
                    adapter.notifyDataSetChanged()
                    ll_blank.visibility = View.GONE
                }

            })
        }
    }

    // The nullable View with a default lets this work both as a layout click handler and as a
    // direct call from the blank view's listener.
    fun openForm(view: View? = null) {
        AfFansFormActivity.start(mContext)
    }

    companion object {

    }
}
