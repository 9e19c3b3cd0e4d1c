/*
 * Signs the admin in through the long-press account login and checks the profile row that
 * publishes a copied article. It then runs PublishArticleWorker against a page served by a local
 * HttpServer and checks the newest focus news it stores. The login reuses the SMS screen's fields:
 * the phone field takes the account name and the code field takes the password. The last check
 * compares the stored title, abstract, album name and sort order with the page's metadata and with
 * the entry that was newest before the work ran.
 */
package com.telnovan.huangmei.work

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.couplower.qin.Host
import com.couplower.qin.SemanticHost
import com.sun.net.httpserver.HttpServer
import com.telnovan.huangmei.data.awaitOnLooper
import com.telnovan.huangmei.data.repository.FocusNewsBmobRepository
import com.telnovan.huangmei.ui.user.LoginActivity
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowToast

/** The admin signs in by the account login (long press on the title) and publishes an article as focus news. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PublishArticleTest {
    @Test
    fun adminPublishesAnArticle() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The process name is set in both places to the package name, as in WorkersTest, so the
        // worker enqueued later in this test runs.
        ShadowApplication.setProcessName(app.packageName)
        app.applicationInfo.processName = app.packageName
        val home = Host.home(5)
        assertTrue(Host.click(home, "我的"))
        Host.run(2)
        assertTrue(Host.click(home, "登录 / 注册"))
        val login = Host.follow(LoginActivity::class.java, 1)
        SemanticHost.tick(login)
        SemanticHost.type(login, "手机号", "admin_hm")
        // A wrong password goes in first, so the failure toast is checked before the right one is
        // tried.
        SemanticHost.type(login, "验证码", "wrong")
        assertTrue(SemanticHost.longClick(login, "手机号登录"))
        Host.run(2)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("登录失败"))
        // The code field is found by the text it shows now, wrong, and that text is replaced with
        // the real password.
        SemanticHost.type(login, "wrong", "admin2025")
        assertTrue(SemanticHost.longClick(login, "手机号登录"))
        Host.run(2)
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())

        // The admin's profile offers the row; with nothing copied it only says ~~~.
        val profile = Host.home(5)
        assertTrue(Host.click(profile, "我的"))
        Host.run(2)
        assertTrue(Host.click(profile, "发布剪贴板中的文章"))
        Host.run(1)
        assertEquals("~~~", ShadowToast.getTextOfLatestToast())

        // The worker reads an article page served on this machine and publishes it above the latest news.
        val page = """<html><head><meta property="og:title" content="黄梅戏进校园" />
            <meta property="og:description" content="名家走进中学课堂" /><meta property="og:image" content="https://example.invalid/a.jpg" />
            </head><body><script>var nickname = "安庆戏曲"; var ct = "1735689600";</script></body></html>""".toByteArray()
        // Port 0 lets the system pick a free port; the page URL is built from server.address.port
        // once the server has started.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/s/a") { ex -> ex.sendResponseHeaders(200, page.size.toLong()); ex.responseBody.use { it.write(page) } }
        server.start()
        val repository = FocusNewsBmobRepository()
        // The newest entry is read before publishing; the new one must then carry a sortOrder one
        // above it.
        val before = awaitOnLooper { repository.fetchLatestFocusNews().getOrThrow()!! }
        val url = "http://127.0.0.1:${server.address.port}/s/a"
        WorkManager.getInstance(app).enqueue(OneTimeWorkRequestBuilder<PublishArticleWorker>().setInputData(workDataOf("publish_url" to url)).build())
        // Polls up to 20 times and calls Host.run(1) only while the newest entry's url is not the
        // served page's; the loop itself never fails, so the assertions after it decide.
        repeat(20) { if (awaitOnLooper { repository.fetchLatestFocusNews().getOrThrow() }?.url != url) Host.run(1) }
        // The server is stopped before the last read, so the assertions see only what the worker
        // stored while it was up.
        server.stop(0)
        val news = awaitOnLooper { repository.fetchLatestFocusNews().getOrThrow()!! }
        assertEquals(listOf("黄梅戏进校园", "名家走进中学课堂", "安庆戏曲", before.sortOrder!! + 1), listOf(news.title, news.abs, news.albumName, news.sortOrder))
    }
}
