package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.telnovan.huangmei.ui.compose.FlingDirection

/**
 * Controller of a swipe card stack: the screen sets [flingDirection] to fling the top card out
 * by a button; the stack runs the exit and clears it again.
 */
class FlingState {
    @JvmField
    val flingDirection: MutableState<FlingDirection?> = mutableStateOf(null)
}
