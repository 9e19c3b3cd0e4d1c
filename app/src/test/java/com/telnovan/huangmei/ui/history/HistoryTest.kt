/*
 * Writes one played opera to the Paper store under the old history key and opens the search
 * results for "::history". It checks that the opera is listed and that the old key is gone
 * afterwards.
 */
package com.telnovan.huangmei.ui.history

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import cn.bmob.v3.BmobObject
import com.couplower.qin.Host
import com.telnovan.huangmei.data.model.Opera
import com.telnovan.huangmei.ui.search.SearchResActivity
import io.paperdb.Paper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The history search ("::history") lists the operas played before, moved over from the old Paper store. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the screens draw vector icons
class HistoryTest {
    @Test
    fun historySearchListsOperasFromTheOldStore() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val played = Opera().apply { objectId = "op00000001"; title = "天仙配·夫妻双双把家还" }
        // The store is filled before the activity is built, so the old entry exists when the
        // results screen first loads.
        Paper.book().write("opera_history_list_cache", arrayListOf<BmobObject>(played))
        Host.connectWifi()
        val intent = Intent(app, SearchResActivity::class.java).putExtra("keyword", "::history")
        val res = Robolectric.buildActivity(SearchResActivity::class.java, intent).setup().get()
        Host.run(4)
        val text = Host.screenText(res)
        assertTrue(text.toString(), text.contains("天仙配·夫妻双双把家还"))
        // The old key reads back null after the screen has run, so the entries are moved rather
        // than copied.
        assertTrue(Paper.book().read<Any>("opera_history_list_cache") == null)
    }
}
