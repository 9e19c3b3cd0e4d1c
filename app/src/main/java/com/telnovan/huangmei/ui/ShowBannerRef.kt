/*
 * Adapts HomeActivity.showBanner into a (ViewGroup) -> Unit callback for the banner view.
 */
package com.telnovan.huangmei.ui

import android.view.ViewGroup

class ShowBannerRef (private val receiver: HomeActivity): (ViewGroup) -> Unit {
    override operator fun invoke(
        container: ViewGroup
    ): Unit { receiver.showBanner(container) }
}
