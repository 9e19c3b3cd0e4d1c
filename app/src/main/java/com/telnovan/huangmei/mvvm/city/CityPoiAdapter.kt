/*
 * Supplies String items to the city list through BrvahAdapter, built with layout id 0 and a null
 * starting list.
 */
package com.telnovan.huangmei.mvvm.city

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnovan.huangmei.mvvm.BrvahAdapter

class CityPoiAdapter :
    BrvahAdapter<String>(0, null) {

    override fun convert(baseViewHolder: BaseViewHolder, poi: String) {
    }
}
