package unnamed

import android.app.Activity

/** Sets the navigation bar colour of this activity's window. */
@Suppress("DEPRECATION")
fun Activity.setNavBarColor(color: Int) {
    window.navigationBarColor = color
}
