package unnamed

import com.telnovan.huangmei.ui.image.PicListActivity
import com.telnovan.huangmei.ui.image.PicListViewModel

/** Builds the picture list's view model for the list type the activity read from its intent. */
class PicListInitializer(
    private val activity: PicListActivity,
    private val kind: Int,
) : () -> PicListViewModel {
    override fun invoke(): PicListViewModel = PicListViewModel(activity.type)
}
