/*
 * Opens the opera screen for one opera and follows 查看全部唱词 to the lyric screen, checking its
 * heading, title and a lyric line. It then presses 复制唱词 and checks the clipboard text and the
 * toast.
 */
package com.telnovan.huangmei.ui.opera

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
import org.robolectric.shadows.ShadowToast

/** The opera screen opens all lyrics; the lyric screen shows them and copies them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LyricsTest {
    @Test
    fun lyricsOpenFromTheOperaAndCopy() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val opera = Host.opera("op00000001")
        assertTrue(Host.click(opera, "查看全部唱词"))
        val lyrics = Host.follow(SimpleLyricActivity::class.java, 2)
        val text = Host.screenText(lyrics)
        assertTrue(text.toString(), text.containsAll(listOf("唱词", "天仙配·夫妻双双把家还", "寒窑虽破心也甜")))
        assertTrue(Host.click(lyrics, "复制唱词"))
        Host.run(1)
        val copied = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
        // The copy must hold a lyric line not checked on screen and the note starting with 【唱词来源于.
        // So the copied text goes beyond the lines the screen assertion covered.
        assertTrue(copied, copied.contains("青山绿水映花开夫妻双双把家还") && copied.contains("【唱词来源于"))
        assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast())
    }
}
