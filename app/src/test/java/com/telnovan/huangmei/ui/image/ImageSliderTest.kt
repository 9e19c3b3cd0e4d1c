package com.telnovan.huangmei.ui.image

import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import com.couplower.qin.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The wall tab's "滑一滑" opens the swipe cards with pictures of the data set; "like" flings the top card away. */
@RunWith(RobolectricTestRunner::class)
class ImageSliderTest {
    @Test
    fun tinderShowsPicturesAndLikeMovesOn() {
        val home = Host.home()
        assertTrue(Host.click(home, "图片墙"))
        Host.run(2)
        assertTrue(Host.click(home, "滑一滑"))
        val slider = Host.follow(ImageSliderActivity::class.java, 3)
        val before = Host.screenText(slider)
        assertEquals(before.toString(), "图片", before.first())
        val top = before[1]

        // The round buttons under the cards have no text: "like" is the last one.
        val root = slider.window.decorView.let { generateSequence(listOf(it)) { vs -> vs.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } } }
            .flatten().filterIsInstance<ViewRootForTest>().first()
        fun clickables(n: SemanticsNode): List<SemanticsNode> =
            listOfNotNull(n.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null }) + n.children.flatMap(::clickables)
        clickables(root.semanticsOwner.unmergedRootSemanticsNode).last().config[SemanticsActions.OnClick].action!!.invoke()
        Host.run(2)
        assertNotEquals(top, Host.screenText(slider)[1])
    }
}
