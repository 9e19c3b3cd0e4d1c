/*
 * Loads the latest FocusNews into lastNews, leaving it unchanged on failure.
 */
package com.telnovan.huangmei.tool.gather

suspend fun SecretViewModel.getLastArticle() {
    lastNews = focusNewsRepository.fetchLatestFocusNews().getOrNull() ?: return
}
