package com.telnovan.huangmei.ui.faceoff

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.couplower.qin.Host
import com.couplower.qin.SemanticHost
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Home's "换脸" entrance: models from the data set; nothing to save before a merge; a model and a photo give the merged picture. */
@RunWith(RobolectricTestRunner::class)
class FaceOffTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun entranceModelPhotoAndMerge() {
        val home = Host.home()
        Host.screenText(home)
        assertTrue(Host.click(home, "换脸"))
        val face = Host.follow(FaceOffActivity::class.java, 3)
        assertTrue(Host.screenText(face).containsAll(listOf("黄梅戏", "龙女", "女驸马")))

        assertTrue(Host.click(face, "保存"))
        Host.run(1)
        assertEquals("请先选择图片", ShadowToast.getTextOfLatestToast())

        assertTrue(SemanticHost.clickDescribed(face, "董永"))
        val photo = File(app.cacheDir, "me.jpg")
        photo.outputStream().use { out ->
            Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.JPEG, 90, out)
        }
        assertTrue(Host.click(face, "请先选择图片"))
        val pick = shadowOf(face).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(face).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        Host.run(3)
        // The merged picture (here the stand-in's answer: the photo itself) is what 保存 and the shares take.
        val merged = FaceOffViewModel.bitmap
        assertTrue(merged != null)
    }
}
