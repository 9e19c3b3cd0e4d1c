/*
 * Logs a user in, opens their publications and checks that an existing picture is listed, then
 * opens the publish screen with "+". Publishing without a picture must give a toast. After picking
 * a generated photo and typing a description, publishing finishes the screen, and a refresh shows
 * the new entry.
 */
package com.telnovan.huangmei.ui.mine

import android.graphics.Color
import android.os.Looper
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.SaveListener
import com.couplower.qin.Host
import com.couplower.qin.SemanticHost
import com.telnovan.huangmei.data.model.User
import com.telnovan.huangmei.ui.image.ImagePublishActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A signed-in user's publications; "+" publishes a picked photo with a description, and it shows in the list. */
@RunWith(RobolectricTestRunner::class)
class PublishTest {
    @Test
    fun myPublicationsAndPublishingAPhoto() {
        Host.connectWifi()
        User().apply { username = "qiuyan_fan"; password = "huangmei123" }.login(object : SaveListener<User>() {
            override fun done(result: User?, e: BmobException?) {}
        })
        // Idling runs the login's queued main-thread work before the list is built for the
        // signed-in user.
        shadowOf(Looper.getMainLooper()).idle()
        val mine = Robolectric.buildActivity(MyPublishActivity::class.java).setup().get()
        Host.run(3)
        assertTrue(Host.screenText(mine).toString(), Host.screenText(mine).contains("林秋雁《天仙配》剧照"))

        assertTrue(Host.click(mine, "+"))
        val publish = Host.follow(ImagePublishActivity::class.java, 2)
        assertTrue(Host.click(publish, "发布"))
        Host.run(1)
        assertEquals("请先选择图片", ShadowToast.getTextOfLatestToast())

        // The picker is reached by clicking the on-screen text "请先选择图片", the same words the toast
        // used.
        assertTrue(Host.click(publish, "请先选择图片"))
        Host.pick(publish, Host.photo("stage.jpg", Color.BLUE, 120, 90))
        Host.run(3)
        SemanticHost.type(publish, "描述", "新戏台照")
        Host.run(1)
        assertTrue(Host.click(publish, "发布"))
        Host.run(3)
        assertTrue(publish.isFinishing)

        // The new description is looked for only after 刷新 is pressed on the list screen that
        // stayed open under the publish screen.
        assertTrue(Host.click(mine, "刷新"))
        Host.run(2)
        assertTrue(Host.screenText(mine).contains("新戏台照"))
    }
}
