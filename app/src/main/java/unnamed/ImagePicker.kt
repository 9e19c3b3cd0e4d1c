package unnamed

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Lets the user pick a photo from the system picker for [activity]. A picked photo goes to the
 * listener's onImagePicked, no photo to onTransformFailed. Made while the activity is created
 * (a field initializer), as activity-result registration requires.
 */
class ImagePicker(activity: ComponentActivity, private val listener: FaceAnyListener) {
    private val launcher: ActivityResultLauncher<String> =
        activity.registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            if (uri != null) listener.onImagePicked(uri) else listener.onTransformFailed()
        }

    /** Opens the picker for images. */
    fun pick() {
        launcher.launch("image/*")
    }
}
