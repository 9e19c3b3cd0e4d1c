/*
 * Loads pages of scores from the repository and folds each result into one StateFlow of UiState,
 * which the list activity renders. fetchScores runs in viewModelScope, so a request survives a
 * configuration change but ends when the view model is cleared. Callers set isLoading and
 * isAppending before calling it, and the fetch only clears isLoading, so isAppending still tells
 * which kind of request finished.
 */
package com.telnovan.huangmei.ui.mscore

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.telnovan.huangmei.data.model.OperaScore
import com.telnovan.huangmei.data.repository.ScoreBmobRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MScoreListViewModel(
    private val repository: ScoreBmobRepository,
) : ViewModel() {

    data class UiState(
        val scores: List<OperaScore>,
        val isLoading: Boolean,
        val isAppending: Boolean,
        val hasMore: Boolean,
    )

    var state = MutableStateFlow(UiState(emptyList(), false, false, false))

    fun fetchScores(requestedPage: Int) {
        viewModelScope.launch {
            val result = repository.fetchScoreList(requestedPage, 20)
            if (result.isSuccess) {
                val list = result.getOrThrow().also {
                    it.forEach {
                        // A score without a cover takes the first entry of its comma-separated
                        // image field.
                        it.coverImage = if (!it.coverImage.isNullOrEmpty()) it.coverImage else it.image.split(",")[0]
                    }
                }
                state.update {
                    it.copy(
                        scores = when {
                            list.isEmpty() && requestedPage > 0 -> {
                                it.scores
                            }

                            requestedPage == 0 -> {
                                list
                            }

                            else -> {
                                it.scores + list
                            }
                        },
                        isLoading = false,
                        hasMore = list.isNotEmpty() && list.size % 20 == 0,
                    )
                }
            } else {
                // On failure the list stays unchanged, and loadMore stops requesting pages until a
                // refresh succeeds.
                state.update {
                    it.copy(
                        isLoading = false,
                        hasMore = false,
                    )
                }
            }
        }
    }

    companion object {
        val VIEW_MODEL_FACTORY = viewModelFactory {
            initializer {
                MScoreListViewModel(ScoreBmobRepository())
            }
        }
    }
}
