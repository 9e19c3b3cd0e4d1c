package unnamed

import android.app.Activity
import android.view.View
import com.telnovan.huangmei.data.model.HmVideo
import com.telnovan.huangmei.ui.video.VideoPlayLauncher

/** Opens a video's play screen (the home feed's videos). */
object VideoLauncher {
    @JvmStatic
    fun openVideo(activity: Activity, video: HmVideo, heroView: View?) = VideoPlayLauncher.open(activity, video, heroView)
}
