package unnamed

import androidx.compose.runtime.State
import com.telnovan.huangmei.ui.opera.OperaActivity

/**
 * The opera screen's actions on the opera shown (read from the screen state when run; nothing
 * happens while it is not loaded). id picks the action: 0 play it, 1 share it, 2 download it,
 * 3 (the two-argument form) all lyrics, 4 the whole description, 5 the score, 6 search the play,
 * 7 search the singers, 8 search the genre.
 */
class OperaStateAction(
    private val uiState: State<OperaUiState>,
    private val activity: OperaActivity,
    private val id: Int,
) : () -> Unit {
    constructor(uiState: State<OperaUiState>, activity: OperaActivity) : this(uiState, activity, 3)

    override fun invoke() {
        val opera = uiState.value.opera ?: return
        when (id) {
            0 -> activity.playOpera(opera)
            1 -> activity.share(opera)
            2 -> activity.download(opera)
            4 -> activity.openDesc(opera)
            5 -> activity.openScore(opera)
            6 -> activity.search(opera.playName)
            7 -> activity.search(opera.artist)
            8 -> activity.search(opera.genre)
            else -> activity.openLyrics(opera)
        }
    }
}
