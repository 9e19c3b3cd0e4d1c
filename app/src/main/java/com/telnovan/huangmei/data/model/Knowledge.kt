package com.telnovan.huangmei.data.model

import cn.bmob.v3.BmobObject

/** An opera knowledge card (小知识) in the Bmob table Knowledge. */
class Knowledge : BmobObject() {
    var title: String? = null
    var content: String? = null
    var image: String? = null
    var tags: String? = null
    var likeCount: Int? = null
    var isDeleted: Boolean = false
}
