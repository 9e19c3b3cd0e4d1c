/*
 * Holds the home screen's state in one StateFlow and fills it from cached lists as soon as the
 * view model is created, without overwriting any list that is already non-empty. Loading code
 * writes results into the same flow. Failures pass through handleError, which counts one server
 * error code as a retry and can switch on the empty-state flag. Cached board operas are applied
 * only if they match the cached board, and saveCache persists a list while swallowing any failure.
 */
package com.telnovan.huangmei.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import cn.bmob.v3.exception.BmobException
import com.telnovan.huangmei.data.model.Artist
import com.telnovan.huangmei.data.model.Board
import com.telnovan.huangmei.data.model.FaceMergeModel
import com.telnovan.huangmei.data.model.FocusNews
import com.telnovan.huangmei.data.model.HmNews
import com.telnovan.huangmei.data.model.HmShow
import com.telnovan.huangmei.data.model.HmVideo
import com.telnovan.huangmei.data.model.Opera
import com.telnovan.huangmei.data.model.SearchKeyword
import com.telnovan.huangmei.data.repository.Repositories
import com.telnovan.huangmei.data.source.local.AppPreferences
import com.telnovan.huangmei.data.source.local.CacheManager
import unnamed.HomeUiState
import unnamed.LocalKeys
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class HomeMainViewModel : ViewModel() {

    internal val keywordRepository = Repositories.searchKeyword()
    internal val focusRepository = Repositories.focusNews()
    internal val operaRepository = Repositories.opera()
    internal val showRepository = Repositories.show()
    internal val artistRepository = Repositories.artist()
    internal val boardRepository = Repositories.board()
    internal val adRepository = Repositories.ad()
    internal val newsRepository = Repositories.news()
    internal val faceMergeRepository = Repositories.faceMerge()
    internal val videoRepository = Repositories.video()

    internal val _uiState = MutableStateFlow(HomeUiState())
    @JvmField val uiState = _uiState

    var homeJob: Job? = null
    @JvmField var videosJob: Job? = null
    internal var pageIndex = 1

    init {
        // Runs in viewModelScope, so the cache read is cancelled when the view model is cleared.
        viewModelScope.launch {
            loadHomeFromCache()
        }
    }

    fun clearLoading() {
        // Checks the flag before updating, so no copy is made when it is already false.
        if (_uiState.value.isEmptyState) {
            _uiState.update { it.copy(isEmptyState = false) }
        }
    }

    fun loadVideos(): Job {
        val styleKey = LocalKeys.VIDEO_LIST_STYLE
        // Only a stored value of 2 selects the second style; any other value selects the first.
        val useSecondStyle = AppPreferences.get(styleKey, styleKey.defaultValue) == 2
        // The very first video load is sorted by play count, later loads by the configured order
        val order = if (AppPreferences.get(LocalKeys.FIRST_VIDEO_LOAD, true)) {
            // The flag is cleared before the load runs, so a failed first load still leaves later
            // calls on the "-order" sort.
            AppPreferences.set(LocalKeys.FIRST_VIDEO_LOAD, false)
            "-playedCount,-createdAt"
        } else {
            "-order,-createdAt"
        }
        // LoadVideos.kt: fetches, caches and shows them; failures go to handleError.
        return loadVideos(order, useSecondStyle)
    }

    fun handleError(e: Throwable) {
        // Only a BmobException with code 9015 bumps retryCount; every other error skips straight
        // to the empty-state check.
        if (e is BmobException && e.errorCode == 9015) {
            _uiState.update { it.copy(retryCount = it.retryCount + 1) }
        }
        val current = _uiState.value
        // Only the five content lists are checked; hot keywords, videos, face models and the board
        // do not prevent the empty state. The check also skips the update when the flag is already
        // set.
        if (!current.isEmptyState &&
            current.focusNews.isEmpty() &&
            current.operas.isEmpty() &&
            current.shows.isEmpty() &&
            current.artists.isEmpty() &&
            current.news.isEmpty()
        ) {
            _uiState.update { it.copy(isEmptyState = true) }
        }
    }

    internal suspend fun loadHomeFromCache() {
        val cachedHot = CacheManager.read("home_cache_hot_keywords", SearchKeyword::class.java)
        val cachedFocus = CacheManager.read("home_json_cache_focus", FocusNews::class.java)
        val cachedOpera = CacheManager.read("home_json_cache_opera", Opera::class.java)
        val cachedShow = CacheManager.read("home_cache_shows", HmShow::class.java)
        val cachedArtist = CacheManager.read("home_cache_artists", Artist::class.java)
        val cachedVideos = CacheManager.read("home_cache_videos", HmVideo::class.java)
        val cachedNews = CacheManager.read("home_news_cache", HmNews::class.java)
        val cachedFaceMerge = CacheManager.read("facemerge_list_cache_home", FaceMergeModel::class.java)
        val cachedOpereta = CacheManager.read("home_json_cache_board", Board::class.java)
        val cachedCel = CacheManager.read("home_json_cache_board_operas", Opera::class.java)
        // Only the first cached board is used; any later entries are ignored.
        val localBoard = cachedOpereta.firstOrNull()
        // Cached board operas are only used when all of them belong to the cached board
        val localBoardOperas = if (cachedCel.isEmpty()) {
            true
        } else if (localBoard == null) {
            // Cached operas with no cached board to check them against are rejected.
            false
        } else {
            // Matching is exact, with no trimming. For example, with operaString "a,b", cached ids
            // a and b are accepted, but a single id c drops the whole cached list.
            val masterTitleIds = localBoard.operaString.split(",")
            cachedCel.all { it.objectId != null && masterTitleIds.contains(it.objectId) }
        }

        // A non-empty list already in state wins over the cached one, so data that arrived first
        // is not replaced by older cache.
        _uiState.update { state ->
            state.copy(
                hotKeywords = state.hotKeywords.takeIf { it.isNotEmpty() } ?: cachedHot,
                focusNews = state.focusNews.takeIf { it.isNotEmpty() } ?: cachedFocus,
                operas = state.operas.takeIf { it.isNotEmpty() } ?: cachedOpera,
                shows = state.shows.takeIf { it.isNotEmpty() } ?: cachedShow,
                artists = state.artists.takeIf { it.isNotEmpty() } ?: cachedArtist,
                videos = state.videos.takeIf { it.isNotEmpty() } ?: cachedVideos,
                faceModels = state.faceModels.takeIf { it.isNotEmpty() } ?: cachedFaceMerge,
                news = state.news.takeIf { it.isNotEmpty() } ?: cachedNews,
                hasMoreNews = if (state.news.isEmpty()) {
                    // A cached count that is a multiple of 8 suggests a full page. For example, 16
                    // items gives true, while 13 or 0 gives false.
                    cachedNews.isNotEmpty() && cachedNews.size % 8 == 0
                } else {
                    state.hasMoreNews
                },
                board = state.board ?: localBoard,
                boardOperas = state.boardOperas.takeIf { it.isNotEmpty() || !localBoardOperas } ?: cachedCel
            )
        }
    }

    suspend fun <T : Any> saveCache(fileName: String, list: List<T>) {
        // Any exception from saving is caught and discarded, so callers never see a cache write
        // failure.
        kotlin.runCatching {
            CacheManager.save(fileName, list)
        }
    }

    companion object {
        /**
         * Builds the view model through its no-argument constructor.
         */
        val FACTORY = viewModelFactory { initializer { HomeMainViewModel() } }
    }
}
