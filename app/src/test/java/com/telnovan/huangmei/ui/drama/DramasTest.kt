/*
 * Starts the drama list with Wi-Fi connected and checks that three dramas appear. It then opens
 * 女驸马, checks that the detail page shows the name in book-title marks with its description, and
 * switches to the 唱段 tab.
 */
package com.telnovan.huangmei.ui.drama

import com.couplower.qin.Host
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The drama list opens a drama's page, whose tabs show what the data set holds under its name. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DramasTest {
    @Test
    fun listOpensADramaWhoseOperaTabListsItsOperas() {
        Host.connectWifi()
        val list = Robolectric.buildActivity(DramasActivity::class.java).setup().get()
        Host.run(4)
        val dramas = Host.screenText(list)
        assertTrue(dramas.toString(), dramas.containsAll(listOf("天仙配", "女驸马", "打猪草")))

        assertTrue(Host.click(list, "女驸马"))
        Host.run(1)
        val detail = Host.follow(DramaDetailActivity::class.java, 4)
        val page = Host.screenText(detail)
        assertTrue(page.toString(), page.containsAll(listOf("《女驸马》", "冯素珍女扮男装应试救夫的故事。")))

        assertTrue(Host.click(detail, "唱段"))
        Host.run(3)
        val operas = Host.screenText(detail)
        // The tab must list an opera of this drama and must not list one of 天仙配, so it does not
        // show every opera.
        assertTrue(operas.toString(), operas.contains("女驸马·谁料皇榜中状元") && !operas.contains("天仙配·夫妻双双把家还"))
    }
}
