/*
 * Signs a user in and opens the video list by route, then follows a row into the play page. There
 * the play count rises by one, and two like-handler calls move the like count up and back. It then
 * opens the liked-videos list through FavoriteNavigator and checks that its row starts
 * Video2Activity. The play and liked screens are built from intents read off the application's
 * shadow, so each is built from the intent the app just started.
 */
package com.telnovan.huangmei.ui.video

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.SaveListener
import com.couplower.qin.Host
import com.telnovan.huangmei.data.model.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.FavoriteNavigator

/**
 * The video list opens a video's play page (its play count goes up), where a like and an
 * unlike each move the count; the liked list opens the liked player.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoListPlayTest {
    @Test
    fun listOpensPlayerAndLikedListOpensLikedPlayer() {
        Host.connectWifi()
        val app = ApplicationProvider.getApplicationContext<Application>()
        User().apply { username = "qiuyan_fan"; password = "huangmei123" }
            .login(object : SaveListener<User>() { override fun done(result: User?, e: BmobException?) {} })
        shadowOf(Looper.getMainLooper()).idle()
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = Host.openPath(screen, "/video/list", VideoListActivity::class.java, 3)
        // 420 is the count before opening; the play page shows 421 because opening it adds one.
        assertTrue(Host.screenText(list).containsAll(listOf("【平词】《女驸马》选段教学", "420次播放")))

        assertTrue(Host.click(list, "【平词】《女驸马》选段教学"))
        // The intent is taken from the application's shadow and built into the play activity by
        // hand, so the page runs with the extras the list gave it.
        val play = Robolectric.buildActivity(VideoPlayActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        Host.run(3)
        assertTrue(Host.screenText(play).toString(), Host.screenText(play).contains("421次播放"))
        // The like button hands the screen's handler the opposite of the shown mark.
        VideoPlayLikeHandler(play).invoke(!play.viewModel.isLiked.value)
        Host.run(2)
        // The count is read from the view model rather than the screen: it goes 0 to 1 after the
        // first call and back to 0 after the second.
        assertEquals(1, play.viewModel.likeCount.value)
        VideoPlayLikeHandler(play).invoke(!play.viewModel.isLiked.value)
        Host.run(2)
        assertEquals(0, play.viewModel.likeCount.value)

        // The liked list is started from the bare activity made at the start; the list is then
        // built from the application's next started intent.
        FavoriteNavigator.openFavorite(screen, true)
        val liked = Robolectric.buildActivity(VideoListActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        Host.run(3)
        assertTrue(Host.screenText(liked).containsAll(listOf("喜欢的视频", "【平词】《天仙配》树上的鸟儿成双对")))
        assertTrue(Host.click(liked, "【平词】《天仙配》树上的鸟儿成双对"))
        assertEquals(Video2Activity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
