/*
 * Saves two operas to CacheManager under the cache key, opens the downloaded list and checks both
 * titles. It then deletes one through 删除 and its confirm dialog, and checks both the screen and
 * the cache afterwards.
 */
package com.telnovan.huangmei.ui.opera

import android.app.Activity
import com.couplower.qin.Host
import com.couplower.qin.SemanticHost
import com.telnovan.huangmei.data.model.Opera
import com.telnovan.huangmei.data.source.local.CacheManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The downloaded operas list shows the cached operas; deleting one (after confirming) drops it from the cache. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CachedOperasTest {
    @Test
    fun listsAndDeletesACachedOpera() {
        val cached = listOf("op00000002" to "女驸马·谁料皇榜中状元", "op00000005" to "打猪草").map { (id, name) ->
            Opera().apply { objectId = id; title = name; artist = "苏映雪" }
        }
        // runBlocking makes the save finish before the activity is built.
        runBlocking { CacheManager.save("operas_cache", cached) }
        val screen = Robolectric.buildActivity(CachedOperasActivity::class.java).setup().get()
        Host.run(2)
        assertTrue(Host.screenText(screen).containsAll(listOf("已下载唱段", "女驸马·谁料皇榜中状元", "打猪草")))

        // The first 删除 is matched by content description and the second, in the dialog, by shown
        // text.
        assertTrue(SemanticHost.clickDescribed(screen, "删除"))
        Host.run(1)
        assertTrue(Host.screenText(screen).contains("确定删除已下载的文件吗？"))
        assertTrue(Host.click(screen, "删除"))
        Host.run(2)
        assertFalse(Host.screenText(screen).contains("女驸马·谁料皇榜中状元"))
        val left = runBlocking { CacheManager.read("operas_cache", Opera::class.java) }
        // Only op00000005 must remain, so the deleted row is the first saved opera.
        assertEquals(listOf("op00000005"), left.map { it.objectId })
    }
}
