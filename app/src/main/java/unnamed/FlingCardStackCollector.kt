package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import com.telnovan.huangmei.ui.compose.FlingCardStackRequestExit
import com.telnovan.huangmei.ui.compose.FlingDirection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Takes the directions a [FlingCardController] is set to: each one flings the top card out that
 * way (twice the stack's width), unless a card is already leaving or the stack is empty. The
 * controller is cleared after each request, so the same direction can be asked for again.
 */
class FlingCardStackCollector(
    private val controller: FlingCardController,
    private val widthPx: Float,
    private val scope: CoroutineScope,
    private val currentItems: State<List<Any?>>,
    private val exiting: MutableState<Boolean>,
    private val offset: Animatable<Offset, AnimationVector2D>,
    private val minAdapterStack: Int,
    private val currentOnCardExit: State<(Any?, FlingDirection) -> Unit>,
    private val currentOnAboutToEmpty: State<(Int) -> Unit>,
) : FlowCollector<FlingDirection?> {
    override suspend fun emit(value: FlingDirection?) {
        val direction = value ?: return
        controller.direction.value = null
        val top = currentItems.value.firstOrNull()
        if (exiting.value || top == null) return
        exiting.value = true
        val exitX = (if (direction == FlingDirection.Right) widthPx else -widthPx) * 2f
        scope.launch {
            FlingCardStackRequestExit(
                offset, exitX, top, direction, minAdapterStack, exiting, currentItems, currentOnCardExit,
                currentOnAboutToEmpty,
            )
        }
    }
}
