/*
 * Two tests. The first logs a user in, opens Home and steps through its tabs, checking the feed
 * text, the picture wall fragment's data and the profile name. The second passes paths to
 * AdRouter.openUrl from a plain activity. A known path goes through SchemeFilterActivity to the
 * search screen; an unknown one shows a toast and starts nothing.
 */
package com.telnovan.huangmei.ui.home

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.SaveListener
import com.couplower.qin.Host
import com.telnovan.huangmei.data.model.User
import com.telnovan.huangmei.ui.SchemeFilterActivity
import com.telnovan.huangmei.ui.search.SearchActivity
import com.telnovan.huangmei.utils.AdRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Home's three tabs open with rows from the data set; paths open their screens through the route table. */
@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {
    /**
     * Because this is a getter, each use fetches the application context at the moment it is read.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun eachTabOpensWithRowsFromTheDataSet() {
        val user = User().apply { username = "qiuyan_fan"; password = "huangmei123" }
        user.login(object : SaveListener<User>() {
            override fun done(result: User?, e: BmobException?) {}
        })
        // The login callback is empty, so the main looper is idled here. This runs the login's
        // pending main-thread work before Home is built.
        shadowOf(Looper.getMainLooper()).idle()
        val home = Host.home()
        val feed = Host.screenText(home)
        assertTrue(feed.toString(), feed.contains("黄梅戏新编大戏《秋江月》首演") && feed.contains("天仙配"))

        assertTrue(Host.click(home, "图片墙"))
        Host.run(2)
        // single() fails the test if the wall fragment is missing or present twice.
        val wall = home.supportFragmentManager.fragments.filterIsInstance<HomeImageWallFragment>().single()
        assertTrue(wall.viewModel._uiState.value.dataSource.isNotEmpty())

        assertTrue(Host.click(home, "我的"))
        Host.run(2)
        val profile = Host.screenText(home)
        assertTrue(profile.toString(), profile.contains("秋雁戏迷"))
    }

    @Test
    fun pathOpensItsScreenAndAnUnknownOneAsksToUpdate() {
        // The app opens links from its screens (an application context would need a new task).
        val screen = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        AdRouter.openUrl(screen, "/search/search")
        val link = shadowOf(app).nextStartedActivity
        // The link intent is only run through SchemeFilterActivity.create. The intent that
        // activity then starts must target SearchActivity.
        Robolectric.buildActivity(SchemeFilterActivity::class.java, link).create()
        assertEquals(SearchActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        AdRouter.openUrl(screen, "/nowhere/at-all")
        Host.run(1)
        assertEquals("当前版本不支持，请更新到最新版", ShadowToast.getTextOfLatestToast())
        // A null next intent shows that the unknown path started no activity at all.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }
}
