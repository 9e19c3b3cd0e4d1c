package unnamed

import android.net.Uri

/**
 * What the account screen hears back from its photo picker: the picked photo to show as the new
 * avatar, or a notice that none was picked.
 */
interface UserInfoView : FaceAnyListener {
    fun showToast()

    fun showAvatar(avatar: Uri?)

    override fun onImagePicked(uri: Uri) = showAvatar(uri)

    override fun onTransformFailed() = showToast()
}
