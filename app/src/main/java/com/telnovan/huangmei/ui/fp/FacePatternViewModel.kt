package com.telnovan.huangmei.ui.fp

import com.telnovan.huangmei.data.model.FacePattern
import com.telnovan.huangmei.data.model.HmPic
import com.telnovan.huangmei.data.repository.FacePatternBmobRepository
import com.telnovan.huangmei.data.repository.OperaBmobRepository
import com.telnovan.huangmei.data.repository.PicBmobRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

private class FacePatternViewModel(
    private val faceRepository: FacePatternBmobRepository,
    private val operaRepository: OperaBmobRepository,
    private val picRepository: PicBmobRepository,
    private val uiState: MutableStateFlow<FacePatternUiState>,
) {
    suspend fun fetchOperas(fp: FacePattern) {
        // A failed fetch is treated as an empty list.
        val operas = operaRepository.fetchOperasByPlay(50, fp.playName).getOrNull()
        // The version is bumped on every completed fetch, even an empty or unchanged one.
        uiState.update { current ->
            current.copy(
                operas = operas ?: emptyList(),
                operasVersion = current.operasVersion + 1
            )
        }
    }

    suspend fun fetchPics(fp: FacePattern, screenWidthPx: Int) {
        val pics: List<HmPic>? = picRepository.fetchPicsByCharacter(fp.character).getOrNull()
        if (pics != null) {
            // Height for a half-width column with 20px margin, multiplied before the integer
            // division: screen 1080, 800x1200 pic gives 1060*1200/1600 = 795.
            pics.forEach { pic ->
                pic.displayHeight = if (pic.width != 0) {
                    (screenWidthPx - 20) * pic.height / (pic.width * 2)
                } else {
                    // A width of 0 would divide by zero, so a fixed height is used.
                    600
                }
            }
            uiState.update { current ->
                current.copy(
                    pics = pics,
                    picsVersion = current.picsVersion + 1
                )
            }
        } else {
            uiState.update { current ->
                current.copy(
                    pics = emptyList(),
                    picsVersion = current.picsVersion + 1
                )
            }
        }
    }

    suspend fun fetchRelated(fp: FacePattern) {
        // fp must carry an objectId, or this throws before any fetch.
        val list = faceRepository.fetchRelatedFacePatterns(fp.playName, fp.character, fp.objectId!!).getOrNull()
        uiState.update { current ->
            current.copy(
                related = list ?: emptyList(),
                relatedVersion = current.relatedVersion + 1
            )
        }
    }
}
