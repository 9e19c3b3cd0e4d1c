package com.telnovan.huangmei.ui.music

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.couplower.qin.Host
import com.couplower.qin.SemanticHost
import com.telnovan.huangmei.data.model.Opera
import com.telnovan.huangmei.tool.music.PlayerService
import com.telnovan.huangmei.ui.HomeActivity
import com.telnovan.huangmei.ui.opera.OperaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.PlaybackQueueStore

/** The opera screen's play queue plays a picked item; Home's mini player shows it and opens its page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlaybackQueueTest {
    @Test
    fun queuePicksWhatPlaysAndTheMiniPlayerFollows() {
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        Host.connectWifi()
        // An opera from Home's feed plays with the feed's operas as the queue.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        Host.run(6)
        assertTrue(SemanticHost.scrollTo(home.get(), "罗帕记·送香茶") && Host.click(home.get(), "罗帕记·送香茶"))
        home.pause().stop()
        val feedTexts = Host.screenText(home.get())
        val opera = Robolectric.buildActivity(OperaActivity::class.java, app.nextStartedActivity).setup().get()
        Host.run(4)
        assertTrue(SemanticHost.clickDescribed(opera, "播放列表"))
        Host.run(1)
        val queue = PlaybackQueueStore.holder.state.value.items
        val sheet = Host.screenText(opera)
        assertTrue(sheet.toString(), sheet.contains("播放列表 (${queue.size})") && queue.size > 1)
        // An item not shown in the feed where Home stands, so the mini player is its only title there.
        val picked = queue.last { it.title !in feedTexts }
        assertTrue(Host.click(opera, picked.displayTitle()))
        Host.run(2)
        assertEquals(picked.objectId, (PlayerService.nowPlaying["opera"] as Opera).objectId)

        home.restart().resume()
        Host.run(3)
        assertTrue(Host.click(home.get(), picked.title!!))
        Host.run(1)
        val target = app.nextStartedActivity
        assertEquals(OperaActivity::class.java.name, target.component!!.className)
        assertEquals(picked.objectId, target.getStringExtra("opera_id"))
    }
}
