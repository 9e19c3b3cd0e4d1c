/*
 * Checks the Room-backed repositories with the database opened again before each test. The setup
 * initialises Paper and the database before any repository is built, and every repository call
 * runs through awaitOnLooper. One test writes two history rows and reads a page back, and the
 * other saves recent keywords and reads them back in the same order.
 */
package com.telnovan.huangmei.data

import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.telnovan.huangmei.data.model.Opera
import com.telnovan.huangmei.data.model.SearchKeyword
import com.telnovan.huangmei.data.repository.RoomHistoryRepository
import com.telnovan.huangmei.data.repository.RoomSearchHistoryRepository
import com.telnovan.huangmei.data.source.local.AppDatabase
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Room stores: play history and the key_value cache behind the recent searches. */
@RunWith(RobolectricTestRunner::class)
class DataLayerRoomTest {

    @Before
    fun openDatabase() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        Paper.init(context)
        // INSTANCE is cleared before initialize so that this test's setup does not rely on a
        // database left from an earlier test.
        AppDatabase.INSTANCE = null
        AppDatabase.initialize(context)
    }

    @Test
    fun historyListsNewestFirst() {
        val history = RoomHistoryRepository()
        for (id in listOf("op00000001", "op00000004")) {
            val opera = Opera().apply { objectId = id; title = "title $id" }
            awaitOnLooper { history.addHistory(id, "opera", Gson().toJson(opera)) }
            // The pause keeps the two rows' write times apart, so newest-first order is decided
            // and op00000004 comes first.
            Thread.sleep(5)
        }
        val page = awaitOnLooper { history.getHistoryPage("opera", Opera::class.java, 1, 10) }
        assertEquals(listOf("op00000004", "op00000001"), page.map { it.objectId })
        // The title comes back from the stored JSON, so the page rebuilds full Opera objects from
        // it.
        assertEquals("title op00000004", page[0].title)
    }

    @Test
    fun recentKeywordsRoundTrip() {
        val recent = RoomSearchHistoryRepository()
        awaitOnLooper { recent.saveRecentKeywords(listOf(SearchKeyword("天仙配"), SearchKeyword("打猪草"))) }.getOrThrow()
        assertEquals(listOf("天仙配", "打猪草"), awaitOnLooper { recent.getRecentKeywords() }.getOrThrow().map { it.text })
    }
}
