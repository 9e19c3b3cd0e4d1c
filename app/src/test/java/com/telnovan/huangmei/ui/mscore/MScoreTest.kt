/*
 * Opens an accompaniment by id with Wi-Fi connected, follows its 曲谱 button to the score screen and
 * checks the score id extra and the page texts. It then clicks a linked item and checks that the
 * opera screen starts with that opera's id. A second part builds the score list on its own and
 * checks that clicking an entry starts a screen carrying that score's id.
 */
package com.telnovan.huangmei.ui.mscore

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.couplower.qin.Host
import com.telnovan.huangmei.ui.acc.AccActivity
import com.telnovan.huangmei.ui.opera.OperaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** An accompaniment's score button opens its score pages, which link to the opera; the score list opens a score. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MScoreTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun accompanimentOpensItsScoreAndTheListOpensAnother() {
        Host.connectWifi()
        val intent = Intent(app, AccActivity::class.java).putExtra("acc_id", "acc0000001")
        val acc = Robolectric.buildActivity(AccActivity::class.java, intent).setup().get()
        Host.run(4)
        assertTrue(Host.click(acc, "曲谱"))
        Host.run(1)
        val score = Host.follow(MScoreActivity::class.java, 4)
        assertEquals("scr0000001", score.intent.getStringExtra("MUSIC_SCORE_ID"))
        val pages = Host.screenText(score)
        // "1/2" is expected alongside the key and the linked items, so the first of two pages is
        // on screen.
        assertTrue(pages.toString(), pages.containsAll(listOf("1/2", "C调简谱", "唱段1", "伴奏1")))
        assertTrue(Host.click(score, "唱段1"))
        Host.run(1)
        // The opera click is read as the application's next started intent, with the id in
        // "opera_id".
        val opera = shadowOf(app).nextStartedActivity
        assertEquals(OperaActivity::class.java.name, opera.component!!.className)
        assertEquals("op00000001", opera.getStringExtra("opera_id"))

        val list = Robolectric.buildActivity(MScoreListActivity::class.java).setup().get()
        Host.run(4)
        assertTrue(Host.screenText(list).contains("夫妻双双把家还（简谱）"))
        assertTrue(Host.click(list, "谁料皇榜中状元（简谱）"))
        Host.run(1)
        // Here only the score id extra is compared, not the target class.
        assertEquals("scr0000002", shadowOf(app).nextStartedActivity.getStringExtra("MUSIC_SCORE_ID"))
    }
}
