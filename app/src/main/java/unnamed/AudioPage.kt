package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Player state that the audio screens (the acc screen) follow. */
object AudioPage {
    /** Whether the player is playing; PlayerService sets it. */
    @JvmField
    val playState = PlayState()

    class PlayState {
        private val state = MutableStateFlow(false)

        /** The playing flag; a new collector gets the current value first. */
        val events: StateFlow<Boolean> = state

        fun set(playing: Boolean) {
            state.value = playing
        }
    }
}
