package com.telnovan.huangmei.ui.nlg

import com.couplower.qin.R

class ShowLastAction(private val activity: NlgListActivity): () -> Unit {
    override fun invoke() {
        // With no history there is nothing to show, so only a toast appears.
        if (activity.viewModel.uiState.value.history.isEmpty()) {
            ToastUtil.showToast(null, activity.getString(R.string.no_history))
            return
        }
        activity.showingLast.value = true
    }
}
