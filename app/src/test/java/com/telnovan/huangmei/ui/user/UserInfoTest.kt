/*
 * Signs a user in through the Bmob SDK, then goes from Home's profile tab into the account page
 * and edits it. A new nickname is saved and read back from the current user, the unverified phone
 * row starts the binding page, and logout clears the current user and closes the page. Every step
 * works on the same UserInfoActivity, built from the intent Home started.
 */
package com.telnovan.huangmei.ui.user

import android.os.Looper
import cn.bmob.v3.BmobUser
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.SaveListener
import com.couplower.qin.Host
import com.couplower.qin.SemanticHost
import com.telnovan.huangmei.data.model.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The signed-in user row opens the account page: nickname, phone binding, logout. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the screens draw vector icons
class UserInfoTest {
    @Test
    fun accountPageEditsNicknameBindsPhoneAndLogsOut() {
        // The listener ignores both result and error, so a failed sign-in only shows later, when
        // the row labelled with the nickname 梨园小生 cannot be clicked.
        User().apply { username = "xiqu_lover"; password = "opera2025" }
            .login(object : SaveListener<User>() { override fun done(result: User?, e: BmobException?) {} })
        shadowOf(Looper.getMainLooper()).idle()
        val home = Host.home(5)
        assertTrue(Host.click(home, "我的"))
        Host.run(2)
        assertTrue(Host.click(home, "梨园小生"))
        val next = shadowOf(home).nextStartedActivity
        assertEquals(UserInfoActivity::class.java.name, next.component!!.className)
        // The activity is built by hand from the intent Home started, so the page gets exactly the
        // extras Home put in.
        val info = Robolectric.buildActivity(UserInfoActivity::class.java, next).setup().get()
        Host.run(2)
        assertTrue(Host.screenText(info).toString(), Host.screenText(info).contains("未绑定"))

        assertTrue(Host.click(info, "昵称"))
        Host.run(1)
        // The field is found by the text it holds, the old nickname, and that text is replaced
        // with 黄梅新迷.
        SemanticHost.type(info, "梨园小生", "黄梅新迷")
        Host.run(1)
        assertTrue(Host.click(info, "确定"))
        Host.run(2)
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast())
        assertEquals("黄梅新迷", BmobUser.getCurrentUser(User::class.java)!!.nickName)

        // The phone is not verified: the phone row opens the binding page.
        assertTrue(Host.click(info, "手机号"))
        assertEquals(BindPhoneActivity::class.java.name, shadowOf(info).nextStartedActivity.component!!.className)

        assertTrue(Host.click(info, "退出登录"))
        Host.run(1)
        // The confirm button is matched by its whole label, including the escaped characters in
        // front of the word.
        assertTrue(Host.click(info, "\uD83D\uDC4B确定"))
        Host.run(1)
        assertNull(BmobUser.getCurrentUser(User::class.java))
        assertTrue(info.isFinishing)
    }
}
