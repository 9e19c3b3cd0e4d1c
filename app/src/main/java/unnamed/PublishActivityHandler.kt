package unnamed

import com.telnovan.huangmei.data.model.HmPic
import com.telnovan.huangmei.ui.mine.MyPublishActivity

/**
 * What "my publications" does with a tapped picture: kind 0 opens the pager over the list, kind 1
 * edits the picture's description, kind 2 asks whether to delete it.
 */
class PublishActivityHandler(private val activity: MyPublishActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val pic = value as HmPic
        when (kind) {
            0 -> {
                val pics = ArrayList(activity.viewModel.value.uiStateFlow.value.pics)
                AppUtils.openPicPager(activity, pics, pics.indexOf(pic).coerceAtLeast(0))
            }
            1 -> activity.pendingPicture.value = pic
            else -> activity.pendingResult.value = pic
        }
    }
}
