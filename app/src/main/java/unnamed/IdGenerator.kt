package unnamed

import android.app.Activity
import android.content.Intent
import android.widget.ImageView

/**
 * The opened screen's side of a hero transition (TransitionUtils is the opening side): the picture
 * the previous screen captured is shown at once in the new screen's header view.
 */
object IdGenerator {
    /** True when [intent] was started with a hero snapshot that is still waiting. */
    @JvmStatic
    fun isSharedElementLaunch(intent: Intent?): Boolean {
        val token = intent?.getLongExtra(TransitionUtils.HERO_TOKEN, 0L) ?: 0L
        return token != 0L && TransitionUtils.pendingHero?.token == token
    }

    /**
     * Puts the waiting snapshot of [activity]'s intent into [imageView] (once: the snapshot is
     * taken) and runs [onEnd]. False, with nothing changed, when there is no snapshot for it.
     * [flags] are the caller's display options; the snapshot is shown as the view scales it.
     */
    @JvmStatic
    fun loadSharedElement(activity: Activity, imageView: ImageView, onEnd: (() -> Unit)?, flags: Int): Boolean {
        if (!isSharedElementLaunch(activity.intent)) return false
        val snapshot = TransitionUtils.pendingHero ?: return false
        TransitionUtils.pendingHero = null
        imageView.setImageBitmap(snapshot.bitmap)
        onEnd?.invoke()
        return true
    }
}
