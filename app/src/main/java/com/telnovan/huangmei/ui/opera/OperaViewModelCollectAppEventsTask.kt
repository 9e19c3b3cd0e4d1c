package com.telnovan.huangmei.ui.opera

// 收集应用事件
suspend fun collectAppEventsTask (vm: OperaViewModel) {
  // Suspends while collecting, and events are handled one at a time, in order.
  appEventBus.events.collect { event -> vm.onAppEvent(event) }
}
