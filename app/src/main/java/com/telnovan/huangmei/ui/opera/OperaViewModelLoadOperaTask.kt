/*
 * Loads one opera by id. isLoading is set first and cleared in every outcome. On success with an
 * opera, the code calls onOperaLoaded, stores the opera and adds one to loadCount. A null opera or
 * a failure adds one to errorCount instead.
 */
package com.telnovan.huangmei.ui.opera

import kotlinx.coroutines.flow.update

// 纯逻辑：获取曲目
suspend fun loadOperaTask (vm: OperaViewModel, opId: String){
  vm.stateFlow.update { it.copy(isLoading = true) }
  val result = vm.repository.fetchOperaById(opId)
  result.getOrNull().let { op ->
    result.onSuccess {
      if (op != null) {
        onOperaLoaded(op)
        vm.stateFlow.update { it.copy(opera = op, loadCount = it.loadCount + 1, isLoading = false) }
      } else {
        vm.stateFlow.update { it.copy(errorCount = it.errorCount + 1, isLoading = false) }
      }
    }.onFailure {
      vm.stateFlow.update { it.copy(errorCount = it.errorCount + 1, isLoading = false) }
    }
  }
}
