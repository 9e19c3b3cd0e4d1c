/*
 * Two tests. One opens screens by route path from a plain activity and follows the clicks from the
 * news list to a topic, and from the special list to the web page. The other calls
 * FocusListViewModel directly: it refreshes once with no keyword and once with a keyword that
 * matches nothing.
 */
package com.telnovan.huangmei.ui.focus

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.couplower.qin.Host
import com.telnovan.huangmei.data.repository.FocusNewsBmobRepository
import com.telnovan.huangmei.ui.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The focus news list opens from its route with the data set's news; its topic opens the topic list; the yfy special lists its articles, which open in the web page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FocusNewsTest {
    @Test
    fun newsListOpensItsTopic() {
        Host.connectWifi()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // This plain Activity is the starting screen passed to both openPath calls below.
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = Host.openPath(screen, "/focus/list", FocusListActivity::class.java, 3)
        val news = Host.screenText(list)
        assertTrue(news.toString(), news.containsAll(listOf("黄梅戏新编大戏《秋江月》首演", "青年演员唱腔研修班开班", "秦腔新势力")))

        assertTrue(Host.click(list, "秦腔新势力"))
        val topic = Host.follow(FocusSpecialActivity::class.java, 3)
        assertTrue(Host.screenText(topic).contains("秦腔新势力走进黄梅之乡"))

        val special = Host.openPath(screen, "/flist/cqyfy", FocusSpecialYfyActivity::class.java, 3)
        assertTrue(Host.screenText(special).contains("并非传奇的传奇（一）：茶馆里学戏的少年"))
        assertTrue(Host.click(special, "并非传奇的传奇（一）：茶馆里学戏的少年"))
        // The article click is read as the application's next started intent, and only its target
        // class is compared.
        assertEquals(WebActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aRefreshWithNoHitsEmptiesTheList() {
        val model = FocusListViewModel(FocusNewsBmobRepository(), "latest")
        model.refresh()
        Host.run(2)
        assertTrue(model.focusState.value.focuses.isNotEmpty())
        // The keyword takes effect through the next refresh. The final assertion expects the
        // earlier news to be replaced by an empty list, not kept.
        model.keyword = "无此新闻"
        model.refresh()
        Host.run(2)
        assertEquals(emptyList<Any>(), model.focusState.value.focuses)
    }
}
