/*
 * Sets a PIN, then checks it twice, using one helper that opens the PIN screen in setting or
 * checking mode, types the digits and taps the matching button. The checks depend on order: the
 * set step stores 2468, so the wrong PIN 1357 leaves the screen open and the stored one closes it.
 */
package com.telnovan.huangmei.ui.user

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.couplower.qin.Host
import com.couplower.qin.SemanticHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The PIN screen: a 4-digit PIN is set; checking it refuses a wrong one and takes the right one. */
@RunWith(RobolectricTestRunner::class)
class PswTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * setting picks both the mode extra and the label of the button tapped, so each mode is always
     * submitted with its own button.
     */
    private fun open(setting: Boolean, pin: String): PswActivity {
        val intent = Intent(app, PswActivity::class.java).putExtra("mode", setting)
        val screen = Robolectric.buildActivity(PswActivity::class.java, intent).setup().get()
        Host.run(1)
        SemanticHost.type(screen, "请输入四位数字密码", pin)
        assertTrue(Host.click(screen, if (setting) "设置密码" else "验证密码"))
        Host.run(1)
        return screen
    }

    @Test
    fun setThenCheckPin() {
        // A screen that is finishing after the tap is how success shows; the toast text then tells
        // setting and checking apart.
        assertTrue(open(true, "2468").isFinishing)
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast())

        assertFalse(open(false, "1357").isFinishing)
        assertEquals("验证失败", ShadowToast.getTextOfLatestToast())

        assertTrue(open(false, "2468").isFinishing)
        assertEquals("验证成功", ShadowToast.getTextOfLatestToast())
    }
}
