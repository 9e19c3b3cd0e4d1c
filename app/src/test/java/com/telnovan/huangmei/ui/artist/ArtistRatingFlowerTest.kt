/*
 * Signs in a user, opens an artist by name through ArtistDetailLauncher, and checks the artist's
 * row and its flower count. ratingsOfArtist counts one artist's stored ratings with a direct Bmob
 * query. The test reads that count before and after clicking the flower count, so one click must
 * add exactly one rating and raise the shown number by one.
 */
package com.telnovan.huangmei.ui.artist

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import cn.bmob.v3.listener.SaveListener
import com.couplower.qin.Host
import com.telnovan.huangmei.data.model.CplRating
import com.telnovan.huangmei.data.model.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ArtistDetailLauncher

/** An artist opened by name shows its row; a signed-in user's flower is counted and stored. */
@RunWith(RobolectricTestRunner::class)
class ArtistRatingFlowerTest {
    /**
     * Returns -1 when the query fails or returns no list. The value is read only after Host.run
     * has given the callback time to arrive.
     */
    private fun ratingsOfArtist(): Int {
        var n = -1
        BmobQuery<CplRating>().addWhereEqualTo("resId", "art0000001")
            .findObjects(object : FindListener<CplRating>() { override fun done(list: List<CplRating>?, e: BmobException?) { n = list?.size ?: -1 } })
        Host.run(1)
        return n
    }

    @Test
    fun signedInUserGivesAFlower() {
        Host.connectWifi()
        User().apply { username = "qiuyan_fan"; password = "huangmei123" }
            .login(object : SaveListener<User>() { override fun done(result: User?, e: BmobException?) {} })
        shadowOf(Looper.getMainLooper()).idle()
        // A bare activity serves only as the launcher's context. The intent the launcher starts is
        // then used to build ArtistActivity by hand.
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        ArtistDetailLauncher.start(screen, null, "林秋雁")
        val intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        val artist = Robolectric.buildActivity(ArtistActivity::class.java, intent).setup().get()
        Host.run(3)
        val shown = Host.screenText(artist)
        assertTrue(shown.toString(), shown.containsAll(listOf("林秋雁", "秋派", "128", "安庆新韵黄梅剧团")))
        val before = ratingsOfArtist()

        // The flower count itself takes the click.
        assertTrue(Host.click(artist, "128"))
        Host.run(2)
        assertTrue(Host.screenText(artist).contains("129"))
        assertEquals(before + 1, ratingsOfArtist())
    }
}
