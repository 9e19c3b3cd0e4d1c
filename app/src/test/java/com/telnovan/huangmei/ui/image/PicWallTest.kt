/*
 * From Home's 图片墙 tab, clicks a picture by its content description and checks that the pager shows
 * its title, cast and role lines. It then clicks the cast line and checks that the artist wall
 * opens and shows the same picture.
 */
package com.telnovan.huangmei.ui.image

import com.couplower.qin.Host
import com.couplower.qin.SemanticHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A picture of the wall tab opens the pager with its details; its artist opens that artist's wall. */
@RunWith(RobolectricTestRunner::class)
class PicWallTest {
    @Test
    fun wallPictureOpensPagerAndArtistWall() {
        val home = Host.home()
        assertTrue(Host.click(home, "图片墙"))
        Host.run(2)
        Host.screenText(home)
        assertTrue(SemanticHost.clickDescribed(home, "林秋雁《天仙配》剧照"))

        val pager = Host.follow(PicPager2Activity::class.java, 3)
        val text = Host.screenText(pager)
        assertTrue(text.toString(), text.containsAll(listOf("林秋雁《天仙配》剧照", "林秋雁 周慕白 饰 七仙女", "行当: 七仙女")))
        assertTrue(Host.click(pager, "林秋雁 周慕白"))

        val wall = Host.follow(ImageWallActivity::class.java, 3)
        // The clicked label holds two names, but the wall receives only the first one in its
        // "artist" extra.
        assertEquals("林秋雁", wall.intent.getStringExtra("artist"))
        Host.screenText(wall)
        assertTrue(SemanticHost.clickDescribed(wall, "林秋雁《天仙配》剧照"))
    }
}
