package com.telnovan.huangmei.ui.user

import com.couplower.qin.Host
import com.couplower.qin.SemanticHost
import com.telnovan.huangmei.data.model.User
import com.tencent.tauth.AuthActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Sign-in from the profile tab's user row, by SMS code, then by QQ; WeChat is not installed. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the screens draw vector icons
class LoginTest {
    @Test
    fun smsCodeThenQqThenWechat() {
        val home = Host.home(5)
        assertTrue(Host.click(home, "我的"))
        Host.run(2)
        assertTrue(Host.click(home, "登录 / 注册"))
        val login = Host.follow(LoginActivity::class.java, 1)

        // No number typed: the field says so and no code is sent.
        assertTrue(Host.click(login, "获取验证码"))
        Host.run(1)
        assertTrue(Host.screenText(login).contains("请输入正确的手机号码"))

        SemanticHost.type(login, "手机号", "13900000077")
        assertTrue(Host.click(login, "获取验证码"))
        Host.run(1)
        assertEquals("发送成功，请等待接收短信", ShadowToast.getTextOfLatestToast())
        SemanticHost.type(login, "验证码", Screen.smsCode("13900000077"))
        SemanticHost.tick(login)
        Host.run(1)
        assertTrue(Host.click(login, "登录"))
        Host.run(2)
        assertTrue(login.isFinishing)
        assertEquals("13900000077", User.getCurrentUser(User::class.java)!!.username)

        // QQ: the stand-in's sign-in page answers for the account typed there.
        cn.bmob.v3.BmobUser.logOut()
        val qq = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        Host.run(1)
        SemanticHost.tick(qq)
        Host.run(1)
        assertTrue(Host.click(qq, "QQ登录"))
        val request = shadowOf(qq).nextStartedActivityForResult
        val page = Robolectric.buildActivity(AuthActivity::class.java, request.intent).setup().get()
        Screen.edit(page.window.decorView).setText("10001")
        assertTrue(Host.click(page, "授权并登录"))
        shadowOf(qq).receiveResult(request.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        Host.run(2)
        assertTrue(qq.isFinishing)
        assertEquals("qq", User.getCurrentUser(User::class.java)!!.loginBy)

        // WeChat is not on this device: the code's own notice, and the screen stays.
        val wx = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        Host.run(1)
        SemanticHost.tick(wx)
        Host.run(1)
        assertTrue(Host.click(wx, "微信登录"))
        Host.run(1)
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast())
    }
}
