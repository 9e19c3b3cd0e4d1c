/*
 * Plays the tapped opera with the view model's current operas list as the play list, and passes
 * the optional cover ImageView, which may be null, to playOpera.
 */
package com.telnovan.huangmei.ui.home

import android.widget.ImageView
import com.telnovan.huangmei.data.model.Opera
import unnamed.playOpera

class OperaClickRef(private val receiver: HomeMainFragment) : (Opera, ImageView?) -> Unit {
    override fun invoke(opera: Opera, operaImage: ImageView?) {
        playOpera(
            receiver.requireBaseActivity(),
            playList = receiver.viewModel.uiState.value.operas,
            opera = opera,
            operaImage = operaImage,
        )
    }
}
