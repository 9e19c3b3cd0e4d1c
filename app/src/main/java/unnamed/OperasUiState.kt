package unnamed

import com.telnovan.huangmei.data.model.Opera

/**
 * State of the Operas list screen, kept by OperasViewModel.filterState.
 *
 * @property items every opera loaded so far (page 0 replaces, later pages append)
 * @property pageItems the operas of the last page fetched; feed ads are placed against them
 * @property isLoading a fetch is running
 * @property isRefresh the running or last fetch is of page 0
 * @property hasError the last fetch failed
 * @property canLoadMore the last page was full, so another page may follow
 * @property page how many fetches have finished
 */
data class OperasUiState(
    val items: List<Opera>,
    val pageItems: List<Opera>,
    val isLoading: Boolean,
    val isRefresh: Boolean,
    val hasError: Boolean,
    val canLoadMore: Boolean,
    val page: Int,
)
