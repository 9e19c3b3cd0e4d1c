/*
 * Clears the view model's recent keywords when called with no arguments, running the clear in a
 * coroutine on its viewModelScope.
 */
package com.telnovan.huangmei.ui.search

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ClearRecentKeywordsHandler(private val viewModel: SearchViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch { viewModel.clearRecentKeywords() }
    }
}
