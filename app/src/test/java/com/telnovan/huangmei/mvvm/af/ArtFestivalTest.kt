/*
 * Drives the art festival screens through Host: it opens the festival by its path from Home,
 * clicks on texts, follows the next started activity and reads all the screen text. The first test
 * reads the shows list and then checks the map intent's extras. The second starts a past
 * festival's detail with only a title set. The third signs in a user, checks that publishing
 * without a picture is refused with a toast, and checks that a picture with a place then appears
 * in the live list.
 */
package com.telnovan.huangmei.mvvm.af

import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.SaveListener
import com.couplower.qin.Host
import com.couplower.qin.SemanticHost
import com.telnovan.huangmei.data.model.User
import com.telnovan.huangmei.mvvm.af.history.AfHistory
import com.telnovan.huangmei.mvvm.af.history.AfHistoryDetailActivity
import com.telnovan.huangmei.mvvm.af.live.AfLiveActivity
import com.telnovan.huangmei.mvvm.af.live.PublishLiveActivity
import com.telnovan.huangmei.mvvm.map.MapActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The old version's art festival from its link: the shows by venue, a show on the map, and publishing a live photo. */
@RunWith(RobolectricTestRunner::class)
class ArtFestivalTest {
    /**
     * The getter is read at each use, so it gives the application context of the test that is
     * running.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun homeOpensTheShowsAndAShowOpensItsPlaceOnTheMap() {
        val festival = Host.openPath(Host.home(3), "/af/home", ArtFestivalActivity::class.java, 2)
        assertTrue(Host.click(festival, "节目单"))
        val shows = Host.follow(AFScheduleActivity::class.java, 3)
        val texts = Host.screenText(shows)
        // The first venue's shows (type 5) and, on the page beside it, the second's (type 6).
        assertTrue(texts.toString(), texts.containsAll(listOf("黄梅戏会馆", "石牌镇", "女驸马", "黄梅小戏夜场", "天仙配")))
        assertTrue(Host.click(shows, "女驸马"))
        // The show's click starts MapActivity, so the test reads it from the queue of started
        // activities rather than following it.
        val map = shadowOf(app).nextStartedActivity
        assertEquals(MapActivity::class.java.name, map.component!!.className)
        // The extra holds a list of AfLocationPoint, and single() also asserts that exactly one
        // place was passed.
        val places = map.getSerializableExtra("point_string") as ArrayList<*>
        assertEquals("安庆市黄梅戏会馆", (places.single() as AfLocationPoint).title)
    }

    @Test
    fun aPastFestivalWithoutPicturesOpens() {
        // Only a title is set, so the detail has to open with no pictures at all.
        val history = AfHistory().apply { title = "第一届黄梅戏艺术节" }
        val intent = Intent(app, AfHistoryDetailActivity::class.java).putExtra("af_history", history)
        val detail = Robolectric.buildActivity(AfHistoryDetailActivity::class.java, intent).setup().get()
        assertTrue(Host.screenText(detail).contains("第一届黄梅戏艺术节"))
    }

    @Test
    fun aPublishedLivePhotoJoinsTheLiveList() {
        // The login callback is ignored. Idling the main looper afterwards lets the sign-in finish
        // before any screen opens.
        User().apply { username = "qiuyan_fan"; password = "huangmei123" }.login(object : SaveListener<User>() {
            override fun done(result: User?, e: BmobException?) {}
        })
        shadowOf(Looper.getMainLooper()).idle()
        val festival = Host.openPath(Host.home(3), "/af/home", ArtFestivalActivity::class.java, 2)
        assertTrue(Host.click(festival, "图文实况"))
        val live = Host.follow(AfLiveActivity::class.java, 2)
        assertTrue(Host.click(live, "上传照片"))
        val publish = Host.follow(PublishLiveActivity::class.java, 1)
        assertTrue(Host.click(publish, "发布"))
        // Running the looper lets the refusal toast show before it is read.
        Host.run(1)
        assertEquals("请选择一张图片", ShadowToast.getTextOfLatestToast())

        assertTrue(Host.click(publish, "点击选择照片"))
        // A green picture from Host.photo is handed to the screen as the chosen image after the
        // click on the picker.
        Host.pick(publish, Host.photo("live.jpg", Color.GREEN, 90, 120))
        Host.run(2)
        // The place is typed into the Compose text field found by its label text.
        SemanticHost.type(publish, "所在地点", "黄梅戏会馆门口")
        assertTrue(Host.click(publish, "发布"))
        Host.run(3)
        // A successful publish closes the publish screen, and the live list, still open behind it,
        // must then show the new place.
        assertTrue(publish.isFinishing)
        assertTrue(Host.screenText(live).toString(), Host.screenText(live).contains("黄梅戏会馆门口"))
    }
}
