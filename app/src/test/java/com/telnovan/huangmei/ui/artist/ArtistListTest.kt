package com.telnovan.huangmei.ui.artist

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.couplower.qin.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Home's artist entrance opens the artist list, whose cell opens that artist. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ArtistListTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun homeEntranceOpensTheListWhoseCellOpensTheArtist() {
        val home = Host.home()
        // Reading the screen lays out the feed's rows, so the entrances can take the click.
        assertTrue(Host.screenText(home).contains("名家"))
        assertTrue(Host.click(home, "名家"))
        Host.run(1)
        val list = Host.follow(ArtistListActivity::class.java, 4)
        val cells = Host.screenText(list)
        assertTrue(cells.toString(), cells.containsAll(listOf("林秋雁", "周慕白", "苏映雪", "陈远山", "韩晓梅", "吴青禾")))

        assertTrue(Host.click(list, "陈远山"))
        Host.run(1)
        val artist = shadowOf(app).nextStartedActivity
        assertEquals(ArtistActivity::class.java.name, artist.component!!.className)
        assertEquals("art0000004", artist.getStringExtra("artistId"))
    }
}
