package unnamed

import com.telnovan.huangmei.ui.opera.OperaActivity

/**
 * The opera screen's actions that need only the activity; id picks the action:
 * 1 next in the queue, 2 close the delete dialog, 4 play/pause, 5 loop on/off,
 * 6 ask to delete the download, 9 back.
 */
class OperaActivityAction(private val activity: OperaActivity, private val id: Int) : () -> Unit {
    override fun invoke() {
        when (id) {
            1 -> activity.playNext()
            2 -> activity.unusedFlag.value = false
            4 -> activity.togglePlayback()
            5 -> activity.toggleLoop()
            6 -> activity.confirmDelete()
            else -> activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
