package com.telnovan.huangmei.data.model

import cn.bmob.v3.BmobObject

/** An accompaniment track (伴奏) in the Bmob table Acc, optionally linked to its opera. */
class Acc : BmobObject() {
    var title: String = ""
    var avatar: String = ""
    var url: String = ""
    var desc: String? = null
    /** Lyric lines joined by commas. */
    var lyricString: String = ""
    /** The lyric lines, split from [lyricString] when the acc is shown. */
    var lyrics: ArrayList<String>? = null
    var opera: Opera? = null
    /** The user who provided the track; without one [provider] names the provider. */
    var user: User? = null
    var provider: String = ""
    var scoreId: String = ""
    /** 0 is listed normally; 1 is listed but cannot be opened. */
    var status: Int = 0
    var order: Int = 0
    var vocal: String? = null
    /** 1, 2 or 3, the filters of the acc list. */
    var vocalType: Int? = null
    var duration: String? = null
    var readCount: Int? = null
    var isDeleted: Boolean = false

    /** The track as an [Opera] for the player queue: same id, title, audio and cover. */
    fun toQueueOpera(): Opera = Opera().also {
        it.objectId = objectId
        it.title = title
        it.url = url
        it.avatar = avatar
        it.headerPic = avatar
    }
}
