package com.telnovan.huangmei.data.model

import cn.bmob.v3.BmobObject

/** A news article in the Bmob table HmNews. */
class HmNews : BmobObject() {
    var title: String = ""
    var image: String? = null
    var url: String = ""
    /** The page to open; when blank [url] is opened. */
    var webUrl: String = ""
    /** First 8 hex chars of the MD5 of the article url. */
    var titleKey: String? = null
    var keyword: String? = null
    var desc: String? = null
    var timeStamp: Long? = null
    var flag: Int? = null
    var isDeleted: Boolean = false
}
