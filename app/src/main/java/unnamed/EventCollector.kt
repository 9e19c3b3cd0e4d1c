package unnamed

import com.telnovan.huangmei.ui.video.VideoListViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * The video list's listener of app events (kind 12): an opened video counts one more play in the
 * list.
 */
class EventCollector(private val viewModel: VideoListViewModel, private val kind: Int) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value !is VideoOpenEvent) return
        viewModel.state.update { state ->
            val video = state.videoList.firstOrNull { it.objectId == value.objectId } ?: return@update state
            video.playedCount = video.playedCount + 1
            state.copy(videoList = ArrayList(state.videoList))
        }
    }
}
