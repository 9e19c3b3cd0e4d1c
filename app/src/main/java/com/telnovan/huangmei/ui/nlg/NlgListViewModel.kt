package com.telnovan.huangmei.ui.nlg

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnovan.huangmei.data.repository.KnowledgeBmobRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class NlgListViewModel : ViewModel() {
    private val repository = KnowledgeBmobRepository()
    val uiState = MutableStateFlow(NlgListState())
    var selectedId : String? = null

    fun fetchCards() {
        viewModelScope.launch {
            // Capture the selected id before updating UI loading
            val lvl = selectedId
            // Cleared so later fetches ignore the preselected id.
            selectedId = null
            // Start loading, keep existing cards so stack remains visible
            uiState.update { it.copy(isLoading = true) }
            // A failed fetch is treated as an empty result.
            var fetched = repository.fetchKnowledgeList(20, lvl).getOrNull().orEmpty()
            var refetched = false
            // Zero or one card triggers another unfiltered fetch. The loop ends on an empty result,
            // two or more cards, or after that one unfiltered fetch.
            while (fetched.isNotEmpty()){
                // Update state with shuffled cards
                uiState.update { it.copy(cards = it.cards + fetched.shuffled()) }
                if (fetched.size <= 1 && !refetched) {
                    refetched = true
                    uiState.update { it.copy(isLoading = true) }
                    fetched = repository.fetchKnowledgeList(20, null).getOrNull().orEmpty()
                }
                else
                    break
            }
            // Finish loading
            uiState.update { it.copy(isLoading = false) }
        }
    }
}
