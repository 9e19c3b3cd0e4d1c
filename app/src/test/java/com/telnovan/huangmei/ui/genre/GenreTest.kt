package com.telnovan.huangmei.ui.genre

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.couplower.qin.Host
import com.telnovan.huangmei.ui.SchemeFilterActivity
import com.telnovan.huangmei.utils.AdRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** J13: the genre list (genres with a picture) opens a genre, whose page lists its artists. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GenreTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun pathOpensTheListWhoseGenreListsItsArtists() {
        Host.connectWifi()
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        AdRouter.openUrl(screen, "/genre/list")
        Robolectric.buildActivity(SchemeFilterActivity::class.java, shadowOf(app).nextStartedActivity).create()
        val list = Robolectric.buildActivity(GenreListActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        Host.run(4)
        val genres = Host.screenText(list)
        assertTrue(genres.toString(), genres.containsAll(listOf("秋派", "慕派")))
        assertFalse(genres.contains("青派") || genres.contains("旧派"))

        assertTrue(Host.click(list, "慕派"))
        Host.run(1)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals("慕派", intent.getStringExtra("name"))
        val genre = Robolectric.buildActivity(GenreActivity::class.java, intent).setup().get()
        Host.run(4)
        val artists = Host.screenText(genre)
        assertTrue(artists.toString(), artists.containsAll(listOf("陈远山", "周慕白")) && !artists.contains("林秋雁"))
    }
}
