package com.telnovan.huangmei.data.model

import cn.bmob.v3.BmobObject
import cn.bmob.v3.datatype.BmobFile

/** A video album; its videos are the HmVideo rows whose albumId is the album's objectId. */
class Album : BmobObject() {
    var title: String? = null
    var desc: String? = null
    var coverImage: BmobFile? = null
    var width: Int = 0
    var height: Int = 0
    /** The album's videos once fetched; not a column. */
    var videos: ArrayList<HmVideo> = ArrayList()
}
