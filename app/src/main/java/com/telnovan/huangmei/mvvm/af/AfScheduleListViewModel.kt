/*
 * Loads festival schedules from Bmob into an in-memory list and exposes a loading flag that the
 * screen watches to know when the list is ready.
 */
package com.telnovan.huangmei.mvvm.af

import androidx.databinding.ObservableBoolean
import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.utils.BizUtil

class AfScheduleListViewModel {

    private val _scheduleList = arrayListOf<AfSchedule>()

    val scheduleList: ArrayList<AfSchedule>
        get() = _scheduleList

    val loading: ObservableBoolean = ObservableBoolean(false)

    fun loadSchedules() {
        loading.set(true)

        val bmobQuery = BmobQuery<AfSchedule>()
        // Rows are sorted by the order column, deleted rows are excluded, and at most 300 rows are
        // returned.
        bmobQuery.order("order")
        bmobQuery.addWhereNotEqualTo("isDeleted", true)
        bmobQuery.setLimit(300)

        bmobQuery.findObjects(object : FindListener<AfSchedule>() {
            override fun done(list: MutableList<AfSchedule>?, e: BmobException?) {
                // On an error or an empty result the previous list is kept.
                if (e == null && list != null && list.isNotEmpty()) {
                    _scheduleList.clear()

                    list.forEach {
                        if (it.location != null) {
                            it.locationPoints = BizUtil.parseLocationPoints(it.location)
                        }
                    }

                    _scheduleList.addAll(list)
                }

                // Cleared on every outcome, so the screen stops waiting even when nothing was
                // loaded.
                loading.set(false)
            }
        })

    }
}
