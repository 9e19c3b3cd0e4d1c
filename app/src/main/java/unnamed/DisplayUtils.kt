package unnamed

import android.content.Context

object DisplayUtils {
    /** Width of the display in pixels. */
    @JvmStatic
    fun screenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /** Pixels per dp. */
    @JvmStatic
    fun density(context: Context): Float = context.resources.displayMetrics.density
}
