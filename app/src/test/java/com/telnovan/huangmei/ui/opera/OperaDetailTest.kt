/*
 * Opens the opera screen for one id through Host.opera, checks its text and the opera
 * PlayerService reports as playing, then taps a related opera and checks that both the player and
 * the screen move to it. PlayerService.nowPlaying is read straight after each step, so playback
 * must already have started when it is read.
 */
package com.telnovan.huangmei.ui.opera

import com.couplower.qin.Host
import com.telnovan.huangmei.data.model.Opera
import com.telnovan.huangmei.tool.music.PlayerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The opera screen loads its opera by id, plays it, and a tapped related opera plays next. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OperaDetailTest {
    @Test
    fun opensPlaysAndSwitchesToARelatedOpera() {
        val screen = Host.opera("op00000001")
        val text = Host.screenText(screen)
        assertTrue(text.toString(), text.containsAll(listOf("天仙配·夫妻双双把家还", "林秋雁-周慕白", "青山绿水映花开", "相关唱段")))
        // If nowPlaying has no opera entry, the cast to Opera fails the test before the assertion
        // runs.
        assertEquals("op00000001", (PlayerService.nowPlaying["opera"] as Opera).objectId)

        assertTrue(Host.click(screen, "天仙配（全场）"))
        Host.run(2)
        // The id goes from op00000001 to op00000003, so the tapped row is a different opera from
        // the one first played.
        assertEquals("op00000003", (PlayerService.nowPlaying["opera"] as Opera).objectId)
        assertTrue(Host.screenText(screen).contains("天仙配（全场）"))
    }
}
