package com.telnovan.huangmei.ui.fp

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.couplower.qin.Host
import com.telnovan.huangmei.ui.HomeActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Home's "脸谱" entrance opens the face patterns; a pattern shows its play and the play's operas. */
@RunWith(RobolectricTestRunner::class)
class FacePatternTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun entranceListAndPattern() {
        Host.connectWifi()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        Host.run(6)
        Host.screenText(home)
        assertTrue(Host.click(home, "脸谱"))
        val list = Host.follow(FacePatternListActivity::class.java, 3)
        assertTrue(Host.screenText(list).containsAll(listOf("包公", "董永", "土地公")))

        assertTrue(Host.click(list, "董永"))
        val detailIntent = shadowOf(app).nextStartedActivity
        val detail = Robolectric.buildActivity(FacePatternActivity::class.java, detailIntent).setup().get()
        Host.run(3)
        val text = Host.screenText(detail)
        assertTrue(text.toString(), text.containsAll(listOf("《天仙配》", "俊扮生角，淡施脂粉。", "天仙配·夫妻双双把家还")))
    }
}
