/*
 * Handles a card leaving the stack by adding 2 to the card's likeCount and moving the top card
 * from cards to the front of history, which ShowLastAction checks before setting showingLast.
 */
package com.telnovan.huangmei.ui.nlg

import com.telnovan.huangmei.data.model.Knowledge
import com.telnovan.huangmei.ui.compose.FlingDirection
import kotlinx.coroutines.flow.update

class CardExitAction(private val activity: NlgListActivity) : (Knowledge, FlingDirection) -> Unit {
    override fun invoke(knowledge: Knowledge, direction: FlingDirection) {
        knowledge.increment("likeCount", 2)
        // Move the top card to the front of the history
        activity.viewModel.uiState.update { currentState ->
            val card = currentState.cards.firstOrNull()
            // An empty stack leaves the state unchanged, so the update does nothing.
            if (card != null) currentState.copy(
                cards = currentState.cards.drop(1),
                history = listOf(card) + currentState.history
            )
            else
                currentState
        }
    }
}
