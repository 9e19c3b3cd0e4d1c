package com.telnovan.huangmei.ui.image

import androidx.lifecycle.ViewModel
import com.telnovan.huangmei.data.model.HmPic
import com.telnovan.huangmei.data.model.User
import com.telnovan.huangmei.data.source.local.AppPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.LocalImageInfo
import unnamed.LocalKeys

/**
 * The publish form: the chosen picture ([imageState]), what the user typed ([form]) and who
 * publishes ([user]); [saveHmPic] stores the published picture once its file is uploaded.
 */
class ImagePublishViewModel : ViewModel() {

    data class PublishForm(
        val description: String = "",
        val artist: String = "",
        val artist2: String = "",
        val character: String = "",
        val status: Int = 0,
        val anonymous: Boolean = false,
    )

    @JvmField
    val form = MutableStateFlow(PublishForm())

    /** The chosen picture, set once it is loaded. */
    @JvmField
    val imageState = MutableStateFlow<LocalImageInfo?>(null)

    @JvmField
    val user = MutableStateFlow(User.getCurrentUser(User::class.java))

    /** Saves the picture uploaded to [url] with the form; [onComplete] gets whether that worked. */
    fun saveHmPic(url: String, onComplete: (Boolean) -> Any?) {
        // The new picture sorts one after the stored value, e.g. 10000 when nothing is stored and
        // the default 9999 applies.
        val sort = AppPreferences.get(LocalKeys.picSort, 9999) + 1
        val form = form.value
        val imageSize = imageState.value
        val owner = user.value
        val hmPic = HmPic()
        hmPic.url = url
        hmPic.description = form.description
        hmPic.isDeleted = false
        if (owner != null) {
            hmPic.user = owner
            // A user with status 1 still publishes, but the picture is saved as deleted.
            if (owner.status == 1) hmPic.isDeleted = true
        }
        // Without a known image size the picture is saved as 0 by 0.
        hmPic.height = imageSize?.height ?: 0
        hmPic.width = imageSize?.width ?: 0
        hmPic.status = form.status
        hmPic.sort = sort
        hmPic.artist = form.artist
        hmPic.artist2 = form.artist2
        hmPic.isAnonymous = form.anonymous
        hmPic.character = form.character
        hmPic.save(`ImagePublishViewModel$saveHmPic$2`(onComplete))
    }
}
