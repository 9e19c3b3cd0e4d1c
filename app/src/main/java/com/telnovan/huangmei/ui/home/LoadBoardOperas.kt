/*
 * Loads the operas named by the board's ids, filters and rearranges them, then caches them and
 * publishes them as boardOperas.
 */
package com.telnovan.huangmei.ui.home

import androidx.lifecycle.viewModelScope
import com.telnovan.huangmei.utils.BizUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.rearrange

internal fun HomeMainViewModel.loadBoardOperas(ops: Array<String>): Job = viewModelScope.launch {
    operaRepository.fetchOperasByIds(ops.toList(), 50).fold(
        onSuccess = { if (it.isNotEmpty()) { val f = BizUtil.filterOperasById(ArrayList(it), ops); f.rearrange(); saveCache("home_json_cache_board_operas", f); _uiState.update { s -> s.copy(boardOperas = f) } } },
        onFailure = { handleError(it) }
    )
}
