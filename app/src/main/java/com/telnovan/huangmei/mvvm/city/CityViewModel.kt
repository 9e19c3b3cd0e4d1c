/*
 * Holds the city list's paging state: the loading and loadMoreEnd flags that CityActivity
 * observes, and a page number that starts at 1.
 */
package com.telnovan.huangmei.mvvm.city

import android.content.Context

import androidx.databinding.ObservableBoolean

class CityViewModel {
    val loading = ObservableBoolean(false)
    val loadMoreEnd = ObservableBoolean(false)
    private var pageSize = 30
    var page = 1
        private set

    /**
     * page is raised before loadPage runs, so the first call here loads page 2.
     */
    fun loadNextPage(ctx: Context) {
        page++
        loadPage(ctx)
    }

    fun loadPage(ctx: Context) {

    }
}
