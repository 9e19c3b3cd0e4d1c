/*
 * Shows the top-rated artist list. While the screen is at least started, it collects the view
 * model's UI state and copies the artists of each state that is not loading into a Compose state
 * that the screen reads.
 */
package com.telnovan.huangmei.ui.artist

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.telnovan.huangmei.data.model.Artist
import com.telnovan.huangmei.framework.BaseActivity
import kotlinx.coroutines.launch

class ArtistRatingActivity : BaseActivity() {

    /** Compose 状态：评分榜艺人列表。 */
    private val artists = mutableStateOf(emptyList<Artist>())

    /** ViewModel 实例；承接 repository 调用。 */
    private val viewModel: ArtistRatingViewModel by lazy { ViewModelProvider(this)[ArtistRatingViewModel::class.java] }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reading artists.value inside the composition makes the screen recompose whenever the
        // collector below replaces the list.
        setContent { ArtistRatingScreen(artists.value) }

        /**==============================================================
         * VIEWMODEL GLUE
         *==============================================================*/
        lifecycleScope.launch {  repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.uiState.collect { state ->
                if (!state.loading) {
                    artists.value = state.artists
                }
            }
        } }
    }
}
