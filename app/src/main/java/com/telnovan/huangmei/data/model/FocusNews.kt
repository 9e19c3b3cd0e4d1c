package com.telnovan.huangmei.data.model

import cn.bmob.v3.BmobObject

/**
 * A featured article in the Bmob table FocusNews, grouped into albums. Java callers read title,
 * url, imageUrl and selected as fields.
 */
class FocusNews : BmobObject() {
    @JvmField var title: String = ""
    @JvmField var url: String = ""
    @JvmField var imageUrl: String = ""
    /** The abstract. */
    var abs: String? = null
    var albumName: String = ""
    var albumId: Int? = null
    /** The article's own creation time, as published. */
    var cTime: String? = null
    var user: User? = null
    var isAnonymous: Boolean = false
    /** 1 for a full play. */
    var type: Int? = null
    var status: Int? = null
    var sortOrder: Int? = null
    var pinned: Int? = null
    var dramaOrder: Int? = null
    var readCount: Int? = null
    var isDeleted: Boolean = false

    /** Whether the item is the chosen one of a special list; not stored. */
    @Transient
    @JvmField var selected: Boolean = false
}
