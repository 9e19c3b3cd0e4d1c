/*
 * Checks the start of the app from SplashActivity. startSplash connects Wi-Fi, builds the splash
 * and runs Host so that its navigation happens. The first test follows to HomeActivity and checks
 * its tab titles and the online config written to AppPreferences. The second sets the privacy flag
 * before the splash starts, then goes through the privacy dialog activity both ways, building each
 * one from the intent the splash started.
 */
package com.telnovan.huangmei.ui

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import com.couplower.qin.Host
import com.couplower.qin.R
import com.telnovan.huangmei.data.source.local.AppPreferences
import com.telnovan.huangmei.framework.PrivacyDialogActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.LocalKeys

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    private fun startSplash(): Activity {
        Host.connectWifi()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        Host.run(4)
        return splash
    }

    @Test
    fun splashGoesHomeWhichShowsItsThreeTabs() {
        startSplash()
        val home = Host.follow(HomeActivity::class.java, 2)
        val text = Host.screenText(home)
        // Each tab title is looked up from resources, so the check follows the string resource
        // rather than a copy of its text.
        for (tab in listOf(R.string.app_name_short, R.string.image_wall, R.string.profile)) {
            assertTrue(text.toString(), text.contains(home.getString(tab)))
        }
        // Home's start asked for the online config; the highest-sorted android row is applied.
        assertEquals("搜索唱段、演员、演出", AppPreferences[LocalKeys.HOME_SEARCH_KEYWORD])
        // The config's values are checked through the preferences, where Home's start has written
        // them.
        assertEquals(310, AppPreferences[LocalKeys.REVIEWING_APP_VERSION])
    }

    @Test
    fun privacyGateAgreeGoesHomeAndDisagreeCloses() {
        while (!AppPreferences.lock.isCompleted) Thread.sleep(10)
        AppPreferences[LocalKeys.doesPrivacyPermissionAccept] = true
        startSplash()
        val gate = shadowOf(app).nextStartedActivity
        assertEquals(PrivacyDialogActivity::class.java.name, gate.component!!.className)

        // Both gate activities are built from the same intent, so each starts with the splash's
        // extras.
        val refused = Robolectric.buildActivity(PrivacyDialogActivity::class.java, gate).setup().get()
        assertTrue(Host.click(refused, refused.getString(R.string.disagree)))
        assertTrue(refused.isFinishing)
        // Disagreeing closes the gate without starting any further activity.
        assertEquals(null, shadowOf(app).nextStartedActivity)

        val agreed = Robolectric.buildActivity(PrivacyDialogActivity::class.java, gate).setup().get()
        assertTrue(Host.click(agreed, agreed.getString(R.string.agree)))
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals(false, AppPreferences[LocalKeys.doesPrivacyPermissionAccept])
    }
}
