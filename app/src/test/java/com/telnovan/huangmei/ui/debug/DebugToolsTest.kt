/*
 * Checks that special inputs typed into one search screen each start their debug screen. A local
 * helper finds the Compose root in the activity's views, sets the search field's text through its
 * semantics action and presses 搜索. The test then follows the started activity and reads its text.
 */
package com.telnovan.huangmei.ui.debug

import android.app.Activity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.couplower.qin.Host
import com.telnovan.huangmei.tool.debug.SharedPreferenceActivity
import com.telnovan.huangmei.tool.debug.TestAdActivity
import com.telnovan.huangmei.ui.search.SearchActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The search inputs "::ds" and "::tad" open the stored-preferences and the ad test screens. */
@RunWith(RobolectricTestRunner::class)
class DebugToolsTest {
    /** Types [text] into the search field and presses "搜索". */
    private fun search(activity: Activity, text: String) {
        // Walks the view tree one level per sequence element and stops when a level has no
        // children. The first view that is a ViewRootForTest is the Compose host whose semantics
        // tree is searched below.
        val root = generateSequence(listOf(activity.window.decorView)) { views ->
            views.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null }
        }.flatten().filterIsInstance<ViewRootForTest>().first()
        // Depth-first search for the first node that offers SetText. It returns null if no node
        // does, and the !! below then fails the test.
        fun field(n: SemanticsNode): SemanticsNode? =
            n.takeIf { it.config.getOrNull(SemanticsActions.SetText) != null } ?: n.children.firstNotNullOfOrNull(::field)
        field(root.semanticsOwner.unmergedRootSemanticsNode)!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        Host.run(1)
        assertTrue(Host.click(activity, "搜索"))
        Host.run(1)
    }

    @Test
    fun debugInputsOpenTheirScreens() {
        Host.connectWifi()
        val searchScreen = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        Host.run(3)
        // "::vip" is entered first and its result is not checked. The later searches run after it
        // on the same screen.
        search(searchScreen, "::vip")
        search(searchScreen, "::ds")
        val prefsScreen = Host.follow(SharedPreferenceActivity::class.java, 1)
        val prefsText = Host.screenText(prefsScreen).joinToString()
        // The joined screen text is passed as the message, so a failure shows what the preferences
        // screen listed instead of a user_info entry.
        assertTrue(prefsText, prefsText.contains("user_info: "))

        search(searchScreen, "::tad")
        val adScreen = Host.follow(TestAdActivity::class.java, 1)
        // The ad test screen is followed the same way, after a third search on the still-open
        // search screen.
        assertTrue(Host.screenText(adScreen).joinToString().contains("isr: "))
    }
}
