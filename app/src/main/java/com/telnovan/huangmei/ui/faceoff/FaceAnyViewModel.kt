package com.telnovan.huangmei.ui.faceoff

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.faceplusplus.api.FaceMergeApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Merges the user's face into a template picture through the face merge service. Each result
 * picture and each message carries a version, so the screen shows every one exactly once.
 */
class FaceAnyViewModel : ViewModel() {

    data class UiState(
        val loading: Boolean = false,
        val imageVersion: Int = 0,
        /** The merged picture as Base64 text. */
        val imageBase64: String? = null,
        val messageVersion: Int = 0,
        val message: String? = null,
    )

    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState> get() = _state

    /** Merges [imageBase64] into the picture at [templateUrl]; [mergeRate] is 0–100. */
    fun mergeFace(templateUrl: String, imageBase64: String, mergeRate: Int) {
        _state.update { it.copy(loading = true) }
        val params = hashMapOf(
            "template_url" to templateUrl,
            // An empty rectangle lets the service find the face in the template itself.
            "template_rectangle" to "",
            "merge_base64" to imageBase64,
            "merge_rate" to mergeRate.toString(),
        )
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { runCatching { FaceMergeApi.merge(params) } }
            val merged = result.getOrNull()
            if (!merged.isNullOrEmpty()) {
                _state.update {
                    it.copy(loading = false, imageVersion = it.imageVersion + 1, imageBase64 = merged)
                }
            } else {
                _state.update {
                    it.copy(
                        loading = false,
                        messageVersion = it.messageVersion + 1,
                        message = "变装失败，请更换其他图片或稍后重试",
                    )
                }
            }
        }
    }
}
