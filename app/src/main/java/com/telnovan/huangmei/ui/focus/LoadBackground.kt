/*
 * Loads the first picture for a fixed artist name, hands it to ArtistHelper and puts its URL into
 * the UI state as the background.
 */
package com.telnovan.huangmei.ui.focus

import kotlinx.coroutines.flow.update
import unnamed.ArtistHelper

private suspend fun FocusSpecialYfyViewModel.loadBg() {
    // A failed lookup, a null picture or a missing URL leaves the state unchanged.
    source.fetchFirstArtistPic("严凤英").onSuccess { pic ->
        if (pic == null) return
        val url = pic.url ?: return
        ArtistHelper.handlePic(pic)
        uiState.update { it.copy(url = url) }
    }
}

/** The background load FocusSpecialYfyViewModel starts on creation. */
internal class `FocusSpecialYfyViewModel$loadBg$1`(
    private val vm: FocusSpecialYfyViewModel,
    c: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = vm.loadBg()
}
