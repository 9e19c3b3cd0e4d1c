package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnovan.huangmei.data.model.HmVideo
import com.telnovan.huangmei.data.model.User
import com.telnovan.huangmei.data.repository.VideoBmobRepository
import com.telnovan.huangmei.ui.video.fetchOtherVideos as loadOtherVideos
import com.telnovan.huangmei.ui.video.getLikeStatus as loadLikeStatus
import com.telnovan.huangmei.ui.video.searchRelatedVideos as loadRelatedVideos
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * State of the video play screen: the video, its likes, and the related and other videos shown
 * under the player.
 */
class VideoPlayViewModel : ViewModel() {
    val repository: VideoBmobRepository = RepositoryProvider.videoRepository()

    lateinit var video: HmVideo

    /** The signed-in user, read again on every resume; null when signed out. */
    var currentUser: User? = User.getCurrentUser(User::class.java)

    /** The user a like must come from to count as this user's. */
    val likeCheckTarget: User? get() = currentUser

    val likeCount = MutableStateFlow(0)
    val isLiked = MutableStateFlow(false)

    /** Videos sharing a tag with this one, the best matches first. */
    val relatedVideos = MutableStateFlow<List<HmVideo>>(emptyList())

    /** More videos to watch. */
    val otherVideos = MutableStateFlow<List<HmVideo>>(emptyList())

    fun searchRelatedVideos(tags: List<String>): Job = viewModelScope.launch { loadRelatedVideos(tags) }

    fun fetchOtherVideos(): Job = viewModelScope.launch { loadOtherVideos() }

    fun getLikeStatus(): Job = viewModelScope.launch { loadLikeStatus() }
}
