package com.telnovan.huangmei.ui.image

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnovan.huangmei.data.model.HmPic
import com.telnovan.huangmei.data.repository.PicBmobRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PicListViewModel(private val repo: PicBmobRepository) : ViewModel() {

    data class UiState(
        val items: List<HmPic> = emptyList(),
        val isLoading: Boolean = false,
        val error: Boolean = false,
        val hasMore: Boolean = false,
        val deleteCount: Int? = null
    )

    private var type: Int = 0
    private val _uiState = MutableStateFlow(UiState())

    fun countDeletedPics(userString: String) {
        viewModelScope.launch {
            repo.countPicsByDeleteUser(userString)
                .onSuccess { count ->
                    _uiState.update { it.copy(deleteCount = count) }
                }
        }
    }

    fun fetchPics(requestedPage: Int, deleteUser: String) {
        viewModelScope.launch {
            repo.fetchAdminPics(type, requestedPage, 30, deleteUser)
                .onSuccess { list ->
                    val hasMore = list.isNotEmpty() && list.size % 30 == 0
                    _uiState.update {
                        // Page 1 replaces the list, an empty later page keeps the current items,
                        // and any other page is appended.
                        val newItems = when {
                            requestedPage == 1 -> list
                            list.isEmpty() -> it.items
                            else -> it.items + list
                        }
                        it.copy(items = newItems, isLoading = false, hasMore = hasMore)
                    }
                }
                .onFailure {
                    it.message
                    // A failure only clears the loading flag. Items and hasMore keep their
                    // previous values.
                    _uiState.update { it.copy(isLoading = false) }
                }
        }
    }
}
