package com.telnovan.huangmei.ui.home

import kotlinx.coroutines.flow.update

/**
 * Loads news page [p] (8 a page): page 1 replaces the list and is cached, later pages are appended.
 * A failed later page moves pageIndex back so the next load asks for it again.
 */
internal suspend fun HomeMainViewModel.fetchNewsJob(p: Int) {
    newsRepository.fetchNews(p, 8).fold(
        onSuccess = { list ->
            clearLoading(); if (p == 1 && list.isNotEmpty()) saveCache("home_news_cache", list)
            _uiState.update { s -> s.copy(news = if (p == 1) list else s.news + list, hasMoreNews = list.isNotEmpty() && list.size % 8 == 0) }
        },
        onFailure = { if (p > 1 && pageIndex == p) pageIndex--; handleError(it) }
    )
}
