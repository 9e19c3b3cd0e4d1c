package com.telnovan.huangmei.ui.organization

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.couplower.qin.Host
import com.telnovan.huangmei.ui.SchemeFilterActivity
import com.telnovan.huangmei.utils.AdRouter
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J15: the troupe list opens from its route with the data set's troupes; a troupe opens its page. */
@RunWith(RobolectricTestRunner::class)
class OrgsListTest {
    @Test
    fun troupeListOpensATroupe() {
        Host.connectWifi()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        AdRouter.openUrl(screen, "/org/orgList")
        Robolectric.buildActivity(SchemeFilterActivity::class.java, shadowOf(app).nextStartedActivity).create()
        val list = Robolectric.buildActivity(OrgsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        Host.run(3)
        val shown = Host.screenText(list)
        assertTrue(shown.toString(), shown.containsAll(listOf("安庆新韵黄梅剧团", "江城青禾戏曲社", "皖南晓月黄梅戏剧院", "2 名成员")))

        assertTrue(Host.click(list, "江城青禾戏曲社"))
        val page = Host.follow(OrganizationActivity::class.java, 3)
        val detail = Host.screenText(page)
        assertTrue(detail.toString(), detail.containsAll(listOf("青禾戏曲社", "武汉", "名家", "演出")))
    }
}
