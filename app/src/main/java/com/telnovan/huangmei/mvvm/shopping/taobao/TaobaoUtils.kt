/*
 * Groups three helpers that take an activity and an optional ObservableBoolean. As written, each
 * one returns at once without doing anything.
 */
package com.telnovan.huangmei.mvvm.shopping.taobao

import android.app.Activity
import androidx.databinding.ObservableBoolean

object TaobaoUtils {

    fun prepare(activity: Activity, ob: ObservableBoolean? = null) {
         return
    }

    fun openItemDetail(itemId: String, activity: Activity, ob: ObservableBoolean? = null) {
        return
     }

    fun openShop(shopId: String, activity: Activity, ob: ObservableBoolean? = null) {
        return
     }
}
