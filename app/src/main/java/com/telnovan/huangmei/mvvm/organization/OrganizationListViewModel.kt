/*
 * Loads up to 100 non-deleted organizations from Bmob, sorted by the sort field, and exposes them
 * for data binding. The list holds the result and an observable loading flag marks the request.
 * loadOrganizations sets the flag, and the asynchronous callback fills the list and then clears
 * the flag.
 */
package com.telnovan.huangmei.mvvm.organization

import androidx.databinding.ObservableBoolean

import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener

class OrganizationListViewModel {

    /**
     * This is a plain ArrayList, so changes to it notify no one. Observers should re-read it when
     * loading turns false.
     */
    val organizations = ArrayList<Organization>()
    val loading = ObservableBoolean(false)


    fun loadOrganizations() {
        loading.set(true)
        val query = BmobQuery<Organization>()
        query.order("sort")
        query.addWhereNotEqualTo("isDeleted", true)
        // Rows beyond 100 are never fetched.
        query.setLimit(100)
        query.findObjects(object : FindListener<Organization>() {
            override fun done(list: MutableList<Organization>?, e: BmobException?) {
                // 只有在请求成功且有数据时才清空旧列表并更新
                if (e == null && list != null && list.isNotEmpty()) {
                    organizations.clear()
                    organizations.addAll(list)
                }

                // 始终设置为 false
                loading.set(false)
            }
        })
    }
}
