/*
 * Shares the current top card as an NLG share message along with its image; an empty stack shares
 * nothing.
 */
package com.telnovan.huangmei.ui.nlg

import com.telnovan.huangmei.wxapi.MinaUtil

class ShareNlgAction(private val activity: NlgListActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.uiState.value.cards.firstOrNull()?.let { knowledge ->
            MinaUtil.createShareMessage(MinaUtil.ResType.NLG, knowledge).also {
                MinaUtil.shareMina(activity.ctx, it, knowledge.image)
            }
        }
    }
}
