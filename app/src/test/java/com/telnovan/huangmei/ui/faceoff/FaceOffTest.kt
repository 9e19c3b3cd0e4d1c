package com.telnovan.huangmei.ui.faceoff

import android.content.Intent
import android.graphics.Color
import com.couplower.qin.Host
import com.couplower.qin.SemanticHost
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
        assertTrue(Host.click(face, "请先选择图片"))
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(face).peekNextStartedActivityForResult().intent.action)
        Host.pick(face, Host.photo("me.jpg", Color.RED))
        Host.run(3)
        // The merged picture (here the stand-in's answer: the photo itself) is what 保存 and the shares take.
        val merged = FaceOffViewModel.bitmap
        assertTrue(merged != null)
    }
}
