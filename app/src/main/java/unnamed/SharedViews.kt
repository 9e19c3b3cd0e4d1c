package unnamed

import android.view.View
import java.lang.ref.WeakReference

/**
 * Views that take part in a shared-element transition, by key (e.g. "hero_artist_<objectId>").
 * A view registers while it shows an item; a click on the item looks its view up here.
 */
object SharedViews {
    private val views = HashMap<String, WeakReference<View>>()

    fun register(key: String, view: View) {
        views[key] = WeakReference(view)
    }

    fun unregister(key: String, view: View) {
        if (views[key]?.get() === view) views.remove(key)
    }

    /** The view registered under [key], if it is still alive; null for a null key. */
    fun find(key: String?): View? = key?.let { views[it]?.get() }
}
