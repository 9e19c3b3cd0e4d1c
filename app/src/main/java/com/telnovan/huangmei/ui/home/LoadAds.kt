/*
 * Fetches ads and splits them by location into the home banner ad, hot spots and home artists,
 * which are written into _uiState in a single update. An empty result or a failed request clears
 * only the banner ad.
 */
package com.telnovan.huangmei.ui.home

import androidx.lifecycle.viewModelScope
import com.telnovan.huangmei.data.model.Artist
import com.telnovan.huangmei.utils.AdRouter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.QueryValueHelper

internal fun HomeMainViewModel.loadAds(wxInstalled: Boolean): Job = viewModelScope.launch {
    adRepository.fetchAds(20).onSuccess { items ->
        if (items.isNotEmpty()) {
            // When wxInstalled is false, home ads whose targetUrl contains /wechat/mina are
            // dropped. The first remaining ad becomes the banner, or null if none remain.
            val homeAds = AdRouter.filterByLocation("home", items).filter { wxInstalled || !it.targetUrl.contains("/wechat/mina") }
            _uiState.update { it.copy(
                ad = homeAds.firstOrNull(),
                hotSpots = AdRouter.filterByLocation("hotSpot", items).apply { forEach { h -> h.title = QueryValueHelper.convertText(h.title) } },
                homeArtists = AdRouter.filterByLocation("homeArtist", items).map { a -> Artist().apply { pinyin = a.targetUrl; avatar = a.image ?: ""; name = a.title ?: "" } }
            ) }
        } else {
            // hotSpots and homeArtists keep their previous values here and in onFailure.
            _uiState.update { it.copy(ad = null) }
        }
    }.onFailure { _uiState.update { it.copy(ad = null) } }
}
