/*
 * Holds the genre list state in a MutableStateFlow and fills it with one repository fetch, started
 * when the view model is made. On success the state is replaced with the fetched list; on failure
 * the error is handed to GenreUiState.copy.
 */
package com.telnovan.huangmei.ui.genre

import kotlinx.coroutines.flow.update
import unnamed.GenreUiState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnovan.huangmei.data.repository.GenreBmobRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.Repositories

internal suspend fun GenreListViewModel.loadGenres() {
    repository.fetchGenres(true)
        .onSuccess { list ->
            uiState.update { GenreUiState(list, false, false) }
        }
        .onFailure {
            uiState.update { GenreUiState.copy(it, false, 4) }
        }
}

/**
 * The genre list's state: the genres with an avatar, loaded once when the view model is made.
 */
class GenreListViewModel : ViewModel() {
    internal val repository: GenreBmobRepository = Repositories.genreRepository
    val uiState = MutableStateFlow(GenreUiState(emptyList(), true, false))

    init {
        // viewModelScope cancels the load when the view model is cleared; because the view model
        // survives configuration changes, the fetch runs once per view model.
        viewModelScope.launch { loadGenres() }
    }
}
