/*
 * Fetches the next page of news in the view model's scope, unless a fetch is still active or
 * hasMoreNews is false.
 */
package com.telnovan.huangmei.ui.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LoadNewsRef(private val receiver: HomeMainViewModel) : () -> Unit {
    override fun invoke() {
        if (receiver.homeJob?.isActive == true || !receiver.uiState.value.hasMoreNews) return
        // The counter advances before launching; for example, pageIndex 2 becomes 3, and page 3 is
        // fetched.
        val page = ++receiver.pageIndex
        receiver.homeJob = receiver.viewModelScope.launch { receiver.fetchNewsJob(page) }
    }
}
