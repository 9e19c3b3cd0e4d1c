package com.telnovan.huangmei.data.model

import cn.bmob.v3.BmobObject
import cn.bmob.v3.datatype.BmobRelation

/** A published picture in the Bmob table HmPic. Java callers read and write its fields directly. */
class HmPic : BmobObject() {
    @JvmField var url: String? = null
    @JvmField var description: String? = null
    @JvmField var width: Int = 0
    @JvmField var height: Int = 0
    @JvmField var artist: String? = null
    @JvmField var artist2: String? = null
    @JvmField var character: String? = null
    @JvmField var user: User? = null
    @JvmField var isAnonymous: Boolean = false
    @JvmField var status: Int = 0
    /** Newer pictures get a higher sort. */
    @JvmField var sort: Int = 0
    @JvmField var isDeleted: Boolean = false
    var likeCount: Int = 0
    var likes: BmobRelation? = null
    var show: HmShow? = null
    var deleteUser: String? = null

    /** Height of the picture in a two-column wall, worked out by the list; not stored. */
    @Transient
    @JvmField var displayHeight: Int = 0
}
