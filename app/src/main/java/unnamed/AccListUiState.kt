package unnamed

import com.telnovan.huangmei.data.model.Acc

/**
 * State of the accompaniment list, kept by AccListViewModel._uiState.
 *
 * @property items every accompaniment loaded so far (page 0 replaces, later pages append)
 * @property adSource the last page fetched; feed ads are placed against it
 * @property loading a fetch is running
 * @property refreshing the running or last fetch is of page 0
 * @property hasMore the last page was full, so another may follow
 */
data class AccListUiState(
    val items: List<Acc>,
    val adSource: List<Acc>,
    val loading: Boolean,
    val refreshing: Boolean,
    val hasMore: Boolean,
)
