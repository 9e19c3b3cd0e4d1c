package com.telnovan.huangmei.ui.genre

import kotlinx.coroutines.flow.update
import unnamed.GenreUiState

internal suspend fun GenreListViewModel.loadGenres() {
    repository.fetchGenres(true)
        .onSuccess { list ->
            uiState.update { GenreUiState(genres = list, isLoading = false, isLoadFailed = false) }
        }
        .onFailure {
            // Only loading ends; earlier genres and isLoadFailed stay unchanged.
            uiState.update { it.copy(isLoading = false) }
        }
}
