/*
 * Two Java-callable aliases that each pass the activity and colour unchanged to setStatusBarColor.
 */
package unnamed

import android.app.Activity

/** Status bar colour; see setStatusBarColor. */
object SystemBarUtil {
    @JvmStatic
    fun setColor(activity: Activity, color: Int) = setStatusBarColor(activity, color)

    @JvmStatic
    fun setBarColor(activity: Activity, color: Int) = setStatusBarColor(activity, color)
}
