package com.telnovan.huangmei.entity

import cn.bmob.v3.BmobObject

/** A picture row of the Bmob table HmPic as the picture-wall adapter reads it (fields). */
class HmPic : BmobObject() {
    @JvmField var url: String? = null
    @JvmField var width: Int = 0
    @JvmField var height: Int = 0
}
