/*
 * Marks the build's manifest metadata with a channel value and opens Home on the profile tab. It
 * then works each menu entry in turn, checking the preference, started intent or toast the entry
 * leaves behind. All steps share one Home activity and the stored preferences, so each entry is
 * checked right after its tap, before the next tap replaces the latest toast or started intent.
 */
package com.telnovan.huangmei.ui.profile

import android.app.Application
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.couplower.qin.Host
import com.couplower.qin.R
import com.telnovan.huangmei.data.source.local.AppPreferences
import com.telnovan.huangmei.ui.HomeActivity
import com.telnovan.huangmei.ui.user.AppInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.LocalKeys

/** The profile tab's menu: youth mode through its dialog, notifications, about. */
@RunWith(RobolectricTestRunner::class)
class ProfileMenuTest {
    @Test
    fun menuEntriesDoWhatTheCodeSays() {
        Host.connectWifi()
        // An OPPO-channel build: its profile menu offers youth mode.
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Written before HomeActivity is built, so the screen built below can read the DEVELOP
        // value.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData =
            Bundle().apply { putString("DEVELOP", "oppo") }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        Host.run(5)
        assertTrue(Host.click(home, "我的"))
        Host.run(2)

        assertTrue(Host.click(home, "青少年模式"))
        Host.run(1)
        assertTrue(Host.screenText(home).contains("开启青少年模式后，将只展示适合青少年的内容。"))
        assertTrue(Host.click(home, "确定"))
        Host.run(1)
        // The flag is stored by 确定 in the dialog; the tap on the menu row only opened the dialog
        // whose message was checked above.
        assertEquals(true, AppPreferences[LocalKeys.YOUTH_MODE])
        assertTrue(Host.screenText(home).toString(), Host.screenText(home).contains("已开启"))

        // The old value is read first so the test holds whichever way the switch starts: one tap
        // must invert it.
        val notifications = AppPreferences[LocalKeys.NOTIFICATIONS]
        assertTrue(Host.click(home, "消息通知"))
        Host.run(1)
        assertEquals(!notifications, AppPreferences[LocalKeys.NOTIFICATIONS])

        assertTrue(Host.click(home, "给个好评"))
        // The rating entry starts an intent whose data is a market URI naming the package id.
        assertEquals("market://details?id=com.couplower.qin", shadowOf(home).nextStartedActivity.dataString)
        // WeChat is not on this device: sharing the app says so.
        assertTrue(Host.click(home, "分享"))
        Host.run(1)
        assertEquals(app.getString(R.string.wechat_not_installed), ShadowToast.getTextOfLatestToast())

        assertTrue(Host.click(home, "关于"))
        assertEquals(AppInfoActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}
