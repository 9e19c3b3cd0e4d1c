/*
 * Holds one immutable set of string identifiers for the app and its ad slots.
 */
package com.telnovan.huangmei.ads

/**
 * Each field has a default, so callers may pass only some identifiers by name.
 */
data class AdSlots(
    val appId: String = "",
    val rewardId: String = "",
    val bannerWebId: String = "",
    val bannerSearchId: String = "",
    val bannerOperaId: String = "",
    val bannerAccId: String = "",
    val bannerOtherId: String = "",
    val bannerId: String = "",
    val interSearchResId: String = "",
    val interArtistId: String = "",
    val interOtherId: String = "",
    val interId: String = "",
    val feedOperaId: String = "",
    val feedOtherId: String = "",
    val feedId: String = "",
)
