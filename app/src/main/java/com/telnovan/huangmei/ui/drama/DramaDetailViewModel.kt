package com.telnovan.huangmei.ui.drama

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnovan.huangmei.data.model.Drama
import com.telnovan.huangmei.data.repository.DramaBmobRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.RepositoryProvider

/**
 * The drama detail screen's state: the drama shown, whether a load runs, and whether the drama
 * could not be found (the screen then shows search results for its name instead).
 */
data class DramaDetailState(
    val drama: Drama? = null,
    val loading: Boolean = false,
    val error: Boolean = false,
) {
    /** A drama that cannot be found is searched for instead. */
    val redirectToSearch: Boolean get() = error
}

/** Holds the drama of the detail screen; fetches the full record by name when needed. */
class DramaDetailViewModel : ViewModel() {
    val repository: DramaBmobRepository = RepositoryProvider.dramaRepository.value

    val uiState = MutableStateFlow(DramaDetailState())
    val state: StateFlow<DramaDetailState> = uiState.asStateFlow()

    /** Shows [drama] as passed in. */
    fun setDrama(drama: Drama) {
        applyDrama(drama)
    }

    /** The drama is there: shown, and no load or error any more. */
    fun applyDrama(drama: Drama) {
        uiState.update { it.copy(drama = drama, loading = false, error = false) }
    }

    /** Fetches the full record of [name] (the shown one lacks its description). */
    fun fetchFull(name: String) {
        viewModelScope.launch { fetchFullDrama(name) }
    }

    /** Loads the drama [name]; when there is none, the state says so. */
    fun loadByName(name: String) {
        uiState.update { it.copy(loading = true) }
        viewModelScope.launch { loadDramaByName(name) }
    }
}
