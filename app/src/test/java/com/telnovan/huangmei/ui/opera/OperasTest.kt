/*
 * Opens the opera list by its route from a bare activity and checks the unfiltered rows. It then
 * narrows them with the 全本 type tab and follows one row to the detail screen by reading the intent
 * the app started. The filtered check needs both sides: the full recording must appear, and an
 * item of another type must not.
 */
package com.telnovan.huangmei.ui.opera

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.couplower.qin.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The opera list opens from its path with the data set's operas; a type tab filters, a row plays. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OperasTest {
    /**
     * A getter, so the application context is fetched each time it is used rather than once when
     * the test class is built.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun pathOpensTheListWhoseTabFiltersAndWhoseRowOpensTheOpera() {
        Host.connectWifi()
        // A plain Activity with no layout of its own serves as the place the route is opened from.
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        val operas = Host.openPath(screen, "/opera/operaCollections", OperasActivity::class.java, 4)
        val all = Host.screenText(operas)
        assertTrue(all.toString(), all.containsAll(listOf("天仙配·夫妻双双把家还", "女驸马·谁料皇榜中状元", "打猪草")))

        // "全本" (type 1) keeps the full-length recordings; the deleted one stays out.
        assertTrue(Host.click(operas, "全本"))
        Host.run(3)
        val full = Host.screenText(operas)
        assertTrue(full.toString(), full.contains("天仙配（全场）") && !full.contains("打猪草"))
        assertFalse(full.contains("槐荫记（旧录音）"))

        assertTrue(Host.click(operas, "天仙配（全场）"))
        Host.run(1)
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(OperaActivity::class.java.name, opened.component!!.className)
        // The id travels in the opera_id extra; op00000003 is the row tapped under the 全本 tab.
        assertEquals("op00000003", opened.getStringExtra("opera_id"))
    }
}
