package unnamed

import com.telnovan.huangmei.tool.debug.TestAdActivity

/**
 * The ad test screen's clicks, by [kind]: 0 reads the ad status again, 1 shows a banner in the
 * screen's frame, 2 loads and shows an interstitial, 3 loads a reward video.
 */
class TestAdActions(private val activity: TestAdActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> activity.text.value = activity.buildDebugInfo()
            1 -> activity.showBanner()
            2 -> activity.setInterstitial(true)
            else -> activity.preLoadRewardAd()
        }
    }
}
