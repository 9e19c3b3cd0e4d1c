@file:JvmName("MissingExtra")

package unnamed

import android.content.Context
import com.couplower.qin.R

/** A screen opened without the data it shows tells the user there is nothing to show. */
fun Context.onMissingExtra() {
    showToast(getString(R.string.no_data))
}
