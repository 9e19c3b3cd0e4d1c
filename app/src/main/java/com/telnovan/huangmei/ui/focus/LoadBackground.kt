package com.telnovan.huangmei.ui.focus

import kotlinx.coroutines.flow.update
import unnamed.ArtistHelper

private suspend fun FocusSpecialYfyViewModel.loadBg() {
    // The url stays unchanged on failure, a null picture or a null url.
    source.fetchFirstArtistPic("严凤英").onSuccess { pic ->
        if (pic == null) return
        val url = pic.url ?: return
        ArtistHelper.handlePic(pic)
        uiState.update { it.copy(url = url) }
    }
}
