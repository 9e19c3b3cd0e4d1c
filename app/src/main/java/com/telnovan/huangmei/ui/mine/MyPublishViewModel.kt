/*
 * Loads, deletes and edits the signed-in user's pictures through PicBmobRepository. It exposes
 * them as a UiState flow plus one-off error messages. Loading starts in init, and a successful
 * load replaces the whole state. A successful load or delete writes the list size to preferences.
 * Failures only clear the loading flag or send a message.
 */
package com.telnovan.huangmei.ui.mine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnovan.huangmei.data.model.HmPic
import com.telnovan.huangmei.data.model.User
import com.telnovan.huangmei.data.repository.PicBmobRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.telnovan.huangmei.data.source.local.AppPreferences
import unnamed.PrefKeys

class MyPublishViewModel : ViewModel() {

    private val scope = PicBmobRepository()

    // ── 基础状态 ─────────────────────────────────────────────────────────────
    data class UiState(
        val pics: List<HmPic> = emptyList(),
        val isLoading: Boolean = true
    )

    private val _uiState = MutableStateFlow(UiState())
    val uiStateFlow = _uiState.asStateFlow()

    /**
     * A rendezvous channel: send suspends until a collector such as showEvents receives, and each
     * message reaches only one collector.
     */
    private val _eventChannel = Channel<String>()
    val eventFlow = _eventChannel.receiveAsFlow()

    init {
        fetchUserImages()
    }

    fun fetchUserImages() {
        // With no signed-in user nothing is fetched and isLoading stays true.
        val user = User.getCurrentUser(User::class.java) ?: return
        viewModelScope.launch {
            scope.fetchUserImages(user.objectId!!)
                .onSuccess { pics ->
                    _uiState.update { UiState(pics = pics, isLoading = false) }
                    reportPublishedCount()
                }
                .onFailure {
                    _uiState.update { it.copy(isLoading = false) }
                    _eventChannel.send("加载失败，请检查网络后重试")
                }
        }
    }

    fun deleteImage(pic: HmPic) {
        viewModelScope.launch {
            scope.deletePic(pic)
                .onSuccess {
                    // Removes pic by equality from the latest list; if nothing matches, the list
                    // is unchanged.
                    _uiState.update { it.copy(pics = it.pics - pic) }
                    reportPublishedCount()
                }
                .onFailure { _eventChannel.send("删除失败，请稍后重试") }
        }
    }

    fun updateImage(pic: HmPic) {
        viewModelScope.launch {
            scope.updatePic(pic)
                .onFailure { _eventChannel.send("修改失败") }
        }
    }

    /** Stores how many pictures the user has published. */
    private fun reportPublishedCount() {
        // Reads the size after the update, so 3 pictures with one deleted stores 2.
        AppPreferences.set(PrefKeys.PUBLISH_COUNT, _uiState.value.pics.size)
    }
}
