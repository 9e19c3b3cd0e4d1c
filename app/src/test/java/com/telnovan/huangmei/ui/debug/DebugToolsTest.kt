package com.telnovan.huangmei.ui.debug

import android.app.Activity
import android.app.Application
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.couplower.qin.Host
import com.telnovan.huangmei.tool.debug.SharedPreferenceActivity
import com.telnovan.huangmei.tool.debug.TestAdActivity
import com.telnovan.huangmei.ui.search.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The search inputs "::ds" and "::tad" open the stored-preferences and the ad test screens. */
@RunWith(RobolectricTestRunner::class)
class DebugToolsTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** Types [text] into the search field and presses "搜索". */
    private fun search(activity: Activity, text: String) {
        val root = generateSequence(listOf(activity.window.decorView)) { views ->
            views.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null }
        }.flatten().filterIsInstance<ViewRootForTest>().first()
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
        search(searchScreen, "::vip")
        search(searchScreen, "::ds")
        val prefs = shadowOf(app).nextStartedActivity
        assertEquals(SharedPreferenceActivity::class.java.name, prefs.component!!.className)
        val prefsScreen = Robolectric.buildActivity(SharedPreferenceActivity::class.java, prefs).setup().get()
        Host.run(1)
        val prefsText = Host.screenText(prefsScreen).joinToString()
        assertTrue(prefsText, prefsText.contains("user_info: "))

        search(searchScreen, "::tad")
        val ads = shadowOf(app).nextStartedActivity
        assertEquals(TestAdActivity::class.java.name, ads.component!!.className)
        val adScreen = Robolectric.buildActivity(TestAdActivity::class.java, ads).setup().get()
        Host.run(1)
        assertTrue(Host.screenText(adScreen).joinToString().contains("isr: "))
    }
}
