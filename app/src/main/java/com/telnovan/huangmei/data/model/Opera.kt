package com.telnovan.huangmei.data.model

import cn.bmob.v3.BmobObject
import com.bumptech.glide.Glide
import com.telnovan.huangmei.framework.getApp

/**
 * One recording in the Bmob table Opera: a full play, an excerpt or a talk, with its audio url.
 * Java callers read url, avatar, headerPic and artist as fields.
 */
class Opera : BmobObject() {
    var title: String? = null
    @JvmField var url: String? = null
    @JvmField var avatar: String? = null
    @JvmField var headerPic: String? = null
    /** Several singers are joined by "-", e.g. "A-B". */
    @JvmField var artist: String? = null
    /** The play the excerpt comes from. */
    var playName: String? = null
    var excerpt: String? = null
    var epigraph: String? = null
    var searchKeyword: String? = null
    var role: String? = null
    var genre: String? = null
    var genre2: String? = null
    var vTune: String? = null
    /** An [OperaType] id. */
    var type: Int? = null
    /** A [Juzhong] id. */
    var juzhong: Int? = null
    var sortOrder: Int? = null
    var readCount: Int? = null
    var likeCount: Int? = null
    var isDeleted: Boolean = false
    /** About the excerpt; a stored "\n" stands for a line break. */
    var desc: String? = null
    /** The lyric lines, comma-separated. */
    var lyricString: String? = null
    /** The OperaScore with this excerpt's music score, or empty. */
    var scoreId: String? = null
    /** The HmVideo with this excerpt's video, or empty. */
    var videoUrlWeb: String? = null

    /** Starts loading the avatar into the image cache, so the list shows it without a wait. */
    fun prefetchAvatar() {
        val url = avatar
        if (!url.isNullOrEmpty()) Glide.with(getApp()).load(url).preload()
    }

    /**
     * The title as it is shown: a title that is the play's own name is wrapped in book-title
     * brackets, so "X" with play "X" becomes "《X》".
     */
    fun displayTitle(): String {
        val t = title ?: return ""
        return if (t == playName) "《$t》" else t
    }

    /**
     * The same recording: the same objectId, or the same url when neither has an id (as the play
     * queue matches items). Lists of operas read back from the cache are matched this way.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Opera) return false
        return if (objectId != null || other.objectId != null) objectId == other.objectId else url == other.url
    }

    override fun hashCode(): Int = (objectId ?: url ?: "").hashCode()
}
