package com.telnovan.huangmei.data.model

import cn.bmob.v3.BmobObject
import cn.bmob.v3.datatype.BmobPointer
import com.google.gson.annotations.SerializedName

/** One rating a user gave on a day (Bmob table CplRating), e.g. a flower for an artist. */
class CplRating : BmobObject() {
    var user: BmobPointer? = null
    /** yyyy-MM-dd */
    var date: String? = null
    /** What was rated, e.g. "artist". */
    var resType: String? = null
    var resId: String? = null
    var resName: String? = null
    /** The rating's number among the user's ratings of that day, from 1. */
    var dailyCount: Int = 0
    /** 0 when saved; raised once the rating was rewarded. */
    var status: Int = 0
    @SerializedName("isDeleted")
    var deleted: Boolean = false
}
