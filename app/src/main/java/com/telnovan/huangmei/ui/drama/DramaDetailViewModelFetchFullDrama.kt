/*
 * Fetches a drama by name and applies it only when one is found.
 */
package com.telnovan.huangmei.ui.drama

suspend fun DramaDetailViewModel.fetchFullDrama(name: String) {
    val full = repository.fetchDrama(name)
    if (full != null) {
        applyDrama(full)
    }
}
