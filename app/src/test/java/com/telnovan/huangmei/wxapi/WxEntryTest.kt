/*
 * Runs a WeChat sign-in answer end to end under Robolectric, with a local HTTP server standing in
 * for WeChat's token endpoint. The server answers the code "stale" with a WeChat error body and
 * any other code with a token for openid wx-open-1. The nested answer() posts a SendAuth response
 * as WeChat would, checks that it is addressed to WXEntryActivity, starts that activity and drives
 * it until it finishes. The refused code is tried first, then a good one, which must leave a
 * current user who logged in by "wechat".
 */
package com.telnovan.huangmei.wxapi

import android.app.Activity
import android.os.Bundle
import com.couplower.qin.Host
import com.couplower.qin.wxapi.WXEntryActivity
import com.sun.net.httpserver.HttpServer
import com.telnovan.huangmei.data.model.User
import com.telnovan.huangmei.data.source.local.AppPreferences
import com.telnovan.huangmei.ui.user.LoginActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendAuth
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.LocalKeys

/** WeChat answers a sign-in: the code is traded for a token (at the WX_API_BASE setting), then a Bmob sign-in. */
@RunWith(RobolectricTestRunner::class)
class WxEntryTest {
    @Test
    fun authAnswerSignsInWithWeixin() {
        // Port 0 lets the system pick a free port, which is read back from server.address.port
        // when the setting is written.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/sns/oauth2/access_token") { ex ->
            val code = ex.requestURI.query.substringAfter("code=").substringBefore('&')
            // Both answers are sent with HTTP 200, so the refused code can only be told apart by
            // the errcode body.
            val body = (if (code == "stale") """{"errcode":40163,"errmsg":"code been used"}"""
                else """{"access_token":"tok-$code","openid":"wx-open-1","expires_in":"7200"}""").toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) }
        }
        server.start()
        AppPreferences[LocalKeys.WX_API_BASE] = "http://127.0.0.1:${server.address.port}"
        Host.run(1)

        // WeChat sends its answer as the SDK does (MMessageActV2), to <package>.wxapi.WXEntryActivity.
        fun answer(authCode: String): WXEntryActivity {
            val sender = Robolectric.buildActivity(Activity::class.java).setup().get()
            val resp = SendAuth.Resp().apply { errCode = 0; code = authCode }
            val bundle = Bundle().also { resp.toBundle(it); it.putString("wx_token_key", "com.tencent.mm.openapi.token") }
            MMessageActV2.send(sender, MMessageActV2.Args().apply { targetPkgName = sender.packageName; content = "weixin://sendresp"; this.bundle = bundle })
            val answer = shadowOf(sender).nextStartedActivity
            assertEquals(WXEntryActivity::class.java.name, answer.component!!.className)
            // Host.run(1) is called until the entry activity finishes, at most 20 times; a flow
            // that needs more calls leaves it open and the isFinishing checks fail.
            return Robolectric.buildActivity(WXEntryActivity::class.java, answer).setup().get()
                .also { entry -> repeat(20) { if (!entry.isFinishing) Host.run(1) } }
        }

        // A code WeChat refuses gives no token: no one is signed in.
        assertTrue(answer("stale").isFinishing)
        assertEquals("登录失败，请稍后重试", ShadowToast.getTextOfLatestToast())
        assertNull(User.getCurrentUser(User::class.java))

        // For this code the server answers with access_token tok-c0de and openid wx-open-1.
        val entry = answer("c0de")
        server.stop(0)

        assertTrue(entry.isFinishing)
        assertEquals("授权成功", ShadowToast.getTextOfLatestToast())
        assertEquals("wechat", User.getCurrentUser(User::class.java)!!.loginBy)
        assertTrue(LoginActivity.shouldFinishOnResume)
    }
}
