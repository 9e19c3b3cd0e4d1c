/*
 * Starts from Home, clicks the 脸谱 entrance and checks that the pattern list holds three names. It
 * then opens one pattern and checks that its page shows the play in book-title marks, a
 * description line and an opera of that play.
 */
package com.telnovan.huangmei.ui.fp

import com.couplower.qin.Host
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Home's "脸谱" entrance opens the face patterns; a pattern shows its play and the play's operas. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FacePatternTest {
    @Test
    fun entranceListAndPattern() {
        val home = Host.home()
        Host.screenText(home)
        assertTrue(Host.click(home, "脸谱"))
        val list = Host.follow(FacePatternListActivity::class.java, 3)
        assertTrue(Host.screenText(list).containsAll(listOf("包公", "董永", "土地公")))

        assertTrue(Host.click(list, "董永"))
        val detail = Host.follow(FacePatternActivity::class.java, 3)
        val text = Host.screenText(detail)
        // Passing the page text as the message shows every line when an expected one is missing.
        assertTrue(text.toString(), text.containsAll(listOf("《天仙配》", "俊扮生角，淡施脂粉。", "天仙配·夫妻双双把家还")))
    }
}
