package unnamed

import android.app.Activity
import android.content.Intent
import android.widget.ImageView

/** Hands the hero picture of the opening screen to the opened screen's header view. */
object IdGenerator {
    /**
     * Shows the pending hero snapshot meant for [activity] in [view] (see
     * [TransitionUtils.useExitTransition]); returns whether there was one.
     */
    @JvmStatic
    fun bind(activity: Activity, view: ImageView): Boolean = TransitionUtils.useExitTransition(activity, view, null)

    /** True when [intent] was started with a hero snapshot that is still waiting. */
    @JvmStatic
    fun isSharedElementLaunch(intent: Intent?): Boolean {
        val token = intent?.getLongExtra(TransitionUtils.HERO_TOKEN, 0L) ?: 0L
        return token != 0L && TransitionUtils.pendingHero?.token == token
    }

    /**
     * Shows the waiting snapshot of [activity]'s intent in [imageView] (once) and then runs
     * [onEnd]; false, with nothing changed, when there is none. [flags] are the caller's display
     * options; the snapshot is shown as the view scales it.
     */
    @JvmStatic
    fun loadSharedElement(activity: Activity, imageView: ImageView, onEnd: (() -> Unit)?, flags: Int): Boolean =
        TransitionUtils.useExitTransition(activity, imageView, onEnd)
}
