/*
 * Bundles many activity actions into one no-argument function object. The selector fixed at
 * construction picks which single branch runs on each invoke, so one class can fill many different
 * callback slots.
 */
package unnamed

import com.telnovan.huangmei.ui.acc.AccActivity
import com.telnovan.huangmei.ui.video.showErrorDialog
import com.telnovan.huangmei.wxapi.MinaUtil

class AccActionLambda(
    private val activity: AccActivity,
    private val selector: Int
) : Function0<Any?> {
    /**
     * Branches that only set a state value end with Unit so every branch yields an Any? result.
     * Selectors 0 and 7 return a property value instead of acting.
     */
    override fun invoke(): Any? = when(selector) {
        0 -> activity.bannerLayout
        1 -> {
            activity.deleting.value = false
            Unit
        }
        2 -> activity.onBackPressedDispatcher.onBackPressed()
        3 -> activity.addToPlaylist()
        4 -> {
            activity.flagged.value = true
            Unit
        }
        // Both read the view model's current item at call time, not when the object is built.
        5 -> MinaUtil.share(activity.ctx, MinaUtil.ResType.ACC, activity.viewModel.currentAcc())
        6 -> activity.showErrorDialog(4, activity.viewModel.currentAcc().objectId)
        7 -> activity.coverImage
        8 -> activity.pausePlayback()
        9 -> activity.download()
        10 -> activity.deleteDownload()
        11 -> {
            activity.deleting.value = false
            Unit
        }
        12 -> activity.showLyrics()
        13 -> {
            activity.deleting.value = true
            Unit
        }
        14 -> activity.openOpera()
        15 -> activity.openScore()
        else -> {
            // Any selector outside 0–15, negative values included, clears flagged.
            activity.flagged.value = false
            Unit
        }
    }
}
