/*
 * Lets the user pick a photo, compresses and base64-encodes it, and asks the view model to merge
 * it into a template picture whose URL arrives as the "url" intent extra. The result comes back as
 * the view model's state, which is then watermarked, shown and kept for sharing. onCreate builds
 * the shared ImageView, loads the template into it, starts collecting state and opens the picker.
 * Compose reads the mutableStateOf fields, so writing them from callbacks recomposes the screen.
 * Version counters make sure each result image and each message is handled only once, even when a
 * state is emitted again.
 */
package com.telnovan.huangmei.ui.faceoff

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.couplower.qin.R
import com.umeng.analytics.MobclickAgent
import com.telnovan.huangmei.R.drawable
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.utils.BizUtil as BitmapCodec
import com.telnovan.huangmei.utils.PaletteRequestListener
import com.telnovan.huangmei.wxapi.WXShareCenter
import kotlinx.coroutines.launch
import top.zibin.luban.Luban
import java.io.File
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.palette.graphics.Palette as tc3
import androidx.palette.graphics.Target as cn4
import com.telnovan.huangmei.ui.faceoff.FaceAnyViewModel.UiState as FaceAnyState
import unnamed.FaceAnyListener
import unnamed.ImagePicker as ResourceHolder
import unnamed.ImageUtils
import unnamed.Toaster

class FaceAnyActivity : BaseActivity(), FaceAnyListener {

    /**
     * pick() is called at start-up, after an empty pick, and from taps on the picture and on the
     * select text.
     */
    private val statusHelper = ResourceHolder(this, this)
    /**
     * Created on first use, from the state collector or mergeFace; ViewModelProvider hands back
     * the same instance across configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[FaceAnyViewModel::class.java]
    }
    /**
     * Reading these values inside FaceOffContent subscribes the composition, so writing them from
     * callbacks redraws the screen.
     */
    private val backgroundColor = mutableStateOf(0)
    private val primaryColor = mutableStateOf(0)
    private val loadingState = mutableStateOf(false)
    private val checkedState = mutableStateOf(false)
    private var templateUrl = ""
    /**
     * Fixed rate sent with every merge request.
     */
    private val mergeRate = 50
    private var imageUri: Uri? = null
    private lateinit var ivBig: ImageView
    private var mergedBitmap: Bitmap? = null
    /**
     * Both counters start at 0, so a state whose version is still 0 counts as already handled.
     */
    private var lastLoadedId = 0
    private var lastErrorId = 0

    override fun onTransformFailed() {
        ctx?.let { Toaster.show(it, "变装失败，请更换其他图片或稍后重试:", ContextCompat.getMainExecutor(it)) }
    }

    override fun onImagePicked(uri: Uri) {
        imageUri = uri
        // An empty path shows a toast and reopens the picker without turning the spinner on.
        if (TextUtils.isEmpty(imageUri?.path)) {
            mContext?.let { Toaster.show(it, "请选择图片!", ContextCompat.getMainExecutor(it)) }
            statusHelper.pick()
            return
        }
        // The spinner goes on before compression; it is cleared by renderState once state.loading
        // is false, or by mergeFace when encoding fails.
        loadingState.value = true
        // No compression is started once the activity is destroyed.
        if (isDestroyed) return
        // Compress the picked image before uploading it for merging
        Luban.with(mContext)
            .load(imageUri)
            .ignoreBy(1000)
            .setRenameListener {
                // The compressed file keeps the name of the source file.
                File(it).name
            }
            .setCompressListener { file ->
                imageUri = Uri.fromFile(file)
                // imageUri now points at the compressed file, so mergeFace encodes that smaller
                // copy.
                mergeFace()
            }
            .launch()
    }

    fun mergeFace() {
        val imageBase64Str = ImageUtils.encodeBase64(mContext, imageUri)
        // An empty encoding means the image could not be read, so the spinner is cleared and no
        // request is sent.
        if (imageBase64Str == "") {
            mContext?.let { Toaster.show(it, "解析图片出错，请更换其他的图片", ContextCompat.getMainExecutor(it)) }
            loadingState.value = false
            return
        }
        // Sends the template URL, the encoded photo and the rate of 50; the outcome arrives
        // through viewModel.state and renderState.
        viewModel.mergeFace(templateUrl, imageBase64Str, mergeRate)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transparentStatusBarFullScreen(true)
        // Initial colours until the template's palette arrives through applyPalette.
        backgroundColor.value = mContext.getColor(R.color.black)
        primaryColor.value = mContext.getColor(R.color.colorPrimary)

        // Built before setContent because the AndroidView factory returns this same instance and
        // renderState writes into it; renderState must not run before this assignment.
        ivBig = ImageView(mContext).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            setImageResource(R.drawable.face_off)
            setOnClickListener {
                statusHelper.pick()
            }
        }

