package unnamed

import com.telnovan.huangmei.data.model.Board
import com.telnovan.huangmei.data.model.Opera

/** The board list: the boards, whether a load runs or failed, and the operas the boards name. */
data class BoardListState(
    val boards: List<Board>,
    val isLoading: Boolean,
    val isError: Boolean,
    val operas: List<Opera>,
)
