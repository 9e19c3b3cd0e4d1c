package com.telnovan.huangmei.ui.faceoff

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.couplower.qin.R
import com.faceplusplus.api.FaceMergeApi
import com.telnovan.huangmei.R.drawable
import com.telnovan.huangmei.data.model.FaceMergeModel
import com.telnovan.huangmei.data.model.FaceMergeTag
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.utils.BizUtil
import com.telnovan.huangmei.utils.MediaFileUtils
import com.telnovan.huangmei.wxapi.WXShareCenter
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import top.zibin.luban.Luban
import java.io.File
import java.io.FileOutputStream
import unnamed.FaceAnyListener
import unnamed.ImageLoadTarget
import unnamed.ImagePicker
import unnamed.ImageUtils
import unnamed.Toaster

/**
 * AI face merge: pick a model (by tag) from the panel, pick a photo, and the photo's face is
 * merged into the model through the face merge service. The result can be saved or shared to
 * WeChat; "原图" shows the model again.
 */
class FaceOffActivity : BaseActivity(), FaceAnyListener {

    /** The big picture: the model, then the merged result. */
    lateinit var ivBig: ImageView

    private val viewModel by lazy { FaceOffViewModel(this) }
    private val picker = ImagePicker(this, this)
    private var imageUri: Uri? = null

    private val backgroundColor = mutableIntStateOf(0)
    private val progressColor = mutableIntStateOf(0)
    private val panelColor = mutableIntStateOf(0)
    private val modelsLoading = mutableStateOf(false)
    private val merging = mutableStateOf(false)
    private val tags = mutableStateOf<List<FaceMergeTag>>(emptyList())
    private val models = mutableStateOf<List<FaceMergeModel>>(emptyList())
    private val modelsScrollTick = mutableIntStateOf(0)
    private val sheetTrigger = mutableIntStateOf(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transparentStatusBarFullScreen(true)
        backgroundColor.intValue = getColor(R.color.black)
        progressColor.intValue = getColor(R.color.colorPrimary)
        panelColor.intValue = getColor(R.color.white)

        ivBig = ImageView(this).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            setImageResource(R.drawable.face_off)
        }
        tags.value = ArrayList(viewModel.tags)

