package unnamed

import com.telnovan.huangmei.ui.image.PicPager2Activity

/**
 * The picture pager's callbacks with a value: kind 0 gets the like switch's new state, kind 1 the
 * edited description.
 */
class PicPagerCallbacks(private val activity: PicPager2Activity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> activity.onLikeChange(value as Boolean)
            else -> activity.onEditDescription(value as String)
        }
    }
}
