package com.telnovan.huangmei.data.model

import android.view.ViewGroup
import com.miui.zeus.mimo.sdk.TemplateAd

/**
 * A feed ad among a list's rows (FeedAdLoader inserts it): the loaded Mimo template ad, shown in
 * the row's container and destroyed with the list.
 */
class Ad(private val templateAd: TemplateAd) {

    /** Draws the ad into [container]. */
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

    fun destroy() = templateAd.destroy()
}
