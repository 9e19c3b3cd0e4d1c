package com.telnovan.huangmei.data.model

import cn.bmob.v3.BmobObject

/** A singing school (流派) in the Bmob table Genre. */
class Genre : BmobObject() {
    var name: String = ""
    var avatar: String = ""
    var thumbnail: String = ""
    var banner: String = ""
    var desc: String? = null
    var order: Int? = null
    var weight: Int? = null
    var isDeleted: Boolean = false

    /** Whether the genre is the chosen filter on a list screen; not stored. */
    @Transient
    var isSelected: Boolean = false
}
