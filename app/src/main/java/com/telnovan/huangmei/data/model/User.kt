package com.telnovan.huangmei.data.model

import cn.bmob.v3.BmobUser
import cn.bmob.v3.datatype.BmobRelation

/** The app's user (Bmob table _User). Java callers read level, loginBy and status as fields. */
class User : BmobUser() {
    var nickName: String = ""
    var avatarUrl: String? = null
    /** Above 9 unlocks extra tabs; 100 and more is VIP. */
    @JvmField var level: Int = 0
    /** How the user signs in: "account", "wechat", "qq" or "weibo". */
    @JvmField var loginBy: String? = null
    /** The app channel the user registered from. */
    var channel: String? = null
    /** 1: the user's pictures are published as deleted; -1: the account was closed. */
    @JvmField var status: Int = 0
    var likePic: BmobRelation? = null
    var likeVideo: BmobRelation? = null
    /** The festival's live photos the user likes. */
    var likeAfPhoto: BmobRelation? = null

    /** The name shown for the user: the nickname, or the username without one. */
    val displayName: String
        get() = nickName.ifBlank { username.orEmpty() }

    companion object {
        /** The signed-in user as [cls], or null when nobody is signed in. */
        fun <T> getCurrentUser(cls: Class<T>): T? = BmobUser.getCurrentUser(cls)
    }
}
