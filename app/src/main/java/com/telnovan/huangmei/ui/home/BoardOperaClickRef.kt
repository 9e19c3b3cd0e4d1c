/*
 * Plays the tapped board opera, passing the view model's current boardOperas list as the play
 * list.
 */
package com.telnovan.huangmei.ui.home

import com.telnovan.huangmei.data.model.Opera
import unnamed.playOpera

class BoardOperaClickRef(private val receiver: HomeMainFragment) : (Opera) -> Unit {
    override fun invoke(opera: Opera) {
        playOpera(
            receiver.requireBaseActivity(),
            playList = receiver.viewModel.uiState.value.boardOperas,
            opera = opera,
        )
    }
}
