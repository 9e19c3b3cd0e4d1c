/*
 * Walks the accompaniment list to one item and then its download. The list is built with Wi-Fi on
 * and run until its rows load, a row click is followed to AccActivity, and the download click is
 * checked through Robolectric's DownloadManager shadow. Native graphics mode applies to the whole
 * class.
 */
package com.telnovan.huangmei.ui.acc

import android.app.Application
import android.app.DownloadManager
import androidx.test.core.app.ApplicationProvider
import com.couplower.qin.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The accompaniment list opens an accompaniment, whose download goes to the download manager. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun listOpensAnAccompanimentThatDownloads() {
        Host.connectWifi()
        val list = Robolectric.buildActivity(AccListActivity::class.java).setup().get()
        Host.run(4)
        val rows = Host.screenText(list)
        // Rows are matched by their whole title text.
        assertTrue(rows.toString(), rows.containsAll(listOf("夫妻双双把家还（伴奏）", "送香茶（伴奏）")))
        // The "all" tab shows approved, not deleted accompaniments only.
        assertFalse(rows.contains("打猪草（伴奏·待审）") || rows.contains("夫妻观灯（伴奏）"))

        assertTrue(Host.click(list, "夫妻双双把家还（伴奏）"))
        Host.run(1)
        val acc = Host.follow(AccActivity::class.java, 4)
        // The row passes its object id as the acc_id extra.
        assertEquals("acc0000001", acc.intent.getStringExtra("acc_id"))
        val detail = Host.screenText(acc)
        assertTrue(detail.toString(), detail.containsAll(listOf("提供者:新韵剧团乐队", "天仙配·夫妻双双把家还")))

        assertTrue(Host.click(acc, "下载"))
        Host.run(2)
        // Right after the click, the screen shows the download at 0%.
        assertTrue(Host.screenText(acc).contains("正在下载 0%"))
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        // Exactly one request was queued, and its URI is the accompaniment's media address.
        assertEquals(1, downloads.requestCount)
        assertEquals("https://example.invalid/media/acc1.mp3", shadowOf(downloads.getRequest(0)).uri.toString())
    }
}
