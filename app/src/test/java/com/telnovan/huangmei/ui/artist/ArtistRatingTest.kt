/*
 * Opens the rating board by its path from a bare activity and checks the artists' order on screen.
 */
package com.telnovan.huangmei.ui.artist

import android.app.Activity
import com.couplower.qin.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The rating board's path opens it with the artists ranked by their number of ratings. */
@RunWith(RobolectricTestRunner::class)
class ArtistRatingTest {
    @Test
    fun pathOpensTheBoardRankedByRatings() {
        Host.connectWifi()
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        val board = Host.openPath(screen, "/artist/rating", ArtistRatingActivity::class.java, 4)
        val text = Host.screenText(board)
        // Each name must be found in the screen text, and the indexes must rise in list order, so
        // the board ranks the artists exactly as listed. The text right after the first name is
        // that artist's count.
        val ranked = listOf("林秋雁", "周慕白", "陈远山", "苏映雪", "韩晓梅", "吴青禾").map { text.indexOf(it) }
        assertTrue(text.toString(), ranked.all { it >= 0 } && ranked == ranked.sorted())
        assertEquals("128", text[text.indexOf("林秋雁") + 1])
    }
}
