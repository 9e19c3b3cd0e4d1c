/*
 * Forwards every accompaniment list state collected from the flow straight to the activity's
 * render method, one call per emitted value.
 */
package com.telnovan.huangmei.ui.acc

import kotlinx.coroutines.flow.FlowCollector
import unnamed.AccListUiState

/**
 * 收集伴奏列表状态并交给 activity 渲染。
 */
class AccListStateCollector(
    private val activity: AccListActivity
) : FlowCollector<AccListUiState> {
    override suspend fun emit(value: AccListUiState) {
        activity.render(value)
    }
}
