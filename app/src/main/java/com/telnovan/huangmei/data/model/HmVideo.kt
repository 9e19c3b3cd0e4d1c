package com.telnovan.huangmei.data.model

import cn.bmob.v3.BmobObject
import cn.bmob.v3.datatype.BmobRelation

/** A video in the Bmob table HmVideo. */
class HmVideo : BmobObject() {
    var title: String? = null
    /** "" when the row has none (the video screens read it as text). */
    var url: String = ""
    var coverImage: String = ""
    /** The cover for WeChat shares; when empty [coverImage] is used. */
    var coverWechat: String = ""
    var width: Int = 0
    var height: Int = 0
    var vTune: String? = null
    var vType: Int? = null
    var sType: String? = null
    /** Comma-separated; "" when the row has none (the video screens split it). */
    var tags: String = ""
    var albumId: String? = null
    var order: Int? = null
    var playedCount: Int = 0
    var warningCount: Int? = null
    var hideInVideoList: Boolean? = null
    var likes: BmobRelation? = null
    var isDeleted: Boolean = false

    /** Height of the video at list width, worked out by the list; not stored. */
    @Transient
    var displayHeight: Int = 0

    /** The play count as shown, e.g. "880次播放", or "1.2万次播放" from ten thousand on. */
    fun generatePlayedCountText(): String =
        if (playedCount >= 10000) String.format(java.util.Locale.ROOT, "%.1f万次播放", playedCount / 10000.0)
        else "${playedCount}次播放"
}
