/*
 * Opens a tapped hot-spot ad without checking its targetUrl, then increments its readCount and
 * saves the record in the background.
 */
package com.telnovan.huangmei.ui.home

import com.telnovan.huangmei.data.model.HmAd
import com.telnovan.huangmei.utils.AdRouter
import unnamed.updateInBackground

class HotSpotClickRef(private val receiver: HomeMainFragment) : (HmAd) -> Unit {
    override fun invoke(hotSpotAd: HmAd) {
        AdRouter.openAd(hotSpotAd, receiver.requireBaseActivity())
        hotSpotAd.increment("readCount")
        hotSpotAd.updateInBackground()
    }
}
