/*
 * Shows a photo wall for the artist passed in the "artist" extra and opens a pager when a picture
 * is tapped. ImageWallViewModel loads the pictures and publishes an ImageWallState. observeUiState
 * collects that state while the activity is started, and render copies it into the Compose state
 * holders that the screen reads. The artist check must run before observeUiState, because that
 * first use creates the lazy viewModel.
 */
package com.telnovan.huangmei.ui.image

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.couplower.qin.R
import com.telnovan.huangmei.data.model.HmPic
import com.telnovan.huangmei.framework.BaseActivity
import kotlinx.coroutines.launch
import unnamed.AppUtils
import unnamed.ImageWallState
import unnamed.StatusBarUtils
import unnamed.ToastHelper
import unnamed.TransitionUtils
import androidx.core.content.ContextCompat

class ImageWallActivity : BaseActivity() {

    // Non-View-state kept as Compose state holders
    private val pics = mutableStateOf<List<HmPic>>(emptyList())
    private val totalCount = mutableStateOf(0)
    private val loading = mutableStateOf(false)
    private val empty = mutableStateOf(false)

    private val viewModel: ImageWallViewModel by lazy {
        // listOfNotNull yields exactly one keyword here, because onCreate returns before the
        // viewModel is touched when the extra is missing.
        ImageWallViewModel(listOfNotNull(intent.getStringExtra("artist")))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        transparentStatusBarFullScreen()
        makeNavigetionBarTransparent()
        StatusBarUtils.setColor(this, mContext.getColor(R.color.colorPrimary))

        val artist = intent.getStringExtra("artist")
        if (artist == null) {
            val msg = getString(R.string.no_data)
            mContext?.let { ToastHelper.show(it, msg, ContextCompat.getMainExecutor(it)) }
            finish()
            return
        }

        observeUiState()

        setContent {
            ImageWallScreen(
                pics = pics.value,
                totalCount = totalCount.value,
                loading = loading.value,
                empty = empty.value,
                onArtistSelected = { index -> viewModel.fetchPics(index) },
                onImageClick = { index -> openImageViewer(index) },
            )
        }
    }

    private fun observeUiState() {
        lifecycleScope.launch {
            // Collection stops below STARTED and resumes on the next start, when the StateFlow
            // re-emits its latest state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect(::render)
            }
        }
    }

    private fun render(state: ImageWallState) {
        if (state.loading) {
            empty.value = false
            loading.value = true
        } else {
            loading.value = false
            hideLoading()
            // Empty view only when loading failed and nothing is shown
            empty.value = state.error && state.pics.isEmpty()
            pics.value = state.pics
            totalCount.value = state.totalCount
        }
    }

    private fun openImageViewer(index: Int) {
        // An index outside the current list is ignored.
        val pic = pics.value.getOrNull(index) ?: return
        // A pic without an objectId passes null to findHero.
        val heroKey = TransitionUtils.findHero(pic.objectId?.let { "hero_pic_$it" })

        AppUtils.openPicPager(mContext, ArrayList(pics.value), index, heroKey)
    }
}
