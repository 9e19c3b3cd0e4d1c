package com.telnovan.huangmei.ads

/**
 * The Mimo ad slots of this build and which screen uses which: each screen's slot is chosen by
 * its activity's simple name, and a blank specific slot falls back to the general one. A blank
 * result means no slot is configured, and the callers then request nothing.
 */
object AdConfig {

    /** This build's slots (none are configured: every id is blank). */
    var slots = AdSlots()

    val rewardId: String get() = slots.rewardId

    fun getBannerSlotId(screen: String): String = when {
        screen.contains("Web") -> slots.bannerWebId
        screen.startsWith("Search") -> slots.bannerSearchId
        screen.startsWith("Opera") -> slots.bannerOperaId
        screen.startsWith("Acc") -> slots.bannerAccId
        screen == "HomeActivity" -> slots.bannerId
        else -> slots.bannerOtherId
    }.ifBlank { slots.bannerId }

    fun getInterstitialSlotId(screen: String): String = when {
        screen == "SearchResActivity" -> slots.interSearchResId
        screen.startsWith("Artist") -> slots.interArtistId
        screen == "HomeActivity" -> slots.interId
        else -> slots.interOtherId
    }.ifBlank { slots.interId }

    fun getFeedSlotId(isOpera: Boolean): String =
        (if (isOpera) slots.feedOperaId else slots.feedOtherId).ifBlank { slots.feedId }
}
