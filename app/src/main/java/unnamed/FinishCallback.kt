package unnamed

import android.content.BroadcastReceiver

/**
 * A callback that ends something once work is done; [kind] picks what [target] is. Kind 3: a
 * broadcast kept open with goAsync, finished here (MiniPlayerWidgetProvider).
 */
class FinishCallback(private val target: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // goAsync gives null when the receiver was called outside a broadcast (e.g. directly
            // by a test host): then there is nothing to finish.
            3 -> (target as BroadcastReceiver.PendingResult?)?.finish()
            else -> throw IllegalArgumentException("FinishCallback kind $kind")
        }
    }
}
