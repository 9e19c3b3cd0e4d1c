package com.telnovan.huangmei.data.model

import com.miui.zeus.mimo.sdk.TemplateAd

/** A loaded Mimo feed (template) ad, placed among the items of a list. */
class Ad(val templateAd: TemplateAd) {
    /** Releases the SDK ad. An ad left in a list after this shows nothing more. */
    fun destroy() {
        templateAd.destroy()
    }
}
