/*
 * Turns a search keyword into one observable UI state. resolve may rewrite the keyword with
 * KeywordConverter and publishes it, then runs an asynchronous artist lookup for keywords shorter
 * than four characters before setting isArtist and isDone. Longer keywords are marked done at
 * once. Only this class writes the state, always through update.
 */
package com.telnovan.huangmei.ui.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnovan.huangmei.data.repository.ArtistBmobRepository
import com.telnovan.huangmei.utils.KeywordConverter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 状态集中、渲染只读
 */
class SearchResViewModel : ViewModel() {

    private val artistRepository = ArtistBmobRepository()

    private val uiState = MutableStateFlow(SearchResUiState())
    val uiStateFlow: StateFlow<SearchResUiState> = uiState.asStateFlow()

    /* ---------------------- 业务处理 ---------------------- */

    fun resolve(keyword: String) {
        var query = keyword
        if (KeywordConverter.preview(query) != query) {
            query = KeywordConverter.convert(query)
        }
        // The keyword is published first, so the title and stats can fire before the lookup ends.
        uiState.update {
            it.copy(keyword = query)
        }
        // 短关键词才去判断是否是歌手名
        if (query.length < 4) {
            uiState.update {
                it.copy(isLoading = true)
            }
            viewModelScope.launch {
                // 判断是否是歌手名
                val isArtist = artistRepository.fetchArtistByName(query).getOrNull() != null

                // A failed fetch gives null from getOrNull, so an error counts as not an artist
                // and still ends loading with isDone true.
                uiState.update {
                    it.copy(
                        isLoading = false,
                        isArtist = isArtist,
                        isDone = true
                    )
                }
            }
            // Returning here keeps isDone false until the artist lookup finishes.
            return
        }
        // Four or more characters, such as a four-character keyword, skip the lookup, so isArtist
        // stays false.
        uiState.update {
            it.copy(isDone = true)
        }
    }
}
