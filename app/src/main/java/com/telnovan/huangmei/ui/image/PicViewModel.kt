/*
 * Holds a user's liked pictures and applies like toggles at once, before the picture save
 * completes. Every edit bumps a revision counter, so a new UiState differs from the old one even
 * when only likeCount changed on an already-listed picture.
 */
package com.telnovan.huangmei.ui.image

import cn.bmob.v3.BmobObject
import cn.bmob.v3.datatype.BmobRelation
import cn.bmob.v3.exception.BmobException
import com.telnovan.huangmei.data.model.HmPic
import com.telnovan.huangmei.data.model.User
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import unnamed.PicRepository

class PicViewModel(private val repo: PicRepository) : ViewModel() {

    data class UiState(
        val pics: List<HmPic> = emptyList(),
        val likedRevision: Int = 0,
        val likeCountRevision: Int = 0,
    )

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> get() = _uiState

    fun fetchLikedPics(user: User) {
        viewModelScope.launch {
            // A failed fetch leaves the state unchanged.
            val pics = repo.fetchLikedPics(user).getOrElse { return@launch }
            _uiState.update { it.copy(pics = pics, likedRevision = it.likedRevision + 1) }
        }
    }

    fun toggleLike(isLiked: Boolean, pic: HmPic, user: User) {
        viewModelScope.launch {
            val relation = BmobRelation()
            if (isLiked)
                relation.add(pic)
            else
                relation.remove(pic)
            user.likePic = relation
            // The user save is not awaited and its result is ignored, so only the picture save
            // below can cause a rollback.
            user.update(ToggleLikeUpdateListener())

            val relation2 = BmobRelation()
            // Unliking when likeCount is 0 leaves it at 0, so there is nothing to undo.
            val countChanged = isLiked || pic.likeCount > 0
            if (isLiked) {
                relation2.add(user)
                pic.likeCount++
            } else {
                relation2.remove(user)
                if (pic.likeCount > 0)
                    pic.likeCount--
            }
            pic.likes = relation2
            // Liking appends pic, and unliking removes the first element equal to it.
            _uiState.update {
                it.copy(
                    pics = if (isLiked) it.pics + pic else it.pics - pic,
                    likeCountRevision = it.likeCountRevision + 1,
                )
            }
            val exception: BmobException? = awaitPicUpdate(pic)
            if (exception != null) {
                exception.message
                if (countChanged)
                    // This undoes the local count: a failed like of 5→6 returns to 5, and a failed
                    // unlike of 5→4 returns to 5. The list edit stays.
                    pic.likeCount += if (isLiked) -1 else 1
                _uiState.update { it.copy(likeCountRevision = it.likeCountRevision + 1) }
            }
        }
    }

    private suspend fun awaitPicUpdate(pic: BmobObject): BmobException? {
        // Suspends until PicUpdateListener resumes with the save error or with null.
        return suspendCancellableCoroutine { cont ->
            pic.update(PicUpdateListener(cont))
        }
    }
}
