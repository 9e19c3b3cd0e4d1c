/*
 * Shows one face pattern from the launching intent: a rotating image on a Compose screen, with
 * related patterns, operas and pictures fetched through FacePatternViewModel. onCreate reads the
 * pattern, builds the image view and sets the Compose content. It then calls bindPattern, which
 * fills the Compose state fields and asks the view model to fetch. While the activity is started,
 * render copies each collected UiState into those same fields. The animator exists only once Glide
 * delivers the bitmap, and onNewIntent runs bindPattern again for a new pattern.
 */
package com.telnovan.huangmei.ui.fp

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.IntentCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.telnovan.huangmei.ads.BaseAdActivity
import com.telnovan.huangmei.data.model.FacePattern
import com.telnovan.huangmei.data.model.HmPic as ImageItem
import com.telnovan.huangmei.data.model.Opera as OperaMediaItem
import com.telnovan.huangmei.wxapi.isWeChatInstalled
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.palette.graphics.Palette
import com.telnovan.huangmei.ui.fp.FacePatternViewModel.UiState as FacePatternUiState
import unnamed.TaggedPaletteListener
import unnamed.debugLog
import unnamed.onMissingExtra

class FacePatternActivity : BaseAdActivity() {

    var pattern: FacePattern? = null
    lateinit var ivFpImg: ImageView
    // 上次渲染的加载状态，仅在变化时切换加载框
    private var lastLoading: Boolean? = null
    /**
     * Stays null until the image bitmap arrives, so taps before then do nothing.
     */
    private var animator: ObjectAnimator? = null

    /**
     * These state fields are written by bindPattern and render and read by
     * FacePatternComposeScreen, which receives this activity.
     */
    val related = mutableStateOf<List<FacePattern>>(emptyList())
    val operas = mutableStateOf<List<OperaMediaItem>>(emptyList())
    val pics = mutableStateOf<List<ImageItem>>(emptyList())
    private val viewModel: FacePatternViewModel by lazy {
        ViewModelProvider(this)[FacePatternViewModel::class.java]
    }
    @JvmField val selectedItem = mutableStateOf<Any?>(null)
    val character = mutableStateOf("")
    val playName = mutableStateOf("")
    val hasDesc = mutableStateOf(false)
    val loading = mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transparentStatusBarFullScreen(true)

        // 1. 获取 Intent 数据
        val pattern = IntentCompat.getSerializableExtra(intent, FACE_PATTERN, FacePattern::class.java)
        if (pattern != null) {
            this.pattern = pattern
        } else {
            onMissingExtra()
            finish()
        }

        // 2. 初始化视图变量
        ivFpImg = ImageView(ctx).apply {
            // The camera distance grows with screen density, so the rotationY perspective looks
            // alike across devices.
            this.cameraDistance = this@FacePatternActivity.resources.displayMetrics.density * 8000
        }

        // 3. 点击切换动画
        ivFpImg.setOnClickListener {
            // Cancelling stops the rotation at its current angle, and the next tap restarts it
            // from the beginning.
            animator?.let {
                if (it.isRunning) {
                    it.cancel()
                } else {
                    it.start()
                }
            }
        }

        // 4. 载入 Compose 内容
        val wechatInstalled = ctx.isWeChatInstalled()
        setContent {
            FacePatternComposeScreen(this, wechatInstalled)
        }

        // 5. 绑定数据（会把 Compose 使用的状态填充）
        bindPattern()

        // 收集 viewModel 状态，填充 Compose 状态
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection stops below STARTED and resumes on return, so render runs only while
                // the screen is visible.
                viewModel.uiState.collect(::render)
            }
        }
        showInterstitial()
    }

    private fun bindPattern() {
        val pattern = pattern ?: return
        // 填充 Compose 状态
        character.value = pattern.character
        // For example, a play name of X becomes 《X》, while a null or blank name gives an empty
        // string.
        playName.value = if (!pattern.playName.isNullOrBlank()) "《${pattern.playName}》" else ""
        hasDesc.value = !pattern.desc.isNullOrBlank()

        // 模型显示/动画
        Glide.with(ivFpImg)
            .asBitmap()
            .load(pattern.image)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    ivFpImg.setImageBitmap(resource)
                    Palette.Builder(resource).maximumColorCount(28).generate(TaggedPaletteListener(this@FacePatternActivity, 16))
                    val t1 = -204f
                    val t2 = 204f
                    // Any previous animator is cancelled before it is replaced, so a rebind from
                    // onNewIntent leaves no infinite animation running on the same view.
                    animator?.cancel()
                    // The animator is built but not started, so the image stays still until the
                    // first tap. Each cycle sweeps from -204 to 204 degrees and then jumps back to
                    // -204.
                    animator = ObjectAnimator.ofFloat(ivFpImg, "rotationY", t1, t2).apply {
                        duration = 9000
                        repeatCount = ValueAnimator.INFINITE
                        repeatMode = ValueAnimator.RESTART
                    }
                }
            })

        // 通知 ViewModel 以便其它数据拉取（关联、戏曲、相关图片等）
        val viewModel = viewModel
        val display = resources.displayMetrics
        val width = display.widthPixels
        debugLog(pattern, null, 3)
        // The state is reset to loading before the three fetches, which also drops lists left over
        // from a previous pattern.
        viewModel._uiState.update { FacePatternUiState(true) }
        viewModel.fetchRelated(pattern)
        viewModel.fetchOperas(pattern)
        // Only the pictures fetch receives the screen width in pixels.
        viewModel.fetchPics(pattern, width)
    }

    fun render(state: FacePatternUiState) {
        val isLoading = state.loading
        if (isLoading != lastLoading) {
            if (isLoading) {
                showLoading()
            } else {
                hideLoading()
            }
            lastLoading = isLoading
        }
        related.value = state.related
        operas.value = state.operas
        pics.value = state.pics
    }

    override fun onDestroy() {
        // 清理动画避免内存泄漏
        animator?.cancel()
        // Cancelling and dropping the infinite animator stops it from holding and updating the
        // view after destroy.
        animator = null
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // 更新 pattern 并刷新 ui
        IntentCompat.getSerializableExtra(intent, FACE_PATTERN, FacePattern::class.java)?.let {
            // If the new intent has no pattern, the old one is kept and bindPattern reloads it.
            pattern = it
        } ?: onMissingExtra()
        bindPattern()   // bindPattern 会同时更新 Compose 状态与 ViewModel
    }

    companion object {
        const val FACE_PATTERN = "face_pattern"
    }
}
