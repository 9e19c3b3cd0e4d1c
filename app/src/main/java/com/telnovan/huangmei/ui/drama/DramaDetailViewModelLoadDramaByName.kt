/*
 * Fetches a drama by name and applies it; when nothing is found, loading stops and the UI state is
 * flagged as an error.
 */
package com.telnovan.huangmei.ui.drama

import kotlinx.coroutines.flow.update

suspend fun DramaDetailViewModel.loadDramaByName(name: String) {
    val full = repository.fetchDrama(name)
    if (full != null) {
        applyDrama(full)
        return
    }

    // 找不到则标记错误
    uiState.update {
        it.copy(
            loading = false,
            error = true,
        )
    }
}
