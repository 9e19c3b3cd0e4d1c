/*
 * Sends each event from the PlaybackEvents bus flow to the view model's onAppEvent, and suspends
 * until that flow completes.
 */
package com.telnovan.huangmei.ui.opera

import com.telnovan.huangmei.ui.home.PlaybackEvents as appEventBus

// 收集应用事件
suspend fun collectAppEventsTask (vm: OperaViewModel) {
  appEventBus.bus.flow.collect { event -> vm.onAppEvent(event) }
}
