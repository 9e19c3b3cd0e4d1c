/*
 * Fires only when exactly three cards remain: it loads more cards and shows an interstitial.
 */
package com.telnovan.huangmei.ui.nlg

class AboutToEmptyAction(private val activity: NlgListActivity) : (Int) -> Unit {
    override fun invoke(remain: Int) {
        if (remain == 3) {
            activity.viewModel.fetchCards()
            activity.showInterstitial()
        }
    }
}
