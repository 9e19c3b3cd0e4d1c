/*
 * Initial load only restores home state through loadHomeFromCache.
 */
package com.telnovan.huangmei.ui.home

internal suspend fun HomeMainViewModel.initialLoad() {
    loadHomeFromCache()
}
