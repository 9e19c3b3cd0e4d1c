/*
 * Checks two WorkManager workers by their effects. Opening search results for a keyword raises
 * that keyword's stored search count. DownloadWorker writes a served body to a file, and on a
 * failing URL it ends FAILED and leaves that file as it was. Each part polls with Host.run(1) at
 * most 20 times and leaves the verdict to the assertion after the loop.
 */
package com.telnovan.huangmei.work

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import cn.bmob.v3.BmobQuery
import com.couplower.qin.Host
import com.sun.net.httpserver.HttpServer
import com.telnovan.huangmei.data.awaitOnLooper
import com.telnovan.huangmei.data.model.SearchKeyword
import com.telnovan.huangmei.ui.search.SearchResActivity
import java.io.File
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowApplication
import com.telnovan.huangmei.data.source.remote.bmob.awaitFindObjects

/** A search counts its keyword (SearchStatsWorker); a download lands in its file (DownloadWorker). */
@RunWith(RobolectricTestRunner::class)
class WorkersTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * single() fails if no SearchKeyword row, or more than one, has this text, and !! fails if its
     * count is null.
     */
    private fun count(text: String) = awaitOnLooper {
        BmobQuery<SearchKeyword>().addWhereEqualTo("text", text).awaitFindObjects().single().searchCount!!
    }

    @Test
    fun searchIsCountedAndDownloadIsStored() {
        // The host runs the app in its main process, named after the package as on a device (WorkManager runs work only there).
        ShadowApplication.setProcessName(app.packageName)
        app.applicationInfo.processName = app.packageName
        Host.connectWifi()
        val before = count("天仙配")
        val intent = Intent(app, SearchResActivity::class.java).putExtra("keyword", "天仙配")
        Robolectric.buildActivity(SearchResActivity::class.java, intent).setup()
        // Any change from the starting count ends the wait; the next line then requires the count
        // to have grown.
        repeat(20) { if (count("天仙配") == before) Host.run(1) }
        assertTrue(count("天仙配") > before)

        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/a.mp3") { ex ->
            val body = ByteArray(20000) { (it % 251).toByte() }
            ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) }
        }
        server.start()
        // Both downloads target this one path, so the failed run's effect on a file that already
        // exists can be checked.
        val file = File(app.filesDir, "acc/a.mp3")
        DownloadWorker.enqueue(app, "http://127.0.0.1:${server.address.port}/a.mp3", file.path)
        repeat(20) { if (!file.exists()) Host.run(1) }
        assertEquals(20000L, file.length())

        // A download that fails keeps the file already there.
        val gone = "http://127.0.0.1:${server.address.port}/gone.mp3"
        DownloadWorker.enqueue(app, gone, file.path)
        val work = WorkManager.getInstance(app)
        // The work is looked up by its unique name, download_ followed by the URL; the loop keeps
        // waiting while none of its entries has finished.
        repeat(20) { if (work.getWorkInfosForUniqueWork("download_$gone").get().none { it.state.isFinished }) Host.run(1) }
        server.stop(0)
        // /gone.mp3 has no handler on the server, which answers it with an error status, so the
        // work must end FAILED and the file must keep its 20000 bytes.
        assertEquals(WorkInfo.State.FAILED, work.getWorkInfosForUniqueWork("download_$gone").get().single().state)
        assertEquals(20000L, file.length())
    }
}
