@file:JvmName("ActivityStatusBar")

package unnamed

import android.app.Activity
import androidx.core.view.WindowCompat

/** Paints this activity's status bar in [color]; see the two-argument setStatusBarColor. */
fun Activity.setStatusBarColor(color: Int) {
    setStatusBarColor(this, color)
}

/** Dark status bar icons and text when [light] is true (for a light background), light ones otherwise. */
fun Activity.setStatusBarsLight(light: Boolean) {
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = light
}
