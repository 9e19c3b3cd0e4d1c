package unnamed

import androidx.compose.runtime.mutableStateOf
import com.telnovan.huangmei.ui.compose.FlingDirection

/**
 * Flings a card stack's top card from code: set [direction], and the stack's direction effect
 * (FlingCardStackDirectionEffect) takes the card out that way.
 */
class FlingCardController {
    val direction = mutableStateOf<FlingDirection?>(null)
}
