package com.telnovan.huangmei.data.model

import cn.bmob.v3.BmobObject

/** The app's remote settings, one row per platform in the Bmob table OnlineConfig. */
class OnlineConfig : BmobObject() {
    var platform: String? = null
    var sortOrder: Int? = null
    var isDeleted: Boolean = false
    var facemergeModelTags: String? = null
    var videoTypeTags: String? = null
    var homeKeyword: String = ""
    var homeSearchKeyword: String = ""
    var sfLevel: Int = 0
    var showMps: Boolean = false
    var userAgreement: String = ""
    var homeIcons: String = ""
    var adThreshold: Int = 0
    var reviewingAppVersion: Int = 0
    /** The feature switches as a JSON object text, see [FeatureSwitch]. */
    var fs: String? = null
}
