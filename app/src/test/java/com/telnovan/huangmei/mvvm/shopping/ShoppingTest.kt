/*
 * Opens the shopping screens the way their links do and reads their text through Host. The first
 * test opens the ad list by its path from Home, checks which ads show and in what order, and
 * checks that a row starts WebActivity. The second sets up the goods API and Wi-Fi, types a path
 * into the search box, and follows the resulting link to the goods screen.
 */
package com.telnovan.huangmei.mvvm.shopping

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.couplower.qin.Host
import com.couplower.qin.SemanticHost
import com.telnovan.huangmei.mvvm.shopping.taobao.TaobaoActivity
import com.telnovan.huangmei.ui.search.SearchActivity
import com.telnovan.huangmei.ui.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The old version's shopping screens, opened from their links: the ad list and Taobao's goods. */
@RunWith(RobolectricTestRunner::class)
class ShoppingTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun adListShowsTheShoppingAdsAndARowOpensItsTarget() {
        val home = Host.home(3)
        val ads = Host.openPath(home, "/ad/adList", MntActivity::class.java, 2)
        // Only the shopping ads, by order, highest first.
        val texts = Host.screenText(ads)
        // Filtering the screen text by the three candidate titles keeps their on-screen order. The
        // single list therefore checks both that the ticket ad is absent and that the two shopping
        // ads appear in order.
        assertEquals(listOf("淘宝精选戏曲商品", "戏服与道具精选"), texts.filter { it in listOf("淘宝精选戏曲商品", "戏服与道具精选", "黄梅戏曲节购票") })
        assertTrue(Host.click(ads, "戏服与道具精选"))
        assertEquals(WebActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun taobaoFromSearchShowsCategoriesAndTheirGoods() {
        Host.taobaoApi()
        Host.connectWifi()
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        Host.run(3)
        // The path is typed as the keyword and is followed as a link once the search is clicked.
        SemanticHost.type(search, "请输入关键词", "/taobao/taobao")
        Host.run(1)
        assertTrue(Host.click(search, "搜索"))
        Host.run(1)
        val taobao = Host.followLink(TaobaoActivity::class.java, 4)
        val texts = Host.screenText(taobao)
        assertTrue(texts.toString(), texts.containsAll(listOf("戏服", "头饰", "乐器")))
        // The first category's goods ("黄梅戏 戏服"), most sold first.
        val goods = texts.filter { it.startsWith("黄梅戏 戏服") }
        assertEquals(listOf("黄梅戏 戏服 女驸马 状元袍 刺绣", "黄梅戏 戏服 天仙配 七仙女 水袖褶子", "黄梅戏 戏服 花旦 绣花帔"), goods)
    }
}
