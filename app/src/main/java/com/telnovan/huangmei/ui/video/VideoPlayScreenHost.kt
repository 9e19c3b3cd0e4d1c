package com.telnovan.huangmei.ui.video

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import com.telnovan.huangmei.data.model.HmVideo

/**
 * The play screen of [activity] for [video]: its compiled body VideoPlayContent, with the video's
 * [tags] and the player's height cap [maxHeightDp].
 */
@Composable
fun VideoPlayScreen(activity: VideoPlayActivity, video: HmVideo, tags: ArrayList<String>, maxHeightDp: Float) {
    val content = remember(activity, video) { VideoPlayContent(activity, video, tags, maxHeightDp) }
    content.invoke(currentComposer, 0)
}
