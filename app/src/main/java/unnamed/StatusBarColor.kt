@file:JvmName("StatusBarColor")

package unnamed

import android.app.Activity
import android.view.WindowManager

/**
 * Paints the window's status bar in [color] (e.g. transparent over a full-screen header): the
 * window draws the system bar backgrounds itself, with the translucent-status flag cleared.
 */
fun setStatusBarColor(activity: Activity, color: Int) {
    val window = activity.window
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = color
}
