package com.telnovan.huangmei.ui.common

import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.couplower.qin.Host
import com.telnovan.huangmei.ui.opera.OperaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** J34: an opera's description opens the text page, which shows it whole and copies it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TextDisplayTest {
    @Test
    fun descriptionOpensTheTextPageWhichCopiesIt() {
        Host.connectWifi()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        val intent = Intent(from, OperaActivity::class.java).putExtra("opera_id", "op00000001")
        val opera = Robolectric.buildActivity(OperaActivity::class.java, intent).setup().get()
        Host.run(4)
        // The opera screen shows the description indented.
        assertTrue(Host.click(opera, "    天仙配选段，林秋雁、周慕白演唱。"))
        val page = Host.follow(TextDisplayActivity::class.java, 1)
        assertTrue(Host.screenText(page).any { it.trim() == "天仙配选段，林秋雁、周慕白演唱。" })
        assertTrue(Host.click(page, "复制"))
        Host.run(1)
        val clip = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertEquals("天仙配选段，林秋雁、周慕白演唱。", clip.getItemAt(0).text.toString().trim())
    }
}
