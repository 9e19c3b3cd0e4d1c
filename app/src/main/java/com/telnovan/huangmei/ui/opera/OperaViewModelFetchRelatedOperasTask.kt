/*
 * Fetches eight operas related to op and queues them. An empty or failed result falls back to
 * fetchHottest8Task, so loadFailures only rises when that fallback also gets nothing.
 */
package com.telnovan.huangmei.ui.opera

import com.telnovan.huangmei.data.model.Opera

// 加载相关曲目，失败或为空时改为加载最热门的曲目
suspend fun fetchRelatedOperasTask (vm: OperaViewModel, op: Opera) {
  val result = vm.repository.fetchRelatedOperas(op, 8)

  result.getOrNull().let { list ->
    result.onSuccess {
      if (!list.isNullOrEmpty()) {
        vm.updateQueue(op, list)
      } else {
        fetchHottest8Task(vm, op)
      }
    }.onFailure {
      fetchHottest8Task(vm, op)
    }
  }
}
