package unnamed

import com.telnovan.huangmei.ui.image.ImagePublishActivity

/**
 * The publish screen's buttons: kind 0 goes back, 1 picks a photo, 2 publishes, 3 removes the
 * photo.
 */
class ImagePublishActions(private val activity: ImagePublishActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> activity.finish()
            1 -> activity.pickImage()
            2 -> activity.publish()
            else -> activity.clearImage()
        }
    }
}
