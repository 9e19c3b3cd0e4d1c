/*
 * Holds the festival settings that ArtFestivalActivity parses from JSON with Gson; every field has
 * a default, so a key missing from the JSON leaves an empty string, false or a ratio of 1.
 */
package com.telnovan.huangmei.mvvm.af

class ArtFestivalInfo {
    var startDate: String = ""
    var endDate: String = ""
    var showCountDown: Boolean = false
    var showPartnerInfo: Boolean = false
    var partnerLinkUrl: String = ""
    var partnerDesc: String = ""
    var entranceImgUrl: String = ""
    var bannerRatio: Float = 1F
    var stringForDemo: String = ""

    override fun toString(): String {
        return "ArtFestivalInfo(startDate='$startDate', endDate='$endDate', showCountDown=$showCountDown, showPartnerInfo=$showPartnerInfo, partnerLinkUrl='$partnerLinkUrl', partnerDesc='$partnerDesc', entranceImgUrl='$entranceImgUrl', bannerRatio=$bannerRatio, stringForDemo='$stringForDemo')"
    }


}
