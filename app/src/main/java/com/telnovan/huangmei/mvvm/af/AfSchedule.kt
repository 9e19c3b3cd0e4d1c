/*
 * One schedule row stored in Bmob; type decides which page shows it, and locationPoints is filled
 * in from location after loading.
 */
package com.telnovan.huangmei.mvvm.af

import cn.bmob.v3.BmobObject

class AfSchedule(
    var title: String,
    var time: String,
    var location: String,
    var type: Int,
    var content: String,
    var CompetentOrg: String,
    var ResponsibleOrg: String,
    var performerOrg: String,
    var contact: String,
    var cover: String,
    var hideSearch: Boolean,
    var isDeleted: Boolean,
    var locationPoints: String
) : BmobObject()
