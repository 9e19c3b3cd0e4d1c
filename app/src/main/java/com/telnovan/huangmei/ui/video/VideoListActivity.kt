package com.telnovan.huangmei.ui.video

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.couplower.qin.R
import com.telnovan.huangmei.data.model.HmVideo
import com.telnovan.huangmei.data.model.User
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.ui.search.SearchActivity
import kotlinx.coroutines.launch
import unnamed.FavoriteNavigator
import unnamed.ThemeUtils
import unnamed.ToastDefaults
import unnamed.Toaster

class VideoListActivity : BaseActivity() {
    /**
     * These holders are written only from uiState in observeUiState; the composable just reads
     * them.
     */
    private val likedItems = mutableStateOf<List<HmVideo>>(listOf())
    private val videos = mutableStateOf<List<HmVideo>>(listOf())
    private val isLoading = mutableStateOf<Boolean>(false)
    private val isRefreshing = mutableStateOf<Boolean>(false)
    private val hasMore = mutableStateOf<Boolean>(true)
    private val isEditing = mutableStateOf<Boolean>(false)

    /**
     * Built directly rather than through a ViewModel provider, so each activity instance gets its
     * own.
     */
    private val viewModel by lazy {
        VideoListViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ThemeUtils.setDayTheme(this, true)

        // Collection pauses below STARTED and resumes on start; it begins before setContent so the
        // first state is already applied.
        observeUiState()

        setContent {
            VideoListContent(
                videos = videos.value,
                likedItems = likedItems.value,
                isEditing = isEditing.value,
                isLoading = isLoading.value,
                isRefreshing = isRefreshing.value,
                hasMore = hasMore.value,
                onEditClicked = {
                    viewModel.switchEditMode()
                },
                onRefresh = {
                    viewModel.refresh()
                },
                onSearchClick = { openSearch5(this) },
                modifier = Modifier,
                onLikeButtonClicked = {
                    (it as VideoListAdapter.Edit).let {
                        // Assumes every item passed here is a VideoListAdapter.Edit; any other
                        // type throws ClassCastException.
                        e ->
                        Video2Activity.open(this, e.info)
                    }
                },
                onFavoriteClicked = ::onFavoriteClicked,
                onEndReached = { viewModel.loadMore() },
                onDeleteButtonClicked = {
                    lifecycleScope.launch {
                        // Launched in lifecycleScope, so it is cancelled if the activity is
                        // destroyed.
                        viewModel.deleteFavorite(it)
                    }
                },
            )
        }
    }

    private fun observeUiState(){
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED){
                viewModel.uiState.collect{
                    v ->
                    v.ui(isLoading, isEditing, hasMore, videos, likedItems, isRefreshing)
                }
            }
        }
    }

    private fun onFavoriteClicked(){
        val user = User.getCurrentUser(User::class.java)

        // Without a logged-in user, favorites are not opened; the user gets a warning and the
        // login screen instead.
        if(user == null){
            val err = getString(R.string.login_to_view_liked_videos)

            mContext?.let { Toaster.warning(it, err, ToastDefaults.durationFor(it)) }

            openLogin()

            return
        }

        FavoriteNavigator.openFavorite(mContext, true)
    }

    companion object {
        fun openSearch5(activity: VideoListActivity){
            activity.mContext.startActivity(
                Intent(activity.mContext, SearchActivity::class.java).apply {
                    // An empty keyword opens search without a preset query.
                    putExtra("keyword", "")
                }
            )
        }
    }
}
