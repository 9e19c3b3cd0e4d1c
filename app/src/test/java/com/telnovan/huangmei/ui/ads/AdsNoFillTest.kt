/*
 * Turns ads on through debug mode and sets all three ad slots, then builds Home and runs it so its
 * feed loads. Home must report ads as on and still show its news text, so an ad slot that gets no
 * fill does not stop the screen.
 */
package com.telnovan.huangmei.ui.ads

import com.couplower.qin.Host
import com.telnovan.huangmei.ads.AdConfig
import com.telnovan.huangmei.ads.AdSlots
import com.telnovan.huangmei.ads.AdUtil
import com.telnovan.huangmei.data.source.local.AppPreferences
import com.telnovan.huangmei.ui.HomeActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import unnamed.PrefKeys

/** With ads on and the Mimo stand-in filling no slot, Home goes on without ads. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AdsNoFillTest {
    @Test
    fun screensGoOnWithoutAds() {
        Host.connectWifi()
        // Debug mode and the slots are set before Home is built, because isAdOn is asked of that
        // screen right afterwards.
        AppPreferences.set(PrefKeys.debugMode, true)
        AdConfig.slots = AdSlots(bannerId = "banner-slot", interId = "inter-slot", feedId = "feed-slot")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertTrue(AdUtil.isAdOn(home))
        Host.run(4)
        assertTrue(Host.screenText(home).contains("黄梅戏新编大戏《秋江月》首演"))
    }
}
