/*
 * Passes a chosen keyword item straight to the view model's search, skipping the typed-text
 * command handling.
 */
package com.telnovan.huangmei.ui.search

import unnamed.SearchKeywordItem

internal class SearchKeywordHandler(private val viewModel: SearchViewModel) : (SearchKeywordItem) -> Unit {
    override fun invoke(t: SearchKeywordItem) {
        viewModel.search(t)
    }
}
