/*
 * Gives Java callers two static names for the top-level setStatusBarColor.
 */
package unnamed

import android.app.Activity

/** Status bar colour; see setStatusBarColor. */
object StatusBarHelper {
    @JvmStatic
    fun setColor(activity: Activity, color: Int) = setStatusBarColor(activity, color)

    /**
     * The package-qualified name reaches the top-level function instead of calling this method
     * again.
     */
    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int) = unnamed.setStatusBarColor(activity, color)
}
