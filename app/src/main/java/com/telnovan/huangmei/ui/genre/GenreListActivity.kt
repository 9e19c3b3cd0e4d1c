/*
 * Shows the genre grid. View model states are collected while the activity is at least STARTED,
 * and render copies them into Compose states that GenreListScreen reads.
 */
package com.telnovan.huangmei.ui.genre

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.couplower.qin.R
import com.telnovan.huangmei.data.model.Genre
import com.telnovan.huangmei.framework.BaseActivity
import kotlinx.coroutines.launch
import unnamed.GenreUiState
import unnamed.StatusBarUtil

class GenreListActivity : BaseActivity() {

    val genres = mutableStateOf<List<Genre>>(emptyList())
    val loading = mutableStateOf(false)
    val toolbarHidden = mutableStateOf(false)
    val emptyState = mutableStateOf(false)
    /**
     * Created lazily on first access, which is inside the collecting coroutine; the provider
     * returns the same instance after a configuration change.
     */
    val viewModel: GenreListViewModel by lazy { ViewModelProvider(this)[GenreListViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        transparentNavigationbar()
        super.onCreate(savedInstanceState)
        StatusBarUtil.setColor(
            this,
            mContext.getColor(R.color.transparent),
        )

        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, and the state flow hands its
            // latest state to render at once.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect(::render)
            }
        }
        setContent {
            GenreListScreen(this)
        }
    }

    fun render(gl: GenreUiState) {
        val isLoading = gl.isLoading
        val list = gl.genres
        loading.value = isLoading
        if (!isLoading) { // 不再加载
            hideLoading()
            // The empty view shows only for a failed load with no genres, so a failure that still
            // carries a list shows the list. While loading, the previous list and flag stay as
            // they were.
            emptyState.value = gl.isLoadFailed && list.isEmpty()
            genres.value = list
        }
    }

    companion object {
        const val DEFAULT_INT = 0
    }

}
