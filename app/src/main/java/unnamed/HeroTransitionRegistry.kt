package unnamed

import android.view.View
import java.lang.ref.WeakReference

/**
 * The views that can start a hero transition, by tag (e.g. "hero_opera_<id>", "hero_score_<id>").
 * A list item registers its picture view while it is shown; a click looks it up by the same tag.
 * Views are held weakly, so a registry entry never keeps a screen alive.
 */
object HeroTransitionRegistry {
    private val views = HashMap<String, WeakReference<View>>()

    @JvmStatic
    fun register(tag: String, view: View) {
        synchronized(views) {
            views.values.removeAll { it.get() == null }
            views[tag] = WeakReference(view)
        }
    }

    @JvmStatic
    fun unregister(tag: String, view: View) {
        synchronized(views) {
            if (views[tag]?.get() === view) views.remove(tag)
        }
    }

    /** The attached view registered under [tag], or null (also for a null tag). */
    @JvmStatic
    fun obtain(tag: String?): View? {
        if (tag == null) return null
        synchronized(views) {
            return views[tag]?.get()?.takeIf { it.isAttachedToWindow }
        }
    }
}
