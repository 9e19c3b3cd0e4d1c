/*
 * Fetches a video by id through the repository in VideoPlayActivity's companion. It hides the
 * activity's loading indicator whether or not the fetch succeeds, and opens the player only for a
 * non-null video.
 */
package com.telnovan.huangmei.ui.video

import com.telnovan.huangmei.framework.BaseActivity

internal class VideoPlayActivityOpenVideoByIdAction(
    private val id: String,
    private val activity: BaseActivity,
) {
    suspend fun run() {
        val videoRet = VideoPlayActivity.videoRepository.fetchVideoById(id)
        if (videoRet.isSuccess) {
            val video = videoRet.getOrNull()
            activity.hideLoading()
            if (video != null) {
                VideoPlayLauncher.open(activity, video, null)
            }
        } else {
            activity.hideLoading()
        }
    }
}
