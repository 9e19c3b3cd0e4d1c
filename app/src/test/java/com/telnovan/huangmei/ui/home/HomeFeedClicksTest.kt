/*
 * Opens Home and, for one item of each kind in its feed, scrolls to it, clicks it and checks the
 * activity the application was asked to start: its class and the id extra it carries. A local
 * helper does the scroll, the click and the read in that order. It fails with the item's text when
 * either the scroll or the click returns false.
 */
package com.telnovan.huangmei.ui.home

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.couplower.qin.Host
import com.couplower.qin.SemanticHost
import com.telnovan.huangmei.data.model.Opera
import com.telnovan.huangmei.tool.music.PlayerService
import com.telnovan.huangmei.ui.artist.ArtistActivity
import com.telnovan.huangmei.ui.opera.OperaActivity
import com.telnovan.huangmei.ui.show.ShowActivity
import com.telnovan.huangmei.ui.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Each kind of item in Home's feed opens what its click sends it to. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeFeedClicksTest {
    @Test
    fun feedItemsOpenTheirScreens() {
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        val home = Host.home()
        fun open(text: String): android.content.Intent {
            assertTrue(text, SemanticHost.scrollTo(home, text) && Host.click(home, text))
            Host.run(1)
            // nextStartedActivity takes the oldest started intent not yet read. Each call must
            // follow exactly one start, or the later checks compare against an earlier intent.
            return app.nextStartedActivity
        }
        // A focus item with a web address opens the web page.
        assertEquals(WebActivity::class.java.name, open("黄梅戏新编大戏《秋江月》首演").component!!.className)
        // An opera plays and its page opens.
        val opera = open("罗帕记·送香茶")
        assertEquals(OperaActivity::class.java.name, opera.component!!.className)
        assertEquals("op00000004", opera.getStringExtra("opera_id"))
        // Clicking an opera also makes it the nowPlaying opera of PlayerService, with the same id
        // as the page's extra.
        assertEquals("op00000004", (PlayerService.nowPlaying["opera"] as Opera).objectId)
        val show = open("新韵剧团《天仙配》全本演出")
        assertEquals(ShowActivity::class.java.name, show.component!!.className)
        assertEquals("shw0000001", show.getStringExtra("id"))
        val artist = open("周慕白")
        assertEquals(ArtistActivity::class.java.name, artist.component!!.className)
        assertEquals("art0000002", artist.getStringExtra("artistId"))
        assertEquals(WebActivity::class.java.name, open("周慕白谈小生唱腔").component!!.className)
    }
}