        setContent {
            // The screen's body is the first commit's FaceOffScreenKt (arguments in its order).
            FaceOffScreenKt.FaceOffScreen(
                ivBig,
                backgroundColor.intValue,
                progressColor.intValue,
                panelColor.intValue,
                modelsLoading.value,
                merging.value,
                tags.value,
                models.value,
                modelsScrollTick.intValue,
                sheetTrigger.intValue,
                ::hasMoreModels,
                { finish() },
                ::saveResult,
                ::showModel,
                { share(false) },
                { share(true) },
                { picker.pick() },
                ::selectTag,
                ::selectModel,
                ::fetchMoreModels,
                currentComposer,
                0,
            )
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isLoading.collect { loading ->
                    modelsLoading.value = loading
                    if (!loading) {
                        // The view model fills its list in place; the screen gets a copy.
                        models.value = ArrayList(viewModel.models)
                        if (viewModel.page == 1) {
                            modelsScrollTick.intValue++
                            showModel()
                        }
                    }
                }
            }
        }
        viewModel.fetchModels()
    }

    /** A full page (20) came back last time, so there may be more. */
    private fun hasMoreModels(): Boolean = viewModel.currentIndex >= 20 && !viewModel.isLoading.value

    private fun fetchMoreModels() {
        if (!hasMoreModels()) return
        viewModel.page += 1
        viewModel.fetchModels()
    }

    private fun selectTag(tag: FaceMergeTag) {
        viewModel.tags.forEach { it.isChecked = it === tag }
        tags.value = ArrayList(viewModel.tags)
        viewModel.page = 1
        viewModel.fetchModels()
    }

    private fun selectModel(model: FaceMergeModel) {
        viewModel.models.forEach { it.checked = it === model }
        models.value = ArrayList(viewModel.models)
        viewModel.selectedModel = model
        showModel()
        MobclickAgent.onEvent(this, "enter_face_merge_model", model.modelId + model.modelUrl)
        // The panel folds so the model can be seen.
        sheetTrigger.intValue++
    }

    /** Shows the selected model in the big picture. */
    private fun showModel() {
        val url = viewModel.selectedModel.modelUrl
        if (url.isNullOrBlank()) return
        Glide.with(this).load(url).into(ivBig)
    }

    override fun onTransformFailed() {
        Toaster.show(this, "变装失败，请更换其他图片或稍后重试", ContextCompat.getMainExecutor(this))
    }

    override fun onImagePicked(uri: Uri) {
        imageUri = uri
        if (TextUtils.isEmpty(uri.path)) {
            Toaster.show(this, "请选择图片!", ContextCompat.getMainExecutor(this))
            return
        }
        if (viewModel.selectedModel.modelUrl.isNullOrBlank()) {
            Toaster.show(this, getString(R.string.please_select_image), ContextCompat.getMainExecutor(this))
            return
        }
        merging.value = true
        // The photo is compressed before it is sent for merging.
        Luban.with(this)
            .load(uri)
            .ignoreBy(1000)
            .setCompressListener { file ->
                imageUri = Uri.fromFile(file)
                merge()
            }
            .launch()
    }

    /** Sends the photo and the selected model to the face merge service. */
    private fun merge() {
        val base64 = ImageUtils.encodeBase64(this, imageUri)
        // An empty encoding means the photo could not be read: nothing is sent.
        if (base64 == "") {
            Toaster.show(this, "解析图片出错，请更换其他的图片", ContextCompat.getMainExecutor(this))
            merging.value = false
            return
        }
        val model = viewModel.selectedModel
        val params = hashMapOf(
            "template_url" to model.modelUrl.orEmpty(),
            "template_rectangle" to model.faceZone.orEmpty(),
            "merge_base64" to base64,
            "merge_rate" to "50",
        )
        lifecycleScope.launch {
            val merged = withContext(Dispatchers.IO) {
                runCatching { FaceMergeApi.merge(params) }.getOrNull()?.let { result ->
                    BizUtil.decodeBase64Bitmap(result)?.also { saveResultFile(it) }
                }
            }
            merging.value = false
            if (merged == null) {
                onTransformFailed()
                return@launch
            }
            FaceOffViewModel.bitmap = merged
            // The save target puts the watermark on the result and shows it.
            Glide.with(this@FaceOffActivity).asBitmap().load(File(viewModel.resultPath)).into(ImageLoadTarget(this@FaceOffActivity, 0))
        }
    }

    /** Keeps the merged picture as a file in the cache; its path is the view model's resultPath. */
    private fun saveResultFile(bitmap: Bitmap) {
        val file = File(cacheDir, "face_off_result.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        viewModel.resultPath = file.absolutePath
    }

    private fun saveResult() {
        val bitmap = FaceOffViewModel.bitmap
        if (bitmap == null) {
            Toaster.show(this, getString(R.string.please_select_image), ContextCompat.getMainExecutor(this))
            return
        }
        val saved = MediaFileUtils.saveBitmapToGallery(this, bitmap, "face_off_${System.currentTimeMillis()}.jpg")
        Toaster.show(this, if (saved) "保存成功" else "保存失败", ContextCompat.getMainExecutor(this))
    }

    private fun share(moment: Boolean) {
        val bitmap = FaceOffViewModel.bitmap ?: return
        WXShareCenter.Companion.getInstance(this).shareBitmap(bitmap, moment)
        val label = if (moment) getString(R.string.wechat_moment) else getString(R.string.wechat)
        MobclickAgent.onEvent(this, "enter_face_merge_share", label)
    }

    override fun onDestroy() {
        // The result belongs to this screen; a new one starts without it.
        FaceOffViewModel.bitmap = null
        super.onDestroy()
    }
}
