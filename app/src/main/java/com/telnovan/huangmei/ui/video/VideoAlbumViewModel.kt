/*
 * Keeps the album and a loading flag for the activity. It fetches up to 200 videos for the album's
 * objectId in viewModelScope, then clears the flag when the fetch completes.
 */
package com.telnovan.huangmei.ui.video

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnovan.huangmei.data.model.Album
import com.telnovan.huangmei.data.repository.VideoBmobRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class VideoAlbumViewModel: ViewModel() {
    val repository = VideoBmobRepository()

    var album = Album()
    val isLoading = MutableStateFlow<Boolean>(false)

    fun fetchAlbumVideos(){
        viewModelScope.launch {
            val result = repository.fetchAlbumVideos(limit = 200, albumId = album.objectId)

            // On failure the old videos stay unchanged and only the flag is cleared.
            if(result.exceptionOrNull() != null){
                isLoading.value = false
                return@launch
            }

            val videos = result.getOrThrow()
            // Clearing first replaces the list, so repeat fetches don't duplicate entries.
            album.videos.clear()
            album.videos.addAll(videos)

            isLoading.value = false
        }
    }
}
