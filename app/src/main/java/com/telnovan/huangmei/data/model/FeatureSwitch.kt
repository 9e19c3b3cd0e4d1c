package com.telnovan.huangmei.data.model

/** The feature switches in OnlineConfig.fs, read with Gson. */
class FeatureSwitch {
    var showFaceAI: Boolean = false
    var showArtistFlower: Boolean = false
    var adGapTimeSecond: Int = 0
    /** Raised to make the app drop its cached artist list. */
    var artistVersion: Int = 0
    var showSplashAd: Boolean = false
    var showVideos: Boolean = false
    var searchNews: Boolean = false
    var gatherSInfo: Boolean = false
}
