/*
 * Loads the photo wall for the keyword at an artist index and publishes the result in state as an
 * ImageWallState, which ImageWallActivity collects.
 */
package com.telnovan.huangmei.ui.image

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ImageWallState
import unnamed.Injection
import unnamed.PicRepository

class ImageWallViewModel(private val keywords: List<String>) : ViewModel() {

    private val repository: PicRepository = Injection.providePicRepository()
    val state = MutableStateFlow(ImageWallState())

    fun fetchPics(artistIndex: Int) {
        viewModelScope.launch {
            // artistIndex must be a valid index into keywords, which the activity builds from a
            // single extra.
            val keyword = keywords[artistIndex]
            val result = repository.fetchPhotoWallByArtist(keyword, 1, 30)
            val pics = result.getOrNull()
            if (pics != null) {
                state.update {
                    it.copy(
                        pics = pics,
                        loading = false,
                        error = false,
                    )
                }
            } else {
                // A failure keeps the previously loaded pics and only sets the error flag.
                state.update { it.copy(loading = false, error = true) }
            }
        }
    }
}
