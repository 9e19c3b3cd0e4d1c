package unnamed

import android.app.Activity
import android.widget.ImageView

/** Hands the hero picture of the opening screen to the opened screen's header view. */
object IdGenerator {
    /**
     * Shows the pending hero snapshot meant for [activity] in [view] (see
     * [TransitionUtils.useExitTransition]); returns whether there was one.
     */
    @JvmStatic
    fun bind(activity: Activity, view: ImageView): Boolean = TransitionUtils.useExitTransition(activity, view, null)
}
