package com.telnovan.huangmei.ui.search

import android.app.Application
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.couplower.qin.Host
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Home's search bar opens the hot words; a hot word opens its results; a result opens its item. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun hotWordResultsAndItem() {
        val home = Host.home()
        Host.screenText(home)
        assertTrue(Host.click(home, "搜索唱段、演员、演出"))
        val search = Host.follow(SearchActivity::class.java, 3)
        // Read without drawing: the host can't make the ALPHA_8 bitmaps that Compose caches the
        // screen's material icons in (Bitmap.createBitmap gives null).
        val texts = generateSequence(listOf(search.window.decorView)) { views ->
            views.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null }
        }.flatten().filterIsInstance<ViewRootForTest>().flatMap { Host.semantics(it.semanticsOwner.unmergedRootSemanticsNode) }.toList()
        val words = texts.map { it.first }
        assertTrue(words.toString(), words.containsAll(listOf("热门搜索", "天仙配", "女驸马")))

        // The hot word's chip (the search field may hold the same word).
        var chip: SemanticsNode? = texts.last { it.first == "天仙配" }.second
        while (chip != null && chip.config.getOrNull(SemanticsActions.OnClick) == null) chip = chip.parent
        chip!!.config[SemanticsActions.OnClick].action!!.invoke()
        Host.run(3)
        val res = Host.follow(SearchResActivity::class.java, 4)
        assertTrue(Host.screenText(res).contains("天仙配·夫妻双双把家还"))
        assertTrue(Host.click(res, "天仙配·夫妻双双把家还"))
        Host.run(1)
        assertNotNull(shadowOf(app).nextStartedActivity ?: shadowOf(app).nextStartedService)
    }
}
