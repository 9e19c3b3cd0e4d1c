package com.telnovan.huangmei.ui.image

import android.app.Activity
import android.app.Application
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.couplower.qin.Host
import com.telnovan.huangmei.ui.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A picture of the wall tab opens the pager with its details; its artist opens that artist's wall. */
@RunWith(RobolectricTestRunner::class)
class PicWallTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** Clicks the picture described as [description] (pictures have no text of their own). */
    private fun clickPicture(activity: Activity, description: String): Boolean {
        val roots = generateSequence(listOf(activity.window.decorView)) { views ->
            views.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null }
        }.flatten().filterIsInstance<ViewRootForTest>()
        fun find(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true) n else n.children.firstNotNullOfOrNull(::find)
        var node = roots.firstNotNullOfOrNull { find(it.semanticsOwner.unmergedRootSemanticsNode) }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        return node?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: false
    }

    private fun <T : Activity> follow(cls: Class<T>): T {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get().also { Host.run(3) }
    }

    @Test
    fun wallPictureOpensPagerAndArtistWall() {
        Host.connectWifi()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        Host.run(6)
        assertTrue(Host.click(home, "图片墙"))
        Host.run(2)
        Host.screenText(home)
        assertTrue(clickPicture(home, "林秋雁《天仙配》剧照"))

        val pager = follow(PicPager2Activity::class.java)
        val text = Host.screenText(pager)
        assertTrue(text.toString(), text.containsAll(listOf("林秋雁《天仙配》剧照", "林秋雁 周慕白 饰 七仙女", "行当: 七仙女")))
        assertTrue(Host.click(pager, "林秋雁 周慕白"))

        val wall = follow(ImageWallActivity::class.java)
        assertEquals("林秋雁", wall.intent.getStringExtra("artist"))
        Host.screenText(wall)
        assertTrue(clickPicture(wall, "林秋雁《天仙配》剧照"))
    }
}
