package com.telnovan.huangmei.ui.video

import android.content.Context
import android.content.Intent
import android.view.View
import com.telnovan.huangmei.data.model.HmVideo
import unnamed.TransitionUtils

/** Opens the play screen of a video; [heroView], when laid out, morphs into the player. */
object VideoPlayLauncher {
    @JvmStatic
    fun open(context: Context, video: HmVideo, heroView: View?) {
        val intent = Intent(context, VideoPlayActivity::class.java).putExtra("video_info", video)
        TransitionUtils.startActivity(context, intent, heroView)
    }
}
