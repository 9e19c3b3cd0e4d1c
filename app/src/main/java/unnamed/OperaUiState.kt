package unnamed

import com.telnovan.huangmei.data.model.Opera

/**
 * State of the opera screen, kept by OperaViewModel.stateFlow.
 *
 * @property opera the opera shown, once loaded
 * @property loadCount successful loads
 * @property errorCount failed loads (a missing opera counts as one)
 * @property isLoading a load is running
 * @property operas the play queue around the opera (related or hottest operas)
 * @property revision raised by one on every queue update
 * @property loadFailures how often no queue could be found
 */
data class OperaUiState(
    @JvmField val opera: Opera?,
    @JvmField val loadCount: Int,
    @JvmField val errorCount: Int,
    @JvmField val isLoading: Boolean,
    @JvmField val operas: List<Opera>,
    @JvmField val revision: Int,
    @JvmField val loadFailures: Int,
)
