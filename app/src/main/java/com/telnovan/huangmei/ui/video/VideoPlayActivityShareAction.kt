/*
 * Shares the current video through MinaUtil. If its URL contains any of three stream markers, a
 * toast on the main executor reports instead that the clip cannot be shared.
 */
package com.telnovan.huangmei.ui.video

import androidx.core.content.ContextCompat
import com.telnovan.huangmei.wxapi.MinaUtil

import unnamed.ToastUtil

internal class VideoPlayActivityShareAction(
    private val receiver: VideoPlayActivity,
) : () -> Unit {
    override fun invoke() {
        // The view model must already hold a video, or the !! throws.
        val video = receiver.viewModel.video!!
        if (video.url.contains(".m3u8")
            || video.url.contains("bdstatic")
            || video.url.contains("hls.cntv.myalicdn.com")
        ) {
            ToastUtil.show(receiver, "本段视频暂不支持分享", ContextCompat.getMainExecutor(receiver))
        } else {
            MinaUtil.share(
                receiver.ctx,
                MinaUtil.ResType.VIDEO, receiver.viewModel.video
            )
        }
    }
}
