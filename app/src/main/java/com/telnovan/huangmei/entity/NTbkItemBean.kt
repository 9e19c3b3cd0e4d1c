package com.telnovan.huangmei.entity

/** One goods item as Taobao's open API lists it (the fields the goods rows show). */
class NTbkItemBean(
    var num_iid: Long = 0,
    var title: String = "",
    var pict_url: String = "",
    var zk_final_price: String = "",
    var volume: Int = 0,
)
