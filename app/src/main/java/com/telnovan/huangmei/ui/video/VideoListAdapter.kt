package com.telnovan.huangmei.ui.video

import com.telnovan.huangmei.data.model.HmVideo

/** The kinds of rows of the video list. */
sealed class VideoListAdapter {
    /** A video of the list. */
    data class Item(val info: HmVideo) : VideoListAdapter()

    /** A liked video of the user's list, which can be removed in edit mode. */
    data class Edit(val info: HmVideo) : VideoListAdapter()
}
