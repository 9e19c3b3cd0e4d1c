/*
 * Opens the knowledge cards by route and keeps only the screen lines that are known card titles.
 * It expects exactly one such line before and after pressing 下一张, and the two must differ.
 */
package com.telnovan.huangmei.ui.nlg

import android.app.Activity
import com.couplower.qin.Host
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The knowledge cards open from their route with a card of the data set; "next" shows another. */
@RunWith(RobolectricTestRunner::class)
class NlgCardsTest {
    /**
     * Filtering the screen text by these titles leaves just the title of the card on screen.
     */
    private val titles = listOf("什么是平词", "花腔小戏", "行当：小生", "伴奏乐器：高胡")

    @Test
    fun cardsOpenAndNextShowsAnother() {
        Host.connectWifi()
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        val cards = Host.openPath(screen, "/nlg/list", NlgListActivity::class.java, 3)
        val first = Host.screenText(cards).filter { it in titles }
        assertTrue(Host.screenText(cards).toString(), first.size == 1)

        assertTrue(Host.click(cards, "下一张"))
        Host.run(2)
        val next = Host.screenText(cards).filter { it in titles }
        assertTrue(next.size == 1)
        assertNotEquals(first, next)
    }
}
