package unnamed

import android.net.Uri

/** What a screen that picks a photo hears back: the photo, or that none could be had. */
interface FaceAnyListener {
    fun onTransformFailed()

    fun onImagePicked(uri: Uri)
}
