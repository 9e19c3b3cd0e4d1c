package com.telnovan.huangmei.ui.web

import android.app.Activity
import android.content.Intent
import com.couplower.qin.Host
import com.telnovan.huangmei.ui.SharePendingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The route /web/web opens the web page with its url and title; 分享 opens the share sheet. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the screens draw vector icons
class WebTest {
    @Test
    fun routeOpensThePageAndShareOpensTheSheet() {
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        val web = Host.openPath(screen, "/web/web?url=http%3A%2F%2Fnews.example%2Fa.html&title=%E6%88%8F%E8%AF%B4", WebActivity::class.java, 2)
        assertTrue(Host.screenText(web).toString(), Host.screenText(web).contains("戏说"))

        assertTrue(Host.click(web, "分享"))
        val share = shadowOf(web).nextStartedActivity
        assertEquals(SharePendingActivity::class.java.name, share.component!!.className)
        assertEquals("http://news.example/a.html", share.getStringExtra("web_url"))
        assertEquals("戏说", share.getStringExtra("web_title"))

        // A Toutiao app link is not opened here: the page says so and closes.
        val toutiao = Robolectric.buildActivity(WebActivity::class.java, Intent(screen, WebActivity::class.java).putExtra("web_url", "snssdk143://detail?id=1")).setup().get()
        Host.run(1)
        assertEquals("此版本不支持打开", ShadowToast.getTextOfLatestToast())
        assertTrue(toutiao.isFinishing)
    }
}
