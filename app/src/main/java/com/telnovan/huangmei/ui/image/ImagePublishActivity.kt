package com.telnovan.huangmei.ui.image

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.bumptech.glide.Glide
import com.couplower.qin.R
import com.telnovan.huangmei.framework.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import unnamed.FileUploadUtil
import unnamed.ImageLoadTarget
import unnamed.UploadCallback
import unnamed.showToast

/**
 * Publishing a picture: the user picks a photo (compressed first), fills in the description,
 * artist, role and whether to stay anonymous, and publishes. The photo is uploaded, then the
 * picture is saved; the screen closes when that worked. The screen takes its colours from the
 * photo's palette.
 */
class ImagePublishActivity : BaseActivity() {

    /** Accent colour of the photo (a Compose colour value), for the status bar. */
    @JvmField val imageInfoState = mutableStateOf<Long?>(null)

    /** The photo as shown. */
    @JvmField val uploadState = mutableStateOf<Bitmap?>(null)

    /** Background colour of the photo, for the screen and its form. */
    @JvmField val complianceState = mutableStateOf<Long?>(null)
    @JvmField val publishState = mutableStateOf<Long?>(null)

    /** The compressed photo that will be uploaded. */
    @JvmField var imageFile: File? = null

    val viewModel: ImagePublishViewModel by viewModels()

    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent(), ImagePickCallback(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transparentStatusBarFullScreen(true)
        setContent {
            ActivityContentLambda(this, 1).invoke(currentComposer, 0)
        }
    }

    fun pickImage() {
        pickImage.launch("image/*")
    }

    /** Compresses the picked photo and shows it; ImageLoadTarget (type 3) takes it from there. */
    suspend fun loadSelectedImage(uri: Uri) {
        val file = suspendCancellableCoroutine { cont ->
            Luban.with(this)
                .load(uri)
                .ignoreBy(200)
                .setCompressListener(object : OnCompressListener {
                    override fun onSuccess(file: File) {
                        if (cont.isActive) cont.resume(file)
                    }

                    override fun onError(e: Throwable) {
                        if (cont.isActive) cont.resume(null)
                    }
                })
                .launch()
        }
        if (file == null) {
            showToast(null, getString(R.string.please_select_image))
            return
        }
        imageFile = file
        Glide.with(this).load(file).into(ImageLoadTarget(this, 3))
    }

    fun clearImage() {
        imageFile = null
        uploadState.value = null
        viewModel.imageState.value = null
    }

    /** Uploads the photo, then saves the picture with the form; needs a photo. */
    fun publish() {
        val file = imageFile
        if (file == null || uploadState.value == null) {
            showToast(null, getString(R.string.please_select_image))
            return
        }
        showLoading()
        FileUploadUtil.upload(mContext, Uri.fromFile(file), "huangmeixi-image", object : UploadCallback {
            override fun onUploaded(url: String) {
                showToast(null, "上传成功")
                viewModel.saveHmPic(url, ::onSaved)
            }

            override fun onUploadFailed() {
                hideLoading()
                showToast(null, "上传失败，请稍后重试")
            }
        }, ".jpg")
    }

    /** The picture is saved (or not): the screen closes, or says that publishing failed. */
    private fun onSaved(success: Boolean) {
        hideLoading()
        if (success) {
            finish()
        } else {
            // The failure message is shown only while an activity context is still available.
            getActivityContext(this)?.showToast(null, "发布失败，请稍后重试")
        }
    }

    /** Colours the status bar as the animated accent colour goes. */
    fun applyBarColor(color: State<Color>) {
        setStatusBarColor(color.value.toArgb())
    }

    companion object {
        /** The activity while it can still show messages, else null. */
        @JvmStatic
        fun getActivityContext(activity: ImagePublishActivity): BaseActivity? =
            activity.takeUnless { it.isDestroyed || it.isFinishing }
    }
}

/** Loads the picked photo (the picker's result) from the activity's scope. */
internal class `ImagePublishActivity$showSelectedImage$1`(
    private val activity: ImagePublishActivity,
    private val uri: Uri,
    c: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.loadSelectedImage(uri)
}

/** The status bar follows the animated accent colour. */
internal class `ImagePublishActivity$onCreate$1$1$1`(
    private val activity: ImagePublishActivity,
    private val color: State<Color>,
    c: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.applyBarColor(color)
}
