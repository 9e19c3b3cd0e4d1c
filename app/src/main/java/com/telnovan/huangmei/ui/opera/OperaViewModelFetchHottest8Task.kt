/*
 * Asks the repository for the eight hottest operas, passing the given opera's objectId, and puts
 * them in the view model's queue. If the list is empty or the call fails, loadFailures in
 * stateFlow goes up by one instead.
 */
package com.telnovan.huangmei.ui.opera

import com.telnovan.huangmei.data.model.Opera
import kotlinx.coroutines.flow.update

// 加载最热门的8首曲目
suspend fun fetchHottest8Task (vm: OperaViewModel, op: Opera) {
  val result = vm.repository.fetchHottestOperas(8, op.objectId)
  result.getOrNull().let { list ->
    result.onSuccess {
      if (!list.isNullOrEmpty()) {
        vm.updateQueue(op, list)
      } else {
        vm.stateFlow.update { it.copy(loadFailures = it.loadFailures + 1) }
      }
    }.onFailure {
      vm.stateFlow.update { it.copy(loadFailures = it.loadFailures + 1) }
    }
  }
}
