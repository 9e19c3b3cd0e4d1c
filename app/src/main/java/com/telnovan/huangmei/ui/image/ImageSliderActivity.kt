/*
 * Shows a swipeable stack of randomly fetched pictures and scores each one as it is swiped away.
 * pics is the list the screen renders: fetchPics appends shuffled batches to its end, and
 * onCardExit removes its first entry. The like and dislike buttons only set swipeState's fling
 * direction, and the list shrinks only in onCardExit. Reaching the last page starts another fetch,
 * and the fetching flag keeps fetches to one at a time.
 */
package com.telnovan.huangmei.ui.image

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import com.couplower.qin.R
import com.umeng.analytics.MobclickAgent
import com.telnovan.huangmei.ads.BaseAdActivity
import com.telnovan.huangmei.data.model.HmPic
import com.telnovan.huangmei.ui.compose.FlingDirection
import kotlinx.coroutines.launch
import com.telnovan.huangmei.data.source.local.AppPreferences
import unnamed.FlingState
import unnamed.Injection
import unnamed.PicRepository
import unnamed.PrefKeys
import unnamed.showToast
import java.util.Collections

class ImageSliderActivity : BaseAdActivity() {

    // --- State ---

    private val pics = mutableStateOf<List<HmPic>>(emptyList())
    private val descExpanded = mutableStateOf(false)
    private val swipeState = FlingState()

    private val repository: PicRepository = Injection.providePicRepository()
    private var fetching = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transparentStatusBarFullScreen()
        makeNavigetionBarTransparent()

        setContent {
            ImageSliderScreen(
                pics = pics.value,
                swipeState = swipeState,
                descExpanded = descExpanded.value,
                onBack = { finish() },
                onDislike = ::onDislikeClicked,
                onLike = ::onLikeClicked,
                onCardExit = ::onCardExit,
                onPageChanged = { page ->
                    if (descExpanded.value) descExpanded.value = false
                    if (page + 1 >= pics.value.size) {
                        fetchPics()
                    }
                },
                onToggleDesc = ::toggleDesc,
            )
        }

        lifecycleScope.launch {
            // Only a successful count is stored under PrefKeys.COUNT; a failure leaves the stored
            // value unchanged.
            repository.countActivePics().onSuccess {
                AppPreferences[PrefKeys.COUNT] = it
            }
        }

        showLoading()
        fetchPics()
    }

    private fun fetchPics() {
        if (fetching) return
        fetching = true
        lifecycleScope.launch {
            val result = repository.fetchRandomPics(20)
            val newList = result.getOrNull()
            // Loading is hidden and the flag is cleared whether the request succeeded or failed,
            // so a failed fetch can be retried on the next page change.
            hideLoading()
            fetching = false
            if (!newList.isNullOrEmpty()) {
                val shuffled = ArrayList<HmPic>(newList)
                Collections.shuffle(shuffled)
                pics.value = pics.value + shuffled
            }
        }
    }

    private fun onCardExit(pic: HmPic, direction: FlingDirection) {
        val list = pics.value
        // Removes the first pic whichever pic was passed in; the argument is used only for
        // scoring.
        val newList = list.drop(1)
        pics.value = newList

        when (direction) {
            FlingDirection.Left -> {
                // A left fling still adds 1 to likeCount while a right fling adds 3, so dislikes
                // count for less rather than subtracting.
                pic.increment("likeCount", 1)
                pic.update(null)
                mContext?.let { MobclickAgent.onEvent(it, "do_tinder_swipe", "dislike") }
            }
            FlingDirection.Right -> {
                pic.increment("likeCount", 3)
                pic.update(null)
                mContext?.let { MobclickAgent.onEvent(it, "do_tinder_swipe", "like") }
            }
        }
    }

    private fun onDislikeClicked() {
        // With no cards left, a click shows the no-data toast and closes the screen instead of
        // flinging.
        if (pics.value.isEmpty()) {
            val msg = getString(R.string.no_data)
            showToast(null, msg)
            finish()
            return
        }
        swipeState.flingDirection.value = FlingDirection.Left
        mContext?.let { MobclickAgent.onEvent(it, "do_tinder_click", "dislike") }
    }

    private fun onLikeClicked() {
        if (pics.value.isEmpty()) {
            val msg = getString(R.string.no_data)
            showToast(null, msg)
            finish()
            return
        }
        swipeState.flingDirection.value = FlingDirection.Right
        mContext?.let { MobclickAgent.onEvent(it, "do_tinder_click", "like") }
    }

    private fun toggleDesc() {
        descExpanded.value = !descExpanded.value
        if (descExpanded.value) {
            ctx?.let { MobclickAgent.onEvent(it, "expand_tinder_detail") }
        }
    }
}
