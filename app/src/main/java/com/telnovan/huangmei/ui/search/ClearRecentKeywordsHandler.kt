package com.telnovan.huangmei.ui.search

internal class ClearRecentKeywordsHandler(private val viewModel: SearchViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.clearRecentKeywords()
    }
}
