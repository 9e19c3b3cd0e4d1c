/*
 * Covers two ways into a show. The first is the forecast list opened by route, whose tapped row
 * leads to HmShowActivity. The second is ShowActivity built directly with an id extra. The
 * forecast's city lines end in a number, 1 for each of the two cities checked.
 */
package com.telnovan.huangmei.ui.show

import android.app.Activity
import android.content.Intent
import com.couplower.qin.Host
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The forecast lists the data set's shows by city and opens one; a show opened by id shows its details. */
@RunWith(RobolectricTestRunner::class)
class ShowForecastTest {
    @Test
    fun forecastOpensAShowAndAShowOpensById() {
        Host.connectWifi()
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        val forecast = Host.openPath(screen, "/show/showList", ShowForecastActivity::class.java, 3)
        val list = Host.screenText(forecast)
        assertTrue(list.toString(), list.containsAll(listOf("安庆 1", "武汉 1", "青禾戏曲社《女驸马》专场")))

        assertTrue(Host.click(forecast, "青禾戏曲社《女驸马》专场"))
        val hmShow = Host.follow(HmShowActivity::class.java, 2)
        assertTrue(Host.screenText(hmShow).containsAll(listOf("江城剧场", "江城青禾戏曲社")))

        // The show id goes in the id extra; the details checked belong to shw0000001, including
        // its troupe and the names 林秋雁 and 周慕白.
        val show = Robolectric.buildActivity(ShowActivity::class.java, Intent(screen, ShowActivity::class.java).putExtra("id", "shw0000001")).setup().get()
        Host.run(3)
        val detail = Host.screenText(show)
        assertTrue(detail.toString(), detail.containsAll(listOf("新韵剧团《天仙配》全本演出", "安庆新韵黄梅剧团", "天仙配", "林秋雁", "周慕白")))
    }
}
