package com.telnovan.huangmei.ui.board

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import unnamed.BoardListState

/**
 * One load of the board list: the boards, then the operas their opera lists name (at most 50).
 * A failed board fetch marks the state as failed and keeps the old lists.
 */
class `BoardListViewModel$loadBoards$2`(
    private val viewModel: BoardListViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val state = viewModel._boardsState as kotlinx.coroutines.flow.MutableStateFlow<BoardListState>
        viewModel.boardRepository.fetchBoards(BOARD_LIMIT).fold(
            onSuccess = { boards ->
                val ids = boards.flatMap { board -> board.operaString.split(",").map { it.trim() }.filter { it.isNotEmpty() } }.distinct()
                val operas = if (ids.isEmpty()) emptyList() else viewModel.operaRepository.fetchOperasByIds(ids, 50).getOrNull()
                state.update { it.copy(boards = boards, isLoading = false, isError = operas == null, operas = operas ?: it.operas) }
            },
            onFailure = {
                state.update { it.copy(isLoading = false, isError = true) }
            },
        )
    }

    private companion object {
        const val BOARD_LIMIT = 20
    }
}
