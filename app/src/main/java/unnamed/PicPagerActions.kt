package unnamed

import com.telnovan.huangmei.ui.image.PicPager2Activity

/** The picture pager's plain actions: kind 1 shows or hides the top bar, kind 2 the description. */
class PicPagerActions(private val activity: PicPager2Activity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> activity.toggleTopbar()
            else -> activity.toggleIntro()
        }
    }
}
