package com.telnovan.huangmei.data.model

import cn.bmob.v3.BmobObject

/** A searched word in the Bmob table SearchKeyword (hot words), also kept as recent searches. */
class SearchKeyword(word: String = "") : BmobObject() {
    var text: String = word
    /** The text shown for the word; when null [text] is shown. */
    var displayText: String? = null
    /** What the word names, e.g. an artist or an opera; "unknown" until it is looked up. */
    var type: String = ""
    /** "hot" for hot words. */
    var status: String? = null
    var searchCount: Int? = null
    var lastSearchTime: Long? = null
    var isDelete: Boolean = false
}
