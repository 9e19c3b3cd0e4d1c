/*
 * Sets showingLast only when history holds at least one card; otherwise it shows the no-history
 * toast and leaves the flag unchanged.
 */
package com.telnovan.huangmei.ui.nlg

import androidx.core.content.ContextCompat
import com.couplower.qin.R
import unnamed.ToastUtil

class ShowLastAction(private val activity: NlgListActivity): () -> Unit {
    override fun invoke() {
        if (activity.viewModel.uiState.value.history.isEmpty()) {
            ToastUtil.show(activity, activity.getString(R.string.no_history), ContextCompat.getMainExecutor(activity))
            return
        }
        activity.showingLast.value = true
    }
}
