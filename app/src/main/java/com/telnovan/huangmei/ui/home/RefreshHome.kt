/*
 * Refreshes the home sections in parallel once awaitSdkInitialized returns. Each section runs as
 * its own viewModelScope job that caches non-empty results and merges them into _uiState; failures
 * go to handleError and leave that section's old value. The caller suspends until every job
 * finishes or 18 seconds pass, and finally resets loading. reviewing suppresses videos and ads,
 * and first-run flags in AppPreferences change the opera and face-model queries once.
 */
package com.telnovan.huangmei.ui.home

import androidx.lifecycle.viewModelScope
import com.telnovan.huangmei.data.source.local.AppPreferences
import com.telnovan.huangmei.data.source.local.CacheManager
import com.telnovan.huangmei.framework.awaitSdkInitialized
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import unnamed.LocalKeys
import unnamed.QueryValueHelper

internal suspend fun HomeMainViewModel.refreshHome(
    reviewing: Boolean,
    showVideos: Boolean,
    wxInstalled: Boolean
) {
    try {
        awaitSdkInitialized()
        val jobs = mutableListOf<Job>()

        // Hot keywords
        jobs += viewModelScope.launch {
            keywordRepository.fetchHotKeywords(10, 10).onFailure { handleError(it) }.onSuccess {
                if (it.isNotEmpty()) { saveCache("home_cache_hot_keywords", it); _uiState.update { s -> s.copy(hotKeywords = it.map { k -> k.apply { text = QueryValueHelper.convertText(text) } }) } }
            }
        }

        // Focus news
        jobs += viewModelScope.launch {
            // page is incremented on both success and failure. An empty list keeps the old
            // focusNews, and clearLoading runs only on success.
            focusRepository.fetchHomeFocusNews(4).fold(
                onSuccess = { list -> clearLoading(); if (list.isNotEmpty()) saveCache("home_json_cache_focus", list); _uiState.update { s -> s.copy(focusNews = list.ifEmpty { s.focusNews }, page = s.page + 1) } },
                onFailure = { handleError(it); _uiState.update { s -> s.copy(page = s.page + 1) } }
            )
        }

        // Operas
        val hasFirst = AppPreferences.get(LocalKeys.operaFirstShow, true)
        // The flag is cleared before the request is made, so only one refresh ever passes true,
        // even if that request fails.
        if (hasFirst) AppPreferences.set(LocalKeys.operaFirstShow, false)
        jobs += viewModelScope.launch {
            operaRepository.fetchHomeOperas(6, hasFirst).onFailure { handleError(it) }.onSuccess {
                clearLoading()
                // Avatars on the media host that lack an imageView2 query get a 280x350 resize
                // suffix. Shows and artists below do the same with their own sizes.
                if (it.isNotEmpty()) { it.forEach { m -> if (m.avatar?.contains("img.media.example") == true && m.avatar?.contains("?imageView2") != true) m.avatar = m.avatar + "?imageView2/1/w/280/h/350" }; saveCache("home_json_cache_opera", it); _uiState.update { s -> s.copy(operas = it) } }
            }
        }

        // Shows
        jobs += viewModelScope.launch {
            showRepository.fetchHomeShows(4).onFailure { handleError(it) }.onSuccess {
                clearLoading()
                if (it.isNotEmpty()) { it.forEach { m -> if (m.avatar?.contains("img.media.example") == true && m.avatar?.contains("?imageView2") != true) m.avatar = m.avatar + "?imageView2/1/w/400/h/600" }; saveCache("home_cache_shows", it); _uiState.update { s -> s.copy(shows = it) } }
            }
        }

        // Artists
        jobs += viewModelScope.launch {
            artistRepository.fetchHotArtists(8).onFailure { handleError(it) }.onSuccess {
                clearLoading()
                if (it.isNotEmpty()) { it.forEach { m -> if (m.avatar?.contains("img.media.example") == true && m.avatar?.contains("?imageView2") != true) m.avatar = m.avatar + "?imageView2/1/w/250/h/600" }; saveCache("home_cache_artists", it); _uiState.update { s -> s.copy(artists = it) } }
            }
        }

        // Board
        jobs += viewModelScope.launch {
            boardRepository.fetchLatestBoard().onFailure { handleError(it); return@launch }.onSuccess {
                // This objectId is compared with the board still in state, before the update
                // below. A different board drops the cached board operas.
                if (it != null) { saveCache("home_json_cache_board", listOf(it)); if (it.objectId != _uiState.value.board?.objectId) CacheManager.clear("home_json_cache_board_operas") }
                // A null result also replaces the board. A changed board empties boardOperas and
                // resets boardOperasRequested to false.
                _uiState.update { s -> if (s.board == it) s else s.copy(board = it, boardOperas = emptyList(), boardOperasRequested = false) }
            }
        }

        // News
        homeJob?.cancel()
        // The new news job replaces any running homeJob, and pageIndex restarts at 1.
        pageIndex = 1
        homeJob = viewModelScope.launch {
            val p = 1
            // p is 1, so news is replaced rather than appended. hasMoreNews holds only for a
            // non-empty page whose size is a multiple of 8: a page of 8 items sets it, a page of 5
            // does not.
            newsRepository.fetchNews(p, 8).fold(
                onSuccess = { list ->
                    clearLoading(); if (p == 1 && list.isNotEmpty()) saveCache("home_news_cache", list)
                    _uiState.update { s -> s.copy(news = if (p == 1) list else s.news + list, hasMoreNews = list.isNotEmpty() && list.size % 8 == 0) }
                },
                onFailure = { if (p > 1 && pageIndex == p) pageIndex--; handleError(it) }
            )
        }.also { jobs += it }

        // While reviewing, videos and ads are never requested, so their state keeps its prior
        // values.
        if (!reviewing) {
            if (showVideos) jobs += loadVideos()
            jobs += loadAds(wxInstalled)
        }

        // Face merge models
        if (AppPreferences.get(LocalKeys.faceMergeEnabled, LocalKeys.faceMergeEnabled.defaultValue)) {
            // The first refresh with face merge enabled sorts by -readCount and clears the flag;
            // later refreshes use sortOrder. When face merge is disabled, faceModels is emptied
            // instead.
            val sort = if (AppPreferences.get(LocalKeys.faceModelFirstShow, true)) { AppPreferences.set(LocalKeys.faceModelFirstShow, false); "-readCount" } else "sortOrder"
            jobs += viewModelScope.launch {
                faceMergeRepository.fetchHomeFaceModels(10, sort).onFailure { handleError(it) }.onSuccess {
                    if (it.isNotEmpty()) { it.forEach { m -> if (m.modelUrl?.contains("img.media.example") == true && m.modelUrl?.contains("?imageView2") != true) m.modelUrl = m.modelUrl + "?imageView2/0/w/300/h/300" }; saveCache("facemerge_list_cache_home", it); _uiState.update { s -> s.copy(faceModels = it) } }
                }
            }
        } else { _uiState.update { it.copy(faceModels = emptyList()) } }

        // The timeout only stops the wait. TimeoutCancellationException leaves refreshHome, but
        // the jobs belong to viewModelScope and keep running, and finally still clears loading.
        withTimeout(18_000) { jobs.joinAll() }
    } finally { _uiState.update { it.copy(loading = false) } }
}
