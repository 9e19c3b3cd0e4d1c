/*
 * Opens a tapped home ad through AdRouter and saves it in the background; an ad with an empty
 * targetUrl is neither opened nor saved.
 */
package com.telnovan.huangmei.ui.home

import com.telnovan.huangmei.data.model.HmAd
import com.telnovan.huangmei.utils.AdRouter
import unnamed.updateInBackground

class HomeAdClickRef(private val receiver: HomeMainFragment) : (HmAd) -> Unit {
    override fun invoke(ad: HmAd) {
        if (ad.targetUrl.isNotEmpty()) {
            AdRouter.openAd(ad, receiver.requireBaseActivity())
            ad.updateInBackground()
        }
    }
}
