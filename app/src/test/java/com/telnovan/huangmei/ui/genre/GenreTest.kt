/*
 * Opens the genre list by route from a plain activity with Wi-Fi connected and checks which genres
 * are shown and which are left out. It then opens one genre and checks the extra it receives and
 * the artists on its page.
 */
package com.telnovan.huangmei.ui.genre

import android.app.Activity
import com.couplower.qin.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The genre list (genres with a picture) opens a genre, whose page lists its artists. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GenreTest {
    @Test
    fun pathOpensTheListWhoseGenreListsItsArtists() {
        Host.connectWifi()
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = Host.openPath(screen, "/genre/list", GenreListActivity::class.java, 4)
        val genres = Host.screenText(list)
        assertTrue(genres.toString(), genres.containsAll(listOf("秋派", "慕派")))
        // Both of these names must be absent, so the list is a selection and not every genre.
        assertFalse(genres.contains("青派") || genres.contains("旧派"))

        assertTrue(Host.click(list, "慕派"))
        Host.run(1)
        val genre = Host.follow(GenreActivity::class.java, 4)
        // The genre page gets its name in the "name" extra, which must equal the clicked label.
        assertEquals("慕派", genre.intent.getStringExtra("name"))
        val artists = Host.screenText(genre)
        // One artist must be missing, so the page lists only the artists of this genre.
        assertTrue(artists.toString(), artists.containsAll(listOf("陈远山", "周慕白")) && !artists.contains("林秋雁"))
    }
}
