/*
 * Builds the about screen directly and checks the version line and the rating prompt in its text.
 * It then taps the agreement entry and checks the class and title extra of the started intent. The
 * version text is fixed in the assertion, so it must change whenever the app's version does.
 */
package com.telnovan.huangmei.ui.user

import com.couplower.qin.Host
import com.telnovan.huangmei.ui.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The about page shows the version and opens the user agreement in the web page. */
@RunWith(RobolectricTestRunner::class)
class AboutTest {
    @Test
    fun aboutShowsTheVersionAndOpensTheAgreement() {
        val about = Robolectric.buildActivity(AppInfoActivity::class.java).setup().get()
        Host.run(2)
        val text = Host.screenText(about)
        assertTrue(text.toString(), text.contains("版本：1.6.5") && text.contains("您对我们满意吗？"))

        assertTrue(Host.click(about, "用户协议"))
        val web = shadowOf(about).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        // The title reaches the web screen through the web_title extra.
        assertEquals("用户协议", web.getStringExtra("web_title"))
    }
}
