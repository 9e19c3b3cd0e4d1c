/*
 * Shows one video album: onCreate reads an Album from the intent and copies some of its fields
 * into a new view model's album. It then sets the loading flag and starts the fetch. One coroutine
 * copies the album's videos into Compose state each time loading turns false. A second coroutine,
 * active only while the screen is started, recopies them on every VideoEventBus event. The content
 * reads that state, so each copy redraws the list and count.
 */
package com.telnovan.huangmei.ui.video

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.telnovan.huangmei.data.model.Album
import com.telnovan.huangmei.data.model.HmVideo
import com.telnovan.huangmei.framework.BaseActivity
import kotlinx.coroutines.launch
import unnamed.IntentExtras
import unnamed.ToastDefaults
import unnamed.Toaster
import unnamed.VideoEventBus

class VideoAlbumActivity : BaseActivity() {
    /**
     * Holds a snapshot of album.videos, so in-place edits to that list show only after the next
     * copy.
     */
    private val videoList = mutableStateOf(listOf<HmVideo>())

    private lateinit var viewModel: VideoAlbumViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val mAlbum = IntentExtras.getSerializableExtra(intent, "video_info", Album::class.java)

        // Must exit before viewModel is assigned, since the later code would touch an
        // uninitialized lateinit property.
        if(mAlbum == null){
            mContext?.let { Toaster.warning(it, "数据错误", ToastDefaults.durationFor(it)) }

            finish()

            return
        }

        viewModel = VideoAlbumViewModel()
        // Only these fields are copied, so the new album's videos stay empty until the fetch fills
        // them.
        viewModel.album = Album().apply {
            this.title = mAlbum.title
            this.coverImage = mAlbum.coverImage
            this.height = mAlbum.height
            this.width = mAlbum.width
            this.objectId = mAlbum.objectId
            this.desc = mAlbum.desc
        }

        viewModel.isLoading.value = true

        viewModel.fetchAlbumVideos()



        lifecycleScope.launch {
            viewModel.isLoading.collect{
                isLoading ->
                if (!isLoading) {
                    // Copying only after loading ends means the first false value, before the
                    // fetch finishes, copies an empty list.
                    videoList.value = viewModel.album.videos.toList()
                }
            }
        }

        setContent {
            VideoAlbumContent(
                videos = videoList.value,
                isLoading = viewModel.isLoading.collectAsState().value,
                title = viewModel.album.title ?: "",
                desc = viewModel.album.desc ?: "",
                coverImage = viewModel.album.coverImage?.url ?: "",
                videoCount = videoList.value.size,
                onCoverVideoClick = {},
            )
        }

        collectVideoEvents()
    }

    private fun collectVideoEvents(){
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED){
                // Every event, whatever it carries, just recopies the current album list.
                VideoEventBus.events.flow.collect{
                    videoList.value = viewModel.album.videos.toList()
                }
            }
        }
    }
}
