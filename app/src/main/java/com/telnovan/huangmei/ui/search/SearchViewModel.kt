/*
 * Backs a search screen with one StateFlow of SearchUiState, holding hot keywords, recent
 * keywords, a session history and a single pending event. A search fills in the keyword's type if
 * it is "unknown", moves the keyword to the front of the recent list, saves that list and posts an
 * OpenKeywordEvent for the UI. loadInitialData fetches both keyword lists in parallel on the
 * injected dispatcher. The companion factory builds the view model with real repositories and
 * Dispatchers.IO.
 */
package com.telnovan.huangmei.ui.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.telnovan.huangmei.data.model.SearchKeyword
import com.telnovan.huangmei.data.repository.RoomSearchHistoryRepository
import com.telnovan.huangmei.data.repository.SearchKeywordBmobRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.OpenKeywordEvent
import unnamed.SearchEvent
import unnamed.SearchKeywordItem as KeywordItem
import unnamed.SearchUiState

class SearchViewModel(
    private val hotRepository: SearchKeywordBmobRepository,
    private val recentRepository: RoomSearchHistoryRepository,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {
    private val _uiState = MutableStateFlow(
        SearchUiState(
            loading = false,
            historyEffectEnabled = false,
            hotKeywords = emptyList(),
            recentKeywords = emptyList(),
            searchHistory = emptyList(),
            event = null,
            dataLoaded = false
        )
    )

    val uiState = _uiState

    private var searchJob: Job? = null
    private var loading = false

    // Keywords of type "unknown" get their type looked up remotely; a failed lookup leaves it empty.
    private suspend fun resolveKeyword(keyword: SearchKeyword): SearchKeyword {
        if (keyword.type == "unknown"){
            val tmpKeyword = hotRepository.fetchKeyword(keyword.text)
                .getOrNull()

            keyword.type = tmpKeyword?.type ?: ""
        }

        return keyword
    }

    fun search(keyword: KeywordItem) {
        // A tap while an earlier search is still resolving is dropped, not queued, so a double tap
        // opens the keyword only once.
        if (searchJob?.isActive == true) return
        // This launch uses the scope's default dispatcher, not the injected one; any blocking work
        // depends on the repositories switching threads themselves.
        searchJob = viewModelScope.launch {
            val tmpKeyword = SearchKeyword(keyword.text)
                .apply {
                    displayText = keyword.displayText
                    type = keyword.type
                }

            val newKeyword = resolveKeyword(tmpKeyword)

            // A null displayText falls back to the raw text, so the UI always gets a label.
            val targetKeyword = KeywordItem(
                text = newKeyword.text,
                displayText = newKeyword.displayText ?: newKeyword.text,
                type = newKeyword.type
            )

            // Saving the recent keyword is suspended on before the event is posted, so the recent
            // list already includes this keyword when the UI opens it.
            addRecentKeyword(targetKeyword)
            postEvent(OpenKeywordEvent(targetKeyword))
        }
    }

    /**
     * Loads what the screen shows on open: the recent searches and up to [hotCount] hot words.
     * Both loads run at once; loading stays set until the hot words arrive.
     */
    fun loadInitialData(hotCount: Int) {
        _uiState.update { it.copy(loading = true) }
        viewModelScope.launch(dispatcher) { loadRecentKeywords() }
        viewModelScope.launch(dispatcher) {
            loadHotKeywords(hotCount)
            // dataLoaded waits only for the hot keywords, so it can turn true while the recent
            // keywords are still loading.
            _uiState.update { it.copy(dataLoaded = true) }
        }
    }

    suspend fun loadRecentKeywords() {
        val read = recentRepository.getRecentKeywords()

        // A failed read becomes null and then an empty list below, so a storage error shows as "no
        // recent searches" rather than an exception.
        val keywords = read
            .getOrNull()

        _uiState.update { state ->
            state.copy(
                recentKeywords = keywords?.map {
                    KeywordItem(
                        text = it.text,
                        displayText = it.displayText ?: it.text,
                        type = it.type
                    )
                } ?: listOf()
            )
        }
    }

    suspend fun loadHotKeywords(count: Int) {
        val kws = hotRepository
            .fetchHotKeywords(count, 10)
            .getOrNull()

        _uiState.update { state ->
            state.copy(
                hotKeywords = kws?.map {
                    KeywordItem(
                        text = strToBase64(it.text),
                        // "hot" keywords are marked with a fire emoji
                        displayText = weightToEmoji(
                            if (it.status == "hot") "\uD83D\uDD25" else it.status,
                            strToBase64(it.text)
                        ),
                        type = it.type
                    )
                } ?: listOf(),
                loading = false
            )
        }
    }

    suspend fun addRecentKeyword(item: KeywordItem) {
        // The new item goes first, and any older entry with the same text is removed. For example,
        // [a, b, c] plus b gives [b, a, c].
        val updated = listOf(item) + _uiState.value.recentKeywords.filterNot {
            it.text == item.text
        }

        // The state is updated before the save, so the UI shows the new order even if the save
        // fails.
        _uiState.update { it.copy(recentKeywords = updated) }

        recentRepository.saveRecentKeywords(
            updated.map { valueObject ->
                SearchKeyword(valueObject.text)
                    .apply {
                        displayText = valueObject.displayText
                        type = valueObject.type
                    }
            }
        )
    }

    /**
     * The screen is cleared first, and then an empty list overwrites the stored recent keywords.
     */
    suspend fun clearRecentKeywords() {
        _uiState.update { it.copy(recentKeywords = emptyList()) }
        recentRepository.saveRecentKeywords(
            emptyList()
        )
    }

    /**
     * Appends without checking for duplicates, so repeated searches appear again, in order.
     */
    fun addToHistory(keyword: String) = _uiState.update {
        it.copy(searchHistory = it.searchHistory + keyword)
    }

    /**
     * There is only one event slot, so a new event replaces one the UI has not yet consumed;
     * passing null clears it.
     */
    fun postEvent(event: SearchEvent?) = _uiState.update {
        it.copy(event = event)
    }

    companion object {
        val typeModule = viewModelFactory {
            initializer {
                SearchViewModel(
                    SearchKeywordBmobRepository(),
                    RoomSearchHistoryRepository(),
                    Dispatchers.IO
                )
            }
        }
    }
}
