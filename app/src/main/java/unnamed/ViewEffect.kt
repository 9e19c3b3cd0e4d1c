package unnamed

import android.animation.ObjectAnimator
import android.content.Context
import android.view.View

/** A short shake that draws the eye to a view (the about page's logo). */
class ViewEffect private constructor(private val density: Float) {
    fun apply(view: View) {
        val d = 8f * density
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, -d, d, -d, d, -d / 2, d / 2, 0f).apply {
            duration = 600
            start()
        }
    }

    companion object {
        @JvmStatic
        fun from(context: Context): ViewEffect = ViewEffect(context.resources.displayMetrics.density)
    }
}
