package com.telnovan.huangmei.data.model

import cn.bmob.v3.BmobObject

/** An opera face pattern (脸谱) in the Bmob table FacePattern: a character of a play. */
class FacePattern : BmobObject() {
    var image: String = ""
    /** A small copy of [image]; when blank the list derives it from [image]. */
    var thumbnail: String = ""
    var character: String = ""
    var playName: String = ""
    var desc: String? = null
    var tags: String? = null
    var colorType: Int? = null
    var level: Int? = null
    var isDeleted: Boolean = false
}
