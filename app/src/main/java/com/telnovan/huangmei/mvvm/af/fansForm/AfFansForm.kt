/*
 * Describes one fan performance sign-up stored as a Bmob object and linked to the submitting User;
 * FansFormHomeActivity queries these records by that user field and lists them.
 */
package com.telnovan.huangmei.mvvm.af.fansForm

import cn.bmob.v3.BmobObject
import com.telnovan.huangmei.entity.User

class AfFansForm : BmobObject() {
    var performerType: Int = 0
    var user: User? = null
    var showName: String = ""
    var duration: String = ""
    var performerName: String = ""
    var performerTeam: String = ""
    var address: String = ""
    var contact: String = ""
    var phone: String = ""
    var other: String = ""
    var deviceType: String = ""
    var videoUrl: String = ""
    var videoUrlOutDoor: String = ""
    var videoUrlParty: String = ""
}
