package com.telnovan.huangmei.mvvm.city

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Items are plain strings, and convert leaves every row view as inflated.
 */
class CityPoiAdapter protected constructor() :
    BaseQuickAdapter<String, BaseViewHolder>(0) {

    override fun convert(baseViewHolder: BaseViewHolder, poi: String) {
    }
}
