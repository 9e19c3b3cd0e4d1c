package unnamed

import android.app.Activity

/** Status bar colour; see setStatusBarColor. */
object StatusBarUtil {
    @JvmStatic
    fun setColor(activity: Activity, color: Int) = setStatusBarColor(activity, color)
}
