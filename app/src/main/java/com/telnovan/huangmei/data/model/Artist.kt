package com.telnovan.huangmei.data.model

import cn.bmob.v3.BmobObject

/**
 * A performer in the Bmob table Artist. Java callers read avatar, banner, genre, orgName, role and
 * special as fields.
 */
class Artist(name: String = "") : BmobObject() {
    var name: String = name
    @JvmField var avatar: String = ""
    @JvmField var banner: String = ""
    var desc: String? = null
    /** One genre, or several joined by ",". */
    @JvmField var genre: String = ""
    @JvmField var orgName: String? = null
    @JvmField var role: String = ""
    @JvmField var special: String = ""
    /** The artist's pinyin; a value holding "/" is a link target instead (home artist ads). */
    var pinyin: String = ""
    /** WeChat official account of the artist; blank when none. */
    var wxmp: String = ""
    /** 2 marks a former member of [orgName]. */
    var state: Int = 0
    var order: Int = 0
    var ratingCount: Int = 0
    var rating: Double? = null
    var level: Int? = null
    var isDeleted: Boolean = false
}
