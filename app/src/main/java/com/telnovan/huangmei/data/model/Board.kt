package com.telnovan.huangmei.data.model

import cn.bmob.v3.BmobObject

/** A themed board in the Bmob table Board, listing operas by id. */
class Board : BmobObject() {
    var title: String? = null
    var desc: String? = null
    var artist: String? = null
    var avatar: String? = null
    @JvmField var coverImage: String? = null
    var newsKeyword: String? = null
    var color: String? = null
    var link: String? = null
    /** The board's opera objectIds joined by ",". */
    var operaString: String = ""
    var sort: Int? = null
    var isDeleted: Boolean = false
}
