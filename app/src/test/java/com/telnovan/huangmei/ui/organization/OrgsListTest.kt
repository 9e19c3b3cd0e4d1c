/*
 * Opens the troupe list by its route and checks the troupe names and a member-count line. It then
 * taps 江城青禾戏曲社 and follows the page that opens, checking that the page shows that troupe's short
 * name, city and sections.
 */
package com.telnovan.huangmei.ui.organization

import android.app.Activity
import com.couplower.qin.Host
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The troupe list opens from its route with the data set's troupes; a troupe opens its page. */
@RunWith(RobolectricTestRunner::class)
class OrgsListTest {
    @Test
    fun troupeListOpensATroupe() {
        Host.connectWifi()
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = Host.openPath(screen, "/org/orgList", OrgsActivity::class.java, 3)
        val shown = Host.screenText(list)
        // The 2 名成员 line comes from the data set's members, so this assertion changes with that
        // data.
        assertTrue(shown.toString(), shown.containsAll(listOf("安庆新韵黄梅剧团", "江城青禾戏曲社", "皖南晓月黄梅戏剧院", "2 名成员")))

        assertTrue(Host.click(list, "江城青禾戏曲社"))
        val page = Host.follow(OrganizationActivity::class.java, 3)
        val detail = Host.screenText(page)
        assertTrue(detail.toString(), detail.containsAll(listOf("青禾戏曲社", "武汉", "名家", "演出")))
    }
}
