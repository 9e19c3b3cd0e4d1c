/*
 * Opens the opera screen for one opera from the data set, clicks its indented description, and
 * checks that the text page that follows shows the description and that its 复制 button puts it on
 * the clipboard.
 */
package com.telnovan.huangmei.ui.common

import android.app.Application
import android.content.ClipboardManager
import androidx.test.core.app.ApplicationProvider
import com.couplower.qin.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** An opera's description opens the text page, which shows it whole and copies it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TextDisplayTest {
    @Test
    fun descriptionOpensTheTextPageWhichCopiesIt() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val opera = Host.opera("op00000001")
        // The opera screen shows the description indented.
        assertTrue(Host.click(opera, "    天仙配选段，林秋雁、周慕白演唱。"))
        val page = Host.follow(TextDisplayActivity::class.java, 1)
        // Each screen line is trimmed before comparing, so the page passes whether or not it keeps
        // the four-space indent the opera screen adds.
        assertTrue(Host.screenText(page).any { it.trim() == "天仙配选段，林秋雁、周慕白演唱。" })
        assertTrue(Host.click(page, "复制"))
        Host.run(1)
        val clip = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        // The clip text is trimmed as well, so surrounding whitespace in the copy does not fail
        // the comparison.
        assertEquals("天仙配选段，林秋雁、周慕白演唱。", clip.getItemAt(0).text.toString().trim())
    }
}
