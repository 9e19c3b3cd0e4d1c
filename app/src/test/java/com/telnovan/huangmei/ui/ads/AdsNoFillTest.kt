package com.telnovan.huangmei.ui.ads

import android.app.Activity
import android.content.Intent
import com.couplower.qin.Host
import com.telnovan.huangmei.ads.AdConfig
import com.telnovan.huangmei.ads.AdSlots
import com.telnovan.huangmei.ads.AdUtil
import com.telnovan.huangmei.data.source.local.AppPreferences
import com.telnovan.huangmei.ui.HomeActivity
import com.telnovan.huangmei.ui.opera.SimpleLyricActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import unnamed.PrefKeys

/** With ads on and no ad to be had, Home and the lyric screen go on without them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AdsNoFillTest {
    @Test
    fun screensGoOnWithoutAds() {
        Host.connectWifi()
        AppPreferences.set(PrefKeys.debugMode, true)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertTrue(AdUtil.isAdOn(home))
        Host.run(4)
        assertTrue(Host.screenText(home).contains("黄梅戏新编大戏《秋江月》首演"))

        val intent = Intent(home, SimpleLyricActivity::class.java).putStringArrayListExtra("lyrics", arrayListOf("天仙配", "青山绿水映花开"))
        val lyrics = Robolectric.buildActivity(SimpleLyricActivity::class.java, intent).setup().get()
        Host.run(2)
        assertTrue(Host.screenText(lyrics).toString(), Host.screenText(lyrics).contains("复制唱词"))

        // With a reward slot configured, the Mimo stand-in reports no fill and copying is offered.
        AdConfig.slots = AdSlots(rewardId = "reward-slot")
        val again = Robolectric.buildActivity(SimpleLyricActivity::class.java, intent).setup().get()
        Host.run(2)
        assertTrue(Host.screenText(again).contains("复制唱词"))
    }
}
