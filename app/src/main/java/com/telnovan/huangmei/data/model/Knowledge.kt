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

    /** The colour the card list gives the card when it is fetched; not stored. */
    @Transient
    private var backgroundColor: Int = 0

    fun setBackgroundColor(color: Int) {
        backgroundColor = color
    }

    fun getBackgroundColor(): Int = backgroundColor
}
