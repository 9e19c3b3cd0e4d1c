package com.telnovan.huangmei.data.model

import cn.bmob.v3.BmobObject

/** A classic play in the Bmob table Drama. */
class Drama : BmobObject() {
    var name: String? = null
    var title: String? = null
    var image: String? = null
    var desc: String? = null
    var category: Int? = null
    var order: Int? = null
    var isDeleted: Boolean = false
}
