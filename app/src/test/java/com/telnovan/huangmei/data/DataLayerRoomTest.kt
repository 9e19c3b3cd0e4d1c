package com.telnovan.huangmei.data

import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.telnovan.huangmei.data.model.Opera
import com.telnovan.huangmei.data.repository.RoomHistoryRepository
import com.telnovan.huangmei.data.source.local.AppDatabase
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Room play history through RoomHistoryRepository. */
@RunWith(RobolectricTestRunner::class)
class DataLayerRoomTest {

    @Test
    fun historyListsNewestFirst() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        Paper.init(context)
        AppDatabase.INSTANCE = null
        AppDatabase.initialize(context)
        val history = RoomHistoryRepository()
        for (id in listOf("op00000001", "op00000004")) {
            val opera = Opera().apply { objectId = id; title = "title $id" }
            awaitOnLooper { history.addHistory(id, "opera", Gson().toJson(opera)) }
            Thread.sleep(5)
        }
        val page = awaitOnLooper { history.getHistoryPage("opera", Opera::class.java, 1, 10) }
        assertEquals(listOf("op00000004", "op00000001"), page.map { it.objectId })
        assertEquals("title op00000004", page[0].title)
    }
}
