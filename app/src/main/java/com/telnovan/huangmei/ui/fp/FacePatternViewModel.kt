/*
 * Holds the detail state for one face pattern in a single MutableStateFlow. Three independent
 * coroutines fetch the related patterns, the operas of its play and the pictures of its character,
 * and each writes its own list and bumps its own version counter. A failed fetch still stores an
 * empty list and bumps its counter. The three fetches may run in any order.
 */
package com.telnovan.huangmei.ui.fp

import com.telnovan.huangmei.data.model.FacePattern
import com.telnovan.huangmei.data.model.HmPic
import com.telnovan.huangmei.data.repository.FacePatternBmobRepository
import com.telnovan.huangmei.data.repository.OperaBmobRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnovan.huangmei.data.model.Opera
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.Injection
import unnamed.PicRepository
import unnamed.RepositoryProvider

/**
 * A face pattern's detail: the related patterns, the operas of its play and the pictures of its
 * role, each fetched on its own. [UiState.loading] holds until all three came back once.
 */
class FacePatternViewModel : ViewModel() {

    /**
     * Each version counts the completed fetches of its list, so a zero means that list has not
     * come back yet, even when the list itself is empty.
     */
    data class UiState(
        private val started: Boolean = false,
        val related: List<FacePattern> = emptyList(),
        val relatedVersion: Int = 0,
        val operas: List<Opera> = emptyList(),
        val operasVersion: Int = 0,
        val pics: List<HmPic> = emptyList(),
        val picsVersion: Int = 0,
    ) {
        /** True from a new start until every fetch has completed at least once. */
        val loading: Boolean
            get() = started && (relatedVersion == 0 || operasVersion == 0 || picsVersion == 0)
    }

    private val faceRepository: FacePatternBmobRepository by RepositoryProvider.facePatternRepository
    private val operaRepository: OperaBmobRepository by RepositoryProvider.operaRepositoryLazy
    private val picRepository: PicRepository = Injection.providePicRepository()

    @JvmField
    val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> get() = _uiState

    fun fetchOperas(fp: FacePattern) = viewModelScope.launch {
        // getOrNull turns a failed fetch into null, which is stored as an empty list.
        val operas = operaRepository.fetchOperasByPlay(50, fp.playName).getOrNull()
        // update applies the copy atomically, so concurrent fetches each change only their own two
        // fields without overwriting each other.
        _uiState.update { current ->
            current.copy(
                operas = operas ?: emptyList(),
                operasVersion = current.operasVersion + 1
            )
        }
    }

    fun fetchPics(fp: FacePattern, screenWidthPx: Int) = viewModelScope.launch {
        val pics: List<HmPic>? = picRepository.fetchPicsByCharacter(fp.character).getOrNull()
        if (pics != null) {
            pics.forEach { pic ->
                pic.displayHeight = if (pic.width != 0) {
                    (screenWidthPx - 20) * pic.height / (pic.width * 2)
                } else {
                    // A zero width would divide by zero, so a fixed height of 600 is used.
                    600
                }
            }
            _uiState.update { current ->
                current.copy(
                    pics = pics,
                    picsVersion = current.picsVersion + 1
                )
            }
        } else {
            _uiState.update { current ->
                current.copy(
                    pics = emptyList(),
                    picsVersion = current.picsVersion + 1
                )
            }
        }
    }

    fun fetchRelated(fp: FacePattern) = viewModelScope.launch {
        // objectId!! throws if the pattern has no id, and the coroutine then ends before the
        // update, leaving relatedVersion unchanged.
        val list = faceRepository.fetchRelatedFacePatterns(fp.playName, fp.character, fp.objectId!!).getOrNull()
        _uiState.update { current ->
            current.copy(
                related = list ?: emptyList(),
                relatedVersion = current.relatedVersion + 1
            )
        }
    }
}
