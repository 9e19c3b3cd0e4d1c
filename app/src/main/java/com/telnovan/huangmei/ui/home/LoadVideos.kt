/*
 * Fetches eight home videos, ordered by -updatedAt and web-only by default, and caches and
 * publishes a non-empty result.
 */
package com.telnovan.huangmei.ui.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun HomeMainViewModel.loadVideos(orderField: String = "-updatedAt", onlyWeb: Boolean = true): Job = viewModelScope.launch {
    videoRepository.fetchHomeVideos(8, orderField, onlyWeb).onFailure { handleError(it) }.onSuccess {
        // An empty list leaves the previous videos and cache untouched.
        if (it.isNotEmpty()) { saveCache("home_cache_videos", it); _uiState.update { it2 -> it2.copy(videos = it) } }
    }
}