        // A missing extra becomes the string "null", never an empty string.
        templateUrl = intent.getStringExtra("url").toString()
        // The template replaces the face_off placeholder once it loads, and PaletteRequestListener
        // hands a palette to applyPalette.
        Glide.with(this).load(templateUrl)
            .listener(PaletteRequestListener(templateUrl, ::applyPalette))
            .into(ivBig)

        setContent { FaceOffContent() }

        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, when the current state is
            // delivered again; the version checks in renderState keep it from being shown twice.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect(this@FaceAnyActivity::renderState)
            }
        }
        statusHelper.pick()
    }

    private fun applyPalette(tc: tc3) {
        val defaultColor = mContext.getColor(R.color.black)
        // Falls back to black when the palette yields no colour; both state values then share one
        // colour.
        val color = tc.getColorForTarget(cn4.LIGHT_MUTED, defaultColor)
        backgroundColor.value = color
        primaryColor.value = color
    }

    fun renderState(state: FaceAnyState) {
        loadingState.value = state.loading
        // Only handle a result image that has not been shown yet
        if (state.imageVersion != lastLoadedId) {
            state.imageBase64?.let { base64Str ->
                lastLoadedId = state.imageVersion
                val decoded = BitmapCodec.decodeBase64Bitmap(base64Str)
                // If decoding or watermarking fails, the earlier picture and mergedBitmap stay as
                // they were.
                if (decoded != null) {
                    val watermark = BitmapFactory.decodeResource(mContext.resources, drawable.ic_face_watermark)
                    // The screen width in pixels is passed along with the decoded result and the
                    // watermark bitmap.
                    val merged = ImageUtils.addWatermark(
                        decoded,
                        watermark,
                        mContext.resources.displayMetrics.widthPixels
                    )
                    if (merged != null) {
                        // Kept so the share actions send the watermarked image rather than the raw
                        // result.
                        mergedBitmap = merged
                        ivBig.setImageBitmap(merged)
                    }
                }
            }
        }

        // Only show a message that has not been shown yet
        if (state.messageVersion != lastErrorId) {
            // A null message leaves lastErrorId unchanged, so a message that arrives later at the
            // same version is still shown.
            state.message?.let { message ->
                lastErrorId = state.messageVersion
                ctx?.let { Toaster.show(it, message, ContextCompat.getMainExecutor(it)) }
            }
        }
    }

    /**
     * The screen: the template (later the merged picture) on the template's palette colour, a
     * spinner while merging, and the actions to pick a photo and share the merged picture.
     */
    @Composable
    private fun FaceOffContent() {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(backgroundColor.value)),
        ) {
            // Embeds the shared ImageView, so bitmaps set on ivBig appear without recomposition.
            AndroidView(factory = { ivBig }, modifier = Modifier.fillMaxSize())
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .statusBarsPadding()
                    .height(52.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(drawable.ic_back),
                    contentDescription = stringResource(R.string.back),
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .size(28.dp)
                        .clickable { finish() },
                )
            }
            // Shown only while loadingState is true, drawn in the palette-derived colour.
            if (loadingState.value) {
                CircularProgressIndicator(
                    color = Color(primaryColor.value),
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(64.dp),
                )
            }
            Row(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .background(Color(0x88000000))
                    .navigationBarsPadding()
                    .padding(vertical = 12.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.please_select_image),
                    color = Color.White,
                    fontSize = 15.sp,
                    modifier = Modifier.clickable { statusHelper.pick() },
                )
                ShareAction(drawable.ic_wechat_share, stringResource(R.string.wechat)) {
                    // Both share actions do nothing until a watermarked result exists.
                    if (mergedBitmap != null) shareToWechat()
                }
                ShareAction(drawable.ic_wechat_moment_share_2, stringResource(R.string.wechat_moment)) {
                    if (mergedBitmap != null) shareToMoments()
                }
            }
        }
    }

    @Composable
    private fun ShareAction(icon: Int, label: String, onClick: () -> Unit) {
        Column(
            modifier = Modifier.clickable(onClick = onClick),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(painter = painterResource(icon), contentDescription = label, modifier = Modifier.size(32.dp))
            Text(text = label, color = Color.White, fontSize = 12.sp)
        }
    }

    /**
     * Extension functions on the activity, so they read mContext and mergedBitmap directly; they
     * can be called only inside the class.
     */
    private companion object {
        fun FaceAnyActivity.shareToMoments() {
            // true targets Moments; both share actions log the same event id and differ only by
            // label.
            WXShareCenter.Companion.getInstance(mContext).shareBitmap(mergedBitmap, true)
            val label = getString(R.string.wechat_moment)
            mContext?.let { MobclickAgent.onEvent(it, "enter_face_merge_share", label) }
        }

        fun FaceAnyActivity.shareToWechat() {
            WXShareCenter.Companion.getInstance(mContext).shareBitmap(mergedBitmap, false)
            val label = getString(R.string.wechat)
            mContext?.let { MobclickAgent.onEvent(it, "enter_face_merge_share", label) }
        }
    }
}
