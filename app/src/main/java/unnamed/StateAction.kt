package unnamed

import androidx.compose.runtime.MutableState

/** Sets a screen flag: id 11 raises it (shows what it guards), 12 clears it. */
class StateAction(private val state: MutableState<Boolean>, private val id: Int) : () -> Unit {
    override fun invoke() {
        state.value = id == 11
    }
}
