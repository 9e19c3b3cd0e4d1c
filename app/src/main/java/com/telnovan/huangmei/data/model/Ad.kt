package com.telnovan.huangmei.data.model

import android.view.ViewGroup
import com.miui.zeus.mimo.sdk.TemplateAd

/** A loaded Mimo feed (template) ad, placed among the items of a list. */
class Ad(val templateAd: TemplateAd) {
    /** Draws the ad into [container] (the list row's frame); a closed or failed ad empties it. */
    fun show(container: ViewGroup) {
        templateAd.show(container, object : TemplateAd.TemplateAdInteractionListener {
            override fun onAdShow() {}
            override fun onAdClick() {}
            override fun onAdDismissed() {
                container.removeAllViews()
            }
            override fun onAdRenderFailed(code: Int, message: String?) {
                container.removeAllViews()
            }
        })
    }

    /** Releases the SDK ad. An ad left in a list after this shows nothing more. */
    fun destroy() {
        templateAd.destroy()
    }
}
